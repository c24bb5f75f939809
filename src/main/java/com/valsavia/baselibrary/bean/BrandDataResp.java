/*
 * Response with a count, an identifier string and a list of brands.
 */
package com.valsavia.baselibrary.bean;

import java.util.List;

public class BrandDataResp {

    public int count;
    public String identifier;
    public List<BrandData> data;

}
