/*
 * Codes speaker parameters: per-channel volume, a preset EQ, a master setting and five user bands.
 */
package com.solvifen.swiss.sdk.protocol;

public enum SpeakerParam {

    SPK_VOLUME_LEFT_CHANNEL(0x00), SPK_VOLUME_RIGHT_CHANNEL(0x01), SPK_VOLUME_BOTH_CHANNEL(0x02), SYS_PRESET_EQ(0x03),

    USER_DEFINE_MASTER_G(0x04),
    /**
     * Each band takes three consecutive codes F, G, Q; band n's F is 5 + 3(n-1), so band 3 starts
     * at 0x0B.
     */
    USER_DEF_F_BAND1(0x05), USER_DEF_G_BAND1(0x06), USER_DEF_Q_BAND1(0x07),
    USER_DEF_F_BAND2(0x08), USER_DEF_G_BAND2(0x09), USER_DEF_Q_BAND2(0x0A),
    USER_DEF_F_BAND3(0x0B), USER_DEF_G_BAND3(0x0C), USER_DEF_Q_BAND3(0x0D),
    USER_DEF_F_BAND4(0x0E), USER_DEF_G_BAND4(0x0F), USER_DEF_Q_BAND4(0x10),
    USER_DEF_F_BAND5(0x11), USER_DEF_G_BAND5(0x12), USER_DEF_Q_BAND5(0x13);

    private int value;

    SpeakerParam(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
