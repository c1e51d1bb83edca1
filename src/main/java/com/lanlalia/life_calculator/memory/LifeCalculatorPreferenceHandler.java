package com.lanlalia.life_calculator.memory;

import android.app.Activity;
import android.content.SharedPreferences;

import com.lanlalia.life_calculator.AppConfig;

/**
 * Static holder for the settings. initialise must run before any save or load, otherwise mPrefs is
 * null and those calls throw NullPointerException.
 */
public class LifeCalculatorPreferenceHandler
{
    //App tag
    private static String app_tag = AppConfig.getAppTag(); //app tag

    //Android preferences
    private static SharedPreferences mPrefs;

    //Preference keys
    private static final String PREF_COIN_FLIP = "PREF_COIN_FLIP";
    private static final String PREF_QUICK_BUTTONS = "PREF_QUICK_BUTTONS";
    private static final String PREF_DAMAGE_DIALOG_MODE = "PREF_DAMAGE_DIALOG_MODE";
    private static final String PREF_DARK_THEME = "PREF_DARK_THEME";

    //Player preference indexes
    private static final int PLAYER = 0;
    private static final int OPPONENT = 1;

    //Preference defaults
    private static boolean enableQuickButtons = true;
    private static boolean enablePlayer1ShowArchetypePane = false;
    private static boolean enablePlayer2ShowArchetypePane = false;
    private static boolean enableCoinFlip = true;
    private static boolean enableStringBuilderDamageDialog = true;
    private static boolean enableDarkTheme = false;

    //Player preferences
    private static final String PREF_PLAYER_1_LIFE = "PREF_PLAYER_1_LIFE";
    private static final String PREF_PLAYER_1_SHOW_ARCHETYPE = "PREF_PLAYER_1_SHOW_ARCHETYPE";
    private static final String PREF_PLAYER_2_LIFE = "PREF_PLAYER_2_LIFE";
    private static final String PREF_PLAYER_2_SHOW_ARCHETYPE = "PREF_PLAYER_2_SHOW_ARCHETYPE";
    /**
     * This is the fallback for a missing life key. The life loaders use it rather than the current
     * field value.
     */
    private static final int STARTLIFE = 8000;
    /**
     * These are set only by load. save takes the life totals as arguments and never updates these
     * fields, so the getters return the last loaded value, or 8000 before any load.
     */
    private static int player1Life = STARTLIFE;
    private static int player2Life = STARTLIFE;


    /**
     * Retrieve the android preference object
     * @param activity to get preferences
     */
    public static void initialise(Activity activity)
    {
        // The preference file is named after the app tag, and every key below is prefixed with the
        // same tag.
        mPrefs = activity.getSharedPreferences(app_tag, Activity.MODE_PRIVATE);
    }

    /**
     * Save the preferences
     * @param player1Life life total of player 1
     * @param player2Life life total of player 2
     */
    public static void save(int player1Life, int player2Life)
    {
        //Save preferences
        savePrefQuickButtons();
        savePrefPlayer1Life(player1Life);
        savePrefPlayer2Life(player2Life);
        savePrefPlayer1ShowArchetypePane();
        savePrefPlayer2ShowArchetypePane();
        savePrefCoinFlip();
        savePrefDamageDialogMode();
        savePrefDarkTheme();
    }

    /**
     * Save the preference for quick buttons
     * Note: preserves the state of the user
     * selection
     */
    public static void savePrefQuickButtons()
    {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // no success result is available.
        mPrefs.edit().putBoolean(app_tag + PREF_QUICK_BUTTONS, enableQuickButtons).apply();
    }

    /**
     * Save the last known life total of player 1
     * @param player1Life total
     */
    public static void savePrefPlayer1Life(int player1Life)
    {
        mPrefs.edit().putInt(app_tag + PREF_PLAYER_1_LIFE, player1Life).apply();
    }

    /**
     * Save the last known life total of player 2
     * @param player2Life total
     */
    public static void savePrefPlayer2Life(int player2Life)
    {
        mPrefs.edit().putInt(app_tag + PREF_PLAYER_2_LIFE, player2Life).apply();
    }

    /**
     * Save whether the archetype pane of
     * player 1 is shown
     */
    public static void savePrefPlayer1ShowArchetypePane()
    {
        mPrefs.edit().putBoolean(app_tag + PREF_PLAYER_1_SHOW_ARCHETYPE, enablePlayer1ShowArchetypePane).apply();
    }

    /**
     * Save whether the archetype pane of
     * player 2 is shown
     */
    public static void savePrefPlayer2ShowArchetypePane()
    {
        mPrefs.edit().putBoolean(app_tag + PREF_PLAYER_2_SHOW_ARCHETYPE, enablePlayer2ShowArchetypePane).apply();
    }

    /**
     * Save the coin flip preference
     */
    public static void savePrefCoinFlip()
    {
        mPrefs.edit().putBoolean(app_tag + PREF_COIN_FLIP, enableCoinFlip).apply();
    }

    public static void savePrefDamageDialogMode()
    {
        mPrefs.edit().putBoolean(app_tag + PREF_DAMAGE_DIALOG_MODE, enableStringBuilderDamageDialog).apply();
    }

    public static void savePrefDarkTheme()
    {
        mPrefs.edit().putBoolean(app_tag + PREF_DARK_THEME, enableDarkTheme).apply();
    }

