/*
 * Pairs a count with a list of ShareBean records.
 */
package com.valsavia.baselibrary.bean;

import java.util.List;

public class ShareBeanResp {

    public int count;

    public List<ShareBean> data;
}
