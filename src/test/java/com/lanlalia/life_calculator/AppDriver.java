package com.lanlalia.life_calculator;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

/**
 * Drives the launched app in tests as a user would: taps, swipes and menu rows.
 */
public class AppDriver {

    /** Lets the main looper's clock run on, so posted steps and animations due by then run. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Runs the action once the clock reaches the given delay. Every view change asks for a frame
     * that moves Robolectric's clock on, so a chain of posted steps runs to its end within one
     * idle; what a test does half way through one goes here.
     */
    public static void after(long millis, Runnable action) {
        new Handler(Looper.getMainLooper()).postDelayed(action, millis);
    }

    /** A finger put down at (x1, y1), moved to (x2, y2) and lifted, in the view's coordinates. */
    public static void touch(View view, float x1, float y1, float x2, float y2) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, x2, y2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    /** A swipe, then what it set off. */
    public static void swipe(View view, float x1, float y1, float x2, float y2) {
        touch(view, x1, y1, x2, y2);
        idle(0);
    }

    /** A tap in the middle of the view, which clicks it only while it is clickable. */
    public static void tap(View view) {
        touch(view, view.getWidth() / 2f, view.getHeight() / 2f, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    /** Opens the overlay menu with the menu button and taps the given row. */
    public static void menuRow(MainActivity activity, int row) {
        activity.findViewById(R.id.extra_menu_button).performClick();
        ViewGroup rows = activity.findViewById(R.id.overlay_frame).findViewById(R.id.linear_layout);
        rows.getChildAt(row).performClick();
    }

    /** Clicks the views with these ids in the given part of the screen, in order. */
    public static void click(View parent, int... ids) {
        for (int id : ids) {
            parent.findViewById(id).performClick();
        }
    }

    /** The bitmap an ImageView shows. */
    public static Bitmap bitmap(View imageView) {
        return ((BitmapDrawable) ((ImageView) imageView).getDrawable()).getBitmap();
    }

    /** The player's half, or the opponent's. */
    public static View half(MainActivity activity, boolean opponent) {
        return activity.findViewById(opponent ? R.id.opponentFrame : R.id.playerFrame);
    }

    /** The text of a TextView in the given half. */
    public static String text(View half, int id) {
        return ((TextView) half.findViewById(id)).getText().toString();
    }
}
