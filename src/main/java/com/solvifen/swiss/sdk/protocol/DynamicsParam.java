/*
 * Gives the three gain-control parameters codes 0 to 2, read through getValue; nothing maps a code
 * back to a constant.
 */
package com.solvifen.swiss.sdk.protocol;

/**
 * Dynamic parameters
 */
public enum DynamicsParam {

    /**
     * agc开关
     */
    AGC_ON_OFF(0x00),

    /**
     * agc起音时间
     */
    ATTACK(0x01),

    /**
     * agc放音时间
     */
    DECAY(0x02);

    private int value;

    DynamicsParam(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
