/*
 * Pairs a count with a list of SingersAudition entries.
 */
package com.valsavia.hising.model.resp;

import com.google.gson.annotations.SerializedName;
import com.valsavia.hising.model.entity.SingersAudition;

import java.util.List;

public class SingersAuditionResp {

    /**
     * activitys : []
     * count : 0
     */

    public int count;
    /**
     * The activitys JSON key is bound to data.
     */
    @SerializedName("activitys")
    public List<SingersAudition> data;

}
