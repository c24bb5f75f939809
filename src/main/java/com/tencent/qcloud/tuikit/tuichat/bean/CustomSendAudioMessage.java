/*
 * Payload of the custom_audio message, pairing a text line with an audio URL; both start empty and
 * version starts at zero.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

public class CustomSendAudioMessage {
    public String businessID;     //消息类型，对应一级协议号(必选)
    public String text; //消息主标题(必选)
    public String audioUrl; //音频URL
    public int version;

    public CustomSendAudioMessage() {
        businessID = "custom_audio";
        text = "";
        audioUrl = "";
        version = 0;
    }
}
