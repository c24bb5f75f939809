/*
 * Banner summary with id, name, integer type, content picture and cover.
 */
package com.valsavia.baselibrary.bean;

public class BannerBean {

    public long id;
    public String name;
    public int type;
    public String content_picture;
    public String cover;
}
