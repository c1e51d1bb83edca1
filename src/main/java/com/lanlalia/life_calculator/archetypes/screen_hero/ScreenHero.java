package com.lanlalia.life_calculator.archetypes.screen_hero;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lanlalia.life_calculator.R;
import com.lanlalia.life_calculator.player.Player;
import com.torlavan.components.components_monitor.monitor_screens.Screen;

/**
 * Represents the hero monitor screen, with a button that halves the LP of the associated player.
 */
public class ScreenHero extends Screen {
    //Player associated with the hero, necessary for adjusting player LP through some effects.
    Player player;

    /**
     * The player may be null, and halfLp then does nothing.
     */
    public ScreenHero(Player player) {this.player = player; }

    /**
     * Halves the LP of the player associated with the monitor.
     */
    private void halfLp(){
        /*
        Gets the player's current LP, divides by 2, rounding down, and then animates the LP of the
        player associated with the screen to the result.
         */
        if (player != null) {
            // For example, 8000 LP becomes 4000, and 7999 becomes 4000 after losing 3999.
            player.animateChangeLP(player.getLP() / 2, 10,
                    10, false);
        }
    }


    @Override
    /*
    Sets up the XML layout of the screen, and any required interactive components (such as
    buttons) that the screen requires.
     */
    public View createScreenView(Activity activity, ViewGroup container){
        /*
        The view of the monitor, which will be returned by the method.
         */
        View view =  activity.getLayoutInflater().inflate(
                R.layout.screen_hero, container, false);

        // The button id must exist in screen_hero, or halfLp is null and setting the listener
        // throws NullPointerException.
        Button halfLp = view.findViewById(R.id.halfLp);
        halfLp.setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View v){
                halfLp();
            }
        });
        return view;
    }

    @Override
    /**
     * No action required; resetting this monitor does nothing.
     */
    public void resetScreen() {
        // resetScreen(long) has an empty body, so this call has no effect whatever the delay.
        resetScreen(300);
    }

    @Override
    public void resetScreen(long delay) {
    }

    @Override
    public Screen saveScreen() {
        return null;
    }

    @Override
    public void loadScreen(Screen screen) {

    }
}
