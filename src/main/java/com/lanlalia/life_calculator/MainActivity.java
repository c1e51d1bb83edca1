/*
 * Main two-player screen: it builds a player view and an opponent view in separate frames, an
 * overlay frame holding the pop-up menu, a full-screen instructions image, a coin flip button, a
 * banner ad and an interstitial ad. Menu and option actions flip a setting stored in
 * LifeCalculatorPreferenceHandler and then refresh the matching views. The banner is shown or
 * hidden by a Wi-Fi receiver registered on the application context in onResume and removed in
 * onDestroy. Both players' life points are saved in onPause. Back closes the overlay menu first;
 * otherwise a second press within two seconds quits.
 */
package com.lanlalia.life_calculator;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.lanlalia.life_calculator.memory.LifeCalculatorPreferenceHandler;
import com.lanlalia.life_calculator.menu.LifeCalculatorMenu;
import com.lanlalia.life_calculator.player.Player;
import com.lanlalia.life_calculator.player.dialog.dialog_archetype_selector.ArchetypeSelectorDialog;
import com.lanlalia.life_calculator.player.dialog.dialog_damage_classic.ClassicDamageDialog;
import com.lanlalia.life_calculator.player.dialog.dialog_damage_string_builder.StringBuilderDamageDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.torlavan.assemblies.assembly_overlay_menu.OverlayMenu;
import com.torlavan.sequences.sequences_setup.SetUp;
import com.torlavan.transformbitmaplibrary.TransformBitmap;
import com.torlavan.utilities.utilities_game_coin_flip.CoinFlip;
import com.torlavan.utilities.utilities_memory_shared_preferences.PreferenceHandler;
import com.torlavan.utilities.utilities_menu.BitmapMenu;

public class MainActivity extends Activity {

    /**
     * True only between showOverlayMenu and clearOverlayFrame; onBackPressed reads it to close the
     * menu instead of counting toward quitting.
     */
    boolean overlayFrameDisplayed;
    FrameLayout overlayFrame;
    Player player;
    Player opponent;
    OverlayMenu overlayMenu;
    /**
     * Filled once in onCreate so displayInstructionsOverlay can reuse it without another
     * retrieveBitmap call.
     */
    Bitmap instructions;
    ImageView overlay;
    /**
     * Set by a first back press and cleared again after 2000 ms; a back press while it is true
     * finishes the activity.
     */
    private boolean quit = false;
    ImageView coinFlipButton;

    AdView mAdView;
    InterstitialAd mInterstitialAd;

    /**
     * The null checks let these run even before onCreate has assigned mAdView.
     */
    public void showBannerAds(){
        if (mAdView != null ) {
            mAdView.setVisibility(View.VISIBLE);
        }
    }

    public void hideBannerAds(){
        if (mAdView != null) {
            mAdView.setVisibility(View.GONE);
        }
    }

    /**
     * Loads a default ad request into mInterstitialAd, so that field must already exist; it runs
     * once in onCreate and again after each close, so reset normally finds an ad already loaded.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Registered on the application context rather than the activity, so it is removed by hand in
     * onResume and onDestroy.
     */
    private BroadcastReceiver connectionReceiver;

    @Override
    public void onResume() {
        super.onResume();

        // Drop the receiver of an earlier resume before registering a new one
        if (connectionReceiver != null) {
            getApplicationContext().unregisterReceiver(connectionReceiver);
        }

        // Register Receiver
        IntentFilter connectionFilter = new IntentFilter();
        // Only the two Wi-Fi actions are listened for, so changes in mobile data alone do not
        // update the banner.
        connectionFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        connectionFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);

