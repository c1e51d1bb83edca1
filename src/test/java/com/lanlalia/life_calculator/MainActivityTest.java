/*
 * Robolectric tests of the main screen as a whole. Before each test, StartAppTest.launch runs the
 * initialisation screen, hands over to MainActivity and lets its start-up animations finish. The
 * tests then drive the screen through AppDriver and check views, toasts, stored preferences and
 * files. Life totals change through a count that runs over time, so after an applied amount or a
 * reset a test idles the main looper 3000 ms before reading the LP text. The persistence test ends
 * the controller's lifecycle and launches again; launch sets the in-memory settings back to
 * defaults, so whatever the second screen shows must have been read back from storage.
 */
package com.lanlalia.life_calculator;

import static com.lanlalia.life_calculator.AppDriver.bitmap;
import static com.lanlalia.life_calculator.AppDriver.half;
import static com.lanlalia.life_calculator.AppDriver.idle;
import static com.lanlalia.life_calculator.AppDriver.menuRow;
import static com.lanlalia.life_calculator.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.torlavan.sequences.sequences_initialisation.Initialisation;
import com.torlavan.utilities.utilities_memory_shared_preferences.PreferenceHandler;
import com.torlavan.utilities.utilities_menu.BitmapMenu;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics mode makes the bitmaps the app decodes and rotates have real sizes, which the
 * tests compare.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /**
     * Kept so a test can take the activity through pause, stop and destroy, which makes it save
     * before the next launch.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void launch() {
        // Each test gets a fresh launch with in-memory settings back at their defaults and the
        // start-up animations done.
        controller = StartAppTest.launch();
        activity = controller.get();
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    /**
     * Sends a full press, down then up, then idles for zero time so that whatever the key posted
     * to the main looper, such as a toast, has run before the test asserts.
     */
    private void pressKey(int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        idle(0);
    }

    /**
     * Picks a quick amount in one half and presses that half's apply button; the LP text only
     * reaches the new total after the caller idles for the count.
     */
    private void applyQuick(boolean opponent, int button) {
        half(activity, opponent).findViewById(button).performClick();
        half(activity, opponent).findViewById(R.id.applyQuickButtonBackground).performClick();
    }

    /**
     * Checks the launched screen before any input: both halves at 8000 with a dice image, the coin
     * and the ad banner showing, and the instructions overlay covering the screen until a tap
     * hides it.
     */
    @Test
    public void mainScreenShowsBothHalvesDiceCoinRotatedMenuBannerAndInstructionsUntilTapped() {
        for (boolean opponent : new boolean[] {false, true}) {
            assertEquals("8000", text(half(activity, opponent), R.id.lp));
            assertNotNull(bitmap(half(activity, opponent).findViewById(R.id.rollDice)));
        }
        assertEquals(View.VISIBLE, view(R.id.coin_flip).getVisibility());
        assertNotNull(bitmap(view(R.id.coin_flip)));
        assertEquals(View.VISIBLE, view(R.id.adView).getVisibility());

        // The stored menu-button bitmap's width equals the shown one's height and the reverse, so
        // the button shows it turned a quarter turn.
        Bitmap stored = BitmapMenu.menu_button.retrieveBitmap(activity);
        Bitmap shown = bitmap(view(R.id.extra_menu_button));
        assertEquals(stored.getWidth(), shown.getHeight());
        assertEquals(stored.getHeight(), shown.getWidth());

        View instructions = view(R.id.overlay);
        assertEquals(View.VISIBLE, instructions.getVisibility());
        assertNotNull(bitmap(instructions));
        instructions.performClick();
        assertEquals(View.GONE, instructions.getVisibility());
    }

    @Test
    public void overlayMenuOpensFromButtonOrMenuKeyRunsEachRowAndClosesOnCancelOrBack() {
        View overlayFrame = view(R.id.overlay_frame);
        view(R.id.extra_menu_button).performClick();
        assertEquals(View.VISIBLE, overlayFrame.getVisibility());
        ViewGroup rows = overlayFrame.findViewById(R.id.linear_layout);
        // The overlay menu builds one row per action in this order, with Cancel last; menuRow
        // picks rows by these indices in every test.
        String[] titles = {"Reset", "Quick Buttons: ON/OFF", "Instructions", "Coin Flip: ON/OFF",
                "Damage Entry: Grid/Classic", "Dark Theme: ON/OFF", "Cancel"};
        assertEquals(titles.length, rows.getChildCount());
        for (int row = 0; row < titles.length; row++) {
            assertEquals(titles[row], ((TextView) rows.getChildAt(row).findViewById(R.id.text_display)).getText().toString());
        }

        // Taps the instructions away, then puts the player at 7000 so that Reset in row 0 has a
        // change to undo; each idle lets the count run out.
        view(R.id.overlay).performClick();
        applyQuick(false, R.id.quickMinus1000);
        idle(3000);
        menuRow(activity, 0);
        idle(3000);
        // Choosing a row also closes the menu.
        assertEquals(View.GONE, overlayFrame.getVisibility());
        assertEquals("8000", text(half(activity, false), R.id.lp));

        // Rows 1 to 5 each flip one setting, checked by its visible effect: quick buttons hidden,
        // instructions shown again, coin hidden, the classic dialog with its thousand key on an LP
        // tap, and the dark life background without a bitmap.
        menuRow(activity, 1);
        assertEquals(View.GONE, half(activity, false).findViewById(R.id.quickButtonsFrame).getVisibility());
        menuRow(activity, 2);
        assertEquals(View.VISIBLE, view(R.id.overlay).getVisibility());
        menuRow(activity, 3);
        assertEquals(View.GONE, view(R.id.coin_flip).getVisibility());
        menuRow(activity, 4);
        half(activity, false).findViewById(R.id.lp).performClick();
        assertNotNull(half(activity, false).findViewById(R.id.plusThousandButton));
        menuRow(activity, 5);
        assertNull(bitmap(half(activity, false).findViewById(R.id.lifeBackground)));
        assertEquals(View.GONE, overlayFrame.getVisibility());

        // The hardware menu key opens the same overlay, and Cancel in row 6 only closes it.
        pressKey(KeyEvent.KEYCODE_MENU);
        assertEquals(View.VISIBLE, overlayFrame.getVisibility());
        menuRow(activity, 6);
        assertEquals(View.GONE, overlayFrame.getVisibility());
        assertEquals(View.GONE, view(R.id.overlay).getVisibility());

        // Back while the menu is open closes the menu, and the activity does not finish.
        pressKey(KeyEvent.KEYCODE_MENU);
        pressKey(KeyEvent.KEYCODE_BACK);
        assertEquals(View.GONE, overlayFrame.getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void optionsMenuOffersTheSameActions() {
        // onCreateOptionsMenu fills a fake menu with six items, the overlay's rows less Cancel.
        // Each clickMenuItem below goes through the activity's item handling and returns true when
        // it is handled, and the checks mirror the overlay rows on the opponent's half.
        Menu menu = new RoboMenu(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));
        assertEquals(6, menu.size());
        assertEquals("Damage Entry: Grid/Classic", menu.findItem(R.id.action_damage_entry_mode).getTitle().toString());
        view(R.id.overlay).performClick();
        applyQuick(true, R.id.quickMinus1000);
        idle(3000);
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_reset));
        idle(3000);
        assertEquals("8000", text(half(activity, true), R.id.lp));

        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_toggle_quick_buttons));
        assertEquals(View.GONE, half(activity, true).findViewById(R.id.quickButtonsFrame).getVisibility());
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_toggle_coin_flip));
        assertEquals(View.GONE, view(R.id.coin_flip).getVisibility());
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_damage_entry_mode));
        half(activity, true).findViewById(R.id.lp).performClick();
        assertNotNull(half(activity, true).findViewById(R.id.plusOneButton));
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_toggle_dark_theme));
        assertNull(bitmap(half(activity, true).findViewById(R.id.archetypeBackground)));
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_display_instructions));
        assertEquals(View.VISIBLE, view(R.id.overlay).getVisibility());

    }

    @Test
    public void resetCountsBothPlayersBackTo8000ClearsPendingAmountsAndShowsTheLoadedInterstitial() {
        // Keeps the real interstitial and swaps in a subclass that forwards every call to it,
        // recording show and load in order so the test can see what reset does with the ad.
        final InterstitialAd ad = activity.mInterstitialAd;
        final List<String> adCalls = new ArrayList<>();
        activity.mInterstitialAd = new InterstitialAd(activity) {
            @Override
            public boolean isLoaded() {
                return ad.isLoaded();
            }

            @Override
            public void show() {
                adCalls.add("show");
                ad.show();
            }

            @Override
            public void loadAd(AdRequest adRequest) {
                adCalls.add("load");
                ad.loadAd(adRequest);
            }
        };
        view(R.id.overlay).performClick();
        // Player -1000 and opponent +500 are applied; the player's +50 is only added to the
        // pending amount.
        applyQuick(false, R.id.quickMinus1000);
        applyQuick(true, R.id.quickPlus500);
        half(activity, false).findViewById(R.id.quickPlus50).performClick();
        idle(3000);
        // The +50 was never applied, so only the -1000 shows in the player's total.
        assertEquals("7000", text(half(activity, false), R.id.lp));
        assertEquals("8500", text(half(activity, true), R.id.lp));

        menuRow(activity, 0);
        idle(3000);

        // Reset puts both totals back to 8000 whatever they were.
        assertEquals("8000", text(half(activity, false), R.id.lp));
        assertEquals("8000", text(half(activity, true), R.id.lp));
        // Reset also empties the player's pending quick amount, which still held the unapplied 50.
        assertEquals("Apply:\n0", text(half(activity, false), R.id.quickDamageDisplay));
        // Reset shows the loaded ad and then requests a new one, and the real ad still reports
        // loaded afterwards.
        assertEquals(List.of("show", "load"), adCalls);
        assertTrue(ad.isLoaded());
    }

    @Test
    public void darkThemeSwapsBothPlayersBackgroundsBetweenBlackAndTheLightImages() {
        // Row 5 turns the dark theme on: each of the four background ImageViews, two per half,
        // drops its bitmap and takes background_black as its view background; getCreatedFromResId
        // reads the resource that drawable was built from.
        menuRow(activity, 5);
        for (boolean opponent : new boolean[] {false, true}) {
            for (int id : new int[] {R.id.lifeBackground, R.id.archetypeBackground}) {
                ImageView background = half(activity, opponent).findViewById(id);
                assertNull(bitmap(background));
                assertEquals(R.drawable.background_black, shadowOf(background.getBackground()).getCreatedFromResId());
            }
        }
        // A second tap turns the dark theme off, and every background shows a bitmap again.
        menuRow(activity, 5);
        for (boolean opponent : new boolean[] {false, true}) {
            assertNotNull(bitmap(half(activity, opponent).findViewById(R.id.lifeBackground)));
            assertNotNull(bitmap(half(activity, opponent).findViewById(R.id.archetypeBackground)));
        }
    }

    @Test
    public void leavingTheScreenSavesTotalsAndSettingsThatTheNextLaunchShows() {
        // Leaves both totals changed and every setting flipped from its default before the screen
        // is left.
        view(R.id.overlay).performClick();
        applyQuick(false, R.id.quickMinus1000);
        applyQuick(true, R.id.quickPlus50);
        idle(3000);
        menuRow(activity, 1);
        menuRow(activity, 3);
        menuRow(activity, 4);
        menuRow(activity, 5);
        // A right swipe on the opponent's life pane opens that half's archetype pane.
        AppDriver.swipe(half(activity, true).findViewById(R.id.lifePane), 10, 60, 100, 60);
        // Ending the lifecycle is what makes the activity write its totals and settings.
        controller.pause().stop().destroy();

        // launch sets the in-memory settings back to defaults, so everything checked below must
        // have been read back from storage.
        activity = StartAppTest.launch().get();

        // The totals come back as 8000 - 1000 and 8000 + 50.
        assertEquals("7000", text(half(activity, false), R.id.lp));
        assertEquals("8050", text(half(activity, true), R.id.lp));
        assertEquals(View.GONE, view(R.id.overlay).getVisibility());
        assertEquals(View.GONE, half(activity, false).findViewById(R.id.quickButtonsFrame).getVisibility());
        assertEquals(View.GONE, view(R.id.coin_flip).getVisibility());
        assertNull(bitmap(half(activity, false).findViewById(R.id.lifeBackground)));
        // The pane state is restored per half: open for the opponent, who swiped, and closed for
        // the player.
        assertEquals(View.VISIBLE, half(activity, true).findViewById(R.id.archetypePane).getVisibility());
        assertEquals(View.GONE, half(activity, false).findViewById(R.id.archetypePane).getVisibility());
        // The classic damage dialog, chosen by row 4, opens on an LP tap.
        half(activity, false).findViewById(R.id.lp).performClick();
        assertNotNull(half(activity, false).findViewById(R.id.minusOneButton));
    }

    @Test
    public void backTwiceWithinTwoSecondsQuits() {
        // The first Back only shows a toast; a second one 1500 ms later falls inside the window
        // and finishes the activity.
        pressKey(KeyEvent.KEYCODE_BACK);
        assertEquals("Press Back Again to Quit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        idle(1500);
        pressKey(KeyEvent.KEYCODE_BACK);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAfterTheTwoSecondWindowStartsOver() {
        pressKey(KeyEvent.KEYCODE_BACK);
        // 2100 ms is past the two-second window, so the second Back counts as a first press again;
        // clearing the toast log first proves the warning was shown anew.
        idle(2100);
        ShadowToast.reset();
        pressKey(KeyEvent.KEYCODE_BACK);
        assertFalse(activity.isFinishing());
        assertEquals("Press Back Again to Quit", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wifiBroadcastsShowTheBannerOnlyWhenWifiIsOnAndConnected() {
        // Wi-Fi state comes from the shadow Wi-Fi and connectivity services. Each broadcast of the
        // platform's network-state or Wi-Fi-state action makes the activity check again, and the
        // zero idle runs that handling.
        Context app = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        View banner = view(R.id.adView);

        // Wi-Fi switched on but not connected hides the banner.
        wifi.setWifiEnabled(true);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(new Intent("android.net.wifi.STATE_CHANGE"));
        idle(0);
        assertEquals(View.GONE, banner.getVisibility());

        // Once the Wi-Fi network reports connected, the banner shows.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent("android.net.wifi.STATE_CHANGE"));
        idle(0);
        assertEquals(View.VISIBLE, banner.getVisibility());

        // Switching Wi-Fi off hides the banner again, even though the network info still reports
        // connected.
        wifi.setWifiEnabled(false);
        app.sendBroadcast(new Intent("android.net.wifi.WIFI_STATE_CHANGED"));
        idle(0);
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void networkCheckReceiverIsRegisteredForConnectivityChangesAndSortsEveryState() {
        Context app = RuntimeEnvironment.getApplication();
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        // The receiver is registered with the application for the connectivity action.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(change).stream()
                .anyMatch(receiver -> receiver instanceof NetworkCheckReceiver));

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each pair gives Wi-Fi and mobile availability, both disconnected: Wi-Fi only, mobile
        // only, then neither.
        boolean[][] availability = {{true, false}, {false, true}, {false, false}};
        for (boolean[] wifiAndMobile : availability) {
            shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                    null, ConnectivityManager.TYPE_WIFI, 0, wifiAndMobile[0], NetworkInfo.State.DISCONNECTED));
            shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                    null, ConnectivityManager.TYPE_MOBILE, 0, wifiAndMobile[1], NetworkInfo.State.DISCONNECTED));
            // Called directly for each state; the test passes only if every call returns without
            // throwing.
            new NetworkCheckReceiver().onReceive(app, change);
        }
        // A device without mobile data hardware, Wi-Fi unavailable: no network info for mobile.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        new NetworkCheckReceiver().onReceive(app, change);
        // After all the receiver calls, the main screen still shows the player at 8000.
        assertEquals("8000", text(half(activity, false), R.id.lp));
    }

    @Test
    public void checkIsNewVersionSavesTheBitmapsOnANewInstallOrVersionOnly() {
        // After a normal launch, the stored version code is 1, instructions are not flagged to
        // show, and no new version is reported.
        assertEquals(1, PreferenceHandler.loadVersionCode());
        assertFalse(PreferenceHandler.getShowInstructions());
        assertFalse(Initialisation.checkIsNewVersion(activity));

        // With the instructions bitmap file deleted, a launch at the same version does not write
        // it back.
        activity.deleteFile(BitmapOverlay.overlay_instructions.getFilename());
        StartAppTest.launch();
        assertFalse(BitmapOverlay.overlay_instructions.checkBitmapExists(activity));

        // A stored code of 0 makes the next launch count as a new version: it saves the bitmaps
        // again and stores code 1.
        PreferenceHandler.saveVersionCode(0);
        StartAppTest.launch();
        assertTrue(BitmapOverlay.overlay_instructions.checkBitmapExists(activity));
        assertEquals(1, PreferenceHandler.loadVersionCode());

        // Setting the show-instructions flag makes checkIsNewVersion report true while the stored
        // code is still 1.
        PreferenceHandler.setShowInstructions(true);
        assertTrue(Initialisation.checkIsNewVersion(activity));
    }
}
