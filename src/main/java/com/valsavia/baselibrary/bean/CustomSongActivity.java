/*
 * Song request form data. text, cover and songName start empty and songType starts at "1", while
 * id, sex, speed, both lists and brandName start null.
 */
package com.valsavia.baselibrary.bean;

import java.util.List;

public class CustomSongActivity {
    public String text = "";
    public String cover = "";
    public String id;                                               //试音或活动id
    public String songName = "";
    public String songType = "1";  //1唱歌2说话
    public String sex; //1男2女
    public String speed; //0慢速1正常2快速
    public List<String> tags;
    public List<String> lang;
    public String brandName;




}
