/*
 * Holds a count and a list of VisitorsListBean entries from one reply.
 */
package com.valsavia.hising.model.resp;

import com.valsavia.hising.model.entity.VisitorsListBean;

import java.util.List;

public class VisitorsListResp {

    /**
     * count : 0
     * visitors : []
     */

    public int count;
    public List<VisitorsListBean> visitors;

}
