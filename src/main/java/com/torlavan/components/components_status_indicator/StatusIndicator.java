package com.torlavan.components.components_status_indicator;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.torlavan.components.components_monitor.monitor_screens.Screen;
import com.torlavan.components.components_status_indicator.status_indicator_skins.StatusIndicatorSkin;
import com.torlavan.components.components_status_indicator.status_indicator_skins.status_indicator_green_skin.StatusIndicatorGreenSkin;
import com.torlavan.components.components_status_indicator.status_indicator_skins.status_indicator_purple_skin.StatusIndicatorPurpleSkin;
import com.torlavan.components.components_status_indicator.status_indicator_skins.status_indicator_red_skin.StatusIndicatorRedSkin;
import com.torlavan.components.components_status_indicator.status_indicator_skins.status_indicator_sky_blue_skin.StatusIndicatorSkyBlueSkin;
import com.torlavan.components.components_status_indicator.status_indicator_skins.status_indicator_yellow_skin.StatusIndicatorYellowSkin;
import com.torlavan.components.components_status_indicator.swipe_handler_status_indicator.CloseStatusIndicatorSwipeHandler;
import com.torlavan.components.components_status_indicator.swipe_handler_status_indicator.CloseThenResetStatusIndicatorSwipeHandler;
import com.torlavan.components.components_status_indicator.swipe_handler_status_indicator.OpenStatusIndicatorSwipeHandler;
import com.torlavan.libraryapp.R;
import com.torlavan.utilities.utilities_animation.Fade;
import com.torlavan.utilities.utilities_animation.Shrink;
import com.torlavan.utilities.utilities_animation.Translate;
import com.torlavan.utilities.utilities_swipe.LeftRightThresholdSwipeOnTouchListener;

/**
 * Controls one status indicator, made of a left strip image, a right strip image and a frame that
 * hosts a Screen. The static initialiseStatusIndicator saves the strip bitmaps and every colour
 * skin once. setUpStatusIndicator then loads them back. After that, each instance's
 * createStatusIndicatorView inflates its layout, applies a skin and a swipe behaviour, and
 * animates the frame in. Open and close animate the left strip and the frame. They switch
 * statusState only when a Handler callback fires after the full duration. addScreenView swaps the
 * hosted screen, and removeScreen clears it.
 */
public class StatusIndicator {
    /**
     * NONE leaves the left strip without a touch listener. The other two values install a swipe
     * listener with different close handlers.
     */
    public static enum StatusBehaviour { NONE, OPEN_CLOSE, OPEN_CLOSE_WITH_RESET }
    private enum StatusState { OPEN, CLOSED }

    /**
     * Milliseconds, the same unit Handler.postDelayed uses for these durations.
     */
    public static final long DURATION_OPEN_CLOSE = 1000;
    public static final long DURATION_RESET = 300;

    /**
     * Static, so every instance shares these, and filled only by retrieveBitmaps.
     */
    private static Bitmap status_indicator_left_green, status_indicator_right_green,
            status_indicator_left_red, status_indicator_right_red,
            status_indicator_left_sky_blue, status_indicator_right_sky_blue,
            status_indicator_left_yellow, status_indicator_right_yellow,
            status_indicator_left_purple, status_indicator_right_purple;

    //Status Indicator Fields
    private StatusState statusState = StatusState.OPEN;
    /**
     * Null means the sky blue skin is chosen when the skin is applied.
     */
    private StatusIndicatorSkin statusIndicatorSkin = null;
    private StatusBehaviour statusBehaviour = StatusBehaviour.NONE;
    /**
     * -1 until a caller assigns an index through setIndex.
     */
    private int index = -1;

    //Required Objects
    private Activity activity;
    /**
     * Stays null until createStatusIndicatorView runs. Open and close check it and do nothing
     * before then.
     */
    private View status_indicator_view = null;

    //Misc View Fields
    private ImageView status_indicator_left, status_indicator_right;
    private FrameLayout screen_frame;

