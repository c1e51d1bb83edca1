/*
 * Keeps a damage count clamped to 0 through 300 and shows it in a TextView flanked by plus and
 * minus image buttons inflated from a layout. Each button click dims that button, moves the count
 * by 10 without animation and restores full alpha 100 ms later. The on, off and reset methods fade
 * the whole view and toggle its clickability, with reset chaining fade-out, zeroing, redraw and
 * fade-in through delayed Handler posts. Display and button methods check their view fields for
 * null, so before createScreenView they only change the stored count or do nothing.
 */
package com.torlavan.components.components_monitor.monitor_screens.damage_tracker;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlavan.components.components_monitor.monitor_screens.Screen;
import com.torlavan.libraryapp.R;
import com.torlavan.utilities.utilities_animation.Fade;
import com.torlavan.utilities.utilities_animation.Shrink;

public class DamageTrackerScreen extends Screen
{
    /**
     * Bounds enforced by sanityCheckDamage on every path except setDamageOverrideSanity.
     */
    private static final int MAXIMUM = 300;
    private static final int MINIMUM = 0;
    private static final int DEFAULT_INCREMENT = 10;
    private static final int SHORT_DELAY = 50;
    private static final int DEFAULT_DELAY = 100;
    private static final int LONG_DELAY = 200;
    /**
     * Default fade time, 200 ms, used when turnOnScreen, turnOffScreen or resetScreen get no
     * duration.
     */
    private final long DURATION_ON_OFF = LONG_DELAY;

    /**
     * A pressed button drops to alphaFaded and returns to alphaNormal after DEFAULT_DELAY.
     */
    float alphaFaded = 0.70f;
    float alphaNormal = 1.0f;

    private ImageView plus_damage_button;
    private ImageView minus_damage_button;
    private TextView damage_display;
    private View screen_view;

    /**
     * The stored count; the TextView only catches up through refreshDisplay or the posts made by
     * animateChangeDamage.
     */
    private int damage = 0;

    public static void initialiseDamageTracker( Resources resource, Context applicationContext )
    {
        BitmapDamageTrackerScreen.initialiseAllBitmaps( resource, applicationContext );
    }

    @Override
    public View createScreenView(Activity activity, ViewGroup parentView)
    {
        // attachToRoot is false, so the returned view is not added to parentView here.
        screen_view = activity.getLayoutInflater().inflate( R.layout.damage_tracker_screen, parentView, false );

        damage_display = (TextView ) screen_view.findViewById( R.id.damage );

        plus_damage_button = (ImageView ) screen_view.findViewById( R.id.plus_damage_button );
        plus_damage_button.setImageBitmap(
                BitmapDamageTrackerScreen.plus_damage_button.retrieveBitmap( activity.getApplicationContext() ) );
        Shrink.to( plus_damage_button, 0.7f, 0L );
        plus_damage_button.setOnClickListener( new View.OnClickListener()
        {
            public void onClick(View v)
            {
                plus_damage_button.setAlpha(alphaFaded);
                // Each click posts its own restore, so rapid clicks dim and restore independently
                // while the count moves 10 per click.
                changeDamage( DEFAULT_INCREMENT, true, false );
                Handler temp_handler = new Handler();
                temp_handler.postDelayed(new Runnable()
                {
                    public void run()
                    {
                        plus_damage_button.setAlpha( alphaNormal );
                    }
                }, DEFAULT_DELAY );

            }
        } );

        minus_damage_button = (ImageView ) screen_view.findViewById( R.id.minus_damage_button );
        minus_damage_button.setImageBitmap(
                BitmapDamageTrackerScreen.minus_damage_button.retrieveBitmap( activity.getApplicationContext() ) );
        Shrink.to( minus_damage_button, 0.7f, 0L );
        minus_damage_button.setOnClickListener( new View.OnClickListener()
        {
            public void onClick(View v)
            {
                minus_damage_button.setAlpha( alphaFaded );
                changeDamage( DEFAULT_INCREMENT, false, false );
                Handler temp_handler = new Handler();
                temp_handler.postDelayed(new Runnable()
                {
                    public void run()
                    {
                        minus_damage_button.setAlpha( alphaNormal );
                    }
                }, DEFAULT_DELAY );
            }
        } );

        // Shows any count set before the view existed, such as one copied in by loadScreen.
        refreshDisplay();

        return screen_view;
    }

    /**
     * Only clickability changes; the views stay visible and the stored count is untouched.
     */
    public void disableMonitorFaceButtons()
    {
        disableDamageDisplay();
        disablePlusDamageButton();
        disableMinusDamageButton();
    }

    public void enableMonitorFaceButtons()
    {
        enableDamageDisplay();
        enablePlusDamageButton();
        enableMinusDamageButton();
    }

    public void disablePlusDamageButton()
    {
        if( plus_damage_button != null )
            plus_damage_button.setClickable( false );
    }

    public void enablePlusDamageButton()
    {
        if( plus_damage_button != null )
            plus_damage_button.setClickable(true);
    }

    public void disableMinusDamageButton()
    {
        if( minus_damage_button != null )
            minus_damage_button.setClickable(false);
    }

    public void enableMinusDamageButton()
    {
        if( minus_damage_button != null )
            minus_damage_button.setClickable(true);
    }

    public void disableDamageDisplay()
    {
        if( damage_display != null )
            damage_display.setClickable(false);
    }

