package com.torlavan.components.components_monitor.SwipeHandlerMonitor;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.torlavan.components.components_monitor.Monitor;
import com.torlavan.utilities.utilities_swipe.swipe_handler.SwipeHandler;

public class CloseThenResetScreenInMonitorSwipeHandler extends SwipeHandler
{
    Monitor monitor = null;

    public CloseThenResetScreenInMonitorSwipeHandler(Monitor linkedMonitor)
    {
        this.monitor = linkedMonitor;
    }

    @Override
    public void handleSwipe(final View v, MotionEvent event)
    {
        // With no linked monitor the swipe does nothing.
        if( this.monitor != null )
        {
            final View view = v;
            final Monitor temp = this.monitor;
            view.setClickable(false);
            temp.closeMonitor(1000L);
            Handler handler = new Handler();
            // This runs once the 1000 ms close has elapsed, so the screen resets only after
            // closing. Clickability returns as the 300 ms reset starts, not when it ends.
            handler.postDelayed(new Runnable()
            {
                public void run()
                {
                    temp.resetScreenInMonitor(300L);
                    view.setClickable(true);
                }
            }, 1000L);
        }
    }
}
