/*
 * Plain holder for an id, avatar, nick name and collect_at time.
 */
package com.valsavia.baselibrary.bean;

/**
 * 歌唱+转发+被收藏人员信息
 */
public class SingerCollect {

    public int id;
    public String avatar;
    public String nick_name;
    public String collect_at;


}
