/*
 * Starts a drag once a press moves more than a set distance from where it went down, so small
 * movements stay taps. ACTION_DOWN records the start point, ACTION_MOVE compares against it, and
 * every other action shows the view again. The start point and flag belong to the instance, so one
 * instance shared by views pressed at the same time would mix their state.
 */
package com.torlavan.utilities.utilities_drag.drag_starter;

import android.content.ClipData;
import android.view.MotionEvent;
import android.view.View;

public class SquareThresholdDragStarter extends DragStarter {
    /**
     * The distance is in the event's view-local coordinates; the constructor always replaces the
     * default 10.
     */
    private int MOVE_THRESHOLD = 10;
    private boolean isOnClick;
    private float startX, startY;

    public SquareThresholdDragStarter(int threshold) {
        MOVE_THRESHOLD = threshold;
    }

    public boolean processDragStart(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            isOnClick = true;
            startX = event.getX();
            // With threshold 10 and a press at (50, 50), a move to (61, 52) starts a drag because
            // 11 > 10, while (60, 60) does not, since the test is strict.
            startY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Leaving the square on either axis starts the drag; isOnClick allows one drag per
            // press.
            if (isOnClick && ((Math.abs(event.getX() - startX) > MOVE_THRESHOLD) || (Math.abs(event.getY() - startY) > MOVE_THRESHOLD))) {
                // handle drag
                isOnClick = false;
                ClipData data = ClipData.newPlainText("", "");
                View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(
                        v);
                v.setVisibility(View.INVISIBLE);
                // The view itself becomes the local state that the drop listener reads back, and
                // it is hidden so only the shadow appears to move.
                v.startDrag(data, dragShadowBuilder, v, 0);
            }
        } else {
            v.setVisibility(View.VISIBLE);
        }
        // Consuming every event means the view's own touch handling, such as a click listener,
        // does not run.
        return true;
    }
}
