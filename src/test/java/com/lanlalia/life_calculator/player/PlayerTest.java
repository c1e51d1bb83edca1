/*
 * Robolectric tests of one player's half. They cover typing an amount in either damage dialog,
 * applying it to the LP total, the pending amount built with the quick buttons, and the swipes
 * that show and hide the archetype pane. Each test launches the app and taps the instructions
 * away. player and opponent hold the two halves, so a test can check that a change in one leaves
 * the other alone. The grid dialog, where keys append digits, opens by default, and overlay row 4
 * switches to the classic dialog with fixed-step keys. Applied amounts change the total through a
 * count, so the tests idle 3000 ms before reading it.
 */
package com.lanlalia.life_calculator.player;

import static com.lanlalia.life_calculator.AppDriver.click;
import static com.lanlalia.life_calculator.AppDriver.idle;
import static com.lanlalia.life_calculator.AppDriver.menuRow;
import static com.lanlalia.life_calculator.AppDriver.swipe;
import static com.lanlalia.life_calculator.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.lanlalia.life_calculator.AppDriver;
import com.lanlalia.life_calculator.MainActivity;
import com.lanlalia.life_calculator.R;
import com.lanlalia.life_calculator.StartAppTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayerTest {

    /**
     * Kept so the persistence test can end the activity's lifecycle before launching again.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private View player;
    private View opponent;

    @Before
    public void launch() {
        controller = StartAppTest.launch();
        activity = controller.get();
        // Taps the instructions overlay away so the tests start on the plain screen.
        activity.findViewById(R.id.overlay).performClick();
        player = AppDriver.half(activity, false);
        opponent = AppDriver.half(activity, true);
    }

    /** Opens the damage dialog on the player's LP, presses the keys, then lets the count finish. */
    private void enter(int... keys) {
        click(player, R.id.lp);
        click(player, keys);
        idle(3000);
    }

    /** Swipes across a half's life pane, starting beside the LP text, which takes taps. */
    private static void swipeLifePane(View half, boolean right) {
        View lifePane = half.findViewById(R.id.lifePane);
        // A right swipe starts 5 px in from the left edge and a left one 5 px in from the right
        // edge, each moving 90 px across at y 60.
        float edge = right ? 5 : lifePane.getWidth() - 5;
        swipe(lifePane, edge, 60, right ? edge + 90 : edge - 90, 60);
    }

    private float lpTextSize() {
        return ((TextView) player.findViewById(R.id.lp)).getTextSize();
    }

    @Test
    public void gridEntryAppendsDigitsAndAppliesLossOrGainWithTheCount() {
        // A tap on the LP opens the grid dialog, the default entry mode.
        click(player, R.id.lp);
        assertEquals(View.VISIBLE, player.findViewById(R.id.overlayFrame).getVisibility());
        // Grid keys append their text: 2, 5 and 00 make 2500, and refresh empties the entry.
        click(player, R.id.button_2, R.id.button_5, R.id.button_00);
        assertEquals("2500", text(player, R.id.damageValue));
        click(player, R.id.refreshButton);
        assertEquals("", text(player, R.id.damageValue));
        // An eleven-digit entry is shown whole: nine keys give 13467890000.
        click(player, R.id.button_1, R.id.button_3, R.id.button_4, R.id.button_6, R.id.button_7,
                R.id.button_8, R.id.button_9, R.id.button_0, R.id.button_000);
        assertEquals("13467890000", text(player, R.id.damageValue));
        // Records every text the LP view is given while the count runs.
        final List<String> shown = new ArrayList<>();
        ((TextView) player.findViewById(R.id.lp)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence text, int start, int before, int count) {
                shown.add(text.toString());
            }

            public void afterTextChanged(Editable text) {
            }
        });
        // Refresh, 5, 00 and minus apply a 500 loss; the dialog closes at once, and the count runs
        // during the idle.
        click(player, R.id.refreshButton, R.id.button_5, R.id.button_00, R.id.minusButton);
        assertEquals(View.GONE, player.findViewById(R.id.overlayFrame).getVisibility());
        idle(3000);
        assertEquals("7500", text(player, R.id.lp));
        // The count shows 51 texts ending at 7500, and the one at index 25 is 7750, halfway
        // between 8000 and 7500.
        assertEquals(51, shown.size());
        assertEquals("7750", shown.get(25));

        // Plus applies a gain: 1000 on 7500 gives 8500.
        enter(R.id.button_1, R.id.button_000, R.id.plusButton);
        assertEquals("8500", text(player, R.id.lp));

        // Close discards the typed 9 and hides the dialog.
        enter(R.id.button_9, R.id.closeButton);
        assertEquals("8500", text(player, R.id.lp));
        assertEquals(View.GONE, player.findViewById(R.id.overlayFrame).getVisibility());
    }

    @Test
    public void anEmptyGridEntryShowsNotANumberAndChangesNothing() {
        // With no digits, either sign shows the Not a Number toast and leaves the total and the
        // damage text unchanged.
        for (int sign : new int[] {R.id.plusButton, R.id.minusButton}) {
            ShadowToast.reset();
            enter(sign);
            assertEquals("Input Error: Not a Number", ShadowToast.getTextOfLatestToast());
            assertEquals("8000", text(player, R.id.lp));
            assertEquals("", text(player, R.id.damage));
        }
    }

    @Test
    public void classicEntryBuildsTheAmountWithItsKeysAndAppliesIt() {
        // Row 4 switches to the classic dialog, whose keys add or take away fixed steps.
        menuRow(activity, 4);
        click(player, R.id.lp);
        // 1000 + 100 + 10 + 1 = 1111, and taking the same four steps away gives 0.
        click(player, R.id.plusThousandButton, R.id.plusHundredButton, R.id.plusTenButton, R.id.plusOneButton);
        assertEquals("1111", text(player, R.id.damageValue));
        click(player, R.id.minusThousandButton, R.id.minusTenButton, R.id.minusOneButton, R.id.minusHundredButton);
        assertEquals("0", text(player, R.id.damageValue));
        // Refresh sets the classic entry back to 0 rather than emptying it.
        click(player, R.id.plusThousandButton, R.id.refreshButton);
        assertEquals("0", text(player, R.id.damageValue));
        // Three +100 steps and minus apply a 300 loss: 8000 - 300 = 7700.
        click(player, R.id.plusHundredButton, R.id.plusHundredButton, R.id.plusHundredButton, R.id.minusButton);
        idle(3000);
        assertEquals("7700", text(player, R.id.lp));

        // A 1000 gain gives 8700.
        enter(R.id.plusThousandButton, R.id.plusButton);
        assertEquals("8700", text(player, R.id.lp));

        // Close discards the typed 10.
        enter(R.id.plusTenButton, R.id.closeButton);
        assertEquals("8700", text(player, R.id.lp));
        assertEquals(View.GONE, player.findViewById(R.id.overlayFrame).getVisibility());
    }

    @Test
    public void classicMinusKeysNeverGoBelowZero() {
        menuRow(activity, 4);
        click(player, R.id.lp);
        // Each step would go below zero: 0 - 1, 10 - 100, 100 - 1000 and 1 - 10 all end at 0.
        int[][] steps = {{R.id.minusOneButton}, {R.id.plusTenButton, R.id.minusHundredButton},
                {R.id.plusHundredButton, R.id.minusThousandButton}, {R.id.plusOneButton, R.id.minusTenButton}};
        for (int[] step : steps) {
            click(player, step);
            assertEquals("0", text(player, R.id.damageValue));
        }
        // Above zero the keys work normally: 2000 - 1000 = 1000.
        click(player, R.id.plusThousandButton, R.id.plusThousandButton, R.id.minusThousandButton);
        assertEquals("1000", text(player, R.id.damageValue));
    }

    @Test
    public void damageEntryModeSwitchesWhichDialogATapOnLpOpens() {
        // The grid dialog has the 000 key and not the classic thousand key.
        click(player, R.id.lp);
        assertNotNull(player.findViewById(R.id.button_000));
        assertNull(player.findViewById(R.id.plusThousandButton));

        // The mode holds for both halves: after row 4 the opponent's LP opens the classic dialog,
        // and a second row-4 tap brings the grid back.
        menuRow(activity, 4);
        click(opponent, R.id.lp);
        assertNotNull(opponent.findViewById(R.id.plusThousandButton));
        assertNull(opponent.findViewById(R.id.button_000));

        menuRow(activity, 4);
        click(opponent, R.id.lp);
        assertNotNull(opponent.findViewById(R.id.button_000));
    }

    @Test
    public void anLpChangeShowsThePreviousTotalTheAmountAndItsHint() {
        // A 300 loss: the previous total 8000, the amount and the Damage hint are shown.
        enter(R.id.button_3, R.id.button_00, R.id.minusButton);
        assertEquals("7700", text(player, R.id.lp));
        assertEquals("8000", text(player, R.id.previousLp));
        assertEquals("300", text(player, R.id.damage));
        assertEquals("Damage:", text(player, R.id.damageHint));

        // A 50 gain on 7700 gives 7750 with the Gain hint; the opponent's total is untouched.
        enter(R.id.button_5, R.id.button_0, R.id.plusButton);
        assertEquals("7750", text(player, R.id.lp));
        assertEquals("7700", text(player, R.id.previousLp));
        assertEquals("50", text(player, R.id.damage));
        assertEquals("Gain:", text(player, R.id.damageHint));
        assertEquals("8000", text(opponent, R.id.lp));
    }

    @Test
    public void totalsStayWithin0And999999AndTheTextSizeFollowsTheTotal() {
        // In the cases checked, the text size follows the digit count of the total: 66 for four
        // digits (8000, 9999), 60 for five (10000, 49999) and 50 for six (107000).
        assertEquals(66f, lpTextSize(), 0.01f);
        // 8000 + 99000 = 107000.
        enter(R.id.button_9, R.id.button_9, R.id.button_000, R.id.plusButton);
        assertEquals("107000", text(player, R.id.lp));
        assertEquals(50f, lpTextSize(), 0.01f);

        // A 9000000 gain stops at 999999, while the damage text still shows the full amount
        // entered.
        enter(R.id.button_9, R.id.button_000, R.id.button_000, R.id.plusButton);
        assertEquals("999999", text(player, R.id.lp));
        assertEquals("9000000", text(player, R.id.damage));

        // 999999 - 950000 = 49999.
        enter(R.id.button_9, R.id.button_5, R.id.button_000, R.id.button_0, R.id.minusButton);
        assertEquals("49999", text(player, R.id.lp));
        assertEquals(60f, lpTextSize(), 0.01f);

        // 49999 - 40000 = 9999.
        enter(R.id.button_4, R.id.button_000, R.id.button_0, R.id.minusButton);
        assertEquals("9999", text(player, R.id.lp));
        assertEquals(66f, lpTextSize(), 0.01f);

        // A 1000000 loss stops at 0, and the damage text shows the full amount.
        enter(R.id.button_1, R.id.button_000, R.id.button_000, R.id.minusButton);
        assertEquals("0", text(player, R.id.lp));
        assertEquals("1000000", text(player, R.id.damage));

        // 0 + 10000 = 10000.
        enter(R.id.button_1, R.id.button_0, R.id.button_000, R.id.plusButton);
        assertEquals("10000", text(player, R.id.lp));
        assertEquals(60f, lpTextSize(), 0.01f);
    }

    @Test
    public void quickButtonsAddUpAPendingAmountThatTheApplyButtonApplies() {
        // The taps add up to +500 - 50 + 100 - 100 + 1000 - 1000 + 50 - 500 + 500 = 500 pending.
        click(player, R.id.quickPlus500, R.id.quickPlus500, R.id.quickMinus50, R.id.quickPlus100, R.id.quickMinus100,
                R.id.quickPlus1000, R.id.quickMinus1000, R.id.quickPlus50, R.id.quickMinus500);
        assertEquals("Apply:\n500", text(player, R.id.quickDamageDisplay));
        // Apply adds the pending 500 to the total and sets the pending amount back to 0.
        click(player, R.id.applyQuickButtonBackground);
        idle(3000);
        assertEquals("8500", text(player, R.id.lp));
        assertEquals("Apply:\n0", text(player, R.id.quickDamageDisplay));
        // Each apply takes the pending amount as it stands: -1000, then -500, from 8500 gives
        // 7000.
        click(player, R.id.quickMinus1000, R.id.applyQuickButtonBackground, R.id.quickMinus500,
                R.id.applyQuickButtonBackground);
        idle(3000);
        assertEquals("7000", text(player, R.id.lp));

        // Row 1 hides the quick buttons in both halves, and a second tap shows them again.
        menuRow(activity, 1);
        assertEquals(View.GONE, player.findViewById(R.id.quickButtonsFrame).getVisibility());
        assertEquals(View.GONE, opponent.findViewById(R.id.quickButtonsFrame).getVisibility());
        menuRow(activity, 1);
        assertEquals(View.VISIBLE, player.findViewById(R.id.quickButtonsFrame).getVisibility());
        assertEquals(View.VISIBLE, opponent.findViewById(R.id.quickButtonsFrame).getVisibility());
    }

    @Test
    public void aNegativePendingAmountIsALossAndZeroAppliesNothing() {
        // -1000 - 500 + 50 = -1450 pending, applied as a 1450 loss.
        click(player, R.id.quickMinus1000, R.id.quickMinus500, R.id.quickPlus50);
        assertEquals("Apply:\n-1450", text(player, R.id.quickDamageDisplay));
        click(player, R.id.applyQuickButtonBackground);
        idle(3000);
        assertEquals("6550", text(player, R.id.lp));
        assertEquals("1450", text(player, R.id.damage));
        assertEquals("Damage:", text(player, R.id.damageHint));

        // +100 - 100 leaves 0 pending, so apply changes nothing: the total, previous total, damage
        // and hint all stay from the last change.
        click(player, R.id.quickPlus100, R.id.quickMinus100, R.id.applyQuickButtonBackground);
        idle(3000);
        assertEquals("6550", text(player, R.id.lp));
        assertEquals("8000", text(player, R.id.previousLp));
        assertEquals("1450", text(player, R.id.damage));
        assertEquals("Apply:\n0", text(player, R.id.quickDamageDisplay));
    }

    @Test
    public void aRightSwipeShowsTheArchetypePaneWithFewerQuickButtonsAndALeftSwipeHidesIt() {
        // A right swipe shows this half's archetype pane, hides the 50 and 500 quick columns,
        // keeps 100 and 1000, and leaves the opponent's half alone.
        swipeLifePane(player, true);
        assertEquals(View.VISIBLE, player.findViewById(R.id.archetypePane).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.colQuick50).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.colQuick500).getVisibility());
        assertEquals(View.VISIBLE, player.findViewById(R.id.colQuick100).getVisibility());
        assertEquals(View.VISIBLE, player.findViewById(R.id.colQuick1000).getVisibility());
        assertEquals(View.GONE, opponent.findViewById(R.id.archetypePane).getVisibility());

        // A left swipe hides the pane and brings both columns back.
        swipeLifePane(player, false);
        assertEquals(View.GONE, player.findViewById(R.id.archetypePane).getVisibility());
        assertEquals(View.VISIBLE, player.findViewById(R.id.colQuick50).getVisibility());
        assertEquals(View.VISIBLE, player.findViewById(R.id.colQuick500).getVisibility());
    }

    @Test
    public void thePaneStateIsKeptPerPlayerAndRestoredOnTheNextLaunch() {
        // The opponent opens its pane; the player's upward swipe along the left edge does not open
        // the player's pane.
        swipeLifePane(opponent, true);
        swipe(player.findViewById(R.id.lifePane), 5, 100, 5, 20);
        // Ending the lifecycle makes the activity save each half's pane state.
        controller.pause().stop().destroy();

        // launch sets both pane settings back to closed, so the opponent's open pane must have
        // been read back from storage.
        MainActivity next = StartAppTest.launch().get();
        assertEquals(View.VISIBLE, AppDriver.half(next, true).findViewById(R.id.archetypePane).getVisibility());
        assertEquals(View.GONE, AppDriver.half(next, true).findViewById(R.id.colQuick50).getVisibility());
        assertEquals(View.GONE, AppDriver.half(next, false).findViewById(R.id.archetypePane).getVisibility());
        assertEquals(View.VISIBLE, AppDriver.half(next, false).findViewById(R.id.colQuick50).getVisibility());
    }
}
