/*
 * Holds a count and a list of FansBean entries.
 */
package com.valsavia.hising.model.resp;

import com.google.gson.annotations.SerializedName;
import com.valsavia.baselibrary.bean.FansBean;

import java.util.List;

public class FansListResp {

    /**
     * count : 0
     * follows : []
     */

    public int count;
    /**
     * Bound to the follows JSON key.
     */
    @SerializedName("follows")
    public List<FansBean> follows;

}
