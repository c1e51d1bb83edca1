/*
 * Scales views through ViewPropertyAnimator on both axes, on X only or on Y only, each time with
 * an AccelerateDecelerateInterpolator so the change starts and ends slowly. Each axis choice has
 * four variants. A to variant sets an absolute scale, and a by variant adds to the scale the view
 * has when the call is made. Each comes with or without a start delay in milliseconds. Despite the
 * class name, a target above 1 or a positive by value makes the view grow.
 */
package com.torlavan.utilities.utilities_animation;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

/*********************************************************
 *
 *                                     shrink or grow
 *
 *********************************************************/

public class Shrink
{
    /*********************************************************
     *
     *                                     shrink both axes
     *
     *********************************************************/

    // to - sets the scale to the given value
    // by - adds the given value to the current scale
    public static void to(View v, float to, long duration)
    {
        // Scaling happens about the view's pivot, which defaults to its centre. For example, to(v,
        // 0.5f, 200) halves the width and height over 200 ms while the centre stays in place.
        v
                .animate()
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(duration)
                .scaleX(to)
                .scaleY(to)
                .start();
    }
    /**
     * The change is relative. From scale 1.0, by(v, -0.25f, 200) ends at 0.75, and a second
     * identical call then ends at 0.5. A by value of -1 from scale 1 reaches 0, which makes the
     * view disappear.
     */
    public static void by(View v, float by, long duration)
    {
        v
                .animate()
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(duration)
                .scaleXBy(by)
                .scaleYBy(by)
                .start();
    }

    /**
     * Setting both scales in one animator run keeps X and Y in step, so the view keeps its
     * proportions throughout the delay and the animation.
     */
    public static void to(View v, float to, long duration, long delay)
    {
        v
            .animate()
            .setInterpolator(new AccelerateDecelerateInterpolator())
            .setDuration(duration)
            .setStartDelay(delay)
            .scaleX(to)
            .scaleY(to)
            .start();
    }
    /**
     * Starting a new animation of the same property on this view cancels the one already running
     * on it, so a later to or by call takes over from wherever the scale has reached.
     */
    public static void by(View v, float by, long duration, long delay)
    {
        v
            .animate()
            .setInterpolator(new AccelerateDecelerateInterpolator())
            .setDuration(duration)
            .setStartDelay(delay)
            .scaleXBy(by)
            .scaleYBy(by)
            .start();
    }

    /*********************************************************
     *
     *                                     shrink x axis
     *
     *********************************************************/

    public static void toX(View v, float to, long duration)
    {
        // Only the width scales. For example, toX(v, 0f, 300) flattens the view sideways while its
        // height stays as it was.
        v
                .animate()
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(duration)
                .scaleX(to)
                .start();
    }
    public static void byX(View v, float by, long duration)
    {
        v
                .animate()
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(duration)
                .scaleXBy(by)
                .start();
    }

    public static void toX(View v, float to, long duration, long delay)
    {
        v
            .animate()
            .setInterpolator(new AccelerateDecelerateInterpolator())
            .setDuration(duration)
            .setStartDelay(delay)
            .scaleX(to)
            .start();
    }
    /**
     * This adds to scaleX after the delay; a value of 0.5 takes a view at scale 1 to 1.5 times its
     * width.
     */
    public static void byX(View v, float by, long duration, long delay)
    {
        v
                .animate()
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(duration)
                .setStartDelay(delay)
                .scaleXBy(by)
                .start();
    }

    /*********************************************************
     *
     *                                     shrink y axis
     *
     *********************************************************/

    public static void toY(View v, float to, long duration)
    {
        // Only the height changes, about the pivot, so with the default centred pivot the view
        // shrinks toward its middle from both the top and the bottom.
        v
                .animate()
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(duration)
                .scaleY(to)
                .start();
    }
    public static void byY(View v, float by, long duration)
    {
        v
                .animate()
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(duration)
                .scaleYBy(by)
                .start();
    }

    public static void toY(View v, float to, long duration, long delay)
    {
        v
            .animate()
            .setInterpolator(new AccelerateDecelerateInterpolator())
            .setDuration(duration)
            .setStartDelay(delay)
            .scaleY(to)
            .start();
    }
    /**
     * This adds to scaleY after the delay and leaves scaleX exactly as it is.
     */
    public static void byY(View v, float by, long duration, long delay)
    {
        v
            .animate()
            .setInterpolator(new AccelerateDecelerateInterpolator())
            .setDuration(duration)
            .setStartDelay(delay)
            .scaleYBy(by)
            .start();
    }
}
