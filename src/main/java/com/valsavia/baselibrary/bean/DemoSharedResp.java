/*
 * Response with an integer count and a list of DemoSharedBean entries.
 */
package com.valsavia.baselibrary.bean;

import java.util.List;

public class DemoSharedResp {
    public int count;
    public List<DemoSharedBean> data;
}
