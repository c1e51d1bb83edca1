/*
 * Static wrapper around a single SharedPreferences file whose name comes from UtilityConfig's app
 * tag. The calls must come in order: initialisePreferenceHandler sets the file name, then
 * setUpPreferenceHandler opens the file from an Activity, and only then do reads and writes reach
 * the store. The version-code methods check isInitialised and return false or -1 before it is set,
 * while the other methods use mPrefs directly.
 */
package com.torlavan.utilities.utilities_memory_shared_preferences;

import android.app.Activity;
import android.content.SharedPreferences;

import com.torlavan.utilities.UtilityConfig;

/**
 * a class to handle the only Preference file needed for the app
 * the file is called APP_TAG and holds all static data needed through out the app e.g. Version Code
 */
public class PreferenceHandler {

    private static boolean isInitialised = false;

    private static boolean isSetUp = false;

    public static void initialisePreferenceHandler()
    {
        APP_PREFERENCES_TAG = UtilityConfig.getAPP_TAG();
        isInitialised = true;
    }

    public static boolean isInitialised() {
        return isInitialised;
    }

    /**
     * Needs initialisePreferenceHandler to have run first, so that APP_PREFERENCES_TAG already
     * holds the file name.
     */
    public static void setUpPreferenceHandler(Activity a)
    {
        // Every read and write below goes through mPrefs, so this must have run first.
        mPrefs = a.getSharedPreferences(APP_PREFERENCES_TAG, Activity.MODE_PRIVATE);
        isSetUp = true;
    }

    private static SharedPreferences mPrefs;

    private static String APP_PREFERENCES_TAG;
    private static String VERSION_CODE_TAG = "VERSION_CODE";
    private static String INSTRUCTIONS_TAG = "INSTRUCTIONS";

    public static boolean saveVersionCode(int currentVersionCode)
    {
        boolean success = false;

        if(isInitialised) {
            // apply queues the disk write asynchronously, so a true result means the edit was
            // made, not that it is already on disk.
            mPrefs.edit().putInt(VERSION_CODE_TAG, currentVersionCode).apply();
            success = true;
        }

        return success;
    }

    public static int loadVersionCode()
    {
        // Gives 0 once initialised if no code was ever saved and -1 before initialisation, so
        // callers can tell the two cases apart.
        return isInitialised ? mPrefs.getInt(VERSION_CODE_TAG, 0) : -1;
    }

    public static void setShowInstructions(boolean instructionsCheckBox)
    {
        if (instructionsCheckBox) {
            mPrefs.edit().putBoolean(INSTRUCTIONS_TAG, true).apply();
        }
        else
        {
            mPrefs.edit().putBoolean(INSTRUCTIONS_TAG, false).apply();
        }
    }

    public static boolean getShowInstructions()
    {
        // Defaults to true, so instructions show until the user turns them off.
        return mPrefs.getBoolean(INSTRUCTIONS_TAG, true);
    }

    public static void saveData(String tag, int data)
    {
        mPrefs.edit().putInt(tag, data).apply();
    }

    public static void saveData(int currentGame, boolean userPlayer, int data)
    {
        // Builds the key by joining the game number and the boolean text: game 3 with userPlayer
        // true gives "3true". These keys share one namespace with the plain-tag saveData keys.
        mPrefs.edit().putInt(String.valueOf(currentGame) + String.valueOf(userPlayer), data).apply();
    }

    public static int loadData(String tag)
    {
        return mPrefs.getInt(tag, 0);
    }

    public static int loadData(int currentGame, boolean userPlayer)
    {
        // Rebuilds the same key, so loadData(3, true) reads what saveData(3, true, x) stored, and
        // gives 0 when nothing was stored.
        return loadData(String.valueOf(currentGame) + String.valueOf(userPlayer));
    }
}
