/*
 * Reverb parameter kinds, numbered 0 to 18 plus 100 for the VIP scale. The constructor discards
 * its argument, so these numbers cannot be read back. Only the names and the ordinals, which
 * follow declaration order, are available.
 */
package com.lordaren.sona.data;

public enum KSKitReverbParam {
    Reverb2ParamType(0),
    Reverb2ParamKtvScale(1),
    Reverb2ParamStarScale0(2),
    Reverb2ParamStarScale1(3),
    Reverb2ParamDistantScale(4),
    Reverb2ParamLvyingpengScale(5),
    Reverb2ParamStudioScale(6),
    Reverb2ParamChurchScale(7),
    Reverb2ParamHallScale(8),
    Reverb2ParamRoomScale(9),
    Reverb2ParamOriginScale(10),
    Reverb2ParamCDScale(11),
    Reverb2ParamChangjiangScale(12),
    Reverb2ParamConcertScale(13),
    Reverb2ParamLivehouseScale(14),
    Reverb2ParamSubwayScale(15),
    Reverb2ParamParkScale(16),
    Reverb2ParamOneMix(17),
    Reverb2ParamCustomScale(18),
    Reverb2ParamBaseVerbVipScale(100);

    // The numeric value is accepted but not kept.
    KSKitReverbParam(int value) {
    }
}
