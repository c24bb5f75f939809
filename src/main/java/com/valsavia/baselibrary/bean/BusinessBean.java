/*
 * Minimal user reference: id, nick name and avatar string.
 */
package com.valsavia.baselibrary.bean;

public class BusinessBean {
    public long id;
    public String nick_name;
    public String avatar;
}
