/*
 * Keeps one static SoundPool for the app. setUpSoundPlayer builds it according to the SDK level,
 * using the builder through SoundApi21Plus on level 21 and above and the deprecated constructor
 * below that, with four streams in both cases. loadSound returns -1 while there is no pool, and
 * playSound ignores -1 and a missing pool. Calls made before setup therefore play nothing instead
 * of failing.
 */
package com.torlavan.utilities.utilities_sound;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

public class SoundPlayer
{

    private static final int MAX_SOUND_POOL_STREAMS = 4;
    private static final int NORMAL_PRIORITY = 10;

    private static SoundPool soundPool;

    private static boolean isInitialised = false;
    private static boolean isSetUp = false;

    public static void initialiseSoundPlayer()
    {
        isInitialised = true;
    }

    public static void setUpSoundPlayer()
    {
        // LOLLIPOP is API level 21, the first level with SoundPool.Builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            soundPool = initialiseSoundForApi21Plus(soundPool, MAX_SOUND_POOL_STREAMS);
        } else {
            soundPool = initialiseSoundForDeprecatedApi(soundPool, MAX_SOUND_POOL_STREAMS);
        }
        isSetUp = true;
    }

    @TargetApi(21)
    private static SoundPool initialiseSoundForApi21Plus(SoundPool soundPool, int nMaxStreams) {

        return (new SoundApi21Plus().initialiseSoundPool21Plus(soundPool, MAX_SOUND_POOL_STREAMS));
    }

    @SuppressWarnings("deprecation")
    private static SoundPool initialiseSoundForDeprecatedApi(SoundPool soundPool, int nMaxStreams) {
        // This pool plays up to nMaxStreams at a time. srcQuality 0 is the default.
        soundPool = new SoundPool(nMaxStreams, AudioManager.STREAM_MUSIC, 0);
        return soundPool;
    }

    public static int loadSound(Context c, int resId)
    {
        // The id returned here is the value playSound expects, and -1 marks that no pool exists
        // yet.
        return (soundPool != null) ? soundPool.load(c, resId, 1) : -1;
    }

    public static void playSound(Context c, int soundEffect)
    {
        if (soundPool != null && soundEffect != -1) {
            // Plays at full left and right volume with priority 10, loop 0 meaning play once, and
            // rate 1.0 meaning normal speed.
            soundPool.play(soundEffect, 1.0f, 1.0f, NORMAL_PRIORITY, 0, 1.0f);
        }
    }

}
