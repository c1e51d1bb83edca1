/*
 * Exercises the library's utilities under Robolectric: swipe listeners with thresholds, drags
 * started from touch and drops received through a drag listener, the menu button, the preference
 * handler, screen-size checks, named bitmap files, sampled decoding and bitmap rotation. Each test
 * builds its own activity or uses the application context. Swipes go through AppDriver.swipe,
 * while drag touches are dispatched as raw MotionEvents. MenuButton and PreferenceHandler are used
 * through static calls, and the tests make their initialise and set-up calls before any other use.
 */
package com.torlavan.utilities;

import static com.lanlalia.life_calculator.AppDriver.swipe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.torlavan.devicemetricsapp.DetectScreenSize;
import com.torlavan.libraryapp.R;
import com.torlavan.transformbitmaplibrary.TransformBitmap;
import com.torlavan.utilities.utilities_drag.DragOnTouchListener;
import com.torlavan.utilities.utilities_drag.ReceiveDragDropListener;
import com.torlavan.utilities.utilities_drag.drag_handler.DropHandler;
import com.torlavan.utilities.utilities_drag.drag_starter.SquareThresholdDragStarter;
import com.torlavan.utilities.utilities_memory_bitmap.BitmapLabel;
import com.torlavan.utilities.utilities_memory_bitmap.BitmapScaler;
import com.torlavan.utilities.utilities_memory_shared_preferences.PreferenceHandler;
import com.torlavan.utilities.utilities_menu.BitmapMenu;
import com.torlavan.utilities.utilities_menu.MenuButton;
import com.torlavan.utilities.utilities_swipe.DownThresholdSwipeOnTouchListener;
import com.torlavan.utilities.utilities_swipe.LeftRightThresholdSwipeOnTouchListener;
import com.torlavan.utilities.utilities_swipe.UpDownThresholdSwipeOnTouchListener;
import com.torlavan.utilities.utilities_swipe.swipe_handler.SwipeHandler;
import com.torlavan.utilities.utilities_swipe.swipe_handler.ToastSwipeHandler;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics mode gives bitmaps real pixels, so the sameAs, getPixel and decoded-size checks
 * see actual image data.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UtilitiesTest {

    /** An activity that notes when its options menu is opened. */
    public static class MenuHost extends Activity {
        /**
         * Set by the override instead of opening a real menu, so the test can see that the button
         * called it.
         */
        boolean optionsMenuOpened;

        @Override
        public void openOptionsMenu() {
            optionsMenuOpened = true;
        }
    }

    /**
     * Used where no activity is needed: resources, bitmap files and the stored menu image.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Records which of its swipes a listener reported. */
    private static SwipeHandler recorder(List<String> swipes, String name) {
        // Appends the given name each time the listener reports a swipe, so the list records both
        // which listener fired and in what order.
        return new SwipeHandler() {
            @Override
            public void handleSwipe(View view, MotionEvent event) {
                swipes.add(name);
            }
        };
    }

    @Test
    public void thresholdSwipeListenersReportOnlySwipesPastTheirThresholds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        // Only the upward handler is given (a toast); the down handler is null and this swipe is
        // upward, so only the toast text is checked.
        view.setOnTouchListener(new UpDownThresholdSwipeOnTouchListener(new ToastSwipeHandler(activity), null));
        swipe(view, 50, 300, 60, 150);
        assertEquals("Swipe", ShadowToast.getTextOfLatestToast());

        List<String> swipes = new ArrayList<>();
        view.setOnTouchListener(new UpDownThresholdSwipeOnTouchListener(recorder(swipes, "up"), recorder(swipes, "down")));
        // 300→150 with a 10-pixel drift reports up, and the reverse reports down. The 40-pixel
        // drift and the 90-pixel drop report nothing, so sideways drift and short moves are both
        // rejected.
        swipe(view, 50, 300, 60, 150);
        swipe(view, 50, 150, 60, 300);
        swipe(view, 50, 300, 90, 150);
        swipe(view, 50, 300, 50, 210);
        view.setOnTouchListener(new LeftRightThresholdSwipeOnTouchListener(recorder(swipes, "left"), recorder(swipes, "right")));
        // 100→60 reports left and 100→140 reports right. The 10-pixel move is too short, and the
        // 150-pixel vertical drift is rejected.
        swipe(view, 100, 50, 60, 60);
        swipe(view, 100, 50, 140, 60);
        swipe(view, 100, 50, 110, 60);
        swipe(view, 100, 50, 140, 200);
        view.setOnTouchListener(new DownThresholdSwipeOnTouchListener(recorder(swipes, "down only")));
        // Only the downward 150-pixel swipe counts. The upward one has no handler here, and the
        // 50-pixel drift rejects the last.
        swipe(view, 50, 50, 60, 200);
        swipe(view, 50, 200, 60, 50);
        swipe(view, 50, 50, 100, 200);
        // Exactly five reports, one per accepted swipe, in the order made.
        assertEquals(List.of("up", "down", "left", "right", "down only"), swipes);
    }

    @Test
    public void aStraightMoveOutOfTheSquareStartsADragWhoseDropGoesToTheDropHandler() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        View dragged = new View(activity);
        root.addView(dragged, new FrameLayout.LayoutParams(100, 100));
        dragged.setOnTouchListener(new DragOnTouchListener(new SquareThresholdDragStarter(10)));

        long time = SystemClock.uptimeMillis();
        // Moving to (58, 42) stays within 10 pixels on both axes, so no drag starts and the view
        // stays visible.
        dragged.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 50, 50, 0));
        dragged.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 58, 42, 0));
        assertEquals(View.VISIBLE, dragged.getVisibility());
        // A 20-pixel straight move right leaves the 10-pixel square, starting a drag that hides
        // the view; lifting the finger shows it again.
        dragged.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 70, 50, 0));
        assertEquals(View.INVISIBLE, dragged.getVisibility());
        dragged.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 70, 50, 0));
        assertEquals(View.VISIBLE, dragged.getVisibility());

        FrameLayout target = new FrameLayout(activity);
        final View[] dropped = new View[2];
        ReceiveDragDropListener listener = new ReceiveDragDropListener(new DropHandler() {
            @Override
            public void processDropLocation(View view, View dropTarget) {
                dropped[0] = view;
                dropped[1] = dropTarget;
            }
        });
        // A drop hands the event's local state (the dragged view) and the receiving view to the
        // handler, and the listener reports it as handled.
        assertTrue(listener.onDrag(target, DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).setLocalState(dragged).build()));
        assertSame(dragged, dropped[0]);
        assertSame(target, dropped[1]);
    }

    @Test
    public void theMenuButtonShowsTheStoredMenuImageAndOpensTheOptionsMenu() {
        // The button image is stored and prepared through these static calls before any button
        // view is made.
        MenuButton.initialiseMenuButton(context.getResources(), context);
        MenuButton.setUpMenuButton(context);
        MenuHost host = Robolectric.buildActivity(MenuHost.class).setup().get();
        ImageView button = new ImageView(host);
        MenuButton.createMenuButtonView(button, host);

        assertTrue(BitmapMenu.menu_button.retrieveBitmap(context).sameAs(((BitmapDrawable) button.getDrawable()).getBitmap()));
        // The click reaches the host's overridden openOptionsMenu.
        button.performClick();
        assertTrue(host.optionsMenuOpened);
    }

    @Test
    public void thePreferenceHandlerKeepsTheVersionCodeInstructionsFlagAndDataByTagOrByGameAndPlayer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PreferenceHandler.initialisePreferenceHandler();
        PreferenceHandler.setUpPreferenceHandler(activity);
        // A new store reads version code 0, shows instructions by default and returns 0 for any
        // key never saved.
        assertEquals(0, PreferenceHandler.loadVersionCode());
        assertTrue(PreferenceHandler.saveVersionCode(7));
        assertEquals(7, PreferenceHandler.loadVersionCode());

        assertTrue(PreferenceHandler.getShowInstructions());
        PreferenceHandler.setShowInstructions(false);
        assertFalse(PreferenceHandler.getShowInstructions());

        PreferenceHandler.saveData("score", 12);
        // Values keyed by an int and a boolean are kept apart: (3, true) and (3, false) hold
        // different values, and (4, true) was never saved.
        PreferenceHandler.saveData(3, true, 42);
        PreferenceHandler.saveData(3, false, 5);
        assertEquals(12, PreferenceHandler.loadData("score"));
        assertEquals(42, PreferenceHandler.loadData(3, true));
        assertEquals(5, PreferenceHandler.loadData(3, false));
        assertEquals(0, PreferenceHandler.loadData(4, true));
        assertEquals(0, PreferenceHandler.loadData("missing"));
    }

    @Test
    public void screenSizeChecksFollowTheSmallestWidth() {
        // Smallest widths 300, 320, 600 and 720; each check turns true once the smallest width
        // reaches its number, so 300 passes none and 720 passes all three.
        String[] qualifiers = {"sw300dp-w300dp-h500dp", "sw320dp-w320dp-h470dp", "sw600dp-w600dp-h900dp", "sw720dp-w720dp-h1000dp"};
        boolean[][] expected = {{false, false, false}, {true, false, false}, {true, true, false}, {true, true, true}};
        for (int i = 0; i < qualifiers.length; i++) {
            RuntimeEnvironment.setQualifiers(qualifiers[i]);
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            assertEquals(qualifiers[i], expected[i][0], DetectScreenSize.isMin320(activity));
            assertEquals(qualifiers[i], expected[i][1], DetectScreenSize.isMin600(activity));
            assertEquals(qualifiers[i], expected[i][2], DetectScreenSize.isMin720(activity));
        }
    }

    @Test
    public void aBitmapLabelSavesAndRetrievesItsBitmapUnderItsName() {
        // The single red pixel at (2, 1) makes sameAs check pixel content, not just the 3×2 size.
        Bitmap bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        bitmap.setPixel(2, 1, Color.RED);
        BitmapLabel label = new BitmapLabel("TEST_LABEL");
        // Before saving, the label reports no bitmap and retrieves null.
        assertFalse(label.checkBitmapExists(context));
        assertNull(label.retrieveBitmap(context));

        label.saveBitmap(context, bitmap);
        assertTrue(label.checkBitmapExists(context));
        // The bitmap is written to an app file named after the label.
        assertTrue(context.getFileStreamPath("TEST_LABEL").exists());
        assertTrue(bitmap.sameAs(label.retrieveBitmap(context)));
        // A new label with the same name reads the same image, so storage is keyed by the name and
        // not by the instance.
        assertTrue(bitmap.sameAs(new BitmapLabel("TEST_LABEL").retrieveBitmap(context)));
    }

    @Test
    public void theScalerHalvesTheDecodeWhileBothSidesStayAtLeastTheRequestedSize() {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // Decoding bounds only gives the full width and height without loading pixels.
        BitmapFactory.decodeResource(context.getResources(), R.drawable.background_left_half, bounds);
        int width = bounds.outWidth;
        int height = bounds.outHeight;
        // Each entry is requested width, requested height and expected sample factor. Half of both
        // sides gives 2. Half the width with full height gives 1, because the height would fall
        // below the request. A quarter of both gives 4. A quarter plus one pixel of width gives
        // only 2, since a factor of 4 would leave the width one pixel short.
        int[][] requestsAndSamples = {{width, height, 1}, {width / 2, height / 2, 2}, {width / 2, height, 1},
                {width / 4, height / 4, 4}, {width / 4 + 1, height / 4, 2}};
        for (int[] request : requestsAndSamples) {
            Bitmap decoded = BitmapScaler.decodeSampledBitmapFromResource(context.getResources(),
                    R.drawable.background_left_half, request[0], request[1]);
            // Expected sizes use integer division of the full size by the factor.
            assertEquals(width / request[2], decoded.getWidth());
            assertEquals(height / request[2], decoded.getHeight());
        }
    }

    @Test
    public void rotatingByMinus90TurnsABitmapAnticlockwise() {
        Bitmap source = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        for (int x = 10; x < 20; x++) {
            for (int y = 0; y < 10; y++) {
                source.setPixel(x, y, Color.BLUE);
            }
        }
        // The source has red on the left half (x below 10) and blue on the right. A −90° turn
        // gives a 10×20 result.
        Bitmap rotated = TransformBitmap.rotateBitmap(source, -90f);
        assertEquals(10, rotated.getWidth());
        assertEquals(20, rotated.getHeight());
        // Turning anticlockwise moves the right half to the top. Rotated (5, 4) comes from source
        // (15, 5), which is blue, and the lower half is red.
        assertEquals(Color.BLUE, rotated.getPixel(5, 4));
        assertEquals(Color.RED, rotated.getPixel(5, 15));
        // The source is left unchanged by the rotation.
        assertEquals(Color.RED, source.getPixel(5, 4));
    }
}
