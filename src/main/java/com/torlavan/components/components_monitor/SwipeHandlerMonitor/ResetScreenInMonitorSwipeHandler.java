package com.torlavan.components.components_monitor.SwipeHandlerMonitor;

import android.view.MotionEvent;
import android.view.View;

import com.torlavan.components.components_monitor.Monitor;
import com.torlavan.utilities.utilities_swipe.swipe_handler.SwipeHandler;

public class ResetScreenInMonitorSwipeHandler extends SwipeHandler
{
    Monitor monitor = null;

    public ResetScreenInMonitorSwipeHandler(Monitor linkedMonitor)
    {
        this.monitor = linkedMonitor;
    }

    @Override
    public void handleSwipe(View v, MotionEvent event)
    {
        // A null monitor makes the swipe a no-op. It uses the same reset duration as the
        // close-then-reset handler.
        if( this.monitor != null )
            this.monitor.resetScreenInMonitor(Monitor.DURATION_RESET);
    }
}
