/*
 * Tag with id, type, name and two integer flags, plus an isSelect boolean.
 */
package com.valsavia.baselibrary.bean;

public class AppTagBean {
    public long   id;
    public int    type;
    public String name;
    public int    index_filter;
    public int    is_show;
    public boolean isSelect;




}
