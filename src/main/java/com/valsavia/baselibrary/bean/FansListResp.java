/*
 * Response listing followers: a total count and FansBean entries.
 */
package com.valsavia.baselibrary.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FansListResp {

    public int count;
    @SerializedName("follows")
    public List<FansBean> follows;
}
