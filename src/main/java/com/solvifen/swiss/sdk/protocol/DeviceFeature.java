/*
 * Names four device features with codes 0 to 3, exposed through getValue; no reverse lookup
 * exists.
 */
package com.solvifen.swiss.sdk.protocol;

/**
 * device features
 */
public enum DeviceFeature {
	LED_PATTERN(0x00),
	SPORTS_SAFE(0x01),
	APP_LAUNCH_PROMOTE(0x02),
	LOW_CUT(0x03);

    private int value;

    DeviceFeature(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
