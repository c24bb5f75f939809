/*
 * Pairs a count with a list of StatisticsDetailDataBean entries.
 */
package com.valsavia.baselibrary.bean;

import java.util.List;

public class StatisticsDetailDataResp {

   public int count;
   public List<StatisticsDetailDataBean> data;


}
