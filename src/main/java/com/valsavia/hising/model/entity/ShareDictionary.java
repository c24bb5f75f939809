/*
 * Holds one share entry's name, identifier, remark, weight and content, plus two fixed key
 * constants.
 */
package com.valsavia.hising.model.entity;

public class ShareDictionary {
    public static final String APP_SHARE = "app_share";
    public static final String SONG_SHARE = "song_share";

    public String name;
    public String identifier;
    public String remark;
    public int weight;
    public String content;
}