    public void enableDamageDisplay()
    {
        if( damage_display != null )
            damage_display.setClickable(true);
    }

    public void changeDamage( int value, boolean plus, boolean animate )
    {
        int currVal = damage;
        int endVal;
        if( plus ) endVal = sanityCheckDamage( (this.damage += value) );
        else endVal = sanityCheckDamage( (this.damage -= value) );
        this.damage = endVal;
        // Animated changes always step by 10 every 100 ms, whatever value was passed in.
        if( animate ) animateChangeDamage( currVal, endVal, DEFAULT_INCREMENT, DEFAULT_DELAY );
        else refreshDisplay();
    }

    /*
    * Steps the displayed value from currVal towards endVal, then shows endVal.
    * */
    public void animateChangeDamage( int currVal, int endVal, int increment, int delayInMilliseconds )
    {
        // Counts whole steps only: from 0 to 25 with increment 10, temp is 25 and
        // numberOfIncrements is 2, so 0 shows at 0 ms, 10 at 100 ms and the exact 25 at 200 ms.
        // Equal values post only the final text at 0 ms, and increment must be positive because it
        // is a divisor.
        int temp = Math.abs( endVal - currVal );
        int numberOfIncrements = (temp - (temp % increment) ) / increment;
        boolean goUp;
        if( endVal > currVal ) goUp = true;
        else goUp = false;
        int i = 0;
        while( i < numberOfIncrements )
        {
            int tempVal;
            if( goUp ) tempVal = currVal + i * increment;
            else tempVal = currVal - i * increment;
            final int outputVal = tempVal;
            Handler temp_handler = new Handler();
            temp_handler.postDelayed(new Runnable()
            {
                public void run()
                {
                    // Text size follows the stored damage, which already holds the end value, not
                    // outputVal.
                    resizeTextDisplay();
                    if( damage_display != null )
                        damage_display.setText( String.valueOf( outputVal ) );
                }
            }, i * delayInMilliseconds);
            i++;
        }
        final int endValTemp = endVal;
        Handler temp_handler = new Handler();
        temp_handler.postDelayed(new Runnable()
        {
            public void run()
            {
                resizeTextDisplay();
                if( damage_display != null )
                    damage_display.setText( String.valueOf( endValTemp ) );
            }
        }, i * delayInMilliseconds);
    }

    /**
     * Returns false, drawing nothing, when no view has been created yet.
     */
    public boolean refreshDisplay()
    {
        boolean result = false;
        if( damage_display != null )
        {
            resizeTextDisplay();
            damage_display.setText( String.valueOf( damage ) );
            result = true;
        }
        return result;
    }

    private void resizeTextDisplay()
    {
        if( damage_display != null )
        {
            // Three-digit counts use size 30 and 0 to 99 use 40; a negative count, reachable only
            // through setDamageOverrideSanity, keeps the previous size.
            if( damage >= 100 )
                damage_display.setTextSize( 30.0f );
            else if( damage >= 0 && damage < 100 )
                damage_display.setTextSize( 40.0f );
        }
    }

    public void turnOffScreen()
    {
        turnOffScreen( DURATION_ON_OFF );
    }


    public void turnOffScreen(long duration)
    {
        if (screen_view != null) {
            // Clicks stop at once as the fade-out starts, unlike turnOnScreen, which restores
            // clickability only after its fade.
            screen_view.setClickable(false);
            Fade.to(screen_view, 0.0f, duration);
        }
    }

    public void turnOnScreen()
    {
        turnOnScreen( DURATION_ON_OFF );
    }

    public void turnOnScreen(final long duration)
    {
        if( screen_view != null ) {
            Fade.to(screen_view, 1.0f, duration);
            Handler handler = new Handler();
            // Re-enabling waits for the fade duration so the view takes no clicks while still
            // fading in.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    screen_view.setClickable(true);
                }
            }, duration );
        }
    }

    @Override
    public void resetScreen()
    {
        resetScreen( DURATION_ON_OFF );
    }

    @Override
    public void resetScreen( final long duration )
    {
        // The count is zeroed only after the fade-out has run, so the old value stays visible
        // while fading; the whole reset takes twice the duration, 400 ms by default.
        turnOffScreen( duration );
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setDamage(0);
                refreshDisplay();
                turnOnScreen( duration );
            }
        }, duration);
    }

    @Override
    public Screen saveScreen()
    {
        // Returns the live object, so loading it later copies the current count, not the count at
        // save time.
        return this;
    }

    @Override
    public void loadScreen(Screen screen)
    {
        // Null or another Screen type is ignored because instanceof fails.
        if( screen instanceof DamageTrackerScreen )
        {
            DamageTrackerScreen temp = (DamageTrackerScreen) screen;
            this.damage = temp.damage;
            refreshDisplay();
        }
    }

    public int getDamage() {
        return damage;
    }

    public void setDamage(int damage) {
        this.damage = sanityCheckDamage(damage);
    }

    /**
     * Skips clamping and does not refresh the display.
     */
    public void setDamageOverrideSanity(int damage) {
        this.damage = damage;
    }

    private int sanityCheckDamage( int damage )
    {
        if( damage < MINIMUM ) damage = MINIMUM;
        else if( damage > MAXIMUM ) damage = MAXIMUM;
        return damage;
    }

}
