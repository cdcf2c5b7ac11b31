/*
 * Groups the text-to-speech setting keys with the values allowed for each. Each key string equals
 * the simple name of one nested annotation, such as SPEECHVOLUME and SpeechVolume, and that
 * annotation lists the int codes valid under that key. The nested annotations are kept only in
 * class files, while their fields are plain compile-time constants, so callers use them as
 * ordinary values.
 */
package com.qualefen.coreservice.client.speech.entity;

import android.support.annotation.Keep;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public @interface TTSParams {

    String SPEECHVOLUME = "SpeechVolume";//音量控制

    String SPEAKERROLE = "SpeakerRole";//主播音色

    String SPEECHRATE = "SpeechRate";//采样频率

    String SPEECHSPEED = "SpeechSpeed";

    String SPEECHPIT = "SpeechPit";

    @Retention(RetentionPolicy.CLASS)
    @Documented
    @Keep
    @interface SpeakerRole{
        /**
         * Speaker codes are not contiguous: only 0 and 20 are defined here.
         */
        int SPEAKER_XIAOYA = 0;//小雅女声
        int SPEAKER_CHILD = 20;//童声
    }

    @Retention(RetentionPolicy.CLASS)
    @Documented
    @Keep
    @interface SpeechVolume{
        /**
         * Volume levels run from 0 to 30, and each constant equals its level.
         */
        int VOLUME_0 = 0;
        int VOLUME_1 = 1;
        int VOLUME_2 = 2;
        int VOLUME_3 = 3;
        int VOLUME_4 = 4;
        int VOLUME_5 = 5;
        int VOLUME_6 = 6;
        int VOLUME_7 = 7;
        int VOLUME_8 = 8;
        int VOLUME_9 = 9;
        int VOLUME_10 = 10;
        int VOLUME_11 = 11;
        int VOLUME_12 = 12;
        int VOLUME_13 = 13;
        int VOLUME_14 = 14;
        int VOLUME_15 = 15;
        int VOLUME_16 = 16;
        int VOLUME_17 = 17;
        int VOLUME_18 = 18;
        int VOLUME_19 = 19;
        int VOLUME_20 = 20;
        int VOLUME_21 = 21;
        int VOLUME_22 = 22;
        int VOLUME_23 = 23;
        int VOLUME_24 = 24;
        int VOLUME_25 = 25;
        int VOLUME_26 = 26;
        int VOLUME_27 = 27;
        int VOLUME_28 = 28;
        int VOLUME_29 = 29;
        int VOLUME_30 = 30;
    }

    @Retention(RetentionPolicy.CLASS)
    @Documented
    @Keep
    @interface SpeechRate{
        /**
         * Rate codes are ordinal indices from 0 to 5, not the rates themselves: RATE_16K is 1.
         */
        int RATE_8K = 0;
        int RATE_16K = 1;
        int RATE_18K = 2;
        int RATE_20K = 3;
        int RATE_24K = 4;
        int RATE_32K = 5;
    }

    @Retention(RetentionPolicy.CLASS)
    @Documented
    @Keep
    @interface SpeechPit{
        /**
         * Pitch levels run from 0 to 9.
         */
        int PIT_0 = 0;
        int PIT_1 = 1;
        int PIT_2 = 2;
        int PIT_3 = 3;
        int PIT_4 = 4;
        int PIT_5 = 5;
        int PIT_6 = 6;
        int PIT_7 = 7;
        int PIT_8 = 8;
        int PIT_9 = 9;
    }

    @Retention(RetentionPolicy.CLASS)
    @Documented
    @Keep
    @interface SpeechSpeed{
        /**
         * Speed levels run from 0 to 9, the same range as pitch.
         */
        int SPEED_0 = 0;
        int SPEED_1 = 1;
        int SPEED_2 = 2;
        int SPEED_3 = 3;
        int SPEED_4 = 4;
        int SPEED_5 = 5;
        int SPEED_6 = 6;
        int SPEED_7 = 7;
        int SPEED_8 = 8;
        int SPEED_9 = 9;
    }
}
