package com.torlavan.components.components_monitor.SwipeHandlerMonitor;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.torlavan.components.components_monitor.Monitor;
import com.torlavan.utilities.utilities_swipe.swipe_handler.SwipeHandler;

public class CloseMonitorSwipeHandler extends SwipeHandler
{
    Monitor monitor = null;

    public CloseMonitorSwipeHandler(Monitor linkedMonitor)
    {
        this.monitor = linkedMonitor;
    }

    @Override
    public void handleSwipe(final View v, MotionEvent event)
    {
        // With no linked monitor the swipe does nothing and the view's clickability is left
        // unchanged.
        if( this.monitor != null )
        {
            // The view is unclickable for the same duration given to closeMonitor, so clicks on it
            // are ignored until the close has run its course.
            v.setClickable(false);
            monitor.closeMonitor(Monitor.DURATION_OPEN_CLOSE);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable()
            {
                public void run()
                {
                    v.setClickable(true);
                }
            }, Monitor.DURATION_OPEN_CLOSE);
        }
    }
}
