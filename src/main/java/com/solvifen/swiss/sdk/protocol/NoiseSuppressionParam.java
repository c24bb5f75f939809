/*
 * Holds a single noise suppression parameter, ANS_ON_OFF with code 0, read through getValue.
 */
package com.solvifen.swiss.sdk.protocol;

/**
 * noise suppression param
 */
public enum NoiseSuppressionParam {

    /**
     * ANS ON/OFF
     */
    ANS_ON_OFF(0x00);

    private int value;

    NoiseSuppressionParam(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
