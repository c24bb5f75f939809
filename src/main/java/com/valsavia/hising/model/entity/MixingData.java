/*
 * Pairs a selection flag with either a numeric id or a display name plus a KSKitReverbType entry,
 * depending on which constructor is used.
 */
package com.valsavia.hising.model.entity;

import com.lordaren.sona.data.KSKitReverbType;

public class MixingData {
    public boolean isSelect;

    public String readType;//音频类型
    public int id;//音乐id
    public KSKitReverbType type;


    public MixingData(int id, String name) {
        this.id = id;
    }

    public MixingData(String typeName, KSKitReverbType type) {
        readType = typeName;
        this.type = type;
    }


}
