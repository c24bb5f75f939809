/*
 * One page of audition entries: a count plus the list that Gson reads from the JSON key
 * activities.
 */
package com.valsavia.baselibrary.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyActivityAuditionResp {
    public int count;

    @SerializedName("activities")
    public List<MyActivityAudition> data;
}
