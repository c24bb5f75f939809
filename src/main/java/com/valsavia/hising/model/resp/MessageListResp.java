/*
 * Pairs a count with a list of MessageListBean entries.
 */
package com.valsavia.hising.model.resp;

import com.google.gson.annotations.SerializedName;
import com.valsavia.hising.model.entity.MessageListBean;

import java.util.List;

public class MessageListResp {

    /**
     * count : 0
     * data : []
     */

    public int count;
    /**
     * Bound to the data JSON key by annotation.
     */
    @SerializedName("data")
    public List<MessageListBean> data;

}
