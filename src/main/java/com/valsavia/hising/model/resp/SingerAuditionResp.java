/*
 * Pairs a count with a list of SingerAudition entries.
 */
package com.valsavia.hising.model.resp;

import com.google.gson.annotations.SerializedName;
import com.valsavia.hising.model.entity.SingerAudition;

import java.util.List;

public class SingerAuditionResp {

    /**
     * activitys : []
     * count : 0
     */

    public int count;
    /**
     * Gson reads the activitys key into data.
     */
    @SerializedName("activitys")
    public List<SingerAudition> data;

}
