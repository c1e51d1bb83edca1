/*
 * Builds a row of life-point adjustment buttons for one player and keeps a signed pending total
 * until it is applied. createQuickButtonsView inflates the layout and fills the button images from
 * the labels saved by BitmapQuickButton. It wires eight step buttons that add or subtract 50, 100,
 * 500 or 1000 from quickDamageStore, refreshing the text after each tap. The apply button passes
 * the total's size and sign to player.animateChangeLP and then clears it. The view references are
 * set only by createQuickButtonsView, so before it runs, expandQuickButtons and reduceQuickButtons
 * do nothing and reset changes only the stored total.
 */
package com.lanlalia.life_calculator.player.quick_buttons;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlalia.life_calculator.R;
import com.lanlalia.life_calculator.player.Player;

public class QuickButtons {

    // Stuff that the base player needs
    private Activity activity;

    // Stuff that the quick buttons needs
    LinearLayout colQuick50;
    LinearLayout colQuick100;
    LinearLayout colQuick500;
    LinearLayout colQuick1000;
    RelativeLayout colQuickApply;
    ImageView quickMinus50;
    ImageView quickMinus100;
    ImageView quickMinus500;
    ImageView quickMinus1000;
    ImageView quickPlus50;
    ImageView quickPlus100;
    ImageView quickPlus500;
    ImageView quickPlus1000;
    ImageView applyQuickButtonBackground;
    TextView quickDamageDisplay;

    /**
     * Signed running total of pending taps, where a positive value means life gained. For example,
     * taps of +500, -100 and -50 leave 350.
     */
    private int quickDamageStore = 0;
    /**
     * May be null. The apply handler then does nothing at all, not even clearing the total.
     */
    private Player player;


    public QuickButtons(Player player) {

        this.player = player;

    }


