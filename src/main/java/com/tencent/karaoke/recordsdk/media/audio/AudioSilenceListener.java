/*
 * Callback fired when the system silences this app's own recording client.
 */
package com.tencent.karaoke.recordsdk.media.audio;

// 本应用的录音被系统静音（clientSilenced）时回调
public interface AudioSilenceListener {
    void onClientSilenced();
}
