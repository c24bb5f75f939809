/*
 * Flat share record: content, name, identifier, remark, expand, weight and string timestamps.
 */
package com.valsavia.hising.model.resp;

public class ShareBeanResp {

    public String content;
    public String created_at;
    public String expand;
    public String identifier;
    public String name;
    public String remark;
    public String updated_at;
    public int weight;
}
