package com.lanlalia.life_calculator.archetypes.screen_yosen_counter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.lanlalia.life_calculator.R;
import com.torlavan.components.components_monitor.monitor_screens.Screen;

/*
Purpose: Contains the implementation of the screen itself

---Notes---
- Manipulates both the UI and the datamembers
 */


public class ScreenYosenCounters extends Screen
{
    //************************************************************
    //                      DATA MEMBERS
    //************************************************************
    //Context and view
    private Activity activity;
    View view;

    //Yosen Counter Bitmaps
    private Bitmap yosen_counter_on;
    private Bitmap yosen_counter_off;

    //Image views
    ImageView[] yosenCounterDisplay;
    /**
     * This is both the array length and the clamp ceiling. It must equal the number of counter
     * views bound below.
     */
    final private int MAX_NUMBER_YOSEN_COUNTERS = 12;   //max yosen counters available

    //Number of yosen counters
    private int nYosenCounters = 0;


    //************************************************************
    //                  METHODS - SCREEN VIEW
    //************************************************************
    /**
     * Creates the view and sets up the
     * onClick listeners for the buttons, saved memory bitmaps,
     * and instantiation of the data members affected by the object
     * @param activity used to access memory and resources
     * @param parent is the container holding the view
     * @return yosen counter screen
     */
    @Override
    public View createScreenView(Activity activity, ViewGroup parent)
    {
        //Get view
        view = activity.getLayoutInflater().inflate(R.layout.screen_yosen_counters, parent, false);

        //Save activity reference
        this.activity = activity;

        //Get image views for yosen counters
        yosenCounterDisplay = new ImageView[MAX_NUMBER_YOSEN_COUNTERS];
        // Each slot is bound by hand. Raising the maximum without adding a view id leaves null
        // slots, and refreshYosenCounterDisplay would then throw when it reaches them.
        yosenCounterDisplay[0] = view.findViewById(R.id.yosenCounter1);
        yosenCounterDisplay[1] = view.findViewById(R.id.yosenCounter2);
        yosenCounterDisplay[2] = view.findViewById(R.id.yosenCounter3);
        yosenCounterDisplay[3] = view.findViewById(R.id.yosenCounter4);
        yosenCounterDisplay[4] = view.findViewById(R.id.yosenCounter5);
        yosenCounterDisplay[5] = view.findViewById(R.id.yosenCounter6);
        yosenCounterDisplay[6] = view.findViewById(R.id.yosenCounter7);
        yosenCounterDisplay[7] = view.findViewById(R.id.yosenCounter8);
        yosenCounterDisplay[8] = view.findViewById(R.id.yosenCounter9);
        yosenCounterDisplay[9] = view.findViewById(R.id.yosenCounter10);
        yosenCounterDisplay[10] = view.findViewById(R.id.yosenCounter11);
        yosenCounterDisplay[11] = view.findViewById(R.id.yosenCounter12);

        //Button - plus 1
        Button plus1YosenCounter = (Button) view.findViewById(R.id.plus1YosenCounterButton);
        plus1YosenCounter.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                modifyNYosenCounters(1, true);
                refreshYosenCounterDisplay(nYosenCounters);
            }
        });

        //Button - minus 1
        Button minus1YosenCounter = (Button) view.findViewById(R.id.minus1YosenCounterButton);
        minus1YosenCounter.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                modifyNYosenCounters(1, false);
                refreshYosenCounterDisplay(nYosenCounters);
            }
        });

        //Button - minus 3
        Button minus3YosenCounter = (Button) view.findViewById(R.id.minus3YosenCounterButton);
        minus3YosenCounter.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // Subtracting past zero is clamped. For example, 2 minus 3 gives -1, which is
                // stored as 0.
                modifyNYosenCounters(3, false);
                refreshYosenCounterDisplay(nYosenCounters);
            }
        });

        //Restore bitmaps
        retrieveBitmaps(activity.getApplicationContext());

        //Initialise images
        refreshYosenCounterDisplay(0);

        //Return the view
        return view;
    }

    /**
     * Retrieve bitmaps saved from internal memory
     * and assign to local variables
     * @param appContext used to access memory
     */
    public void retrieveBitmaps(Context appContext)
    {
        yosen_counter_on = BitmapYosenCounters.yosen_counter_on.retrieveBitmap(appContext);
        yosen_counter_off= BitmapYosenCounters.yosen_counter_off.retrieveBitmap(appContext);
    }

    /**
     * Adjusts yosen counters by change amount
     * @param statChange amount to be changed by
     * @param add (+) or minus (-)
     */
    public void modifyNYosenCounters(int statChange, boolean add)
    {
        //Local variable: +/- * statChange
        int change = 0;
        // With add false the amount is negated, so a negative statChange with add false increases
        // the count.
        if(add)
            change = statChange;
        else
            change = -statChange;

        //data member + change
        nYosenCounters += change;

        //Ensure between 0 & max_num_yosen_counters
        if(nYosenCounters > MAX_NUMBER_YOSEN_COUNTERS)
            nYosenCounters = MAX_NUMBER_YOSEN_COUNTERS;
        else if(nYosenCounters < 0)
            nYosenCounters = 0;

        //Refresh display
        refreshYosenCounterDisplay(nYosenCounters);
    }

    /**
     * Refresh image views to display correct number of counters
     * @param nCounters is number of counters
     */
    public void refreshYosenCounterDisplay(int nCounters)
    {
        // This does nothing until createScreenView has run and both bitmaps are loaded, or when
        // the count is outside 0..12. Calls made earlier only change nYosenCounters.
        if(activity != null && yosenCounterDisplay != null && nCounters >= 0 && nCounters <= MAX_NUMBER_YOSEN_COUNTERS &&
           yosen_counter_off != null && yosen_counter_on != null)
        {
            //Turn on particular counters
            int i;  //counter index
            // The first nCounters views show the on image and the rest show the off image. For
            // example, 5 lights indices 0-4 and darkens 5-11. i carries over so the second loop
            // starts where this one stopped.
            for(i=0; i < nCounters && i < MAX_NUMBER_YOSEN_COUNTERS; i++)
                yosenCounterDisplay[i].setImageBitmap(yosen_counter_on);

            //Turn off rest of counters
            for(int j=i; j < MAX_NUMBER_YOSEN_COUNTERS; j++)
                yosenCounterDisplay[j].setImageBitmap(yosen_counter_off);
        }
    }


    //************************************************************
    //                     HELPER METHODS
    //************************************************************
    private void reset() //reset data members
    {
        //Num yosen counters set to 0
        nYosenCounters = 0;

        //Refresh display
        refreshYosenCounterDisplay(nYosenCounters);
    }

    /**
     * Save the state of the screen
     * @return null, the state is not saved
     */
    public Screen saveScreen()
    {
        // No state is kept, so callers get null and loadScreen ignores its argument.
        return null;
    }

    /**
     * Load from the state of a backup screen (does nothing)
     * @param screen is reference to backup screen
     */
    public void loadScreen(Screen screen)
    {
    }

    /**
     * Reset the screen with the default delay
     */
    public void resetScreen()
    {
        // The 300 ms delay is passed on but never used, so the reset happens at once.
        resetScreen(300);
    }

    /**
     * Set monitor page to default state
     * @param delayMillis is a delay to reset the screen (not used)
     */
    public void resetScreen(long delayMillis)
    {
        reset();
    }

}
