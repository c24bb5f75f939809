/*
 * Holder for an id, a nick name and a value, all set through the constructor.
 */
package com.valsavia.baselibrary.bean;

public class TableBean {
    public long id;
    public String nick_name;
    public String value;

    public TableBean(long id, String nick_name, String value) {
        this.id = id;
        this.nick_name = nick_name;
        this.value = value;
    }
}
