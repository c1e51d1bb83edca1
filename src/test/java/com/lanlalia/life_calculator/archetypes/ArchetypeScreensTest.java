/*
 * Robolectric tests of the archetype monitor in the player's half. Before each test the app is
 * launched, the instructions overlay is tapped away and the player's life pane is swiped right to
 * open the archetype pane. A tap on the selector shows an overlay of archetype buttons. Choosing
 * one puts that archetype's screen into the monitor's new_screen container, and the buttons on
 * that screen dim to alpha 0.2 when tapped and go back to 1 on reset. The tests also cover the
 * swipes that close and open the monitor, the hero screen halving the LP, and the bounds of the
 * Yosenju counters.
 */
package com.lanlalia.life_calculator.archetypes;

import static com.lanlalia.life_calculator.AppDriver.bitmap;
import static com.lanlalia.life_calculator.AppDriver.click;
import static com.lanlalia.life_calculator.AppDriver.idle;
import static com.lanlalia.life_calculator.AppDriver.swipe;
import static com.lanlalia.life_calculator.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.lanlalia.life_calculator.AppDriver;
import com.lanlalia.life_calculator.MainActivity;
import com.lanlalia.life_calculator.R;
import com.lanlalia.life_calculator.StartAppTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArchetypeScreensTest {

    private MainActivity activity;
    /**
     * The player's half, in which every test works; the opponent's half is only looked at to show
     * it is untouched.
     */
    private View player;

    /** Launches the app and opens the player's archetype pane with a right swipe. */
    @Before
    public void openArchetypePane() {
        activity = StartAppTest.launch().get();
        // Taps the instructions overlay away before the swipe.
        activity.findViewById(R.id.overlay).performClick();
        player = AppDriver.half(activity, false);
        // A right swipe from x 5 to 95 at y 60 opens the archetype pane, and the idle lets its
        // animation end.
        swipe(player.findViewById(R.id.lifePane), 5, 60, 95, 60);
        idle(1000);
    }

    /**
     * The container inside the monitor that holds the chosen archetype's screen.
     */
    private ViewGroup monitorScreen() {
        return player.findViewById(R.id.monitor_frame).findViewById(R.id.new_screen);
    }

    /**
     * Opens the selector, taps one archetype button, then idles 1500 ms so the screen change
     * finishes.
     */
    private void choose(int archetypeButton) {
        player.findViewById(R.id.selector).performClick();
        player.findViewById(archetypeButton).performClick();
        idle(1500);
    }

    @Test
    public void theSelectorPutsEachArchetypeScreenIntoThePlayersMonitorAndClearEmptiesIt() {
        // The selector's overlay, shown by a selector tap and hidden by any choice.
        View overlayFrame = player.findViewById(R.id.overlayFrame);
        int[][] buttonsAndScreens = {{R.id.ritual_beast_button, R.id.cannahawk}, {R.id.shaddoll_button, R.id.beast},
                {R.id.burning_abyss_button, R.id.useGraff}, {R.id.hero_button, R.id.halfLp},
                {R.id.yosenju_button, R.id.yosenCounter1}};
        // Each choice hides the selector and leaves exactly one screen in the monitor, so a new
        // choice replaces the last one rather than stacking on it.
        for (int[] buttonAndScreen : buttonsAndScreens) {
            player.findViewById(R.id.selector).performClick();
            assertEquals(View.VISIBLE, overlayFrame.getVisibility());
            player.findViewById(buttonAndScreen[0]).performClick();
            assertEquals(View.GONE, overlayFrame.getVisibility());
            assertEquals(1, monitorScreen().getChildCount());
            assertNotNull(monitorScreen().findViewById(buttonAndScreen[1]));
        }
        // Choices in the player's half put nothing into the opponent's monitor.
        assertEquals(0, ((ViewGroup) AppDriver.half(activity, true).findViewById(R.id.new_screen)).getChildCount());

        // Closing the selector without a choice keeps the last screen, the Yosenju one.
        player.findViewById(R.id.selector).performClick();
        player.findViewById(R.id.closeButton).performClick();
        assertEquals(View.GONE, overlayFrame.getVisibility());
        assertNotNull(monitorScreen().findViewById(R.id.yosenCounter1));

        // Choosing clear empties the monitor.
        choose(R.id.clear_button);
        assertEquals(0, monitorScreen().getChildCount());
    }

    @Test
    public void aSwipeDownOnTheMonitorTopClosesItThenResetsItsScreenAndASwipeUpOpensIt() {
        choose(R.id.shaddoll_button);
        View top = player.findViewById(R.id.monitor_top);
        View beast = player.findViewById(R.id.beast);
        // A tap on an archetype button dims it to alpha 0.2.
        beast.performClick();

        assertEquals(0.2f, beast.getAlpha(), 0.001f);
        // Dragging the monitor top down by 120 px closes the monitor: the top slides down, the
        // screen fades to 0, and the dimmed button is set back to 1.
        swipe(top, 20, 10, 20, 130);
        idle(2000);
        assertTrue(top.getTranslationY() > 0);
        assertEquals(0f, monitorScreen().getAlpha(), 0.001f);
        assertEquals(1f, beast.getAlpha(), 0.001f);

        // Dragging it back up returns the top to its place and shows the screen fully again.
        swipe(top, 20, 130, 20, 10);
        idle(1500);
        assertEquals(0f, top.getTranslationY(), 0.001f);
        assertEquals(1f, monitorScreen().getAlpha(), 0.001f);
    }

    @Test
    public void aTapDimsAnArchetypeButtonAndResetRestoresThemAll() {
        // Each row holds a selector button followed by the buttons on the screen it opens.
        int[][] screens = {
                {R.id.ritual_beast_button, R.id.cannahawk, R.id.rampengu, R.id.apelio, R.id.pettlephin, R.id.elder,
                        R.id.lara, R.id.wen, R.id.zeframpilica, R.id.zefrawendi},
                {R.id.shaddoll_button, R.id.beast, R.id.dragon, R.id.squamata, R.id.hedgehog, R.id.falco, R.id.hound},
                {R.id.burning_abyss_button, R.id.useGraff, R.id.useCir, R.id.useScarm, R.id.useAlich, R.id.useCalcab,
                        R.id.useRubic, R.id.useFarfa, R.id.useLibic, R.id.useCagna, R.id.useDraghig, R.id.useBarbar}};
        for (int[] screen : screens) {
            choose(screen[0]);
            for (int i = 1; i < screen.length; i++) {
                View button = monitorScreen().findViewById(screen[i]);
                // Every button on these screens shows an image, and a tap dims it.
                assertNotNull(bitmap(button));
                button.performClick();
                assertEquals(0.2f, button.getAlpha(), 0.001f);
            }
            // The screen's reset button brings every dimmed button back to full alpha.
            monitorScreen().findViewById(R.id.reset_button).performClick();
            for (int i = 1; i < screen.length; i++) {
                assertEquals(1f, monitorScreen().findViewById(screen[i]).getAlpha(), 0.001f);
            }
        }
    }

    @Test
    public void theHeroScreenHalvesThePlayersLp() {
        choose(R.id.hero_button);
        click(player, R.id.halfLp);
        idle(3000);
        // Half of 8000 is 4000, shown with the damage hint; the opponent keeps 8000.
        assertEquals("4000", text(player, R.id.lp));
        assertEquals("Damage:", text(player, R.id.damageHint));
        assertEquals("8000", text(AppDriver.half(activity, true), R.id.lp));
    }

    /** Checks that the first n counters share one image and the rest another. */
    private void assertCountersOn(int n, Bitmap off) {
        // Compares by identity: a lit counter must not show the same Bitmap object that counter 1
        // showed at zero, and an unlit one must show it, so all unlit counters share one off
        // image.
        for (int i = 1; i <= 12; i++) {
            Bitmap shown = bitmap(monitorScreen().findViewById(counterId(i)));
            if (i <= n) {
                assertNotSame("counter " + i + " of " + n, off, shown);
            } else {
                assertSame("counter " + i + " of " + n, off, shown);
            }
        }
    }

    /**
     * Maps counters 1 to 12 onto their view ids; any other number throws.
     */
    private static int counterId(int i) {
        int[] ids = {R.id.yosenCounter1, R.id.yosenCounter2, R.id.yosenCounter3, R.id.yosenCounter4,
                R.id.yosenCounter5, R.id.yosenCounter6, R.id.yosenCounter7, R.id.yosenCounter8, R.id.yosenCounter9,
                R.id.yosenCounter10, R.id.yosenCounter11, R.id.yosenCounter12};
        return ids[i - 1];
    }

    @Test
    public void yosenCountersStepBy1And3AndLightTheFirstN() {
        choose(R.id.yosenju_button);
        // Taken at zero, before any click, so this is the off image.
        Bitmap off = bitmap(monitorScreen().findViewById(R.id.yosenCounter1));
        // Five +1 steps light 5 counters, -1 leaves 4, and -3 leaves 1.
        click(player, R.id.plus1YosenCounterButton, R.id.plus1YosenCounterButton, R.id.plus1YosenCounterButton,
                R.id.plus1YosenCounterButton, R.id.plus1YosenCounterButton);
        assertCountersOn(5, off);
        click(player, R.id.minus1YosenCounterButton);
        assertCountersOn(4, off);
        click(player, R.id.minus3YosenCounterButton);
        assertCountersOn(1, off);
    }

    @Test
    public void yosenCountersStayWithin0And12() {
        choose(R.id.yosenju_button);
        Bitmap off = bitmap(monitorScreen().findViewById(R.id.yosenCounter1));
        // +1 then -3 stops at 0 rather than going to -2; the next +1 gives 1, so no negative count
        // was kept.
        click(player, R.id.plus1YosenCounterButton, R.id.minus3YosenCounterButton);
        assertCountersOn(0, off);
        click(player, R.id.plus1YosenCounterButton);
        assertCountersOn(1, off);
        // 1 - 1 = 0, the second -1 stays at 0, then +1 gives 1.
        click(player, R.id.minus1YosenCounterButton, R.id.minus1YosenCounterButton, R.id.plus1YosenCounterButton);
        assertCountersOn(1, off);
        // Fourteen +1 steps from 1 would reach 15, but the count stops at 12; one -1 then gives
        // 11, which shows the stored count is 12 and not above.
        for (int i = 0; i < 14; i++) {
            click(player, R.id.plus1YosenCounterButton);
        }
        assertCountersOn(12, off);
        click(player, R.id.minus1YosenCounterButton);
        assertCountersOn(11, off);
    }
}
