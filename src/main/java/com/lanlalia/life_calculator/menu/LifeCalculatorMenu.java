/*
 * Builds the seven-entry overlay menu for the main activity, sized by screen class, and hands it
 * back to the caller. createOverlayMenu first creates the menu view with one of three height and
 * width pairs, then fills slots 0 to 6 with a label and a click listener. Every listener calls
 * activity.clearOverlayFrame() before its own activity action, so the menu is cleared from the
 * overlay frame before anything else happens. The last slot gets a skin and the Cancel action.
 */
package com.lanlalia.life_calculator.menu;

import android.view.View;
import android.widget.FrameLayout;

import com.lanlalia.life_calculator.MainActivity;
import com.torlavan.assemblies.assembly_overlay_menu.OverlayMenu;
import com.torlavan.components.components_status_indicator.status_indicator_skins.status_indicator_green_skin.StatusIndicatorGreenSkin;
import com.torlavan.devicemetricsapp.DetectScreenSize;

public class LifeCalculatorMenu {

    /**
     * Must equal the number of slots filled below, which are indices 0 to 6.
     */
    private final static int MENU_LENGTH = 7;
    private final static int MENU_HEIGHT = 250;
    private final static int MENU_WIDTH = 250;
    private final static int MENU_HEIGHT_TABLET_600 = 350;
    private final static int MENU_WIDTH_TABLET_600 = 350;
    private final static int MENU_HEIGHT_TABLET_720 = 450;
    private final static int MENU_WIDTH_TABLET_720 = 450;

    /**
     * The view must be created before addFunction or applySkin is called, since those calls fill
     * slots of the menu view created here.
     */
    public static OverlayMenu createOverlayMenu(final MainActivity activity, FrameLayout overlayFrame) {

        final OverlayMenu overlayMenu = new OverlayMenu (MENU_LENGTH);


        // The larger threshold is tested first, and the else-if chain applies exactly one size.
        // For example, a screen passing isMin720 gets 450 by 450 and never reaches the 600 branch.
        if (DetectScreenSize.isMin720(activity)){
            overlayMenu.createOverlayMenuView(activity, activity.getApplicationContext(), overlayFrame, MENU_HEIGHT_TABLET_720, MENU_WIDTH_TABLET_720);
        }

        else if (DetectScreenSize.isMin600(activity)) {
            overlayMenu.createOverlayMenuView(activity, activity.getApplicationContext(), overlayFrame, MENU_HEIGHT_TABLET_600, MENU_WIDTH_TABLET_600);
        }

        else {
            // Screens that pass neither check fall back to 250 by 250.
            overlayMenu.createOverlayMenuView(activity, activity.getApplicationContext(), overlayFrame, MENU_HEIGHT, MENU_WIDTH);
        }
        overlayMenu.addFunction(0, "Reset", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.clearOverlayFrame();
                activity.reset();
            }
        });
        overlayMenu.addFunction(1, "Quick Buttons: ON/OFF", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.clearOverlayFrame();
                activity.toggleQuickButtons();
            }
        });
        overlayMenu.addFunction(2, "Instructions", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.clearOverlayFrame();
                activity.displayInstructionsOverlay();
            }
        });
        overlayMenu.addFunction(3, "Coin Flip: ON/OFF", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.clearOverlayFrame();
                activity.toggleCoinFlip();
            }
        });
        overlayMenu.addFunction(4, "Damage Entry: Grid/Classic", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.clearOverlayFrame();
                activity.toggleDamageEntryMode();
            }
        });
        overlayMenu.addFunction(5, "Dark Theme: ON/OFF", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.clearOverlayFrame();
                activity.toggleDarkTheme();
            }
        });
        // The green skin is applied to slot 6 before its Cancel function is added, which marks
        // Cancel apart from the other six entries.
        overlayMenu.applySkin(6, new StatusIndicatorGreenSkin(activity.getApplicationContext()));
        overlayMenu.addFunction(6, "Cancel", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.clearOverlayFrame();
                // Cancel only closes the overlay, clearing the frame and then calling
                // clearOverlay, and changes no setting.
                activity.clearOverlay();
            }
        });

        return overlayMenu;
    }
}
