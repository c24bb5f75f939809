/*
 * Pairs a list of UserActivityBean entries with a count.
 */
package com.valsavia.baselibrary.bean;

import java.util.List;

public class UserActivityResp {

    public List<UserActivityBean> data;
    public int count;

}
