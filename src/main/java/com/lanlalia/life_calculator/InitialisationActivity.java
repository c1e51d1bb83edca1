/*
 * Launch activity that sets up the shared preference handler, asks Initialisation whether this is
 * a new version, and only then runs the general initialisation and every screen's bitmap
 * initialiser before handing control to MainActivity. On a launch that is not a new version,
 * nothing is decoded and the activity goes straight to MainActivity. Later screens read these
 * bitmaps back by their labels without decoding them, so any new bitmap set must get its own
 * initialiser call inside the version check or it is never saved.
 */
package com.lanlalia.life_calculator;

import android.app.Activity;
import android.os.Bundle;

import com.lanlalia.life_calculator.archetypes.screen_burning_abyss.BitmapBurningAbyss;
import com.lanlalia.life_calculator.archetypes.screen_ritual_beast.BitmapRitualBeast;
import com.lanlalia.life_calculator.archetypes.screen_shaddoll.BitmapShaddoll;
import com.lanlalia.life_calculator.archetypes.screen_yosen_counter.BitmapYosenCounters;
import com.lanlalia.life_calculator.player.BitmapPlayer;
import com.lanlalia.life_calculator.player.BitmapSelectIcons;
import com.lanlalia.life_calculator.player.dialog.dialog_archetype_selector.BitmapArchetypeSelectorDialog;
import com.lanlalia.life_calculator.player.dialog.dialog_damage_classic.BitmapClassicDamageDialog;
import com.lanlalia.life_calculator.player.dialog.dialog_damage_string_builder.BitmapStringBuilderDamageDialog;
import com.lanlalia.life_calculator.player.quick_buttons.BitmapQuickButton;
import com.torlavan.sequences.sequences_initialisation.Initialisation;
import com.torlavan.utilities.utilities_memory_shared_preferences.PreferenceHandler;

public class InitialisationActivity extends Activity {

    /**
     * Initialises the Preference Handler, Checks if there is version Update,
     * and if so initialises all constant values and all saved Bitmaps
     * Jumps to next activity
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_initialisation);

        // Initialise and Set up the Preference Handler
        PreferenceHandler.initialisePreferenceHandler();
        // The preference handler is initialised, then given this activity, and both steps happen
        // before the version check and the bitmap work below.
        PreferenceHandler.setUpPreferenceHandler(this);

        // Check New Version
        // Initialise everything and save all Bitmaps if is a new version
        if (Initialisation.checkIsNewVersion(this)) {
            // General initialisation runs before any Bitmap* initialiser; each initialiser
            // receives the application context and the resources, and decodes its images from
            // those resources.
            Initialisation.initialiseAll(this.getResources(), this.getApplicationContext());
            BitmapRitualBeast.initialiseAllBitmaps(this.getApplicationContext(), this.getResources());
            BitmapShaddoll.initialiseAllBitmaps(this.getApplicationContext(), this.getResources());
            BitmapBurningAbyss.initialiseAllBitmaps(this.getApplicationContext(), this.getResources());
            BitmapYosenCounters.initialiseAllBitmaps(this.getApplicationContext(), this.getResources());
            BitmapPlayer.initialiseAllBitmaps(this.getApplicationContext(), this.getResources());
            BitmapArchetypeSelectorDialog.initialiseAllBitmaps(this.getApplicationContext(), this.getResources());
            BitmapClassicDamageDialog.initialiseAllBitmaps(this.getApplicationContext(), this.getResources());
            BitmapStringBuilderDamageDialog.initialiseAllBitmaps(this.getApplicationContext(), this.getResources());
            // Saves the instructions image that MainActivity shows on first run and from its
            // instructions menu item.
            BitmapOverlay.initialiseAllBitmaps(this.getApplicationContext(), this.getResources());
            BitmapSelectIcons.initialiseAllBitmaps(this.getApplicationContext(), this.getResources());
            // MainActivity is started after this block, so it starts on every launch, whether or
            // not the bitmaps were just rebuilt.
            BitmapQuickButton.initialiseAllBitmaps(this.getApplicationContext(), this.getResources());
        }

        // Jump to MainActivity
        Initialisation.startMainActivity(this, MainActivity.class);

    }
}
