/*
 * Configuration node with its own id, name, identifier, remark and content, and a list of
 * IdentifierBeanResp children.
 */
package com.valsavia.baselibrary.bean;

import java.util.List;

public class IdentifierConfigResp {

    public List<IdentifierBeanResp> children;
    public long id;
    public String name;
    public String identifier;
    public String remark;
    public String content;
}
