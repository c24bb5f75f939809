/*
 * Pairs a count with a list of SingerComplete entries.
 */
package com.valsavia.hising.model.resp;

import com.google.gson.annotations.SerializedName;
import com.valsavia.hising.model.entity.SingerComplete;

import java.util.List;

public class SingerCompleteResp {

    /**
     * activitys : []
     * count : 0
     */

    public int count;
    /**
     * Gson fills data from the activitys key.
     */
    @SerializedName("activitys")
    public List<SingerComplete> data;

}
