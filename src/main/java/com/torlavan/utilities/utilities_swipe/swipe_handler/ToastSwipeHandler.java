/*
 * Answers a swipe with a short "Swipe" toast; the view and motion event passed in go unused.
 */
package com.torlavan.utilities.utilities_swipe.swipe_handler;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

public class ToastSwipeHandler extends SwipeHandler {
    private Activity activity;

    public ToastSwipeHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSwipe(View view, MotionEvent event) {
        // Without an activity there is no context for the toast, so the swipe does nothing.
        if (activity != null) {
            Toast.makeText(activity.getApplicationContext(), "Swipe", Toast.LENGTH_SHORT).show();
        }
    }
}
