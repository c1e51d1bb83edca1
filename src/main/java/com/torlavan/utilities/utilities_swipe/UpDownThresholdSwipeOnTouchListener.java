/*
 * Detects up and down swipes and sends each one to its own handler. ACTION_DOWN records the start
 * point, and ACTION_MOVE updates both flags only while the horizontal drift stays under 25 pixels.
 * ACTION_UP calls the handler of whichever flag is set, then clears both. The two handler fields
 * are package-private and separate from the inherited swipeHandler, which this constructor leaves
 * unset.
 */
package com.torlavan.utilities.utilities_swipe;

import android.view.MotionEvent;
import android.view.View;

import com.torlavan.utilities.utilities_swipe.swipe_handler.SwipeHandler;

public class UpDownThresholdSwipeOnTouchListener extends SwipeOnTouchListener {

    public UpDownThresholdSwipeOnTouchListener(SwipeHandler upHandler, SwipeHandler downHandler)
    {
        super();

        this.upHandler = upHandler;
        this.downHandler = downHandler;
    }


    SwipeHandler upHandler;
    SwipeHandler downHandler;

    private int MOVE_THRESHOLD_X = 25;
    private int MOVE_THRESHOLD_Y = 100;

    private boolean isUpSwipe;
    private boolean isDownSwipe;

    private float startX;
    private float startY;

    @Override
    public boolean onTouch(View v, MotionEvent event) {


        //determines the type of swipe that is being done
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            isUpSwipe = false;
            isDownSwipe = false;

            startX = event.getX();
            startY = event.getY();

        }
        else if (event.getAction() == MotionEvent.ACTION_MOVE)
        {
            // When the horizontal drift reaches 25 pixels, the flags keep the values from the last
            // qualifying move.
            if(Math.abs(event.getX() - startX) < MOVE_THRESHOLD_X) {
                // Screen y grows downward, so up means y shrinks. Start (50,400) with a move to
                // (60,250) gives dx 10 and startY - y 150 > 100, so the swipe counts as up.
                isUpSwipe = (startY - event.getY() > MOVE_THRESHOLD_Y);
                isDownSwipe = (event.getY() - startY > MOVE_THRESHOLD_Y);
            }
        }
        else if (event.getAction() == MotionEvent.ACTION_UP)
        {
            //checks which swipe needs to be handled

            if(isUpSwipe) {
                if (upHandler != null) {
                    upHandler.handleSwipe(v, event);
                }
            }
            // At most one flag is true, since both direction tests need a vertical change larger
            // than 100 pixels in opposite directions.
            if(isDownSwipe) {
                if (downHandler != null) {
                    downHandler.handleSwipe(v, event);
                }
            }

            isUpSwipe = false;
            isDownSwipe = false;
        }
        else
        {
            // Other actions, such as ACTION_CANCEL, make the view visible.
            v.setVisibility(View.VISIBLE);
        }

        return true;
    }
}
