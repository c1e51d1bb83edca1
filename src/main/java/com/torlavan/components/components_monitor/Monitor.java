/*
 * Builds and drives one monitor view: a top panel and a bottom panel around a frame that holds a
 * Screen. The static initialiseMonitor and setUpMonitor prepare bitmaps and skins for all
 * monitors, while createMonitorView inflates one instance, caches its child views, and applies a
 * skin and a swipe behaviour. Opening and closing animate the top panel and fade the frame, and
 * Handler callbacks flip the open or closed state only after the animation ends. The instance
 * methods use the views cached by createMonitorView, so that method must run first. resetMonitor
 * chains close, screen reset and reopen through delayed callbacks.
 */
package com.torlavan.components.components_monitor;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.torlavan.components.components_monitor.SwipeHandlerMonitor.CloseMonitorSwipeHandler;
import com.torlavan.components.components_monitor.SwipeHandlerMonitor.CloseThenResetScreenInMonitorSwipeHandler;
import com.torlavan.components.components_monitor.SwipeHandlerMonitor.OpenMonitorSwipeHandler;
import com.torlavan.components.components_monitor.SwipeHandlerMonitor.ResetMonitorSwipeHandler;
import com.torlavan.components.components_monitor.SwipeHandlerMonitor.ResetScreenInMonitorSwipeHandler;
import com.torlavan.components.components_monitor.monitor_screens.Screen;
import com.torlavan.components.components_monitor.monitor_screens.damage_tracker.BitmapDamageTrackerScreen;
import com.torlavan.components.components_monitor.monitor_skins.DefaultSkin.DefaultSkin;
import com.torlavan.components.components_monitor.monitor_skins.PkmnSkin.PkmnSkin;
import com.torlavan.components.components_monitor.monitor_skins.Skin;
import com.torlavan.components.components_monitor.monitor_skins.WaveRedSkin.WaveRedSkin;
import com.torlavan.libraryapp.R;
import com.torlavan.utilities.utilities_animation.Fade;
import com.torlavan.utilities.utilities_animation.Shrink;
import com.torlavan.utilities.utilities_animation.Translate;
import com.torlavan.utilities.utilities_swipe.DoNothingSwipeOnTouchListener;
import com.torlavan.utilities.utilities_swipe.DownThresholdSwipeOnTouchListener;
import com.torlavan.utilities.utilities_swipe.UpDownThresholdSwipeOnTouchListener;

public class Monitor {

    /**
     * Both values are in milliseconds, since they go to Handler.postDelayed; open and close split
     * DURATION_OPEN_CLOSE into two halves of 500 each.
     */
    public static final long DURATION_OPEN_CLOSE = 1000, DURATION_RESET = 300;
    private boolean switcher = false;
    private Skin mSkin = null;
    /**
     * Changes only in the delayed runnables of closeMonitor and openMonitor, so while an animation
     * runs the old state remains in force.
     */
    MonitorState mState = MonitorState.open;
    /**
     * The createMonitorView overloads replace this only when they are given a non-null value.
     */
    MonitorBehaviour mBehaviour = MonitorBehaviour.NONE;
    private int index = -1;//hardcoded index,change when monitor is added
    private boolean isActiveMonitor = false;
    public boolean isOpponent  = false;
    private View monitor_view = null;
    private ImageView monitor_top, monitor_bottom;
    private FrameLayout screen_frame;
    private Screen screen;
    Activity activity;
    ViewGroup parentView;


    //enums for monitor behaviours and state
    public enum MonitorBehaviour {NONE, RESET_SCREEN, RESET_MONITOR, OPEN_CLOSE_MONITOR, OPEN_CLOSE_MONITOR_WITH_RESET_SCREEN}

    /**
     * Only closeMonitor and openMonitor consult this state; each of them runs only from the
     * opposite state.
     */
    private enum MonitorState {open, closed}

