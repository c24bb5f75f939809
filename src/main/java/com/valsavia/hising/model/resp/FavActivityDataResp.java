/*
 * Pairs a count with a list of ActivityData entries.
 */
package com.valsavia.hising.model.resp;

import com.google.gson.annotations.SerializedName;
import com.valsavia.baselibrary.bean.ActivityData;

import java.util.List;

public class FavActivityDataResp {

    /**
     * activitys : []
     * count : 0
     */

    public int count;
    /**
     * Gson reads the activitys key into data.
     */
    @SerializedName("activitys")
    public List<ActivityData> data;

}
