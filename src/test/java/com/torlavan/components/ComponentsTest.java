/*
 * Drives the library's monitor, damage tracker, status indicator and overlay menu inside an
 * activity launched through StartAppTest. Each test adds the component's view to a new FrameLayout
 * of a fixed size. It lets queued work run with idle, then simulates clicks and swipes through
 * AppDriver. It then checks skin bitmaps, screen background resources, the damage text and how far
 * the sliding parts are translated. The activity is replaced before every test, and the container,
 * click and damage helpers are shared by the tests.
 */
package com.torlavan.components;

import static com.lanlalia.life_calculator.AppDriver.bitmap;
import static com.lanlalia.life_calculator.AppDriver.idle;
import static com.lanlalia.life_calculator.AppDriver.swipe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanlalia.life_calculator.MainActivity;
import com.lanlalia.life_calculator.StartAppTest;
import com.torlavan.assemblies.assembly_overlay_menu.OverlayMenu;
import com.torlavan.components.components_monitor.Monitor;
import com.torlavan.components.components_monitor.Monitor.MonitorBehaviour;
import com.torlavan.components.components_monitor.monitor_screens.damage_tracker.DamageTrackerScreen;
import com.torlavan.components.components_monitor.monitor_skins.DefaultSkin.DefaultSkin;
import com.torlavan.components.components_monitor.monitor_skins.PkmnSkin.PkmnSkin;
import com.torlavan.components.components_monitor.monitor_skins.Skin;
import com.torlavan.components.components_monitor.monitor_skins.WaveRedSkin.WaveRedSkin;
import com.torlavan.components.components_status_indicator.StatusIndicator;
import com.torlavan.components.components_status_indicator.StatusIndicator.StatusBehaviour;
import com.torlavan.components.components_status_indicator.status_indicator_screens.text_screen.TextScreen;
import com.torlavan.components.components_status_indicator.status_indicator_skins.StatusIndicatorSkin;
import com.torlavan.components.components_status_indicator.status_indicator_skins.status_indicator_green_skin.StatusIndicatorGreenSkin;
import com.torlavan.components.components_status_indicator.status_indicator_skins.status_indicator_purple_skin.StatusIndicatorPurpleSkin;
import com.torlavan.components.components_status_indicator.status_indicator_skins.status_indicator_red_skin.StatusIndicatorRedSkin;
import com.torlavan.components.components_status_indicator.status_indicator_skins.status_indicator_sky_blue_skin.StatusIndicatorSkyBlueSkin;
import com.torlavan.components.components_status_indicator.status_indicator_skins.status_indicator_yellow_skin.StatusIndicatorYellowSkin;
import com.torlavan.libraryapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The library's components as a caller uses them, inside the launched app, which has saved and set
 * up their bitmaps and skins.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ComponentsTest {

    /**
     * Set anew before each test; every container made in a test is added to this activity's
     * content.
     */
    private MainActivity activity;

    @Before
    public void launch() {
        // Each test gets a newly launched app, so no views or damage counts carry over from a
        // previous test.
        activity = StartAppTest.launch().get();
    }

    /**
     * Each call adds another view to the activity's content. Looping tests then look views up
     * through the returned container, so they only find the current iteration's component and not
     * those added earlier.
     */
    private FrameLayout container(int width, int height) {
        FrameLayout container = new FrameLayout(activity);
        activity.addContentView(container, new ViewGroup.LayoutParams(width, height));
        return container;
    }

    /**
     * The view is looked up again on every pass, starting from the given root. A missing id gives
     * null and the performClick call throws.
     */
    private static void click(View view, int id, int times) {
        for (int i = 0; i < times; i++) {
            view.findViewById(id).performClick();
        }
    }

    /**
     * The damage view must be a TextView, or the cast fails.
     */
    private static String damage(View view) {
        return ((TextView) view.findViewById(R.id.damage)).getText().toString();
    }

    @Test
    public void monitorsTakeEachSkinAndBehaviourAndHostTheDamageTracker() {
        // Skins are reused cyclically through i % 3, so the five behaviours get Default, Pkmn,
        // WaveRed, Default, Pkmn.
        Skin[] skins = {new DefaultSkin(activity), new PkmnSkin(activity), new WaveRedSkin(activity)};
        MonitorBehaviour[] behaviours = MonitorBehaviour.values();
        // These expectation arrays run in parallel with MonitorBehaviour.values(). An enum with
        // more than five constants would index past their end.
        boolean[] closes = {false, false, false, true, true};
        boolean[] resets = {false, true, true, false, true};
        for (int i = 0; i < behaviours.length; i++) {
            Skin skin = skins[i % skins.length];
            FrameLayout container = container(150, 200);
            Monitor monitor = new Monitor();
            container.addView(monitor.createMonitorView(activity, container, skin, behaviours[i]));
            monitor.addScreenView(new DamageTrackerScreen());
            // Lets queued layout and animation work finish before the bitmaps and background are
            // read.
            idle(2000);
            View top = container.findViewById(R.id.monitor_top);
            assertSame(skin.getTopBitmap(), bitmap(top));
            assertSame(skin.getBottomBitmap(), bitmap(container.findViewById(R.id.monitor_bottom)));
            assertEquals(skin.getScreenBackgroundId(),
                    shadowOf(container.findViewById(R.id.new_screen).getBackground()).getCreatedFromResId());

            // Three presses showing "30" means each press adds 10.
            click(container, R.id.plus_damage_button, 3);
            assertEquals("30", damage(container));
            // Drags the top part 120 pixels downward, from y 10 to y 130.
            swipe(top, 20, 10, 20, 130);
            idle(3000);
            // Only behaviours 1, 2 and 4 clear the damage to "0" on that swipe; the others keep
            // "30". The behaviour name labels a failing case.
            assertEquals(behaviours[i].name(), resets[i] ? "0" : "30", damage(container));
            // A positive translationY means the top slid down and stayed there; only behaviours 3
            // and 4 do this.
            assertEquals(behaviours[i].name(), closes[i], top.getTranslationY() > 0);
            if (closes[i]) {
                // The reverse 120-pixel upward swipe must return the top to its resting offset of
                // 0.
                swipe(top, 20, 130, 20, 10);
                idle(2000);
                assertEquals(0f, top.getTranslationY(), 0.001f);
            }
        }
    }

    @Test
    public void theDamageTrackerStepsBy10Within0And300AndResetsTo0() {
        FrameLayout container = container(150, 200);
        DamageTrackerScreen screen = new DamageTrackerScreen();
        container.addView(screen.createScreenView(activity, container));
        TextView shown = container.findViewById(R.id.damage);
        // A minus press at 0 leaves "0", so the count never goes below zero.
        click(container, R.id.minus_damage_button, 1);
        assertEquals("0", damage(container));
        click(container, R.id.plus_damage_button, 9);
        assertEquals("90", damage(container));
        // Two digits are shown at text size 40.
        assertEquals(40f, shown.getTextSize(), 0.01f);
        // 25 more presses from 90 would reach 340, but the count stops at 300.
        click(container, R.id.plus_damage_button, 25);
        assertEquals("300", damage(container));
        // Three digits drop the text size to 30.
        assertEquals(30f, shown.getTextSize(), 0.01f);
        click(container, R.id.minus_damage_button, 2);
        assertEquals("280", damage(container));
        screen.resetScreen();
        // The reset is only checked after idling, which allows the change to be posted or
        // animated.
        idle(1000);
        assertEquals("0", damage(container));
    }

    @Test
    public void statusIndicatorsTakeEachColourSkinAndBehaviourAndShowATextScreen() {
        // Indexed in parallel with the behaviours below; NONE and OPEN_CLOSE each appear twice,
        // with different colours.
        StatusIndicatorSkin[] skins = {new StatusIndicatorGreenSkin(activity), new StatusIndicatorRedSkin(activity),
                new StatusIndicatorPurpleSkin(activity), new StatusIndicatorYellowSkin(activity),
                new StatusIndicatorSkyBlueSkin(activity)};
        StatusBehaviour[] behaviours = {StatusBehaviour.NONE, StatusBehaviour.OPEN_CLOSE,
                StatusBehaviour.OPEN_CLOSE_WITH_RESET, StatusBehaviour.OPEN_CLOSE, StatusBehaviour.NONE};
        for (int i = 0; i < skins.length; i++) {
            FrameLayout container = container(300, 60);
            StatusIndicator indicator = new StatusIndicator();
            container.addView(indicator.createStatusIndicatorView(activity, container, skins[i], behaviours[i]));
            idle(1500);
            View left = container.findViewById(R.id.status_indicator_left);
            assertSame(skins[i].getLeftBitmap(), bitmap(left));
            assertSame(skins[i].getRightBitmap(), bitmap(container.findViewById(R.id.status_indicator_right)));
            assertEquals(skins[i].getScreenBackgroundId(),
                    shadowOf(container.findViewById(R.id.screen_frame).getBackground()).getCreatedFromResId());

            // The text screen shows its constructor string. A damage tracker is then added so that
            // reset behaviour can be seen through two plus presses, giving "20".
            indicator.addScreenView(new TextScreen("Row " + i));
            assertEquals("Row " + i, ((TextView) container.findViewById(R.id.text_display)).getText().toString());
            indicator.addScreenView(new DamageTrackerScreen());
            click(container, R.id.plus_damage_button, 2);

            // Drags the left part 116 pixels to the right along y 30.
            swipe(left, 4, 30, 120, 30);
            idle(2000);
            // Any behaviour other than NONE leaves the left part shifted right.
            boolean closes = behaviours[i] != StatusBehaviour.NONE;
            assertEquals(behaviours[i].name(), closes, left.getTranslationX() > 0);
            // Only OPEN_CLOSE_WITH_RESET brings the damage back to "0"; the others keep "20".
            assertEquals(behaviours[i].name(), behaviours[i] == StatusBehaviour.OPEN_CLOSE_WITH_RESET ? "0" : "20",
                    damage(container));
            // The start point follows the left part's current shift. With a shift of 100 the swipe
            // runs from x 104 to x -20; with no shift it runs from 4 to -120. Either way it is a
            // 124-pixel leftward drag, and the part must end at 0.
            swipe(left, 4 + left.getTranslationX(), 30, left.getTranslationX() - 120, 30);
            idle(2000);
            assertEquals(0f, left.getTranslationX(), 0.001f);
        }
    }

    @Test
    public void anOverlayMenuGivesEachRowItsTitleSkinAndActionAndIgnoresRowsOutOfRange() {
        FrameLayout frame = container(320, 400);
        // The menu is built for three rows; the 200 passed below becomes the row list's layout
        // width.
        OverlayMenu menu = new OverlayMenu(3);
        menu.createOverlayMenuView(activity, activity, frame, 200, 150);
        final int[] clicked = {-1};
        // Rows -1 and 3 fall outside 0..2 and must be ignored. The final copy of the index is
        // needed for the lambda to capture it.
        for (int row = -1; row <= 3; row++) {
            final int chosen = row;
            menu.addFunction(row, "Row " + row, v -> clicked[0] = chosen);
        }
        StatusIndicatorRedSkin red = new StatusIndicatorRedSkin(activity);
        menu.applySkin(2, red);
        // Skinning row 3, past the end, must be a no-op rather than an error.
        menu.applySkin(3, red);
        frame.addView(menu.retrieveOverlayMenuView());

        ViewGroup rows = frame.findViewById(R.id.linear_layout);
        assertEquals(200, rows.getLayoutParams().width);
        assertEquals(3, rows.getChildCount());
        for (int row = 0; row < 3; row++) {
            assertEquals("Row " + row, ((TextView) rows.getChildAt(row).findViewById(R.id.text_display)).getText().toString());
            rows.getChildAt(row).performClick();
            assertEquals(row, clicked[0]);
        }
        assertSame(red.getLeftBitmap(), bitmap(rows.getChildAt(2).findViewById(R.id.status_indicator_left)));
        // Row 1 was not skinned, so its left bitmap must differ from the red one.
        assertTrue(red.getLeftBitmap() != bitmap(rows.getChildAt(1).findViewById(R.id.status_indicator_left)));

        // With zero rows the menu yields no view at all.
        OverlayMenu empty = new OverlayMenu(0);
        empty.createOverlayMenuView(activity, activity, frame, 200, 150);
        assertNull(empty.retrieveOverlayMenuView());
    }
}
