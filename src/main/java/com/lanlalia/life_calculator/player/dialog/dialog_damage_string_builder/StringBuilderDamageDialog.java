/*
 * Builds the damage-entry keypad shown in a player's overlay frame, in two steps. First,
 * setUpStringBuilderDamageDialog copies the bitmaps saved by BitmapStringBuilderDamageDialog into
 * static fields. Then createStringBuilderDamageDialogView inflates the layout, puts those bitmaps
 * on its image views and wires their clicks. The digit keys build a number as text in a TextView,
 * and plus or minus hands that text to the Player, with a leading minus for the latter, then
 * clears the overlay. Because the bitmaps are static and shared by every view created, set-up must
 * run before any view is built, and one set-up serves all later views.
 */
package com.lanlalia.life_calculator.player.dialog.dialog_damage_string_builder;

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

public class StringBuilderDamageDialog {

    /**
     * Copies of the saved bitmaps, null until setUpStringBuilderDamageDialog runs. Every view
     * built afterwards shows these same Bitmap objects.
     */
    private static Bitmap plus_sign_custom_orange;
    private static Bitmap minus_sign_custom_orange;
    private static Bitmap refresh_icon_custom_green;
    private static Bitmap cross_sign_custom_red;
    private static Bitmap background_dialog_blue_border_300_x_350;
    private static Bitmap arial_black_000;
    private static Bitmap arial_black_00;
    private static Bitmap arial_black_0;
    private static Bitmap arial_black_1;
    private static Bitmap arial_black_2;
    private static Bitmap arial_black_3;
    private static Bitmap arial_black_4;
    private static Bitmap arial_black_5;
    private static Bitmap arial_black_6;
    private static Bitmap arial_black_7;
    private static Bitmap arial_black_8;
    private static Bitmap arial_black_9;

    /**
     * Uses only the Activity's application context for the retrieval. Call it before building any
     * view, and again if the saved images are replaced, since the fields keep whatever was read
     * last.
     */
    public static void setUpStringBuilderDamageDialog(Activity activity){
        retrieveBitmaps(activity.getApplicationContext());
    }

    /**
     * Each field takes the result of retrieveBitmap for the matching label without any check, so
     * the views later show exactly what it returned.
     */
    private static void retrieveBitmaps(Context context){
        plus_sign_custom_orange = BitmapStringBuilderDamageDialog.plus_sign_custom_orange.retrieveBitmap(context);
        minus_sign_custom_orange = BitmapStringBuilderDamageDialog.minus_sign_custom_orange.retrieveBitmap(context);
        refresh_icon_custom_green = BitmapStringBuilderDamageDialog.refresh_icon_custom_green.retrieveBitmap(context);
        cross_sign_custom_red = BitmapStringBuilderDamageDialog.cross_sign_custom_red.retrieveBitmap(context);
        background_dialog_blue_border_300_x_350 = BitmapStringBuilderDamageDialog.background_dialog_blue_border_300_x_350.retrieveBitmap(context);
        arial_black_000 = BitmapStringBuilderDamageDialog.arial_black_000.retrieveBitmap(context);
        arial_black_00 = BitmapStringBuilderDamageDialog.arial_black_00.retrieveBitmap(context);
        arial_black_0 = BitmapStringBuilderDamageDialog.arial_black_0.retrieveBitmap(context);
        arial_black_1 = BitmapStringBuilderDamageDialog.arial_black_1.retrieveBitmap(context);
        arial_black_2 = BitmapStringBuilderDamageDialog.arial_black_2.retrieveBitmap(context);
        arial_black_3 = BitmapStringBuilderDamageDialog.arial_black_3.retrieveBitmap(context);
        arial_black_4 = BitmapStringBuilderDamageDialog.arial_black_4.retrieveBitmap(context);
        arial_black_5 = BitmapStringBuilderDamageDialog.arial_black_5.retrieveBitmap(context);
        arial_black_6 = BitmapStringBuilderDamageDialog.arial_black_6.retrieveBitmap(context);
        arial_black_7 = BitmapStringBuilderDamageDialog.arial_black_7.retrieveBitmap(context);
        arial_black_8 = BitmapStringBuilderDamageDialog.arial_black_8.retrieveBitmap(context);
        arial_black_9 = BitmapStringBuilderDamageDialog.arial_black_9.retrieveBitmap(context);
    }