    public View createQuickButtonsView(Activity activity, ViewGroup viewGroup) {

        // attachToRoot is false, so viewGroup only supplies layout parameters and the caller must
        // add the returned view itself.
        View quickButtonView = activity.getLayoutInflater().inflate(R.layout.quick_button_layout, viewGroup, false);

        // Find the views in the inflated layout
        colQuick50 = quickButtonView.findViewById(R.id.colQuick50);
        colQuick100 = quickButtonView.findViewById(R.id.colQuick100);
        colQuick500 = quickButtonView.findViewById(R.id.colQuick500);
        colQuick1000 = quickButtonView.findViewById(R.id.colQuick1000);
        colQuickApply = quickButtonView.findViewById(R.id.colQuickApply);
        quickMinus50 = quickButtonView.findViewById(R.id.quickMinus50);
        quickMinus100 = quickButtonView.findViewById(R.id.quickMinus100);
        quickMinus500 = quickButtonView.findViewById(R.id.quickMinus500);
        quickMinus1000 = quickButtonView.findViewById(R.id.quickMinus1000);
        quickPlus50 = quickButtonView.findViewById(R.id.quickPlus50);
        quickPlus100 = quickButtonView.findViewById(R.id.quickPlus100);
        quickPlus500 = quickButtonView.findViewById(R.id.quickPlus500);
        quickPlus1000 = quickButtonView.findViewById(R.id.quickPlus1000);
        applyQuickButtonBackground = quickButtonView.findViewById(R.id.applyQuickButtonBackground);
        quickDamageDisplay = quickButtonView.findViewById(R.id.quickDamageDisplay);

        // Bring the quick damage display to the front
        quickDamageDisplay.bringToFront();

        // The images are read from the labels filled by BitmapQuickButton.initialiseAllBitmaps,
        // using the application context.
        quickMinus50.setImageBitmap(BitmapQuickButton.quick_button_minus_50.retrieveBitmap(activity.getApplicationContext()));
        quickMinus100.setImageBitmap(BitmapQuickButton.quick_button_minus_100.retrieveBitmap(activity.getApplicationContext()));
        quickMinus500.setImageBitmap(BitmapQuickButton.quick_button_minus_500.retrieveBitmap(activity.getApplicationContext()));
        quickMinus1000.setImageBitmap(BitmapQuickButton.quick_button_minus_1000.retrieveBitmap(activity.getApplicationContext()));
        quickPlus50.setImageBitmap(BitmapQuickButton.quick_button_plus_50.retrieveBitmap(activity.getApplicationContext()));
        quickPlus100.setImageBitmap(BitmapQuickButton.quick_button_plus_100.retrieveBitmap(activity.getApplicationContext()));
        quickPlus500.setImageBitmap(BitmapQuickButton.quick_button_plus_500.retrieveBitmap(activity.getApplicationContext()));
        quickPlus1000.setImageBitmap(BitmapQuickButton.quick_button_plus_1000.retrieveBitmap(activity.getApplicationContext()));

        applyQuickButtonBackground.setImageBitmap(BitmapQuickButton.quick_button_neutral.retrieveBitmap(activity.getApplicationContext()));

        // Each step listener only changes the total and redraws the text. Nothing reaches the
        // player until apply is tapped.
        quickMinus50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quickDamageStore = quickDamageStore - 50;
                updateQuickDamageDisplay();
            }
        });

        quickMinus100.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quickDamageStore = quickDamageStore - 100;
                updateQuickDamageDisplay();
            }
        });

        quickMinus500.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quickDamageStore = quickDamageStore - 500;
                updateQuickDamageDisplay();
            }
        });

        quickMinus1000.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quickDamageStore = quickDamageStore - 1000;
                updateQuickDamageDisplay();
            }
        });

        quickPlus50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quickDamageStore = quickDamageStore + 50;
                updateQuickDamageDisplay();
            }
        });

        quickPlus100.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quickDamageStore = quickDamageStore + 100;
                updateQuickDamageDisplay();
            }
        });

        quickPlus500.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quickDamageStore = quickDamageStore + 500;
                updateQuickDamageDisplay();
            }
        });

        quickPlus1000.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quickDamageStore = quickDamageStore + 1000;
                updateQuickDamageDisplay();
            }
        });

        // Passes a magnitude and a gain flag instead of a signed value. A total of -550 becomes
        // animateChangeLP(550, false), and 350 becomes animateChangeLP(350, true). A zero total
        // skips the call but still resets the text.
        applyQuickButtonBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Null check if player hasn't been set yet
                if (player != null) {
                    // Don't do anything if quickDamageStore is 0
                    if (!(quickDamageStore == 0)) {
                        // Check if quickDamageStore is positive
                        if (quickDamageStore > 0) {
                            // Gain life
                            player.animateChangeLP(quickDamageStore, true);
                        } else {
                            // Lose life, absolute the value to make sure it is positive
                            player.animateChangeLP(Math.abs(quickDamageStore), false);
                        }
                    }
                    // Reset quick damage display
                    quickDamageStore = 0;
                    updateQuickDamageDisplay();
                }

            }
        });

        return quickButtonView;

    }


    // This method updates the quickDamageDisplay
    private void updateQuickDamageDisplay() {

        // reset can run before createQuickButtonsView has found the text view, and this guard
        // keeps that case from failing.
        if (quickDamageDisplay != null) {

            // Shows a fixed label and the signed total on two lines, for example Apply: above
            // -550. A cleared total shows 0.
            quickDamageDisplay.setText("Apply:\n" + quickDamageStore);

        }

    }


    /**
     * Only the 50 and 500 columns are toggled, and the other columns stay as the layout sets them.
     * Both references must be non-null, which holds only after createQuickButtonsView.
     */
    public void expandQuickButtons() {

        if (colQuick50 != null && colQuick500 != null) {

            colQuick50.setVisibility(View.VISIBLE);
            colQuick500.setVisibility(View.VISIBLE);

        }

    }


    /**
     * Hides the same two columns with GONE, so unlike INVISIBLE they also give up their space in
     * the row.
     */
    public void reduceQuickButtons() {

        if (colQuick50 != null && colQuick500 != null) {

            colQuick50.setVisibility(View.GONE);
            colQuick500.setVisibility(View.GONE);

        }

    }


    /**
     * Drops any pending total without applying it to the player.
     */
    public void reset() {

        quickDamageStore = 0;
        updateQuickDamageDisplay();

    }

}
