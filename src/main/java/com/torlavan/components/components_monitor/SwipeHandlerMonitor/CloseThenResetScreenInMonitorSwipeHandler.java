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
            v.setClickable(false);
            monitor.closeMonitor(Monitor.DURATION_OPEN_CLOSE);
            Handler handler = new Handler();
            // This runs once the close has elapsed, so the screen resets only after closing.
            // Clickability returns as the reset starts, not when it ends.
            handler.postDelayed(new Runnable()
            {
                public void run()
                {
                    monitor.resetScreenInMonitor(Monitor.DURATION_RESET);
                    v.setClickable(true);
                }
            }, Monitor.DURATION_OPEN_CLOSE);
        }
    }
}
