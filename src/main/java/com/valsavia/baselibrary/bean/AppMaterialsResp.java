/*
 * Response item holding a material's id, integer type and url.
 */
package com.valsavia.baselibrary.bean;

//创建活动活动选的视频  类型
public class AppMaterialsResp {

    public long id;
    public int type;
    public String url;
}