    /**
     * Returns null when the player has no overlay frame, so callers must check before adding the
     * result. Otherwise it returns a freshly inflated view that is not yet attached to anything.
     */
    public static View createStringBuilderDamageDialogView(Activity activity, final Player player){
        View compoundView = null;
        FrameLayout frameLayout = player.getOverlayFrame();
        if(frameLayout != null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            // The frame is passed as parent only so the layout's root gets layout parameters
            // suited to it. Because attachToRoot is false, adding the view to the frame is left to
            // the caller.
            compoundView = inflater.inflate(R.layout.dialog_damage_stringbuilder, frameLayout, false);

            final TextView damageValue = (TextView) compoundView.findViewById(R.id.damageValue);
            // The entered amount lives only in this TextView's text and starts empty for each new
            // view, so views never share an entry.
            damageValue.setText("");

            final ImageView plusButton = (ImageView) compoundView.findViewById(R.id.plusButton);
            final ImageView minusButton = (ImageView) compoundView.findViewById(R.id.minusButton);
            final ImageView refreshButton = (ImageView) compoundView.findViewById(R.id.refreshButton);
            final ImageView closeButton = (ImageView) compoundView.findViewById(R.id.closeButton);
            final ImageView dialogBackground = (ImageView) compoundView.findViewById(R.id.dialogBackground);
            final ImageView button_000 = (ImageView) compoundView.findViewById(R.id.button_000);
            final ImageView button_00 = (ImageView) compoundView.findViewById(R.id.button_00);
            final ImageView button_0 = (ImageView) compoundView.findViewById(R.id.button_0);
            final ImageView button_1 = (ImageView) compoundView.findViewById(R.id.button_1);
            final ImageView button_2 = (ImageView) compoundView.findViewById(R.id.button_2);
            final ImageView button_3 = (ImageView) compoundView.findViewById(R.id.button_3);
            final ImageView button_4 = (ImageView) compoundView.findViewById(R.id.button_4);
            final ImageView button_5 = (ImageView) compoundView.findViewById(R.id.button_5);
            final ImageView button_6 = (ImageView) compoundView.findViewById(R.id.button_6);
            final ImageView button_7 = (ImageView) compoundView.findViewById(R.id.button_7);
            final ImageView button_8 = (ImageView) compoundView.findViewById(R.id.button_8);
            final ImageView button_9 = (ImageView) compoundView.findViewById(R.id.button_9);

            // These are null if set-up has not run, in which case the buttons show no image.
            plusButton.setImageBitmap(plus_sign_custom_orange);
            minusButton.setImageBitmap(minus_sign_custom_orange);
            refreshButton.setImageBitmap(refresh_icon_custom_green);
            closeButton.setImageBitmap(cross_sign_custom_red);
            dialogBackground.setImageBitmap(background_dialog_blue_border_300_x_350);
            button_000.setImageBitmap(arial_black_000);
            button_00.setImageBitmap(arial_black_00);
            button_0.setImageBitmap(arial_black_0);
            button_1.setImageBitmap(arial_black_1);
            button_2.setImageBitmap(arial_black_2);
            button_3.setImageBitmap(arial_black_3);
            button_4.setImageBitmap(arial_black_4);
            button_5.setImageBitmap(arial_black_5);
            button_6.setImageBitmap(arial_black_6);
            button_7.setImageBitmap(arial_black_7);
            button_8.setImageBitmap(arial_black_8);
            button_9.setImageBitmap(arial_black_9);

            // Each digit key appends its characters to the current text with no limit on length
            // and no check for leading zeros. For example, 2, 5 then 000 gives "25000", and 0 then
            // 7 gives "07".
            button_000.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    damageValue.setText(damageValue.getText().toString() + "000");
                }
            });

            button_00.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    damageValue.setText(damageValue.getText().toString() + "00");
                }
            });

            button_0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    damageValue.setText(damageValue.getText().toString() + "0");
                }
            });

            button_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    damageValue.setText(damageValue.getText().toString() + "1");
                }
            });

            button_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    damageValue.setText(damageValue.getText().toString() + "2");
                }
            });

            button_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    damageValue.setText(damageValue.getText().toString() + "3");
                }
            });

            button_4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    damageValue.setText(damageValue.getText().toString() + "4");
                }
            });

            button_5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    damageValue.setText(damageValue.getText().toString() + "5");
                }
            });

            button_6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    damageValue.setText(damageValue.getText().toString() + "6");
                }
            });

            button_7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    damageValue.setText(damageValue.getText().toString() + "7");
                }
            });

            button_8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    damageValue.setText(damageValue.getText().toString() + "8");
                }
            });

            button_9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    damageValue.setText(damageValue.getText().toString() + "9");
                }
            });

            // The listeners capture the final locals above, so each click acts on this view's own
            // TextView and on the player passed in.
            plusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the raw text unparsed, so how an empty or over-long entry is handled
                    // is up to animateChangeLP. The player's overlay frame is cleared afterwards.
                    player.animateChangeLP(damageValue.getText().toString());
                    player.clearOverlayFrame();
                }
            });

            minusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Negates by text alone: prefixing a minus turns "250" into "-250", and an
                    // empty entry is sent as "-" by itself.
                    player.animateChangeLP("-" + damageValue.getText().toString());
                    player.clearOverlayFrame();
                }
            });

            // Clears the entry but leaves the dialog in place, unlike the close key.
            refreshButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    damageValue.setText("");
                }
            });

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Close discards the entry without calling animateChangeLP, so no change
                    // reaches the player before the overlay frame is cleared.
                    damageValue.setText("");
                    player.clearOverlayFrame();
                }
            });
        }
        // Still null here when no overlay frame was found, in which case no layout is inflated and
        // no listeners are set.
        return compoundView;
    }
}
