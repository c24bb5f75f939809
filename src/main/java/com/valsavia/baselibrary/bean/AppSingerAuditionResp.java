/*
 * Response holding an integer count and a list of audition items.
 */
package com.valsavia.baselibrary.bean;

import java.util.List;

public class AppSingerAuditionResp {

    public int count;
    public List<AppSingerAuditionBean> data;

}
