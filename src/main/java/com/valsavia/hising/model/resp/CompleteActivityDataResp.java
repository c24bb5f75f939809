/*
 * Pairs a total count with a list of ActivityData entries.
 */
package com.valsavia.hising.model.resp;

import com.valsavia.baselibrary.bean.ActivityData;

import java.util.List;

public class CompleteActivityDataResp {

    public int count;
    public List<ActivityData> data;

}
