/*
 * Tag entry with id, name and an int show flag, plus boolean selection, star and audio flags.
 */
package com.valsavia.baselibrary.bean;

public class UserTagListBean {
    public int id;              //  标签id
    public String name;         //  标签名
    public int is_show;         //  是否进行邀约试唱
    public boolean isFirstSelect;   //  上次选了
    public boolean isSelect;        //  是否选中
    public boolean isStar;
    public boolean shouldAudio;
}
