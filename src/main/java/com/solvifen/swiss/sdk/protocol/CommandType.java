/*
 * Gives each command a numeric code and maps codes back to commands through fromValue, which
 * returns null for any code it does not list.
 */
package com.solvifen.swiss.sdk.protocol;

/**
 * command
 */
public enum CommandType {
    /**
     * dfu
     */
    DFU_BEGIN(0x00),
    DFU_DATA(0x01),
    DFU_END(0x02),

    /**
     * audio
     */
    AUDIO_BEGIN(0x03),
    AUDIO_STREAM(0x04),
    /**
     * 0x0104 is the only code above 0xFF, so unlike the rest it does not fit in one byte.
     */
    AUDIO_STREAM_VER(0x0104),
    AUDIO_END(0x05),

    CUR_VERSION(0x06),
    MEDIA_INFO(0x07),
    BUTTON_PRESSED(0x08),
    STATUS_INFO(0x09),
    STATUS_ERROR(0x0A),
    EXTEND_STATUS(0x0B),
    MIC_PARAM(0x0C),
    SPK_PARAM(0x0D),
    MONITOR(0x0E),
    AGC_PARAM(0x0F),
    ANS_PARAM(0x10),
    EFFECT_PARAM(0x11),
    EXTEND_PARAMTERS(0x12),
    /**
     * 0x13 and 0x19 to 0x1F have no command, so fromValue returns null for them.
     */
    NTP_SYNC(0x14),
    NTP_DELAY_REQ(0x15),
    NTP_DELAY_RESP(0x16),
    NTP_DELAY_RESP_FINAL(0x17),
    PANIC_REPORT(0x18),

    /**
     * serial number authentication
     */
    SN_AUTH_CHALLENGE(0x20),
    SN_AUTH_RESPONSE(0x21);

    /**
     * Fixed after construction, since nothing else assigns it.
     */
    private int value;

    CommandType(int value) {
        this.value = value;
    }

    /**
     * Matches against literal codes rather than the stored values, so a new constant needs its own
     * case here or lookups of its code return null.
     */
    public static CommandType fromValue(int value) {
        switch (value) {
            case 0x00:
                return DFU_BEGIN;
            case 0x01:
                return DFU_DATA;
            case 0x02:
                return DFU_END;

            case 0x03:
                return AUDIO_BEGIN;
            case 0x04:
                return AUDIO_STREAM;
            // 0x104 equals the 0x0104 given to AUDIO_STREAM_VER.
            case 0x104:
                return AUDIO_STREAM_VER;

            case 0x05:
                return AUDIO_END;
            case 0x06:
                return CUR_VERSION;
            case 0x07:
                return MEDIA_INFO;
            case 0x08:
                return BUTTON_PRESSED;
            case 0x09:
                return STATUS_INFO;
            case 0x0A:
                return STATUS_ERROR;
            case 0x0B:
                return EXTEND_STATUS;
            case 0x0C:
                return MIC_PARAM;
            case 0x0D:
                return SPK_PARAM;
            case 0x0E:
                return MONITOR;
            case 0x0F:
                return AGC_PARAM;
            case 0x10:
                return ANS_PARAM;
            case 0x11:
                return EFFECT_PARAM;
            case 0x12:
                return EXTEND_PARAMTERS;

            case 0x14:
                return NTP_SYNC;
            case 0x15:
                return NTP_DELAY_REQ;
            case 0x16:
                return NTP_DELAY_RESP;
            case 0x17:
                return NTP_DELAY_RESP_FINAL;

            case 0x18:
                return PANIC_REPORT;

            case 0x20:
                return SN_AUTH_CHALLENGE;
            case 0x21:
                return SN_AUTH_RESPONSE;

            // Callers must handle null; an unlisted code yields no command instead of an
            // exception.
            default:
                return null;
        }
    }

    public int getValue() {
        return value;
    }
}
