/*
 * Pairs a count with a list of UserShareBean entries.
 */
package com.valsavia.hising.model.resp;

import com.google.gson.annotations.SerializedName;
import com.valsavia.hising.model.entity.UserShareBean;

import java.util.List;

public class UserShareListResp {

    /**
     * count : 1
     * data : []
     */

    public int count;
    /**
     * Bound to the data JSON key by annotation.
     */
    @SerializedName("data")
    public List<UserShareBean> data;
}