    /**
     * Static and tied to no instance: it decodes the monitor's own bitmaps, each of the three
     * skins and the damage tracker screen's bitmaps; Component.initialiseAll calls it.
     */
    public static void initialiseMonitor(Resources resources, Context context) {
        //initialise the bitmaps
        BitmapMonitor.initialiseAllBitmaps(resources, context);
        //initialise the skins
        DefaultSkin.initialiseSkin(resources, context);
        PkmnSkin.initialiseSkin(resources, context);
        WaveRedSkin.initialiseSkin(resources, context);

        //initialise screen
        BitmapDamageTrackerScreen.initialiseAllBitmaps(resources, context);
    }

    /**
     * Called from Component.setUpAll, after initialisation, to bind each skin to the activity.
     */
    public static void setUpMonitor(Activity activity){
        //set up skins
        DefaultSkin.setUpSkin(activity);
        PkmnSkin.setUpSkin(activity);
        WaveRedSkin.setUpSkin(activity);
    }

    //create the monitor view, desired skin and desired behaviour will use default if set to null
    public View createMonitorView(Activity activity, ViewGroup parentView) {
        // Kept because addScreenView and applySkin need them later; addScreenView(Screen) does
        // nothing until both are set.
        this.activity = activity;
        this.parentView = parentView;
        // Inflated with attachToRoot false, so the caller must add the returned view to
        // parentView; parentView only supplies layout parameters here.
        monitor_view = activity.getLayoutInflater().inflate(R.layout.monitor, parentView, false);
        screen_frame = monitor_view.findViewById(R.id.new_screen);
        monitor_top = monitor_view.findViewById(R.id.monitor_top);
        monitor_bottom = monitor_view.findViewById(R.id.monitor_bottom);

        // Must follow the findViewById calls, because applySkin silently does nothing while any
        // cached view is null; with no skin chosen it falls back to DefaultSkin.
        applySkin();
        // applyBehaviour dereferences monitor_top, so it can only run after that view is found.
        applyBehaviour(mBehaviour);
        Shrink.to(screen_frame, 0.9f, 0, 0);
        // The frame starts scaled to 0.9 and fades in to full opacity over DURATION_OPEN_CLOSE.
        Fade.to(screen_frame, 1.0f, DURATION_OPEN_CLOSE, 0);

        return monitor_view;
    }

    /**
     * A null skin keeps whatever mSkin already holds; if that is also null, applySkin falls back
     * to DefaultSkin.
     */
    public View createMonitorView(Activity activity, ViewGroup parentView, Skin desiredSkin){
        if (desiredSkin != null) {
            mSkin = desiredSkin;
        }
        return createMonitorView(activity, parentView);
    }

    /**
     * A null behaviour keeps the current mBehaviour, which starts as NONE.
     */
    public View createMonitorView(Activity activity, ViewGroup parentView, MonitorBehaviour desiredBehaviour){
        if (desiredBehaviour != null) {
            mBehaviour = desiredBehaviour;
        }
        return createMonitorView(activity, parentView);
    }

    public View createMonitorView(Activity activity, ViewGroup parentView, Skin desiredSkin, MonitorBehaviour desiredBehaviour){
        if (desiredSkin != null) {
            mSkin = desiredSkin;
        }
        if (desiredBehaviour != null){
            mBehaviour = desiredBehaviour;
        }
        return createMonitorView(activity, parentView);
    }

    public FrameLayout getScreen_frame() {
        return screen_frame;
    }

    public Screen getScreen() {
        return screen;
    }

     /*
   MONITOR ANIMATIONS----------------------------------------------------------------------------*/

    //close the monitor with default duration
    public void closeMonitor() {
        closeMonitor(DURATION_OPEN_CLOSE);
    }

