/*
 * Response with a count and a list of HomePageBrandBean entries.
 */
package com.valsavia.baselibrary.bean;

import java.util.List;

public class HomePageBrandResp {

    public int count;
    public List<HomePageBrandBean> data;
}
