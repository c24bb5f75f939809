/*
 * Response with a count and the followed users. The annotation names the same JSON key as the
 * field, so renaming the field keeps the key.
 */
package com.valsavia.baselibrary.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WatchListResp {
    public int count;

    @SerializedName("following")
    public List<WatchBean> following;
}
