/*
 * Gson's SerializedName maps the JSON key activities onto data, next to a count.
 */
package com.valsavia.baselibrary.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SingersCollectResp {

    @SerializedName("activities")
    public List<SingersCollect> data;



    public int count;

}
