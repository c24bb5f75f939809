/*
 * Recording channel selectors: left, right and both use 0 to 2, while MIC_SPK_ACTIVEBITMAP jumps
 * to 0x31.
 */
package com.solvifen.swiss.sdk.protocol;

/**
 * recording channel
 */
public enum MicChannel {

	MIC_LEFT_CHANNEL_G(0x00),MIC_RIGHT_CHANNEL_G(0x01),MIC_BOTH_CHANNEL_G(0x02),MIC_SPK_ACTIVEBITMAP(0x31);

    private int value;

    MicChannel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
