/*
 * Response with a count, an identifier and a list of HomeBrandBean entries.
 */
package com.valsavia.baselibrary.bean;

import java.util.List;

public class HomeBrandResp {

    public int count;
    public String identifier;
    public List<HomeBrandBean> data;
}
