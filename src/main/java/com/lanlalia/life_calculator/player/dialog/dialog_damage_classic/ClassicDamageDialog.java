package com.lanlalia.life_calculator.player.dialog.dialog_damage_classic;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlalia.life_calculator.R;
import com.lanlalia.life_calculator.player.Player;

/**
 *
 * Responsible creating views of the classic damage dialog.
 */
public class ClassicDamageDialog {

    /**
     * The bitmap used for the plus button with a value of 1. It is used by the dialog
     * and its views.
     */
    private static Bitmap plus_1_button;

    /**
     * The bitmap used for the plus button with a value of 10. It is used by the dialog
     * and its views
     */
    private static Bitmap plus_10_button;

    /**
     *  The bitmap used for the plus button with a value of 100. It is used by the dialog
     * and its views
     */
    private static Bitmap plus_100_button;

    /**
     * The bitmap used for the plus button with a value of 1000. It is used by the dialog
     * and its views
     */
    private static Bitmap plus_1000_button;

    /**
     * The bitmap used for the single minus buttons. It is used by the dialog
     * and its views
     */
    private static Bitmap minus_button_red;

    /**
     * The bitmap used for the paired minus button. It is used by the dialog
     * and its views
     */
    private static Bitmap minus_button_orange;

    /**
     * The bitmap used for the paired plus button. It is used by the dialog
     * and its views.
     */
    private static Bitmap plus_button_orange;

    /**
     * The bitmap used for the refresh button. It is used by the dialog
     * and its views
     */
    private static Bitmap refresh_button;

    /**
     * The bitmap used for the close button. It is used by the dialog
     * and its views
     */
    private static Bitmap close_button;

    /**
     * The bitmap used for the dialogs background
     */
    private static Bitmap dialog_background;

    /**
     * The method responsible for initialising the class/bitmaps and readies the class up for future
     * use. The bitmaps will be retrieved.
     *
     * @param activity: The activity the player is in
     */
    public static void setUpDialogDamageClassic(Activity activity) {
       // This uses the application context, so the static bitmaps are not tied to this activity.
       // It must run before createClassicDamageDialogView, or the buttons are set from null
       // fields.
       retrieveBitmaps(activity.getApplicationContext());
    }

    /**
     * The method responsible for retrieving all the bitmaps, which are used by the class and its
     * views when initially setting up the class.
     *
     * @param context: The context that the application is currently using
     */
    private static void retrieveBitmaps (Context context) {
        plus_button_orange = BitmapClassicDamageDialog.plus_sign_custom_orange.retrieveBitmap(context);
        minus_button_orange = BitmapClassicDamageDialog.minus_sign_custom_orange.retrieveBitmap(context);
        plus_1000_button = BitmapClassicDamageDialog.plus_sign_custom_green_1000.retrieveBitmap(context);
        plus_100_button = BitmapClassicDamageDialog.plus_sign_custom_green_100.retrieveBitmap(context);
        plus_10_button = BitmapClassicDamageDialog.plus_sign_custom_green_10.retrieveBitmap(context);
        plus_1_button = BitmapClassicDamageDialog.plus_sign_custom_green_1.retrieveBitmap(context);
        minus_button_red = BitmapClassicDamageDialog.minus_sign_custom_red.retrieveBitmap(context);
        refresh_button = BitmapClassicDamageDialog.refresh_icon_custom_green.retrieveBitmap(context);
        close_button = BitmapClassicDamageDialog.cross_sign_custom_red.retrieveBitmap(context);
        dialog_background = BitmapClassicDamageDialog.background_dialog_blue_border_300_x_250.retrieveBitmap(context);
    }

