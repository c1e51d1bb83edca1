/*
 * Turns a swipe into a call to the linked Monitor's resetMonitor, ignoring the view and event;
 * with a null monitor the swipe does nothing, and clickability is never touched.
 */
package com.torlavan.components.components_monitor.SwipeHandlerMonitor;

import android.view.MotionEvent;
import android.view.View;

import com.torlavan.components.components_monitor.Monitor;
import com.torlavan.utilities.utilities_swipe.swipe_handler.SwipeHandler;

public class ResetMonitorSwipeHandler extends SwipeHandler
{
    Monitor monitor = null;

    public ResetMonitorSwipeHandler(Monitor linkedMonitor)
    {
        this.monitor = linkedMonitor;
    }

    @Override
    public void handleSwipe(View v, MotionEvent event)
    {
        if( this.monitor != null )
            this.monitor.resetMonitor();
    }
}