    //close the monitor with set duration
    public void closeMonitor(final long duration) {
        //if state is open
        if (mState.equals(MonitorState.open)) {
            //disable clickable
            monitor_top.setClickable(false);
            //animate and set monitor state to closed
            Fade.to(screen_frame, 0.0f, duration / 2, 0);
            // The top panel slides down until its bottom edge meets the top of the bottom panel,
            // for example bottom Y 600 and top height 250 give target 350; it starts after the
            // fade, so with 1000 the fade runs 0–500 and the slide 500–1000.
            Translate.toY(monitor_top, monitor_bottom.getY() - monitor_top.getHeight(), duration / 2, duration / 2);
            // The no-argument Handler binds to the calling thread's Looper, so this must be called
            // on a looper thread such as the UI thread.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    monitor_top.setClickable(true);
                    // Until this runs, the state is still open, so another closeMonitor call in
                    // that window starts the animation again.
                    mState = MonitorState.closed;
                }
            }, duration);
        }
    }

    //open the monitor with default duration
    public void openMonitor() {
        openMonitor(DURATION_OPEN_CLOSE);
    }

    //open the monitor with set duration
    public void openMonitor(final long duration) {
        //if the monitor is closed
        if (mState.equals(MonitorState.closed)) {
            //disable clickable
            monitor_top.setClickable(false);
            //animate and set monitor state to open
            Translate.toY(monitor_top, 0, duration / 2, 0);
            // The reverse of closing: the panel slides back to Y 0 in the first half, then the
            // frame fades in during the second half.
            Fade.to(screen_frame, 1.0f, duration / 2, duration / 2);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    monitor_top.setClickable(true);
                    mState = MonitorState.open;
                }
            }, duration);
        }
    }

    /*
    SCREEN MANIPULATION---------------------------------------------------------------------------*/
    //add a screen to display
    private void addScreenView(View screenToDisplay) {
        if (screen_frame != null) {
            // With the argument order used elsewhere (duration, then delay), the frame fades out,
            // the child is added, the 0.9 scale is reapplied at 500 ms and the frame fades back in
            // over 500 ms from 1000 ms.
            Fade.to(screen_frame, 0.0f, 500);
            screen_frame.addView(screenToDisplay);
            Shrink.to(screen_frame, 0.9f, 0, 500);
            Fade.to(screen_frame, 1.0f, 500, 1000);
        }
    }

    //cheap workaround of previous method so that it accepts int as well as view
    private void addScreenView(int layoutID) {
        if (screen_frame != null && activity != null) {
            // screen_frame supplies layout parameters only; attaching happens in
            // addScreenView(View).
            View temp = activity.getLayoutInflater().inflate(layoutID, screen_frame, false);
            addScreenView(temp);
        }
    }

    public void addScreenView(Screen desiredScreen) {
        // The Screen is recorded before its view is built, so getScreen and the reset methods
        // reach it; the Screen builds its view against parentView, not the frame.
        if (screen_frame != null && activity != null && parentView != null) {
            screen = desiredScreen;
            addScreenView(desiredScreen.createScreenView(activity, parentView));
        }
    }

    public void replaceScreenView(Screen desiredScreen) {
        // addScreenView(View) adds without removing, so the frame is cleared first; if activity or
        // parentView is null, the frame stays empty and screen stays null.
        removeScreenView();
        addScreenView(desiredScreen);
    }

    //removes all screens, but most of the time this should just be one
    public void removeScreenView() {
        if (screen_frame != null) {
            screen_frame.removeAllViews();
            // Clearing the reference turns resetScreenInMonitor and resetMonitor into no-ops until
            // a new screen is added.
            screen = null;
        }
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void resetScreenInMonitor() {
        resetScreenInMonitor(DURATION_RESET);
    }

    public void resetScreenInMonitor(long duration) {
        // Does nothing while no screen has been added.
        if (screen != null) screen.resetScreen(duration);
    }

    public void resetMonitor() {
        if (screen != null) {
            // With the defaults, closing runs from 0 to 1000 ms, then at 1000 ms the screen resets
            // over 300 ms while hidden and the monitor reopens until 2000 ms. openMonitor only
            // acts when the state is closed, which relies on closeMonitor's own runnable, posted
            // earlier with the same delay, running first. If the monitor was already closed, only
            // the reset and the reopen happen.
            closeMonitor(DURATION_OPEN_CLOSE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    resetScreenInMonitor(DURATION_RESET);
                    openMonitor(DURATION_OPEN_CLOSE);
                }
            }, DURATION_OPEN_CLOSE);
        }
    }

    public void resetMonitor(final long duration_open_close, final long duration_reset_screen) {
        if (screen != null) {
            // Same sequence as resetMonitor(), with the close and open timing and the reset timing
            // supplied by the caller.
            closeMonitor(duration_open_close);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    resetScreenInMonitor(duration_reset_screen);
                    openMonitor(duration_open_close);
                }
            }, duration_open_close);
        }
    }


    /*
    SKINS-----------------------------------------------------------------------------------------*/
    public void applySkin() {
        if (mSkin == null) {
            // Built from the application context, which needs activity to be set; the recursive
            // call then takes the else branch, so it recurses only once.
            mSkin = new DefaultSkin(activity.getApplicationContext());
            applySkin();
        } else {
            applySkin(mSkin);
        }
    }

    public void applySkin(final Skin desiredSkin) {
        // If any view is missing, nothing happens and mSkin keeps its previous value.
        if (desiredSkin != null && monitor_view != null && monitor_top != null && monitor_bottom != null && screen_frame != null) {
            mSkin = desiredSkin;
            Fade.to(monitor_view, 0.0f, 300);
            // The runnable reads the mSkin field when it runs, so if applySkin is called twice
            // within 300 ms, both swaps show the later skin.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    monitor_top.setImageBitmap(mSkin.getTopBitmap());
                    monitor_bottom.setImageBitmap(mSkin.getBottomBitmap());
                    screen_frame.setBackgroundResource(mSkin.getScreenBackgroundId());
                    Fade.to(monitor_view, 1.0f, 300);
                }
            }, 300);

        }
    }


    /*
    SCREEN BEHAVIOURS-----------------------------------------------------------------------------*/
    public void applyBehaviour() {
        // Guards the switch, since switching on a null enum throws NullPointerException;
        // applyBehaviour(MonitorBehaviour) has no such guard.
        if (mBehaviour == null) mBehaviour = MonitorBehaviour.NONE;
        applyBehaviour(mBehaviour);
    }

    public void applyBehaviour(MonitorBehaviour desiredBehaviour) {
        mBehaviour = desiredBehaviour;
        // Each case replaces the single touch listener on monitor_top, so only the top panel
        // reacts to swipes and only the latest behaviour is active.
        switch (mBehaviour) {
            case NONE:
                monitor_top.setOnTouchListener(new DoNothingSwipeOnTouchListener());
                break;
            case RESET_SCREEN:
                // A single downward threshold swipe triggers the handler; there is no upward
                // action.
                monitor_top.setOnTouchListener(new DownThresholdSwipeOnTouchListener(new ResetScreenInMonitorSwipeHandler(this)));
                break;
            case RESET_MONITOR:
                monitor_top.setOnTouchListener(new DownThresholdSwipeOnTouchListener(new ResetMonitorSwipeHandler(this)));
                break;
            case OPEN_CLOSE_MONITOR:
                // One handler opens the monitor and the other closes it, each on its own swipe
                // direction.
                monitor_top.setOnTouchListener(new UpDownThresholdSwipeOnTouchListener(new OpenMonitorSwipeHandler(this), new CloseMonitorSwipeHandler(this)));
                break;
            case OPEN_CLOSE_MONITOR_WITH_RESET_SCREEN:
                // As OPEN_CLOSE_MONITOR, except the closing handler also resets the screen.
                monitor_top.setOnTouchListener(new UpDownThresholdSwipeOnTouchListener(new OpenMonitorSwipeHandler(this), new CloseThenResetScreenInMonitorSwipeHandler(this)));
        }
    }


    /*
    GETTERS/SETTERS-------------------------------------------------------------------------------*/
    public boolean isActiveMonitor() {
        return isActiveMonitor;
    }

    public void setIsActiveMonitor(boolean isActiveMonitor) {
        this.isActiveMonitor = isActiveMonitor;
    }

    public boolean isOpponent() {
        return isOpponent;
    }

    public void setIsOpponent(boolean isOpponent) {
        this.isOpponent = isOpponent;
    }
}
