/*
 * Payload of the custom_transfer message: a text line and singer information, both starting empty,
 * with version at zero.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

public class CustomTransferMessage {
    public String businessID;     //消息类型，对应一级协议号(必选)
    public String text; //消息主标题(必选)
    public String aboutSinger; //歌手信息
    public int version;

    public CustomTransferMessage() {
        businessID = "custom_transfer";
        text = "";
        aboutSinger = "";
        version = 0;
    }
}
