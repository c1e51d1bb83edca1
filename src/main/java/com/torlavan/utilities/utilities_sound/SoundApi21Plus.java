/*
 * Builds a SoundPool with the builder API from level 21: media usage, sonification content type,
 * and at most nMaxStreams sounds playing at once. The soundPool argument is overwritten, so the
 * result is always a newly built pool. Callers must guard by SDK version because of the
 * TargetApi(21) annotation.
 */
package com.torlavan.utilities.utilities_sound;

import android.annotation.TargetApi;
import android.media.AudioAttributes;
import android.media.SoundPool;

public class SoundApi21Plus {

    @TargetApi(21)
    public SoundPool initialiseSoundPool21Plus(SoundPool soundPool, int nMaxStreams)
    {
        AudioAttributes.Builder audioBuilder = new AudioAttributes.Builder();
        audioBuilder.setUsage(AudioAttributes.USAGE_MEDIA);
        audioBuilder.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION);
        AudioAttributes audioAttributes = audioBuilder.build();
        SoundPool.Builder soundBuilder = new SoundPool.Builder();
        soundBuilder.setAudioAttributes(audioAttributes);
        soundBuilder.setMaxStreams(nMaxStreams);
        soundPool = soundBuilder.build();

        return soundPool;
    }
}
