/*
 * Pairs a count with a list of SystemMessageListBean entries.
 */
package com.valsavia.hising.model.resp;

import com.google.gson.annotations.SerializedName;
import com.valsavia.hising.model.entity.SystemMessageListBean;

import java.util.List;

public class SystemMessageListResp {

    /**
     * count : 0
     * message : []
     */

    public int count;
    /**
     * Gson binds the message JSON key to data.
     */
    @SerializedName("message")
    public List<SystemMessageListBean> data;

}
