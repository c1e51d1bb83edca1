package com.torlavan.sequences.sequences_initialisation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import com.torlavan.assemblies.Assembly;
import com.torlavan.components.Component;
import com.torlavan.utilities.Utility;
import com.torlavan.utilities.utilities_memory_shared_preferences.PreferenceHandler;

public class Initialisation
{
    /**
     * Returns true and saves the current version code when the installed code is higher than the
     * saved one or instructions are still flagged to show.
     */
    public static boolean checkIsNewVersion(Activity activity)
    {
        boolean isNewVersion = false;

        //get requisite preferences from SharedPreferences
        PreferenceHandler.initialisePreferenceHandler();
        // The preference handler must be initialised and set up before any of the reads below.
        PreferenceHandler.setUpPreferenceHandler(activity);
        boolean showInstructions = PreferenceHandler.getShowInstructions();

        //get saved version from SharedPreferences
        int savedVersionCode = PreferenceHandler.loadVersionCode();
        // get actual version from PackageManager
        int currentVersionCode;

        try
        {
            currentVersionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0)
                    .versionCode;
        }

        // if not found, make current version 1 more than saved version
        catch(PackageManager.NameNotFoundException e)
        {
            // Falling back to saved plus one forces the new-version path, e.g. saved 4 gives 5. At
            // Integer.MAX_VALUE the sum wraps negative, leaving only the instructions flag to
            // trigger it.
            currentVersionCode =  savedVersionCode + 1;
        }

        // check for new installation or incremented version & set to show instructions
        if(currentVersionCode > savedVersionCode || showInstructions)
        {
            //save new version code
            PreferenceHandler.saveVersionCode(currentVersionCode);
            //set to show instructions
            PreferenceHandler.setShowInstructions(true);
            //report a new version
            isNewVersion = true;
        }
        return isNewVersion;
    }

    /**
     * NEW_TASK with CLEAR_TASK makes the target the root of a fresh task, dropping the
     * initialisation activity from the back stack; NO_ANIMATION suppresses the transition.
     */
    public static void startMainActivity(Activity initialisationActivity, Class desiredActivity)
    {
        Intent intent = new Intent(initialisationActivity.getApplicationContext(), desiredActivity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        initialisationActivity.startActivity(intent);
    }

    /**
     * Initialises assemblies, then components, then utilities, the same order SetUp.setUpAll uses.
     */
    public static void initialiseAll(Resources resources, Context context)
    {
        Assembly.initialiseAll(resources, context);
        Component.initialiseAll(resources, context);
        Utility.initialiseAll(resources, context);
    }
}
