/*
 * Shows eleven image buttons plus a reset button, and records whether each image button has been
 * used only through that button's transparency. createScreenView inflates the layout, binds the
 * buttons, loads their images from the bitmaps BitmapBurningAbyss stored, and wires each click to
 * useImage, which fades the pressed button. reset is reached from the reset button or from
 * resetScreen, and it brings every image button back to full opacity. No state is kept outside the
 * views themselves, so saving and loading the screen carry nothing.
 */
package com.lanlalia.life_calculator.archetypes.screen_burning_abyss;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import com.lanlalia.life_calculator.R;
import com.torlavan.components.components_monitor.monitor_screens.Screen;

public class ScreenBurningAbyss extends Screen {

    ImageButton graff;
    ImageButton cir;
    ImageButton scarm;
    ImageButton alich;
    ImageButton calcab;
    ImageButton rubic;
    ImageButton farfa;
    ImageButton libic;
    ImageButton cagna;
    ImageButton draghig;
    ImageButton barbar;
    Button reset_button;

    /**
     * Root of the inflated layout, kept in a field after createScreenView returns it.
     */
    View view;

    private Activity activity;
    /**
     * Alpha for an unused button (1, fully opaque) and for a used one (0.2, mostly see-through).
     * These two values are the screen's entire used/unused state.
     */
    private  float FULL = 1f, FADED = 0.2f;




    /**
     * Replaces each button's image with the bitmap saved under its label. It must run after the
     * findViewById calls in createScreenView, because the button fields are null until then.
     */
    private void setBitmaps(Context context){

         graff.setImageBitmap(BitmapBurningAbyss.opt_button_burning_abyss_text_graff.retrieveBitmap(context));

         cir.setImageBitmap(BitmapBurningAbyss.opt_button_burning_abyss_text_cir.retrieveBitmap(context));

         scarm.setImageBitmap(BitmapBurningAbyss.opt_button_burning_abyss_text_scarm.retrieveBitmap(context));

         alich.setImageBitmap(BitmapBurningAbyss.opt_button_burning_abyss_text_alich.retrieveBitmap(context));

         calcab.setImageBitmap(BitmapBurningAbyss.opt_button_burning_abyss_text_calcab.retrieveBitmap(context));

         rubic.setImageBitmap(BitmapBurningAbyss.opt_button_burning_abyss_text_rubic.retrieveBitmap(context));

        farfa.setImageBitmap(BitmapBurningAbyss.opt_button_burning_abyss_text_farfa.retrieveBitmap(context));

         libic.setImageBitmap(BitmapBurningAbyss.opt_button_burning_abyss_text_libic.retrieveBitmap(context));

        cagna.setImageBitmap(BitmapBurningAbyss.opt_button_burning_abyss_text_cagna.retrieveBitmap(context));

        draghig.setImageBitmap(BitmapBurningAbyss.opt_button_burning_abyss_text_draghig.retrieveBitmap(context));

        barbar.setImageBitmap(BitmapBurningAbyss.opt_button_burning_abyss_text_barbar.retrieveBitmap(context));

    }

    @Override
    /**
     * Sets up the layout XML and the buttons for the screen.
     */
    public View createScreenView(Activity activity, ViewGroup container) {
        this.activity = activity;

        view = activity.getLayoutInflater().inflate(
                R.layout.screen_burning_abyss, container, false);


        graff = view.findViewById(R.id.useGraff);
        cir = view.findViewById(R.id.useCir);
        scarm = view.findViewById(R.id.useScarm);
        alich = view.findViewById(R.id.useAlich);
        calcab = view.findViewById(R.id.useCalcab);
        rubic = view.findViewById(R.id.useRubic);
        farfa = view.findViewById(R.id.useFarfa);
        libic = view.findViewById(R.id.useLibic);
        cagna = view.findViewById(R.id.useCagna);
        draghig = view.findViewById(R.id.useDraghig);
        barbar = view.findViewById(R.id.useBarbar);


        // This call comes only after all eleven buttons are bound above. Retrieval uses the
        // application context, not the activity.
        setBitmaps(activity.getApplicationContext());


        // Every image button gets the same kind of handler, which passes the clicked view to
        // useImage. One method therefore fades whichever button was pressed.
        graff.setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View v) {
                useImage(v);
            }
        });

        cir.setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View v) {
                useImage(v);
            }
        });

        scarm.setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View v) {
                useImage(v);
            }
        });

        alich.setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View v) {
                useImage(v);
            }
        });

        calcab.setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View v) {
                useImage(v);
            }
        });

        rubic.setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View v) {
                useImage(v);
            }
        });

        farfa.setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View v) {
                useImage(v);
            }
        });

        libic.setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View v) {
                useImage(v);
            }
        });

        cagna.setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View v) {
                useImage(v);
            }
        });

        draghig.setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View v) {
                useImage(v);
            }
        });

        barbar.setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View v) {
                useImage(v);
            }
        });


        // The reset button is bound separately and never passed to useImage, so it is never faded
        // and stays fully visible.
        reset_button = view.findViewById(R.id.reset_button);
        reset_button.setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View v) {
                reset();
            }
        });


        return view;
    }

    /**
     * Sets every image button back to FULL, and calling it before createScreenView would reach
     * null fields. Repeated calls are harmless because each call only assigns the same fixed
     * value.
     */
    public void reset(){
        graff.setAlpha(this.FULL);
        cir.setAlpha(this.FULL);
        scarm.setAlpha(this.FULL);
        alich.setAlpha(this.FULL);
        calcab.setAlpha(this.FULL);
        rubic.setAlpha(this.FULL);
        farfa.setAlpha(this.FULL);
        libic.setAlpha(this.FULL);
        cagna.setAlpha(this.FULL);
        draghig.setAlpha(this.FULL);
        barbar.setAlpha(this.FULL);
    }

    /**
     * Marks a button as used by dropping its alpha to FADED. Pressing a button that is already
     * faded leaves it at 0.2, so repeated clicks change nothing.
     */
    public void useImage(View v){
        v.setAlpha(this.FADED);
    }

    @Override
    public void resetScreen() {
        // Forwards a delay of 300 to the overload. That overload does not use the delay and calls
        // reset at once.
        resetScreen(300);
    }

    @Override
    public void resetScreen(long delay) {

        reset();
    }

    @Override
    public Screen saveScreen() {
        // Returning null means no faded or full state is captured, and loadScreen below accepts a
        // screen but applies nothing from it.
        return null;
    }

    @Override
    public void loadScreen(Screen screen) {

    }

}