    /**
     * A method responsible for creating a view of the classic damage dialog and returning it
     * for later use. The view is created from the respective XML file and all attributes of the
     * view, such as button images, text, and click listeners are assign at creation.
     *
     * @param activity: The activity the player is currently in
     * @param player: The player the dialog is currently assigned to
     * @return: A view of the dialog
     */
    public static View createClassicDamageDialogView (Activity activity, final Player player) {
        // With no overlay frame, null is returned and nothing is shown. The overlay is the parent
        // for layout parameters only, and the view is attached below.
        FrameLayout overlay = player.getOverlayFrame();
        View dialog_view = null;
        if (overlay != null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            dialog_view = inflater.inflate(R.layout.dialog_damage_custom, overlay, false);

            final TextView damageValue = (TextView)dialog_view.findViewById(R.id.damageValue);
            // The counter always starts at 0. Every handler parses this text back as an int, so it
            // must only ever hold a plain decimal number.
            damageValue.setText(String.valueOf(0));

            final ImageView plusButton = (ImageView)dialog_view.findViewById(R.id.plusButton);
            final ImageView minusButton = (ImageView)dialog_view.findViewById(R.id.minusButton);

            final ImageView plusThousandButton = (ImageView)dialog_view.findViewById(R.id.plusThousandButton);
            final ImageView plusHundredButton = (ImageView)dialog_view.findViewById(R.id.plusHundredButton);
            final ImageView plusTenButton = (ImageView)dialog_view.findViewById(R.id.plusTenButton);
            final ImageView plusOneButton = (ImageView)dialog_view.findViewById(R.id.plusOneButton);

            final ImageView minusThousandButton = (ImageView)dialog_view.findViewById(R.id.minusThousandButton);
            final ImageView minusHundredButton = (ImageView)dialog_view.findViewById(R.id.minusHundredButton);
            final ImageView minusTenButton = (ImageView)dialog_view.findViewById(R.id.minusTenButton);
            final ImageView minusOneButton = (ImageView)dialog_view.findViewById(R.id.minusOneButton);

            final ImageView refreshButton = (ImageView)dialog_view.findViewById(R.id.refreshButton);
            final ImageView closeButton = (ImageView)dialog_view.findViewById(R.id.closeButton);

            final ImageView dialogBackground = (ImageView)dialog_view.findViewById(R.id.dialogBackground);

            plusButton.setImageBitmap(plus_button_orange);
            minusButton.setImageBitmap(minus_button_orange);

            plusThousandButton.setImageBitmap(plus_1000_button);
            plusHundredButton.setImageBitmap(plus_100_button);
            plusTenButton.setImageBitmap(plus_10_button);
            plusOneButton.setImageBitmap(plus_1_button);

            // There is no minus image per value, so all four decrement buttons share the red minus
            // bitmap.
            minusThousandButton.setImageBitmap(minus_button_red);
            minusHundredButton.setImageBitmap(minus_button_red);
            minusTenButton.setImageBitmap(minus_button_red);
            minusOneButton.setImageBitmap(minus_button_red);

            refreshButton.setImageBitmap(refresh_button);
            closeButton.setImageBitmap(close_button);

            dialogBackground.setImageBitmap(dialog_background);

            // Any dialog already in the overlay is removed first, so this one replaces it rather
            // than stacking on it.
            player.clearOverlayFrame();
            player.setOverlayFrame(dialog_view, 0);

            // Increments have no upper limit: 2500 plus 1000 shows 3500. Int addition wraps past
            // Integer.MAX_VALUE.
            plusThousandButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    damageValue.setText(String.valueOf(Integer.valueOf(damageValue.getText().toString()) + 1000));
                }
            });

            plusHundredButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    damageValue.setText(String.valueOf(Integer.valueOf(damageValue.getText().toString()) + 100));
                }
            });

            plusTenButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    damageValue.setText(String.valueOf(Integer.valueOf(damageValue.getText().toString()) + 10));
                }
            });

            plusOneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    damageValue.setText(String.valueOf(Integer.valueOf(damageValue.getText().toString()) + 1));
                }
            });

            minusThousandButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Decrements clamp at 0 and never go negative. For example, 1350 - 1000 gives
                    // 350, while 350 - 1000 gives 0. An exact result of 0 takes the else branch
                    // and ends the same way.
                    if (Integer.valueOf(damageValue.getText().toString()) - 1000 > 0) {
                        damageValue.setText(String.valueOf(Integer.valueOf(damageValue.getText().toString()) - 1000));
                    }
                    else {
                        damageValue.setText(String.valueOf(0));
                    }
                }
            });

            minusHundredButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This is the same clamp at 0, for example 40 - 100 gives 0.
                    if (Integer.valueOf(damageValue.getText().toString()) - 100 > 0) {
                        damageValue.setText(String.valueOf(Integer.valueOf(damageValue.getText().toString()) - 100));
                    }
                    else {
                        damageValue.setText(String.valueOf(0));
                    }
                }
            });

            minusTenButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This is the same clamp at 0, for example 5 - 10 gives 0.
                    if (Integer.valueOf(damageValue.getText().toString()) - 10 > 0) {
                        damageValue.setText(String.valueOf(Integer.valueOf(damageValue.getText().toString()) - 10));
                    }
                    else {
                        damageValue.setText(String.valueOf(0));
                    }
                }
            });

            minusOneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This is the same clamp at 0, so pressing it at 0 keeps 0.
                    if (Integer.valueOf(damageValue.getText().toString()) - 1 > 0) {
                        damageValue.setText(String.valueOf(Integer.valueOf(damageValue.getText().toString()) - 1));
                    }
                    else {
                        damageValue.setText(String.valueOf(0));
                    }
                }
            });

            refreshButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reset only zeroes the counter and leaves the player's life points unchanged.
                    damageValue.setText(String.valueOf(0));
                }
            });

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing discards the entered value, so life points are unchanged.
                    player.clearOverlayFrame();

                }
            });

            plusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The counter text is passed as it stands, for example "1200", as a string
                    // rather than a parsed number.
                    String value = (damageValue.getText().toString());
                    player.animateChangeLP(value);
                    player.clearOverlayFrame();
                }
            });

            minusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same digits are sent with a leading "-", for example "-1200". The
                    // counter is never negative, so no "--" can form, but a counter of 0 sends
                    // "-0".
                    String value = "-" + (damageValue.getText().toString());
                    player.animateChangeLP(value);
                    player.clearOverlayFrame();
                }
            });
        }

        return dialog_view;
    }
}
