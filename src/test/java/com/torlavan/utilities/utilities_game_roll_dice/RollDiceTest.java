/*
 * Rolls the player's and the opponent's dice in turn and checks that a tap plays one roll sound
 * and lands on a green face. The SoundPool in SoundPlayer's private static field is read by
 * reflection so that Robolectric's shadow can count its playbacks, and the count is cleared before
 * each roll. A tap scheduled 500 ms in must be ignored, because the die is then left of its start
 * and not clickable. After three seconds the die is back at its start x and clickable again.
 */
package com.torlavan.utilities.utilities_game_roll_dice;

import static com.lanlalia.life_calculator.AppDriver.after;
import static com.lanlalia.life_calculator.AppDriver.idle;
import static com.lanlalia.life_calculator.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.SoundPool;
import android.widget.ImageView;

import com.lanlalia.life_calculator.AppDriver;
import com.lanlalia.life_calculator.MainActivity;
import com.lanlalia.life_calculator.R;
import com.lanlalia.life_calculator.StartAppTest;
import com.torlavan.utilities.utilities_sound.SoundPlayer;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RollDiceTest {

    @Test
    public void aTapOnADiePlaysTheRollSoundAndEndsOnAGreenFaceWithNoSecondRollMeanwhile() throws Exception {
        MainActivity activity = StartAppTest.launch().get();
        activity.findViewById(R.id.overlay).performClick();
        Field pool = SoundPlayer.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        // The receiver is null because the field is static.
        SoundPool soundPool = (SoundPool) pool.get(null);

        // The order false, true, false covers both halves and then rolls the first die again after
        // the other one has rolled.
        for (boolean opponent : new boolean[] {false, true, false}) {
            ImageView die = AppDriver.half(activity, opponent).findViewById(R.id.rollDice);
            // Clearing before each roll makes the later count cover only this roll's playbacks.
            shadowOf(soundPool).clearPlayed();
            float startX = die.getX();
            float[] halfWayX = new float[1];
            after(500, () -> {
                halfWayX[0] = die.getX();
                assertFalse(die.isClickable());
                tap(die);
            });
            tap(die);
            idle(3000);
            assertTrue(shadowOf(soundPool).wasResourcePlayed(R.raw.dice_roll_sound_effect));
            // Exactly one playback shows that the tap made mid-roll started no second roll.
            assertEquals(1, shadowOf(soundPool).getResourcePlaybacks(R.raw.dice_roll_sound_effect).size());
            assertTrue(halfWayX[0] < startX);
            assertEquals(startX, die.getX(), 0.001f);
            assertTrue(die.isClickable());
            Bitmap face = ((BitmapDrawable) die.getDrawable()).getBitmap();
            // The face is matched by bitmap identity against the six green faces, so any other
            // colour or frame fails.
            assertTrue(Arrays.asList(RollDice.d6_1_green, RollDice.d6_2_green, RollDice.d6_3_green,
                    RollDice.d6_4_green, RollDice.d6_5_green, RollDice.d6_6_green).contains(face));
        }
    }
}
