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
            final View view = v;
            final Monitor temp = this.monitor;
            // The view is unclickable for the same 1000 ms given to closeMonitor, so clicks on it
            // are ignored until the close has run its course.
            view.setClickable(false);
            temp.closeMonitor(1000L);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable()
            {
                public void run()
                {
                    view.setClickable(true);
                }
            }, 1000L);
        }
    }
}
