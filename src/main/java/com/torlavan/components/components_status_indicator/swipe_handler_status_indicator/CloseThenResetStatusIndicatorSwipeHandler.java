/*
 * Closes a status indicator on a swipe and resets its screen once the close is over. handleSwipe
 * disables clicks on the swiped view and starts a close lasting DURATION_OPEN_CLOSE. It then posts
 * a Runnable, delayed by that same duration, which starts a DURATION_RESET reset and makes the
 * view clickable again. If the indicator is null the swipe does nothing, and the view's clickable
 * state is left untouched.
 */
package com.torlavan.components.components_status_indicator.swipe_handler_status_indicator;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.torlavan.components.components_status_indicator.StatusIndicator;
import com.torlavan.utilities.utilities_swipe.swipe_handler.SwipeHandler;

public class CloseThenResetStatusIndicatorSwipeHandler extends SwipeHandler
{
    /*********************************************************
     *
     *                                     fields
     *
     *********************************************************/

    StatusIndicator statusIndicator;

    /*********************************************************
     *
     *                                     constructors
     *
     *********************************************************/

    public CloseThenResetStatusIndicatorSwipeHandler(StatusIndicator statusIndicator)
    {
        this.statusIndicator = statusIndicator;
    }

    /*********************************************************
     *
     *                                     handle swipes
     *
     *********************************************************/

    @Override
    public void handleSwipe(final View v, MotionEvent e)
    {
        if(statusIndicator != null)
        {
            // Clicks stay disabled for the whole DURATION_OPEN_CLOSE delay, because only the
            // posted Runnable turns them back on.
            v.setClickable(false);
            statusIndicator.closeStatusIndicator(StatusIndicator.DURATION_OPEN_CLOSE);
            // The delay is the close duration, so the reset starts as closing ends. A no-argument
            // Handler binds to the calling thread's Looper, so this must run on a Looper thread.
            new Handler().postDelayed
            (
                new Runnable()
                {
                    @Override
                    public void run()
                    {
                        statusIndicator.resetScreenInStatusIndicator(StatusIndicator.DURATION_RESET);
                        // Clickability comes back as the reset starts, not when its DURATION_RESET
                        // animation ends, so a click can land while the reset is still running.
                        v.setClickable(true);
                    }
                }
                ,StatusIndicator.DURATION_OPEN_CLOSE
            );
        }
    }
}
