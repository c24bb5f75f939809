/*
 * Visitor response holding a count and the list of UserVisitorsBean entries.
 */
package com.valsavia.baselibrary.bean;

import java.util.List;

public class UserVisitorsResp {
    public int count;
    public List<UserVisitorsBean> data;
}
