/*
 * Wraps one page of shared works. Gson matches count and data to the JSON by field name, because
 * neither field carries a serialized-name override.
 */
package com.valsavia.baselibrary.bean;

import java.util.List;

/**
 * 类的功能描述：我的分享
 */
public class MyShareDemoResp {

    /**
     * count : 1
     * data : [{"id":18,"song_name":"长安一片月，万户捣衣声，秋风吹不尽，欲归青海无。","cover":"作品封面图","sub_title":"副标题（歌手）","project":{"id":1,"name":"netease","cover":"test"},"tags":[{"id":1,"name":"老情歌"}],"user":{"id":1,"nick_name":"netease"}}]
     */

    public int count;
    public List<MyShareDemo> data;
}
