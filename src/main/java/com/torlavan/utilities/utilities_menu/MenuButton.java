/*
 * Shows the stored menu-button image and opens the options menu when it is tapped.
 * initialiseMenuButton writes the image file through BitmapMenu, setUpMenuButton loads it into the
 * static field, and createMenuButtonView puts it into an ImageView. createMenuButtonView needs the
 * field to be loaded first; until then it holds null.
 */
package com.torlavan.utilities.utilities_menu;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

public class MenuButton {

    private static Bitmap menu_button;

    public static void initialiseMenuButton(Resources r, Context c)
    {
        BitmapMenu.initialiseAllBitmaps(r, c);
    }

    public static void setUpMenuButton(Context c)
    {
        retrieveBitmaps(c);
    }

    public static void retrieveBitmaps(Context c)
    {
        menu_button = BitmapMenu.menu_button.retrieveBitmap(c);
    }

    public static void createMenuButtonView(ImageView menuButtonImageView, final Activity a)
    {

            menuButtonImageView.setImageBitmap(menu_button);
            menuButtonImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Opens the options menu of the Activity that was passed in.
                    a.openOptionsMenu();

                }
            });
            // Moves the view above overlapping siblings so that taps reach it.
            menuButtonImageView.bringToFront();
    }
}
