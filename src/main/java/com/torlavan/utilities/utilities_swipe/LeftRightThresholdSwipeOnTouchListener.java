/*
 * Detects left and right swipes and sends each one to its own handler. ACTION_DOWN records the
 * start point and clears both flags. ACTION_MOVE updates the flags only while the vertical drift
 * stays under 100 pixels, and ACTION_UP calls the handler of whichever flag is set, then clears
 * both. These handlers are separate from the inherited swipeHandler, which this constructor does
 * not set.
 */
package com.torlavan.utilities.utilities_swipe;

import android.view.MotionEvent;
import android.view.View;

import com.torlavan.utilities.utilities_swipe.swipe_handler.SwipeHandler;

public class LeftRightThresholdSwipeOnTouchListener extends SwipeOnTouchListener {

    private SwipeHandler leftHandler;
    private SwipeHandler rightHandler;

    public LeftRightThresholdSwipeOnTouchListener(SwipeHandler leftHandler, SwipeHandler rightHandler)
    {
        super();

        this.leftHandler = leftHandler;
        this.rightHandler = rightHandler;
    }

    private int MOVE_THRESHOLD_X = 25;
    private int MOVE_THRESHOLD_Y = 100;

    private boolean isLeftSwipe;
    private boolean isRightSwipe;

    private float startX;
    private float startY;

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        //determines the type of swipe that is being done
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            isLeftSwipe = false;
            isRightSwipe = false;

            startX = event.getX();
            startY = event.getY();
        }
        else if (event.getAction() == MotionEvent.ACTION_MOVE)
        {
            // When the vertical drift reaches 100 pixels, the flags keep the values from the last
            // qualifying move.
            if(Math.abs(event.getY() - startY) < MOVE_THRESHOLD_Y) {
                // Start (100,100) with a move to (70,130) gives dy 30 < 100 and dx -30 < -25, so
                // the swipe counts as left.
                isLeftSwipe = (event.getX() - startX  < -MOVE_THRESHOLD_X);
                isRightSwipe = (event.getX() - startX > MOVE_THRESHOLD_X);
            }
        }
        else if (event.getAction() == MotionEvent.ACTION_UP)
        {
            //checks which swipe needs to be handled


            if(isLeftSwipe) {
                if (leftHandler != null) {
                    leftHandler.handleSwipe(v, event);
                }
            }
            // Only one of the two flags can be true, because dx cannot be both below -25 and above
            // 25.
            if(isRightSwipe)
            {
                if(rightHandler != null)
                {
                    rightHandler.handleSwipe(v, event);
                }
            }

            // Cleared so that a lift is not carried over into the next gesture.
            isLeftSwipe = false;
            isRightSwipe = false;
        }
        else
        {
            // Other actions, such as ACTION_CANCEL, make the view visible.
            v.setVisibility(View.VISIBLE);
        }

        return true;
    }
}
