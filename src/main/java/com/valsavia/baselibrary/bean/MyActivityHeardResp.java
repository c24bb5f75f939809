/*
 * One page of listened entries: Gson reads data from the JSON key activitys, beside count.
 */
package com.valsavia.baselibrary.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyActivityHeardResp {
    public int count;

    @SerializedName("activitys")
    public List<MyActivityHeard> data;
}
