/*
 * Wraps one page of demo entries from the server together with its count.
 */
package com.valsavia.baselibrary.bean;

import java.util.List;

public class ActivityDemoResp {
    public int count;
    public List<ActivityDemoBean> data;
}
