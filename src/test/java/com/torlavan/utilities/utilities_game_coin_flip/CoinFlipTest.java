/*
 * Launches the app under Robolectric with native graphics, uses a menu row to hide and then show
 * the coin, and then taps the coin four times. Each flip is checked part-way through and after it
 * settles. While moving, the coin is higher than its start and not clickable, and a tap then is
 * ignored. Afterwards it is back at its start height, clickable, and showing one of two frames.
 */
package com.torlavan.utilities.utilities_game_coin_flip;

import static com.lanlalia.life_calculator.AppDriver.after;
import static com.lanlalia.life_calculator.AppDriver.idle;
import static com.lanlalia.life_calculator.AppDriver.menuRow;
import static com.lanlalia.life_calculator.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.lanlalia.life_calculator.MainActivity;
import com.lanlalia.life_calculator.R;
import com.lanlalia.life_calculator.StartAppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoinFlipTest {

    @Test
    public void theMenuShowsOrHidesTheCoinWhoseFlipEndsOnHeadsOrTailsWithNoSecondFlipMeanwhile() {
        MainActivity activity = StartAppTest.launch().get();
        activity.findViewById(R.id.overlay).performClick();
        ImageView coin = activity.findViewById(R.id.coin_flip);
        // The same menu row toggles the coin: the first call hides it and the second shows it
        // again.
        menuRow(activity, 3);
        assertEquals(View.GONE, coin.getVisibility());
        menuRow(activity, 3);
        assertEquals(View.VISIBLE, coin.getVisibility());
        idle(1000);

        for (int flip = 0; flip < 4; flip++) {
            float startY = coin.getY();
            // A one-element array lets the lambda record the mid-flip height, because a captured
            // local must be effectively final.
            float[] halfWayY = new float[1];
            after(500, () -> {
                halfWayY[0] = coin.getY();
                assertFalse(coin.isClickable());
                tap(coin);
            });
            tap(coin);
            idle(4000);
            // A smaller y means the coin was higher on screen at 500 ms than at rest.
            assertTrue(halfWayY[0] < startY);
            assertEquals(startY, coin.getY(), 0.001f);
            assertTrue(coin.isClickable());
            Bitmap last = ((BitmapDrawable) coin.getDrawable()).getBitmap();
            // The bitmap instance is compared by identity, so only frames 23 or 11 of the coin
            // array count as a finished flip.
            assertTrue(last == CoinFlip.coin[23] || last == CoinFlip.coin[11]);
        }
    }
}
