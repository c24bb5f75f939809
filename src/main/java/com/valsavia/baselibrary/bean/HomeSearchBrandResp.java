/*
 * Search response with activity, user and project counts plus a list of brand entries.
 */
package com.valsavia.baselibrary.bean;

import java.util.List;

public class HomeSearchBrandResp {

    public int activity_count;
    public int user_count;
    public int project_count;
    public List<HomeSearchBrandBean> data;
}
