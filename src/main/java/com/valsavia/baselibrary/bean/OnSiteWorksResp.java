/*
 * One page of on-site works. The list field is named works, so Gson reads it from the JSON key
 * works.
 */
package com.valsavia.baselibrary.bean;

import java.util.List;

public class OnSiteWorksResp {
    public int count;
    public List<OnSiteWorksBean> works;
}
