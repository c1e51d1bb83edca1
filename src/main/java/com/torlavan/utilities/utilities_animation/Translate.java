/*
 * Moves views by animating their translation through ViewPropertyAnimator, with an
 * AccelerateDecelerateInterpolator easing each move. The methods cover both axes, X only and Y
 * only. A to variant sets an absolute offset, and a by variant adds to the offset the view has
 * when the call is made. Each has a form with a start delay. Translation is measured in pixels
 * from the position the layout gave the view, so it moves what is drawn without changing the
 * layout or any neighbouring views.
 */
package com.torlavan.utilities.utilities_animation;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

/*********************************************************
 *
 *                                     translate or move to or by
 *
 *********************************************************/

public class Translate
{
    /*********************************************************
     *
     *                                     translate both axes
     *
     *********************************************************/

    public static void toXY(View v, float x, float y, long duration)
    {
        // toXY(v, 0f, 0f, d) returns a view to its laid-out position whatever offset earlier calls
        // left behind. toXY(v, 100f, -50f, 250) places it 100 px right and 50 px up.
        v
                .animate()
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(duration)
                .translationX(x)
                .translationY(y)
                .start();
    }

    /**
     * Offsets add up. From a translationX of 40, byXY(v, 20f, 0f, d) ends at 60, and repeating the
     * call ends at 80.
     */
    public static void byXY(View v, float x, float y, long duration)
    {
        v
                .animate()
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(duration)
                .translationXBy(x)
                .translationYBy(y)
                .start();
    }

    /**
     * The delay, like the duration, is in milliseconds. The view stays still for the delay and
     * then moves for the duration.
     */
    public static void toXY(View v, float x, float y, long duration, long delay)
    {
        v
            .animate()
            .setInterpolator(new AccelerateDecelerateInterpolator())
            .setDuration(duration)
            .setStartDelay(delay)
            .translationX(x)
            .translationY(y)
            .start();
    }

    public static void byXY(View v, float x, float y, long duration, long delay)
    {
        v
            .animate()
            .setInterpolator(new AccelerateDecelerateInterpolator())
            .setDuration(duration)
            .setStartDelay(delay)
            .translationXBy(x)
            .translationYBy(y)
            .start();
    }

    /*********************************************************
     *
     *                                     translate x axes
     *
     *********************************************************/

    public static void toX(View v, float x, long duration)
    {
        // translationY is left as it is, so any vertical offset set earlier is kept.
        v
                .animate()
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(duration)
                .translationX(x)
                .start();
    }

    public static void byX(View v, float x, long duration)
    {
        v
                .animate()
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(duration)
                .translationXBy(x)
                .start();
    }

    public static void toX(View v, float x, long duration, long delay)
    {
        v
            .animate()
            .setInterpolator(new AccelerateDecelerateInterpolator())
            .setDuration(duration)
            .setStartDelay(delay)
            .translationX(x)
            .start();
    }

    /**
     * A negative x moves the view left by that many pixels from wherever its horizontal offset
     * stands once the delay ends.
     */
    public static void byX(View v, float x, long duration, long delay)
    {
        v
            .animate()
            .setInterpolator(new AccelerateDecelerateInterpolator())
            .setDuration(duration)
            .setStartDelay(delay)
            .translationXBy(x)
            .start();
    }

    /*********************************************************
     *
     *                                     translate y axes
     *
     *********************************************************/

    public static void toY(View v, float y, long duration)
    {
        v
                .animate()
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(duration)
                .translationY(y)
                .start();
    }

    /**
     * A negative y moves the view up, because screen Y grows downward.
     */
    public static void byY(View v, float y, long duration)
    {
        v
                .animate()
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(duration)
                .translationYBy(y)
                .start();
    }

    public static void toY(View v, float y, long duration, long delay)
    {
        v
            .animate()
            .setInterpolator(new AccelerateDecelerateInterpolator())
            .setDuration(duration)
            .setStartDelay(delay)
            .translationY(y)
            .start();
    }

    /**
     * Starting another translationY animation on this view cancels this one, so a later call takes
     * over from wherever the view has reached.
     */
    public static void byY(View v, float y, long duration, long delay)
    {
        v
            .animate()
            .setInterpolator(new AccelerateDecelerateInterpolator())
            .setDuration(duration)
            .setStartDelay(delay)
            .translationYBy(y)
            .start();
    }
}
