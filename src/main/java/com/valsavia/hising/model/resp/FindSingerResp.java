/*
 * Holds a count and a list of FindSingerBean entries from one reply.
 */
package com.valsavia.hising.model.resp;

import com.valsavia.hising.model.entity.FindSingerBean;

import java.util.List;

public class FindSingerResp {

    /**
     * count : 0
     * singers : []
     */

    public int count;
    public List<FindSingerBean> singers;

}
