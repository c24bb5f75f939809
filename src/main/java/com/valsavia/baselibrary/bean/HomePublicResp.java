/*
 * Response with a count, an identifier and a list of HomePublicWorkBean works.
 */
package com.valsavia.baselibrary.bean;

import java.util.List;

public class HomePublicResp {

    public int count;
    public String identifier;
    public List<HomePublicWorkBean> works;
}
