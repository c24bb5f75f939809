/*
 * Pairs a count with a list of StatisticsMemberBean entries.
 */
package com.valsavia.baselibrary.bean;

import java.util.List;

public class StatisticsMemberResp {

    public int count;
    public List<StatisticsMemberBean> data;
}
