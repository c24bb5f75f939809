/*
 * Equalizer presets, each carrying an int code read through getValue.
 */
package com.lordaren.sona.data;

public enum KSKitEqualizerType {
    KSKitEqualizerTypeNone(0),
    KSKitEqualizerTypeCustom(1),
    KSKitEqualizerTypePop(2),
    KSKitEqualizerTypeBlues(3),
    KSKitEqualizerTypeJazz(4),
    KSKitEqualizerTypeSlow(5),
    KSKitEqualizerTypeElectric(6),
    KSKitEqualizerTypeRock(7),
    KSKitEqualizerTypeFolk(8),
    /**
     * The VIP preset jumps to code 100, so codes cannot be taken from ordinals.
     */
    KSKitEqualizerVIP(100);
    
    private final int value;

    private KSKitEqualizerType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
