/*
 * Plain holder for a person's id, avatar, nick name and real name.
 */
package com.valsavia.baselibrary.bean;

/**
 * 歌唱+转发人员信息
 */
public class
Referrer {

    public String id;
    public String avatar;
    public String nick_name;
    public String real_name;


}
