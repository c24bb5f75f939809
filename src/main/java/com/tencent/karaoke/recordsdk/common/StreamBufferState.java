/*
 * Two states, Normal and Block, each carrying a begin/end pair printed by toString.
 */
package com.tencent.karaoke.recordsdk.common;

public enum StreamBufferState {
    Normal(), Block();
    StreamBufferState() {
    }

    /**
     * Enum constants are singletons, so these mutable fields are shared by every user of the same
     * constant.
     */
    public long begin = 0;
    public long end = 0;

    @Override
    public final String toString() {
        return "StreamBufferState{" + "begin=" + begin + ", end=" + end + '}';
    }
}
