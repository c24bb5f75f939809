/*
 * Gson target for a reply carrying activity totals, an identifier and the list of activities.
 */
package com.valsavia.hising.model.resp;

import com.google.gson.annotations.SerializedName;
import com.valsavia.baselibrary.bean.ActivityData;

import java.util.List;

public class ActivityDataResp {

    /**
     * count : 0
     * has_activitys : []
     * identifier : any
     * publish_count : 0
     */

    public int count;
    public String identifier;
    public int publish_count;
    /**
     * Gson fills data from the has_activitys key.
     */
    @SerializedName("has_activitys")
    public List<ActivityData> data;

}