    /**
     * Load user preferences
     */
    public static void load()
    {
        //Load from shared preferences
        loadPrefQuickButtons();
        loadPrefPlayer1Life();
        loadPrefPlayer2Life();
        loadPrefPlayer1ShowArchetypePane();
        loadPrefPlayer2ShowArchetypePane();
        loadPrefCoinFlip();
        loadPrefDamageDialogMode();
        loadPrefDarkTheme();
    }

    public static void loadPrefQuickButtons()
    {
        // The current field is used as the default, so on first run the initialiser value (true)
        // is kept.
        enableQuickButtons = mPrefs.getBoolean(app_tag + PREF_QUICK_BUTTONS, enableQuickButtons);
    }

    public static void loadPrefPlayer1Life()
    {
        // Falls back to 8000 when the key has never been saved.
        player1Life = mPrefs.getInt(app_tag + PREF_PLAYER_1_LIFE, STARTLIFE);
    }

    public static void loadPrefPlayer2Life()
    {
        player2Life = mPrefs.getInt(app_tag + PREF_PLAYER_2_LIFE, STARTLIFE);
    }

    public static void loadPrefPlayer1ShowArchetypePane()
    {
        enablePlayer1ShowArchetypePane = mPrefs.getBoolean(app_tag + PREF_PLAYER_1_SHOW_ARCHETYPE, enablePlayer1ShowArchetypePane);
    }

    public static void loadPrefPlayer2ShowArchetypePane()
    {
        enablePlayer2ShowArchetypePane = mPrefs.getBoolean(app_tag + PREF_PLAYER_2_SHOW_ARCHETYPE, enablePlayer2ShowArchetypePane);
    }


    public static void loadPrefCoinFlip()
    {
        enableCoinFlip = mPrefs.getBoolean(app_tag + PREF_COIN_FLIP, enableCoinFlip);
    }

    public static void loadPrefDamageDialogMode()
    {
        enableStringBuilderDamageDialog = mPrefs.getBoolean(app_tag + PREF_DAMAGE_DIALOG_MODE, enableStringBuilderDamageDialog);
    }

    public static void loadPrefDarkTheme()
    {
        enableDarkTheme = mPrefs.getBoolean(app_tag + PREF_DARK_THEME, enableDarkTheme);
    }

    /**
     * Sets whether quick buttons should be available
     * the first time you open the app
     * @param show see buttons or not
     */
    public static void setPrefQuickButtons(boolean show)
    {
        // The setters only change the in-memory value. It is persisted only by save or the
        // matching savePref call.
        enableQuickButtons = show;
    }

    /**
     * Enable the setting for coin flip
     * @param show see coin flip
     */
    public static void setPrefCoinFlip(boolean show)
    {
        enableCoinFlip = show;
    }

    /**
     * true selects the string builder damage dialog.
     */
    public static void setPrefDamageDialogMode(boolean stringbuilder)
    {
        enableStringBuilderDamageDialog = stringbuilder;
    }

    public static void setPrefPlayer1ShowArchetypePane(boolean enable)
    {
        enablePlayer1ShowArchetypePane = enable;
    }

    public static void setPrefPlayer2ShowArchetypePane(boolean enable)
    {
        enablePlayer2ShowArchetypePane = enable;
    }

    public static void setPrefDarkTheme(boolean dark_theme)
    {
        enableDarkTheme = dark_theme;
    }

    /**
     * Gets whether quick buttons should be available
     * the first time you open the app
     * @return see buttons or not
     */
    public static boolean getPrefQuickButtons()
    {
        return enableQuickButtons;
    }

    /**
     * Gets the coin flip preference
     * @return coin flip enabled or not
     */
    public static boolean getPrefCoinFlip()
    {
        return enableCoinFlip;
    }

    /**
     * Gets whether string builder dialog mode is enabled for the player card
     * @return stringbuilder mode
     */
    public static boolean getPrefDamageDialogMode()
    {
        return enableStringBuilderDamageDialog;
    }

    public static boolean getPrefDarkTheme()
    {
        return enableDarkTheme;
    }

    /**
     * Check if the archetype pane should be showing when
     * the app is first started
     * @param isOpponent to check whether its for an opponent or player
     * @return show archetype pane or not
     */
    public static boolean getPrefPlayerIndexShowArchetypePane(boolean isOpponent)
    {
        // false means player 1 and true means player 2, the opponent.
        if(!isOpponent)
            return getPrefPlayer1ShowArchetypePane();
        else
            return getPrefPlayer2ShowArchetypePane();
    }

    /**
     * Return whether player 1 should show archetype pane
     * @return show archetype pane or not
     */
    public static boolean getPrefPlayer1ShowArchetypePane()
    {
        return enablePlayer1ShowArchetypePane;
    }

    /**
     * Return whether player 2 should show archetype pane
     * @return show archetype pane or not
     */
    public static boolean getPrefPlayer2ShowArchetypePane()
    {
        return enablePlayer2ShowArchetypePane;
    }

    /**
     * Returns the loaded total, not the one most recently passed to save.
     */
    public static int getPlayer1Life()
    {
        return player1Life;
    }

    public static int getPlayer2Life()
    {
        return player2Life;
    }
}
