package com.lanlalia.life_calculator.player.SwipeHandlerPlayer;

import android.view.MotionEvent;
import android.view.View;

import com.lanlalia.life_calculator.player.Player;
import com.torlavan.utilities.utilities_swipe.swipe_handler.SwipeHandler;

/**
 * A class which implemented the showing of the monitor pane upon swiping on a player's
 * life point pane.
 *
 * @see SwipeHandler
 */
public class ShowArchetypePaneSwipeHandler extends SwipeHandler {

    /**
     * The player which this swipe handler is assigned to
     */
    private Player player;

    /**
     * Constructor for ShowArchetypePaneSwipeHandler. Assigns the associated player
     *
     * @param player: The player which this swipe handler is assigned to
     */
    public ShowArchetypePaneSwipeHandler (Player player) {
        this.player = player;
    }

    @Override
    public void handleSwipe(View v, MotionEvent event) {
        // A null player turns every swipe into a no-op. The quick buttons are refreshed only after
        // the pane is shown, so the refresh follows the pane change.
        if (player != null) {
            player.showMonitorPane();
           player.refreshQuickButtons();
        }
    }
}
