package com.torlavan.components.components_status_indicator.swipe_handler_status_indicator;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.torlavan.components.components_status_indicator.StatusIndicator;
import com.torlavan.utilities.utilities_swipe.swipe_handler.SwipeHandler;

/**
 * Closes the indicator over one second, then resets its screen, and keeps the swiped view
 * unclickable in between.
 */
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
    public void handleSwipe(View v, MotionEvent e)
    {
        if(statusIndicator != null)
        {
            final View view = v;
            // Final copies let the Runnable capture them, and the delayed reset acts on the
            // indicator held at swipe time.
            final StatusIndicator temp = statusIndicator;

            // Re-enabled only inside the delayed task below.
            view.setClickable(false);
            temp.closeStatusIndicator(1000L);
            // The 1000 ms delay matches the close duration, so the 300 ms reset starts as closing
            // ends; change both together. A no-argument Handler binds to the calling thread's
            // Looper, so this must run on a Looper thread.
            new Handler().postDelayed
            (
                new Runnable()
                {
                    @Override
                    public void run()
                    {
                        temp.resetScreenInStatusIndicator(300L);
                        view.setClickable(true);
                    }
                }
                ,1000L
            );
        }
    }
}
