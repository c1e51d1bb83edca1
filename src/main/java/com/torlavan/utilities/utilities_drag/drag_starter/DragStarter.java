/*
 * Decides from each touch event whether to begin dragging the touched view.
 */
package com.torlavan.utilities.utilities_drag.drag_starter;

import android.view.MotionEvent;
import android.view.View;

public abstract class DragStarter {


    public abstract boolean processDragStart(View v, MotionEvent event);
}
