/*
 * Abstract touch listener that the swipe listeners extend, carrying a public swipeHandler that
 * subclasses may call when they recognise a gesture.
 */
package com.torlavan.utilities.utilities_swipe;

import android.view.MotionEvent;
import android.view.View;

import com.torlavan.utilities.utilities_swipe.swipe_handler.SwipeHandler;

public abstract class SwipeOnTouchListener implements View.OnTouchListener {

    public SwipeHandler swipeHandler;

    @Override
    public abstract boolean onTouch(View v, MotionEvent event);
}
