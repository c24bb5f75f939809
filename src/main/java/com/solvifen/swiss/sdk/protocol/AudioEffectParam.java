package com.solvifen.swiss.sdk.protocol;

/**
 * audio effect param
 */
public enum AudioEffectParam {

    /**
     * reverberation types
     */
    REVB_TYPE(0x00),

    /**
     * reverberation proportion
     */
    REVB_RATIO(0x01),

    /**
     * music mixer
     */
    MUSIC_MIXER(0x02),

    /**
     * Music playback volume offset
     */
    MUSIC_BACKOFF(0x03),

    /**
     * Remove Human Voice Switch
     */
    MUSIC_DEVOCAL(0x04),

    /**
     * DSP SIGFLOW mode bitmap
     */
    DSP_SIGFLOW_BITMAP(0x05),


    /**
     * sound effect
     */
    SOUND_EFFECT(0x06);

    private int value;

    AudioEffectParam(int value) {
        this.value = value;
    }

    /**
     * Codes run 0x00 to 0x06 without gaps; no method maps a code back to a constant.
     */
    public int getValue() {
        return value;
    }
}
