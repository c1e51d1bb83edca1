/*
 * Opens a status indicator when a swipe is detected. The constructor stores the indicator, and
 * handleSwipe, the SwipeHandler override, calls its no-argument openStatusIndicator. The view and
 * the motion event are ignored. If the stored indicator is null, every swipe does nothing instead
 * of throwing.
 */
package com.torlavan.components.components_status_indicator.swipe_handler_status_indicator;

import android.view.MotionEvent;
import android.view.View;

import com.torlavan.components.components_status_indicator.StatusIndicator;
import com.torlavan.utilities.utilities_swipe.swipe_handler.SwipeHandler;

public class OpenStatusIndicatorSwipeHandler extends SwipeHandler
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

    public OpenStatusIndicatorSwipeHandler(StatusIndicator statusIndicator)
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
        // This uses the no-argument open, so the duration of the opening is decided inside
        // StatusIndicator rather than here.
        if(statusIndicator != null) statusIndicator.openStatusIndicator();
    }
}
