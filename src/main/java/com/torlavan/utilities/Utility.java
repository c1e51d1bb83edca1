/*
 * Passes both start-up steps on to the menu button, dice roll, coin flip and sound player helpers.
 * initialiseAll gives the first three the resources and a context, while setUpAll gives them the
 * application context. SoundPlayer takes no arguments in either step.
 */
package com.torlavan.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.torlavan.utilities.utilities_game_coin_flip.CoinFlip;
import com.torlavan.utilities.utilities_game_roll_dice.RollDice;
import com.torlavan.utilities.utilities_menu.MenuButton;
import com.torlavan.utilities.utilities_sound.SoundPlayer;

public class Utility
{
    public static void initialiseAll(Resources resources, Context context)
    {
        MenuButton.initialiseMenuButton(resources, context);
        RollDice.initialiseRollDice(resources, context);
        CoinFlip.initialiseCoinFlip(resources, context);
        SoundPlayer.initialiseSoundPlayer();
    }

    public static void setUpAll(Activity activity)
    {
        // The application context lives longer than the activity, so a helper that keeps it
        // doesn't keep the activity alive.
        MenuButton.setUpMenuButton(activity.getApplicationContext());
        RollDice.setUpRollDice(activity.getApplicationContext());
        CoinFlip.setUpCoinFlip(activity.getApplicationContext());
        SoundPlayer.setUpSoundPlayer();
    }
}
