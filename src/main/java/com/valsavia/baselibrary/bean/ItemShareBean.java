/*
 * User who shared an item: id, nickname, avatar and share time.
 */
package com.valsavia.baselibrary.bean;

public class ItemShareBean {

    public long id;
    public String nick_name;
    public String avatar;
    public String share_at;
}
