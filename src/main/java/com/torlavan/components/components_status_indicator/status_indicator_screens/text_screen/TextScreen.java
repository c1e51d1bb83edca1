package com.torlavan.components.components_status_indicator.status_indicator_screens.text_screen;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlavan.components.components_monitor.monitor_screens.Screen;
import com.torlavan.libraryapp.R;

/**
 * This is an implementation of a screen that displays a simple piece of text.
 * This extension of the {@link Screen} class displays a piece of text in a
 * {@link TextView} located within an inflated layout.
 */
public class TextScreen extends Screen {

    /////////////////////////////
    // Instance Fields
    /////////////////////////////

    private View view;
    /**
     * Holds the last non-null text given. createScreenView re-applies it to each newly inflated
     * view, so the text survives the view being recreated.
     */
    private String text;

    /////////////////////////////
    // Constructors
    /////////////////////////////

    /**
     * Constructor method for a {@link TextScreen} that requires a
     * {@link String} input denoting the initial text to be displayed
     * on the screen.
     *
     * @param desiredText {@link String} input  - String of the desired text that
     *                                            is to displayed on the screen.
     */
    public TextScreen(String desiredText) {

        // Initialising the text to be displayed
        this.text = desiredText;

    }

    /////////////////////////////
    // Screen-Specific Methods
    /////////////////////////////

    @Override
    public View createScreenView(Activity a, ViewGroup vg) {

        // Inflating the layout from XML
        view = a.getLayoutInflater().inflate(R.layout.text_screen, vg, false);

        // Setting the desired text onto the view
        setText(text);

        // Returning the inflated view
        return view;

    }
    /**
     * Must only be called after createScreenView, because view is null until then and the lookup
     * would throw. A null argument is ignored and the previous text stays.
     */
    public void setText(String desiredText){

        if(desiredText != null){

            // Storing and setting the text field
            text = desiredText;
            ((TextView) view.findViewById(R.id.text_display)).setText(desiredText);

        }

    }

    /////////////////////////////
    // Implemented Superclass Methods
    /////////////////////////////

    @Override
    public void resetScreen() {

        // Calling the method below with a default delay of 300
        resetScreen(300);

    }

    /**
     * Does nothing, so the 300 passed in by resetScreen() has no effect on this screen.
     */
    @Override
    public void resetScreen(long timeDelay) {

        // Text screens don't actually need to do anything on reset
        // DO NOTHING

    }

    /**
     * Always null, so there is no saved state to hand back to loadScreen.
     */
    @Override
    public Screen saveScreen() {

        // Text screens don't actually need to save any of their details
        // so we can return null here
        return null;

    }

    /**
     * The source is ignored, so null is accepted here.
     */
    @Override
    public void loadScreen(Screen source) {

        // Text screens don't actually need to save any of their details
        // DO NOTHING

    }

}
