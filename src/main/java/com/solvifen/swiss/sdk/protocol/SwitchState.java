/*
 * Four switch states, codes 0 to 3, fed to BitPacker's packing methods.
 */
package com.solvifen.swiss.sdk.protocol;

public enum SwitchState {

    CLOSE(0x00), OPEN(0x01), THIRD(0x02), FOURTH(0x03);

    private int value;

    SwitchState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
