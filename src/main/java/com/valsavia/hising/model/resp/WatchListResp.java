/*
 * Pairs a count with a list of WatchBean entries.
 */
package com.valsavia.hising.model.resp;

import com.google.gson.annotations.SerializedName;
import com.valsavia.hising.model.entity.WatchBean;

import java.util.List;

public class WatchListResp {

    /**
     * count : 0
     * following : []
     */

    public int count;
    /**
     * Gson reads the following key into this field.
     */
    @SerializedName("following")
    public List<WatchBean> following;

}
