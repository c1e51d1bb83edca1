/*
 * Shows six image buttons that the user can tick off: each tap fades the tapped button to 0.2
 * alpha, and the reset button or resetScreen restores all six to 1.0. createScreenView inflates
 * the layout, finds the buttons, sets their images from BitmapShaddoll's labels and attaches the
 * listeners. It must run before reset. The faded state is held only in each button's alpha.
 */
package com.lanlalia.life_calculator.archetypes.screen_shaddoll;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import com.lanlalia.life_calculator.R;
import com.torlavan.components.components_monitor.monitor_screens.Screen;

public class ScreenShaddoll extends Screen {
    /**
     * Opacity for an untouched button and for a used one.
     */
    private float FULL = 1.0f;
    private float FADED = 0.2f;

    Button reset_button;
    View view;

    ImageButton beast;
    ImageButton dragon;
    ImageButton squamata;
    ImageButton hedgehog;
    ImageButton falco;
    ImageButton hound;

    private Activity activity;



    @Override
    public void resetScreen() {
        resetScreen(300);
    }

    @Override
    public void resetScreen(long delay) {
        reset();
    }

    @Override
    public View createScreenView(Activity activity, ViewGroup container) {
        this.activity = activity;
        view = activity.getLayoutInflater().inflate(R.layout.screen_shaddoll, container, false);

        beast= (ImageButton) view.findViewById((R.id.beast));
        dragon = (ImageButton) view.findViewById((R.id.dragon));
        squamata = (ImageButton) view.findViewById((R.id.squamata));
        hedgehog = (ImageButton) view.findViewById((R.id.hedgehog));
        falco= (ImageButton) view.findViewById((R.id.falco));
        hound = (ImageButton) view.findViewById((R.id.hound));

        // Called after all six lookups, since it sets images on those fields; the order of lines
        // inside setBitmaps does not matter.
        setBitmaps(activity.getApplicationContext());

        // The listener's view parameter is the tapped button, not the view field, so only that
        // button fades. Repeated taps keep it at 0.2.
        beast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                useImage(view);
            }
        });
        dragon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                useImage(view);
            }
        });
        squamata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                useImage(view);
            }
        });
        hedgehog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                useImage(view);
            }
        });
        falco.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                useImage(view);
            }
        });
        hound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                useImage(view);
            }
        });

        // Its listener calls reset, not useImage, so this button never fades.
        reset_button = (Button) view.findViewById(R.id.reset_button);
        reset_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reset();
            }
        });
        return view;
    }

    private void setBitmaps(Context context) {
        beast.setImageBitmap(BitmapShaddoll.opt_button_shaddoll_text_beast.retrieveBitmap(context));
        dragon.setImageBitmap(BitmapShaddoll.opt_button_shaddoll_text_dragon.retrieveBitmap(context));
        falco.setImageBitmap(BitmapShaddoll.opt_button_shaddoll_text_falco.retrieveBitmap(context));
        hedgehog.setImageBitmap(BitmapShaddoll.opt_button_shaddoll_text_hedgehog.retrieveBitmap(context));
        hound.setImageBitmap(BitmapShaddoll.opt_button_shaddoll_text_hound.retrieveBitmap(context));
        squamata.setImageBitmap(BitmapShaddoll.opt_button_shaddoll_text_squamata.retrieveBitmap(context));
    }




    @Override
    public Screen saveScreen() {
        return null;
    }



    @Override
    public void loadScreen(Screen old_screen) {
        return;
    }
    /**
     * Restores all six buttons to full opacity. The fields are null until createScreenView has
     * run.
     */
    public void reset () {
        beast.setAlpha(FULL);
        dragon.setAlpha(FULL);
        squamata.setAlpha(FULL);
        hedgehog.setAlpha(FULL);
        falco.setAlpha(FULL);
        hound.setAlpha(FULL);
    }

    /**
     * Fades any view passed in, not only the six buttons.
     */
    public void useImage(View view) {
        view.setAlpha(FADED);
    }

}
