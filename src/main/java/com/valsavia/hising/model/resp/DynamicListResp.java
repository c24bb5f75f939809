/*
 * Pairs a count with posts that Gson reads from the data key into tidings.
 */
package com.valsavia.hising.model.resp;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DynamicListResp {

    /**
     * count : 0
     * data : []
     */

    public int count;
    @SerializedName("data")
    public List<DynamicDetailResp> tidings;

}
