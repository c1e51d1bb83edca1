/*
 * Shows nine image buttons on one screen and lets the user tick them off: a tap fades the button
 * to 0.2 alpha, and the reset button or a resetScreen call brings all of them back to full
 * opacity. createScreenView inflates the layout, looks up the buttons, fills them with images read
 * from the labels in BitmapRitualBeast and wires the listeners. It has to run before reset, since
 * reset works on the fields it sets. The faded state lives only in each button's alpha, so nothing
 * is saved or restored between screen instances.
 */
package com.lanlalia.life_calculator.archetypes.screen_ritual_beast;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import com.lanlalia.life_calculator.R;
import com.torlavan.components.components_monitor.monitor_screens.Screen;

public class ScreenRitualBeasts extends Screen {
    /**
     * Alpha values: 1.0 is fully opaque, and 0.2 is the faded look of a used button.
     */
    private float FULL = 1.0f;
    private float FADED = 0.2f;

    Button reset_button;
    View view;
    ImageButton cannahawk;
    ImageButton rampengu;
    ImageButton apelio;
    ImageButton pettlephin;
    ImageButton elder;
    ImageButton lara;
    ImageButton wen;
    ImageButton zeframpilica;
    ImageButton zefrawendi;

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
        view = activity.getLayoutInflater().inflate(R.layout.screen_ritual_beast, container, false);

        cannahawk = (ImageButton) view.findViewById((R.id.cannahawk));
        rampengu = (ImageButton) view.findViewById((R.id.rampengu));
        apelio = (ImageButton) view.findViewById((R.id.apelio));
        pettlephin= (ImageButton) view.findViewById((R.id.pettlephin));
        elder = (ImageButton) view.findViewById((R.id.elder));
        lara = (ImageButton) view.findViewById((R.id.lara));
        wen = (ImageButton) view.findViewById((R.id.wen));
        zeframpilica= (ImageButton) view.findViewById((R.id.zeframpilica));
        zefrawendi = (ImageButton) view.findViewById((R.id.zefrawendi));

        // Runs after every findViewById above, because it sets images on those fields.
        setBitmaps(activity.getApplicationContext());

        // Each listener's view parameter is the tapped button, which shadows the view field, so
        // useImage fades just that button. Tapping a faded button again leaves it at 0.2.
        cannahawk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                useImage(view);
            }
        });
        rampengu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                useImage(view);
            }
        });
        apelio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                useImage(view);
            }
        });
        pettlephin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                useImage(view);
            }
        });
        elder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                useImage(view);
            }
        });
        lara.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                useImage(view);
            }
        });
        wen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                useImage(view);
            }
        });
        zeframpilica.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                useImage(view);
            }
        });
        zefrawendi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                useImage(view);
            }
        });


        // The reset button is not one of the nine; its listener calls reset rather than useImage,
        // so tapping it never fades it.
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
        cannahawk.setImageBitmap(BitmapRitualBeast.opt_button_ritual_beast_text_cannahawk.retrieveBitmap(context));
        rampengu.setImageBitmap(BitmapRitualBeast.opt_button_ritual_beast_text_rampengu.retrieveBitmap(context));
        apelio.setImageBitmap(BitmapRitualBeast.opt_button_ritual_beast_text_apelio.retrieveBitmap(context));
        pettlephin.setImageBitmap(BitmapRitualBeast.opt_button_ritual_beast_text_pettlephin.retrieveBitmap(context));
        elder.setImageBitmap(BitmapRitualBeast.opt_button_ritual_beast_text_elder.retrieveBitmap(context));
        lara.setImageBitmap(BitmapRitualBeast.opt_button_ritual_beast_text_lara.retrieveBitmap(context));
        wen.setImageBitmap(BitmapRitualBeast.opt_button_ritual_beast_text_wen.retrieveBitmap(context));
        zeframpilica.setImageBitmap(BitmapRitualBeast.opt_button_ritual_beast_text_zeframpilica.retrieveBitmap(context));
        zefrawendi.setImageBitmap(BitmapRitualBeast.opt_button_ritual_beast_text_zefrawendi.retrieveBitmap(context));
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
     * Sets all nine buttons back to full opacity. It needs createScreenView to have run first,
     * because the fields are null before that.
     */
    public void reset () {
        cannahawk.setAlpha(FULL);
        rampengu.setAlpha(FULL);
        apelio.setAlpha(FULL);
        pettlephin.setAlpha(FULL);
        elder.setAlpha(FULL);
        lara.setAlpha(FULL);
        wen.setAlpha(FULL);
        zeframpilica.setAlpha(FULL);
        zefrawendi.setAlpha(FULL);
    }

    /**
     * Public and typed as View, so it fades whatever view it is given, not only the nine buttons.
     */
    public void useImage(View view) {
        view.setAlpha(FADED);
    }

}
