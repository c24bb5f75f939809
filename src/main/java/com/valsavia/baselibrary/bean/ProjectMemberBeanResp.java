/*
 * One page of ProjectMemberBean entries together with their count.
 */
package com.valsavia.baselibrary.bean;

import java.util.List;

public class ProjectMemberBeanResp {
    public int count;
    public List<ProjectMemberBean> data;
}
