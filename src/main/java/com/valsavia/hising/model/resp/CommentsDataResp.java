/*
 * Holds a count and a list of comment entries from one reply.
 */
package com.valsavia.hising.model.resp;

import com.valsavia.hising.model.entity.CommentsData;

import java.util.List;

public class CommentsDataResp {

    /**
     * count : 0
     * comments : []
     */

    public int count;
    public List<CommentsData> comments;

}
