/*
 * Payload of the custom_song message, describing a song by cover, name, type and brand, with
 * optional tag and language lists. The constructor fills only the core fields, so brandName, id,
 * sex, speed, tags and lang stay null until set.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CustomSongMessage implements Serializable {
    public String businessID;     //消息类型，对应一级协议号(必选)
    public String text; //消息主标题(必选)
    public String cover;  //歌曲封面(必选)
    public String songName;  //歌曲名称(必选)
    public String songType;   //歌曲类型，默认 "1"
    public int version;

    public String brandName;
    public String id;
    public List<String> tags;
    public List<String> lang;
    public String sex;
    public String speed;



    public CustomSongMessage() {
        businessID = "custom_song";
        text = "";
        cover = "";
        songName = "";
        songType = "1";
        version = 0;
    }

    /**
     * Always replaces lang with a new list and copies the input into it, so a null input leaves an
     * empty list rather than null.
     */
    public void addLang(List<String> parseContents) {
        lang = new ArrayList<>();
        if (parseContents != null) {
            lang.addAll(parseContents);
        }
    }

    /**
     * Works the same way as addLang: tags becomes a fresh list holding a copy of the input, and it
     * is empty when the input is null.
     */
    public void addTags(List<String> parseContents) {
        tags = new ArrayList<>();
        if (parseContents != null) {
            tags.addAll(parseContents);
        }
    }

}
