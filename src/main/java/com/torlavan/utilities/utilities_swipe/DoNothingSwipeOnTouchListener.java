/*
 * Touch listener that consumes every touch event without acting on it, so the view swallows taps
 * and swipes.
 */
package com.torlavan.utilities.utilities_swipe;

import android.view.MotionEvent;
import android.view.View;

public class DoNothingSwipeOnTouchListener extends SwipeOnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        return true;
    }
}
