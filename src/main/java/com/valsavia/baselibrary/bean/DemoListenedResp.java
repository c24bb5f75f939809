/*
 * Response with an integer count and a list of DemoListenedBean entries.
 */
package com.valsavia.baselibrary.bean;

import java.util.List;

public class DemoListenedResp {
    public int count;
    public List<DemoListenedBean> data;
}
