/*
 * LED modes with codes 0 to 3, where 0 is INVALID; read through getValue.
 */
package com.solvifen.swiss.sdk.protocol;

/**
 * Led mode
 */
public enum LedMode {
	INVALID(0x00),
	CLOSE(0x01),
	TWINKLE(0x02),
	BREATHING(0x03);

    private int value;

    LedMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
