/*
 * Configuration entry with name, content, identifier, weight and timestamps, plus the itemSelect
 * boolean.
 */
package com.valsavia.baselibrary.bean;

public class IdentifierBeanResp {

    public String remark;
    public String name;
    public String content;
    public String updated_at;
    public String identifier;
    public int weight;
    public String created_at;

    //选中态
    public boolean itemSelect;
}
