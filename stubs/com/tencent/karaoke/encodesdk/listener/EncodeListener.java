// Stands in for the karaoke encode SDK's encoder listener (encodesdk.listener.EncodeListener):
// every callback has an empty default, as the app builds it with an empty body.
package com.tencent.karaoke.encodesdk.listener;

public interface EncodeListener {
    /** One encoded frame. */
    default void onAacData(byte[] data, int length) {
    }

    default void onError(int code) {
    }
}