    //Screen Fields
    private Screen screen; //Used to store and access the screen controller in this status indicator.

    /**
     * The bitmaps and skins must be saved here before setUpStatusIndicator tries to read them
     * back.
     */
    public static void initialiseStatusIndicator(Resources resources, Context context) {
        BitmapStatusIndicator.initialiseAllBitmaps(resources, context);

        StatusIndicatorSkyBlueSkin.initialiseSkin(resources, context);
        StatusIndicatorGreenSkin.initialiseSkin(resources, context);
        StatusIndicatorRedSkin.initialiseSkin(resources, context);
        StatusIndicatorPurpleSkin.initialiseSkin(resources, context);
        StatusIndicatorYellowSkin.initialiseSkin(resources, context);
    }

    /**
     * Loads the strip bitmaps and every skin's bitmaps. Call it after initialiseStatusIndicator
     * and before building any view.
     */
    public static void setUpStatusIndicator(Activity activity) {
        retrieveBitmaps(activity.getApplicationContext());

        StatusIndicatorSkyBlueSkin.setUpSkin(activity);
        StatusIndicatorGreenSkin.setUpSkin(activity);
        StatusIndicatorRedSkin.setUpSkin(activity);
        StatusIndicatorPurpleSkin.setUpSkin(activity);
        StatusIndicatorYellowSkin.setUpSkin(activity);
    }

    /**
     * Copies each of the ten saved bitmaps into the matching static field through the
     * package-visible labels.
     */
    private static void retrieveBitmaps(Context context) {
        status_indicator_left_green = BitmapStatusIndicator.status_indicator_left_green.retrieveBitmap(context);
        status_indicator_right_green = BitmapStatusIndicator.status_indicator_right_green.retrieveBitmap(context);
        status_indicator_left_red = BitmapStatusIndicator.status_indicator_left_red.retrieveBitmap(context);
        status_indicator_right_red = BitmapStatusIndicator.status_indicator_right_red.retrieveBitmap(context);
        status_indicator_left_sky_blue = BitmapStatusIndicator.status_indicator_left_sky_blue.retrieveBitmap(context);
        status_indicator_right_sky_blue = BitmapStatusIndicator.status_indicator_right_sky_blue.retrieveBitmap(context);
        status_indicator_left_yellow = BitmapStatusIndicator.status_indicator_left_yellow.retrieveBitmap(context);
        status_indicator_right_yellow = BitmapStatusIndicator.status_indicator_right_yellow.retrieveBitmap(context);
        status_indicator_left_purple = BitmapStatusIndicator.status_indicator_left_purple.retrieveBitmap(context);
        status_indicator_right_purple = BitmapStatusIndicator.status_indicator_right_purple.retrieveBitmap(context);
    }

    /**
     * The activity must be stored first, because applySkin needs it to build the default skin. The
     * views must be looked up before applySkin and applyBehaviour, because both use them.
     */
    public View createStatusIndicatorView(Activity activity, FrameLayout container) {
        this.activity = activity;
        status_indicator_view = activity.getLayoutInflater().inflate(R.layout.status_indicator, container, false);

        //Assigning view fields from inflated view.
        status_indicator_left = (ImageView) status_indicator_view.findViewById(R.id.status_indicator_left);
        status_indicator_right = (ImageView) status_indicator_view.findViewById(R.id.status_indicator_right);
        screen_frame = (FrameLayout) status_indicator_view.findViewById(R.id.screen_frame);

        applySkin();
        applyBehaviour();

        //Animates the screen in the status indicator.
        Shrink.toY(screen_frame, 0.8f, 0);
        Fade.to(screen_frame, 1f, DURATION_OPEN_CLOSE, 0);

        return status_indicator_view; 
    }

    /**
     * A null skin keeps whatever skin was set before.
     */
    public View createStatusIndicatorView(Activity activity, FrameLayout container, StatusIndicatorSkin desiredSkin) {
        if(desiredSkin != null) {
            this.statusIndicatorSkin = desiredSkin;
        }
        return createStatusIndicatorView(activity, container);
    }

