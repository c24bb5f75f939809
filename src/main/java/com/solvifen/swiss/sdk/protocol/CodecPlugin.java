/*
 * Lists six codec plugins with consecutive codes 0 to 5, read through getValue; no lookup turns a
 * code back into a plugin.
 */
package com.solvifen.swiss.sdk.protocol;

/**
 * audio codec
 */
public enum CodecPlugin {
    CODEC_PLUGIN_CELT(0x00), CODEC_PLUGIN_CO_SBC(0x01), CODEC_PLUGIN_CO_CELT(0x02),
    CODEC_PLUGIN_SBC(0x03), CODEC_PLUGIN_CO_QCELT(0x04), CODEC_PLUGIN_CO_KQCELT(0x05);

    private int value;

    CodecPlugin(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
