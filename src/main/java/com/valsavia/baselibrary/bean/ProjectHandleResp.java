/*
 * One page of ProjectHandleBean entries together with their count.
 */
package com.valsavia.baselibrary.bean;

import java.util.List;

public class ProjectHandleResp {
    public int count;
    public List<ProjectHandleBean> data;
}