    /**
     * A null behaviour keeps the current one, which is NONE unless it was changed.
     */
    public View createStatusIndicatorView(Activity activity, FrameLayout container, StatusBehaviour behaviour) {
        if(behaviour != null) {
            this.statusBehaviour = behaviour;
        }
        return createStatusIndicatorView(activity, container);
    }

    /**
     * Each argument is applied only when it is non-null. Both then pass through the two-argument
     * overload.
     */
    public View createStatusIndicatorView(Activity activity, FrameLayout container, StatusIndicatorSkin desiredSkin, StatusBehaviour behaviour) {
        if(desiredSkin != null) {
            this.statusIndicatorSkin = desiredSkin;
        }
        if(behaviour != null) {
            this.statusBehaviour = behaviour;
        }
        return createStatusIndicatorView(activity, container);
    }

    public void closeStatusIndicator() {
        closeStatusIndicator(DURATION_OPEN_CLOSE);
    }

    /**
     * Integer halves split the time. With 1000, the fade runs for 500, and the strip moves for 500
     * starting at 500. The state changes at 1000. With an odd duration such as 999, both halves
     * are 499.
     */
    public void closeStatusIndicator(long duration) {
        if(statusState.equals(StatusState.OPEN) && status_indicator_view != null) {
            status_indicator_left.setClickable(false); //Set unclickable to prevent repeated clicks whilst animating.

            //Fades out the screen frame during the first half of the duration.
            Fade.to(screen_frame, 0f, duration/2, 0);

            //Moves the Status Indicator Strip out of view during the second half.
            Translate.toX(status_indicator_left, status_indicator_right.getX() - status_indicator_left.getWidth(), duration/2, duration/2);

            // The Handler is tied to the calling thread's Looper, so this must be called on a
            // thread that has one, such as the UI thread.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    status_indicator_left.setClickable(true); //Allows the Status Indicator Strip to be clicked again.
                    // The state changes only after the whole animation. Until then it still reads
                    // OPEN.
                    statusState = StatusState.CLOSED;
                }
            }, duration);
        }
    }

    public void openStatusIndicator() {
        openStatusIndicator(DURATION_OPEN_CLOSE);
    }

    /**
     * This mirrors the close steps in reverse order. The strip slides back to x 0 in the first
     * half, and the frame fades in during the second.
     */
    public void openStatusIndicator(long duration) {
        if(statusState.equals(StatusState.CLOSED) && status_indicator_view != null) {
            status_indicator_left.setClickable(false); //Set unclickable to prevent repeated clicks whilst animating.

            //Moves the Status Indicator Strip into view during the first half of the duration.
            Translate.toX(status_indicator_left, 0, duration/2, 0);

            //Fades in the screen frame during the second half.
            Fade.to(screen_frame, 1f, duration/2, duration/2);

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    status_indicator_left.setClickable(true); //Allows the Status Indicator Strip to be clicked again.
                    // The state is set to OPEN only once the delay has passed.
                    statusState = StatusState.OPEN;
                }
            }, duration);
        }
    }

    /**
     * Falls back to the sky blue skin once and then recurses. The second call takes the else
     * branch. The activity must already be set.
     */
    public void applySkin() {
        if(statusIndicatorSkin == null) {
            statusIndicatorSkin = new StatusIndicatorSkyBlueSkin(activity.getApplicationContext());
            applySkin();
        } else {
            applySkin(statusIndicatorSkin);
        }
    }
    /**
     * Does nothing unless the skin, the activity and all three views are present, so it has no
     * effect before createStatusIndicatorView.
     */
    public void applySkin(StatusIndicatorSkin skin) {
        if(skin != null && activity != null && status_indicator_left != null &&
                status_indicator_right != null && screen_frame != null) {
            status_indicator_left.setImageBitmap(skin.getLeftBitmap());
            status_indicator_right.setImageBitmap(skin.getRightBitmap());
            screen_frame.setBackgroundResource(skin.getScreenBackgroundId());
        }
    }

    /**
     * Replaces a null behaviour with NONE, then recurses once to apply it.
     */
    public void applyBehaviour() {
        if(statusBehaviour == null) {
            statusBehaviour = StatusBehaviour.NONE;
            applyBehaviour();
        } else {
            applyBehaviour(statusBehaviour);
        }
    }

    /**
     * A null argument reapplies the stored behaviour. status_indicator_left must already be
     * inflated.
     */
    public void applyBehaviour(StatusBehaviour behaviour) {
        if(behaviour != null) {
            statusBehaviour = behaviour;
        }

        switch (statusBehaviour) {
            case NONE:
                status_indicator_left.setOnTouchListener(null); //Removes the touch listener for no behaviour.
                break;
            case OPEN_CLOSE:
                // The open handler is passed first and the close handler second. Each handler gets
                // this indicator to act on.
                status_indicator_left.setOnTouchListener(new LeftRightThresholdSwipeOnTouchListener(new OpenStatusIndicatorSwipeHandler(this),
                        new CloseStatusIndicatorSwipeHandler(this)));
                break;
            case OPEN_CLOSE_WITH_RESET:
                // Same listener as OPEN_CLOSE, but closing uses the handler that also resets.
                status_indicator_left.setOnTouchListener(new LeftRightThresholdSwipeOnTouchListener(new OpenStatusIndicatorSwipeHandler(this),
                        new CloseThenResetStatusIndicatorSwipeHandler(this)));
                break;
        }
    }

    public int getIndex() {
        return this.index;
    }

    public void setIndex(int stackIndex) {
        this.index = stackIndex;
    }

    public void resetScreenInStatusIndicator() {
        resetScreenInStatusIndicator(DURATION_RESET);
    }

    /**
     * Does nothing when no Screen is held.
     */
    public void resetScreenInStatusIndicator(long duration) {
        if(this.screen != null) {
            screen.resetScreen(duration);
        }
    }

    /**
     * Clears the frame but keeps this.screen, so the controller set by the public overload
     * survives. The frame fades out over 500, and the new view is added. The frame then fades back
     * in over 500, starting after DURATION_OPEN_CLOSE.
     */
    private void addScreenView(View compositionView) {
        if(screen_frame != null) {
            //Clears the frame but keeps the stored screen controller.
            removeScreen(false);

            Fade.to(screen_frame, 0f, 500);
            screen_frame.addView(compositionView);
            Shrink.toY(screen_frame, 0.8f, 0, 500);
            Fade.to(screen_frame, 1f, 500, DURATION_OPEN_CLOSE);
        }
    }

    private void addScreenView(int layoutID) {
        if(screen_frame != null && activity != null) {
            // Drops the stored Screen, because a bare layout has no controller.
            removeScreen(true);

            View temp = activity.getLayoutInflater().inflate(layoutID, screen_frame, false);

            addScreenView(temp);
        }
    }

    /**
     * The stored screen is cleared before the new one is assigned. It must be assigned before the
     * View overload runs, which clears only the views, so this.screen stays the new composition.
     */
    public void addScreenView(Screen composition) {
        if(screen_frame != null && activity != null && composition != null) {
            removeScreen(true);
            this.screen = composition;
            addScreenView(composition.createScreenView(activity, screen_frame));
        }
    }

    /**
     * Defaults to keeping the controller, so resetScreenInStatusIndicator still reaches it.
     */
    public void removeScreen() {
        removeScreen(false);
    }

    /**
     * Passing true also forgets the Screen, and later resets then do nothing.
     */
    public void removeScreen(boolean deleteScreen) {
        if(screen_frame != null) {
            screen_frame.removeAllViews();
        }

        if(deleteScreen) {
            this.screen = null;
        }
    }
}
