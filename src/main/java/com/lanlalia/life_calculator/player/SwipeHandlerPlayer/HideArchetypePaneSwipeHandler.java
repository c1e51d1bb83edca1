package com.lanlalia.life_calculator.player.SwipeHandlerPlayer;

import android.view.MotionEvent;
import android.view.View;

import com.lanlalia.life_calculator.player.Player;
import com.torlavan.utilities.utilities_swipe.swipe_handler.SwipeHandler;

/**
 * A class which implemented the hiding of the monitor pane upon swiping on a player's
 * life point pane.
 *
 * @see SwipeHandler
 */
public class HideArchetypePaneSwipeHandler extends SwipeHandler {

    /**
     * The associated player that the swipe handler is assigned to
     */
    private Player player;

    /**
     * Constructor for HideArchetypePaneSwipeHandler. Assigns the associated player
     *
     * @param player: The associated player that the swipe handler is assigned to
     */
    public HideArchetypePaneSwipeHandler(Player player) {
        this.player = player;
    }

    /**
     * The view and event are ignored, so any swipe this handler receives hides the pane.
     */
    @Override
    public void handleSwipe(View v, MotionEvent event) {
        // A null player turns every swipe into a no-op. The quick buttons are refreshed only after
        // the pane is hidden, so the refresh follows the pane change.
        if (player != null) {
            player.hideMonitorPane();
            player.refreshQuickButtons();
        }
    }
}
