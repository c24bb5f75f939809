/*
 * Ties four microphone activity states to integers packed from two SwitchState values by
 * BitPacker.packMicBitmap, and turns the numbers 1 to 4 back into those states.
 */
package com.solvifen.swiss.provide.enums;

import com.solvifen.swiss.sdk.protocol.SwitchState;

import unnamed.BitPacker;

public enum MicActiveBitmap {
    BITMAP_MIKE_ACTIVE(BitPacker.packMicBitmap(SwitchState.OPEN, SwitchState.CLOSE)),
    BITMAP_HEADSET_ACTIVE(BitPacker.packMicBitmap(SwitchState.CLOSE, SwitchState.THIRD)),
    BITMAP_BOTH_ACTIVE(BitPacker.packMicBitmap(SwitchState.OPEN, SwitchState.THIRD)),
    BITMAP_BOTH_INACTIVE(BitPacker.packMicBitmap(SwitchState.CLOSE, SwitchState.CLOSE));
    private int value;

    MicActiveBitmap(int value) {
        this.value = value;
    }

    /**
     * Picks by the fixed numbers 1 to 4 in declaration order, not by comparing with getValue();
     * any other number returns null.
     */
    public static MicActiveBitmap valueOf(int value) {
        switch (value) {
            case 1:
                return BITMAP_MIKE_ACTIVE;
            case 2:
                return BITMAP_HEADSET_ACTIVE;
            case 3:
                return BITMAP_BOTH_ACTIVE;
            case 4:
                return BITMAP_BOTH_INACTIVE;
            default:
                return null;
        }
    }

    public int getValue() {
        return value;
    }

    /**
     * Changes the one shared constant, so every later getValue() on it anywhere sees the new
     * number.
     */
    public void setValue(int value) {
        this.value = value;
    }
}
