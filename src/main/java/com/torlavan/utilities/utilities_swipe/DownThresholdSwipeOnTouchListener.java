/*
 * Detects a downward swipe and passes it to the inherited swipeHandler. ACTION_DOWN records the
 * start point, and each ACTION_MOVE sets isDownSwipe again from the current position. ACTION_UP
 * calls the handler only if the last move qualified, so drifting back before lifting cancels the
 * swipe.
 */
package com.torlavan.utilities.utilities_swipe;

import android.view.MotionEvent;
import android.view.View;

import com.torlavan.utilities.utilities_swipe.swipe_handler.SwipeHandler;

public class DownThresholdSwipeOnTouchListener extends SwipeOnTouchListener {

    public DownThresholdSwipeOnTouchListener(SwipeHandler mSwipeHandler)
    {
        super();
        // Stores the handler in the field inherited from SwipeOnTouchListener.
        swipeHandler = mSwipeHandler;
    }

    private int MOVE_THRESHOLD_X = 25;
    private int MOVE_THRESHOLD_Y = 100;

    private boolean isDownSwipe;

    private float startX;
    private float startY;

    @Override
    public boolean onTouch(View v, MotionEvent event) {


        //determines the type of swipe that is being done
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {

            isDownSwipe = false;

            startX = event.getX();
            startY = event.getY();

        }
        else if (event.getAction() == MotionEvent.ACTION_MOVE)
        {
            // Down means y grows. Start (200,300) with a move to (210,420) gives dx 10 < 25 and dy
            // 120 > 100, so it counts.
            isDownSwipe = (Math.abs(event.getX() - startX) < MOVE_THRESHOLD_X && event.getY() - startY > MOVE_THRESHOLD_Y);

        }
        else if (event.getAction() == MotionEvent.ACTION_UP)
        {
            //checks which swipe needs to be handled

            if(isDownSwipe) {
                if (swipeHandler != null) {
                    swipeHandler.handleSwipe(v, event);
                }
            }

            isDownSwipe = false;
        }
        else
        {
            // Other actions, such as ACTION_CANCEL, make the view visible.
            v.setVisibility(View.VISIBLE);
        }

        // Returning true keeps the later events of the gesture coming to this listener.
        return true;
    }
}
