/*
 * Reacts to drag events on a drop target. While a drag moves over the target, the target is made
 * visible. On drop, the dragged view and the target are passed to the DropHandler; the dragged
 * view is read from the drag's local state, which SquareThresholdDragStarter sets to the view
 * itself. Returning true for every action, including the drag start, keeps the target receiving
 * the rest of the drag's events.
 */
package com.torlavan.utilities.utilities_drag;

import android.view.DragEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.torlavan.components.components_monitor.Monitor;
import com.torlavan.utilities.utilities_drag.drag_handler.DropHandler;

public class ReceiveDragDropListener implements View.OnDragListener {

    Monitor linkedMonitor;
    View linkedView;
    DropHandler dropHandler;

    public ReceiveDragDropListener(DropHandler mDropHandler) {
        dropHandler = mDropHandler;
    }

    public View getLinkedView() {
        return linkedView;
    }

    public void setLinkedView(View linkedView) {
        this.linkedView = linkedView;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_LOCATION:
                v.setVisibility(View.VISIBLE);
                break;
            case DragEvent.ACTION_DROP:
                View view = (View) event.getLocalState();
                // The cast requires this listener to be set only on FrameLayout views; any other
                // view type throws here on drop.
                FrameLayout dropTarget = (FrameLayout) v;
                if (dropHandler !=null){
                    dropHandler.processDropLocation(view, dropTarget);
                }
                break;
        }
        return true;
    }

    private void processDropLocation(View view, View dropTarget) {
        view.setVisibility(View.VISIBLE);
        dropTarget.setVisibility(View.VISIBLE);
    }
}
