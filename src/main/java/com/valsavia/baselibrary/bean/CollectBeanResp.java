/*
 * Response with a list of SingerCollect activities and an integer count.
 */
package com.valsavia.baselibrary.bean;

import java.util.List;

public class CollectBeanResp {
    public List<SingerCollect> activities;
    public int count;
}
