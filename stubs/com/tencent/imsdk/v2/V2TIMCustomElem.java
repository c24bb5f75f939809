// Stand-in for the Tencent IM SDK (imsdk-plus) custom element of a message (the app puts JSON in it).
package com.tencent.imsdk.v2;

public class V2TIMCustomElem {
    private final byte[] data;

    V2TIMCustomElem(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