        // The receiver ignores the intent's contents and re-queries the current Wi-Fi state on
        // each broadcast.
        connectionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Connected to an Access Point
                if (checkWifiConnection()){
                    // Any exception thrown while showing the banner is discarded, so the callback
                    // returns normally.
                    try {
                        showBannerAds();
                    } catch (Exception e) {
                    }
                } else {
                    hideBannerAds();
                }
            }
        };

        getApplicationContext().registerReceiver(connectionReceiver, connectionFilter);
    }

    /**
     * True only when the Wi-Fi radio is enabled and the Wi-Fi network is connected; for example,
     * Wi-Fi switched on but not joined to a network gives false, which hides the banner.
     */
    private boolean checkWifiConnection() {
        ConnectivityManager connManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager.isWifiEnabled() && mWifi.isConnected();
    }

    /**
     * The null check covers calls made before onCreate has found the button; the preference
     * handler must be loaded before this method reads it.
     */
    public void refreshCoinFlipVisibility(){
        if (coinFlipButton != null) {
            if (LifeCalculatorPreferenceHandler.getPrefCoinFlip()) {
                coinFlipButton.setVisibility(View.VISIBLE);
            } else {
                coinFlipButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Order matters here: the preferences are loaded before refreshCoinFlipVisibility reads them,
     * mInterstitialAd gets its listener before the first request, and overlayFrame exists before
     * the menu is built into it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.half_layout);

        overlay = (ImageView) findViewById(R.id.overlay);
        // Hidden by default, shown at once only when the instructions flag is set, and hidden
        // again by any tap.
        overlay.setVisibility(View.GONE);
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                overlay.setVisibility(View.GONE);
            }
        });

        // Check if Instructions Should Be Shown
        if (PreferenceHandler.getShowInstructions()) {
            overlay.setVisibility(View.VISIBLE);
            overlay.bringToFront();
            overlay.setImageBitmap(BitmapOverlay.overlay_instructions.retrieveBitmap(getApplicationContext()));
            // Clearing the flag means the instructions appear on their own only once; afterwards
            // they come only from displayInstructionsOverlay.
            PreferenceHandler.setShowInstructions(false);

        }

        SetUp.setUpAll(this);

        // initialise must run before load, and both must run before any getPref call further down.
        LifeCalculatorPreferenceHandler.initialise(this);
        LifeCalculatorPreferenceHandler.load();

        StringBuilderDamageDialog.setUpStringBuilderDamageDialog(this);
        ClassicDamageDialog.setUpDialogDamageClassic(this);
        ArchetypeSelectorDialog.setUpArchetypeSelectorDialog(this);

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id_live));
        // Requesting a new ad whenever one is closed keeps an interstitial loading for the next
        // reset.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                super.onAdClosed();
            }
        });
        requestNewInterstitial();

        coinFlipButton = (ImageView) findViewById(R.id.coin_flip);
        CoinFlip.createCoinFlipView(getApplicationContext(), coinFlipButton);

        refreshCoinFlipVisibility();
        instructions = BitmapOverlay.overlay_instructions.retrieveBitmap(getApplicationContext());

        ImageView menu_button = (ImageView) findViewById(R.id.extra_menu_button);
        // Brought to front so the menu button stays above the player frames.
        menu_button.bringToFront();
        menu_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOverlayMenu();
            }
        });
        // The stored menu icon is rotated by -90 degrees before it is set on the button.
        Bitmap rotatedMenu = TransformBitmap.rotateBitmap(BitmapMenu.menu_button.retrieveBitmap(getApplicationContext()), -90.0F);
        menu_button.setImageBitmap(rotatedMenu);

        overlayFrame = (FrameLayout) findViewById(R.id.overlay_frame);
        // The menu is built once; showOverlayMenu re-attaches this same view each time it runs.
        overlayMenu = LifeCalculatorMenu.createOverlayMenu(this, overlayFrame);

        FrameLayout playerFrame = (FrameLayout) findViewById(R.id.playerFrame);
        player = new Player();
        // The opponent flag is set before createPlayerView; the third argument is false here and
        // true for the opponent.
        player.setIsOpponent(false);
        playerFrame.addView(player.createPlayerView(this, playerFrame, false));

        FrameLayout opponentFrame = (FrameLayout) findViewById(R.id.opponentFrame);
        opponent = new Player();
        opponent.setIsOpponent(true);
        opponentFrame.addView(opponent.createPlayerView(this, opponentFrame, true));

    }

    /**
     * This method has no null checks, so it only works after onCreate has created both players.
     */
    private void refreshDisplayQuickButtons(){

        if (LifeCalculatorPreferenceHandler.getPrefQuickButtons()){
            player.showQuickButtons();
            opponent.showQuickButtons();
        } else {
            player.hideQuickButtons();
            opponent.hideQuickButtons();
        }

    }

    public void showOverlayMenu(){

        // Clearing first removes the menu view from its parent; adding a view that already has a
        // parent makes Android throw IllegalStateException.
        clearOverlayFrame();

        overlayFrame.addView(overlayMenu.retrieveOverlayMenuView());
        overlayFrame.bringToFront();
        overlayFrame.setVisibility(View.VISIBLE);

        overlayFrameDisplayed = true;
    }

    public void clearOverlayFrame() {
        overlayFrame.removeAllViews();
        overlayFrame.setVisibility(View.GONE);
        overlayFrameDisplayed = false;
    }

    public void clearOverlay() {
        overlay.setVisibility(View.GONE);
    }

    /**
     * Resets both players, then shows the interstitial only if one has finished loading; otherwise
     * no ad is shown.
     */
    public void reset(){
        if (player != null) {
            player.resetPlayer();
        }
        if (opponent != null) {
            opponent.resetPlayer();
        }
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Flips the stored setting, then applies it to both players; for example, true becomes false,
     * so hideQuickButtons runs on both.
     */
    public void toggleQuickButtons(){
        LifeCalculatorPreferenceHandler.setPrefQuickButtons(!LifeCalculatorPreferenceHandler.getPrefQuickButtons());
        refreshDisplayQuickButtons();
    }

    public void displayInstructionsOverlay(){

        // The menu frame is closed first so the instructions image is not left behind it.
        clearOverlayFrame();
        clearOverlay();
        overlay.bringToFront();
        overlay.setImageBitmap(instructions);
        overlay.setVisibility(View.VISIBLE);

    }

    public void toggleCoinFlip(){
        LifeCalculatorPreferenceHandler.setPrefCoinFlip(!LifeCalculatorPreferenceHandler.getPrefCoinFlip());
        refreshCoinFlipVisibility();
    }

    /**
     * Only the stored mode is flipped; nothing on screen is refreshed here.
     */
    public void toggleDamageEntryMode(){
        LifeCalculatorPreferenceHandler.setPrefDamageDialogMode(!LifeCalculatorPreferenceHandler.getPrefDamageDialogMode());
    }

    public void toggleDarkTheme(){
        // After the flip, the new value is read back and applied to each player that exists.
        LifeCalculatorPreferenceHandler.setPrefDarkTheme(!LifeCalculatorPreferenceHandler.getPrefDarkTheme());

        if (player != null) {
            player.enableDarkTheme(LifeCalculatorPreferenceHandler.getPrefDarkTheme());
        }
        if (opponent != null) {
            opponent.enableDarkTheme(LifeCalculatorPreferenceHandler.getPrefDarkTheme());
        }
    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent e) {
        // The hardware menu key opens the overlay menu; every other key goes to the default
        // handling.
        switch (keycode) {
            case KeyEvent.KEYCODE_MENU:
                showOverlayMenu();
                return true;
        }
        return super.onKeyDown(keycode, e);
    }

    @Override
    public void onPause() {
        // Both players' life points are saved before super.onPause, on every pause, including when
        // the activity is finishing.
        LifeCalculatorPreferenceHandler.save(player.getLP(), opponent.getLP());
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        switch (item.getItemId()) {
            // Each action item calls the method of the same name used by the overlay menu, and
            // handled items return true.
            case R.id.action_reset:
                reset();
                break;
            case R.id.action_toggle_quick_buttons:
                toggleQuickButtons();
                break;
            case R.id.action_toggle_coin_flip:
                toggleCoinFlip();
                break;
            case R.id.action_damage_entry_mode:
                toggleDamageEntryMode();
                break;
            case R.id.action_toggle_dark_theme:
                toggleDarkTheme();
                break;
            case R.id.action_display_instructions:
                displayInstructionsOverlay();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onBackPressed() {

        // Example: back at 0 s shows the toast and sets quit; back at 1.5 s finishes; back at 2.5
        // s shows the toast again. With the menu open, back only closes it and leaves quit
        // unchanged.
        if (overlayFrameDisplayed) {
            clearOverlayFrame();
        } else if (quit) {
            finish();
        } else {
            Toast.makeText(this, "Press Back Again to Quit", Toast.LENGTH_SHORT).show();

            quit = true;
            // The Handler is created on the thread running onBackPressed, so the reset of quit
            // runs on that same thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    quit = false;
                }
            }, 2000L);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removes the receiver registered by the latest onResume.
        if (connectionReceiver != null) {
            getApplicationContext().unregisterReceiver(connectionReceiver);
        }
    }

}
