/*
 * Animates a view's alpha to a target through its ViewPropertyAnimator, using an
 * AccelerateDecelerateInterpolator so the change starts and ends slowly. One overload starts the
 * fade at once, and the other waits for a start delay first.
 */
package com.torlavan.utilities.utilities_animation;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

/*********************************************************
 *
 *                                     fade in or out
 *
 *********************************************************/

public class Fade
{
    /*********************************************************
     *
     *                                     fade to an alpha level
     *
     *********************************************************/

    public static void to(View v, float to, long duration)
    {
        // Alpha runs from 0 (transparent) to 1 (opaque), and the duration is in milliseconds. For
        // example, to(v, 0f, 300) fades a fully visible view out over 300 ms, moving slowest at
        // both ends.
        v
                .animate()
                .setInterpolator
                (
                    new AccelerateDecelerateInterpolator()
                )
                .setDuration(duration)
                .alpha(to)
                .start();
    }

    /**
     * This is the same fade held back by delay milliseconds; the view keeps its current alpha
     * until the delay has passed.
     */
    public static void to(View v, float to, long duration, long delay)
    {
        v
            .animate()
            .setInterpolator(new AccelerateDecelerateInterpolator())
            .setDuration(duration)
            .setStartDelay(delay)
            .alpha(to)
            .start();
    }
}
