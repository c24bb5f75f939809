/*
 * Pairs a count with a list of ProjectVisitorsBean entries.
 */
package com.valsavia.baselibrary.bean;

import java.util.List;

public class ProjectVisitorsResp {

    public int count;

    public List<ProjectVisitorsBean> data;

}
