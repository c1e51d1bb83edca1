/*
 * Adapts a DragStarter to a view's touch callback: every touch event goes straight to the starter,
 * and its return value decides whether the event is consumed.
 */
package com.torlavan.utilities.utilities_drag;

import android.view.MotionEvent;
import android.view.View;

import com.torlavan.utilities.utilities_drag.drag_starter.DragStarter;

public class DragOnTouchListener implements View.OnTouchListener {
    private DragStarter dragStarter;

    public DragOnTouchListener(DragStarter mDragStarter) {
        dragStarter = mDragStarter;
    }

    public boolean onTouch(View v, MotionEvent event) {
        return dragStarter.processDragStart(v, event);
    }
}
