package com.lanlalia.life_calculator.player.dialog.dialog_archetype_selector;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.lanlalia.life_calculator.R;
import com.lanlalia.life_calculator.archetypes.screen_burning_abyss.ScreenBurningAbyss;
import com.lanlalia.life_calculator.archetypes.screen_hero.ScreenHero;
import com.lanlalia.life_calculator.archetypes.screen_ritual_beast.ScreenRitualBeasts;
import com.lanlalia.life_calculator.archetypes.screen_shaddoll.ScreenShaddoll;
import com.lanlalia.life_calculator.archetypes.screen_yosen_counter.ScreenYosenCounters;
import com.lanlalia.life_calculator.player.Player;
import com.torlavan.components.components_monitor.Monitor;

/**
 * Responsible creating views of the archetype selector dialog.
 */
public class ArchetypeSelectorDialog {

    /**
     * The bitmap used for the dialogs background
     */
    private static Bitmap dialog_background;

    /**
     * The bitmap used for the close button
     */
    private static Bitmap close_button;

    /**
     * The method responsible for initialising the class/bitmaps and readies the class up for future
     * use. The bitmaps will be retrieved.
     *
     * @param activity: The activity the player is in
     */
    public static void setUpArchetypeSelectorDialog(Activity activity) {
        // This uses the application context, so the static bitmaps are not tied to this activity.
        // It must run before createArchetypeSelectorView, or the background and close images are
        // set from null fields.
        retrieveBitmaps(activity.getApplicationContext());
    }

    /**
     * The method responsible for retrieving all the bitmaps, which are used by the class and its
     * views when initially setting up the class.
     *
     * @param context: The context that the application is currently using
     */
    private static void retrieveBitmaps (Context context) {
        // These labels are filled by BitmapArchetypeSelectorDialog.initialiseAllBitmaps, which has
        // to have run before this.
        dialog_background = BitmapArchetypeSelectorDialog.background_dialog_blue_border_250_x_250.retrieveBitmap(context);
        close_button = BitmapArchetypeSelectorDialog.cross_sign_custom_red.retrieveBitmap(context);
    }

    /**
     * A method responsible for creating a view of the archetype selector dialog and returning it
     * for later use. The view is created from the respective XML file and all attributes of the
     * view, such as button images and click listeners are assign at creation.
     *
     * @param activity: The activity the player is currently in
     * @param player: The player the dialog is currently assigned to
     * @param monitor: The monitor the dialog is currently assigned to
     * @return: A view of the dialog
     */
    public static View createArchetypeSelectorView(Activity activity, final Player player,
                                                   final Monitor monitor) {
        // This stays null when no monitor is given, and in that case the player's overlay is left
        // untouched.
        View selector_view = null;

        if (monitor != null) {
            // The monitor's screen frame is the parent for layout parameters only. Passing false
            // keeps the view unattached, because it is placed in the player's overlay below.
            selector_view = activity.getLayoutInflater().inflate(R.layout.dialog_archetype_selector, monitor.getScreen_frame(), false);

            Button clear_button = (Button)selector_view.findViewById(R.id.clear_button);
            Button ritual_beast_button = (Button)selector_view.findViewById(R.id.ritual_beast_button);
            Button shaddoll_button = (Button)selector_view.findViewById(R.id.shaddoll_button);
            Button burning_abyss_button = (Button)selector_view.findViewById(R.id.burning_abyss_button);
            Button hero_button = (Button)selector_view.findViewById(R.id.hero_button);
            Button yosenju_button = (Button)selector_view.findViewById(R.id.yosenju_button);

            ImageView dialogBackground = (ImageView)selector_view.findViewById(R.id.dialogBackground);
            dialogBackground.setImageBitmap(dialog_background);
            ImageView closeButton = (ImageView)selector_view.findViewById(R.id.closeButton);
            closeButton.setImageBitmap(close_button);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing only dismisses the dialog and leaves the monitor's current screen as
                    // it is.
                    player.clearOverlayFrame();
                }
            });

            // Any dialog already in the overlay is removed first, so this one replaces it rather
            // than stacking on it.
            player.clearOverlayFrame();
            player.setOverlayFrame(selector_view, 0);

            // Clear dismisses the dialog and removes the monitor's screen without putting another
            // in its place.
            clear_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    player.clearOverlayFrame();
                    monitor.removeScreenView();
                }
            });

            ritual_beast_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each archetype button swaps in a new screen instance and then dismisses the
                    // dialog. Of these screens, only the hero screen is given the player.
                    monitor.replaceScreenView(new ScreenRitualBeasts());
                    player.clearOverlayFrame();
                }
            });

            shaddoll_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    monitor.replaceScreenView(new ScreenShaddoll());
                    player.clearOverlayFrame();
                }
            });

            burning_abyss_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    monitor.replaceScreenView(new ScreenBurningAbyss());
                    player.clearOverlayFrame();
                }
            });

            hero_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    monitor.replaceScreenView(new ScreenHero(player));
                    player.clearOverlayFrame();
                }
            });

            yosenju_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    monitor.replaceScreenView(new ScreenYosenCounters());
                    player.clearOverlayFrame();
                }
            });
        }
        return selector_view;
    }
}
