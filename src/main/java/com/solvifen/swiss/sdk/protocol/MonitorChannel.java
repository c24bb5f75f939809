/*
 * Monitor channel selectors with codes 0 left, 1 right, 2 both, read through getValue.
 */
package com.solvifen.swiss.sdk.protocol;

/**
 * monitor channel definition
 */
public enum MonitorChannel {
	MONITOR_LEFT_CHANNEL(0), MONITOR_RIGHT_CHANNEL(1), MONITOR_BOTH_CHANNEL(2);

    private int value;

    MonitorChannel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
