/*
 * One tag record; userId is a boxed Long, so it can be null.
 */
package com.valsavia.hising.model.resp;

import com.google.gson.annotations.SerializedName;

public class TagListResp {

    public int id;
    public String name;
    @SerializedName("user_id")
    public Long userId;

}
