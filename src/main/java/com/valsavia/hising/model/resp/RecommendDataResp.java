/*
 * Pairs a count with a list of RecommendData entries.
 */
package com.valsavia.hising.model.resp;

import com.valsavia.hising.model.entity.RecommendData;

import java.util.List;

public class RecommendDataResp {

    public int count;
    public List<RecommendData> data;

}
