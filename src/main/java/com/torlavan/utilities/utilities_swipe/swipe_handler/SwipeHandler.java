/*
 * Declares the callback that each swipe handler implements, given the touched view and its motion
 * event.
 */
package com.torlavan.utilities.utilities_swipe.swipe_handler;

import android.view.MotionEvent;
import android.view.View;

public abstract class SwipeHandler {
    public abstract void handleSwipe(View view, MotionEvent motionEvent);
}
