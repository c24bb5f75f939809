/*
 * Two firmware update targets, codes 0 and 1, read through getValue; no reverse lookup.
 */
package com.solvifen.swiss.sdk.protocol;

/**
 * Firmware update type
 */
public enum FirmwareUpdateType {
    BLUETOOTH_OTA(0x00), CS_DSP_OTA(0x01);

    private int value;

    FirmwareUpdateType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
