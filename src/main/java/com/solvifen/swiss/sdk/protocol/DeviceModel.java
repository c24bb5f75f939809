/*
 * Assigns device models codes grouped by their upper four bits and maps codes back to models
 * through fromValue.
 */
package com.solvifen.swiss.sdk.protocol;

/**
 * device model
 */
public enum DeviceModel {

	ALAYA_SILVER(0x00),
	ALAYA_PRO(0x01),
	S_MIC(0x10),
	K_MIC(0x20),
	K_HEADSET(0x30),
	K_SOLO(0x31),
	MI_SOLO(0x32),
	M_MIKE(0x40);

    private int value;

    DeviceModel(int value) {
        this.value = value;
    }

    /**
     * Uses literal codes, not the stored value; any unlisted code falls back to ALAYA_SILVER, so
     * an unknown code looks the same as 0x00.
     */
    public static DeviceModel fromValue(int value) {
        switch (value) {
            case 0x00:
                return ALAYA_SILVER;
            case 0x01:
                return ALAYA_PRO;
            case 0x10:
                return S_MIC;
            case 0x20:
                return K_MIC;
            case 0x30:
                return K_HEADSET;
            case 0x31:
                return K_SOLO;
            case 0x32:
                return MI_SOLO;
            case 0x40:
                return M_MIKE;
            default:
            	return ALAYA_SILVER;
        }
    }
}
