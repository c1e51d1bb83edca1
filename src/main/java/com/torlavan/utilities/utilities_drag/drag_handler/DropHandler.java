/*
 * Callback that decides what happens when a dragged view is dropped on a target.
 */
package com.torlavan.utilities.utilities_drag.drag_handler;

import android.view.View;

public abstract class DropHandler {

    public abstract void processDropLocation(View view, View dropTarget);
}
