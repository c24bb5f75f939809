/*
 * Listener entry with profile fields, a user tag and a long listen count.
 */
package com.valsavia.baselibrary.bean;

/**
 * 听过我的demo的人
 */
public class DemoListenedBean {

    public long id;
    public String avatar;
    public String nick_name;
    public int identity;       //1 -->掮客2-->歌手3-->乐团4-->品牌   5--> 策划
    public AppUserTagBean user_tag;
    public long listen_count;
}
