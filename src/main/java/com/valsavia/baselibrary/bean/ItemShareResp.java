/*
 * Response with a count and a list of ItemShareBean entries.
 */
package com.valsavia.baselibrary.bean;

import java.util.List;

public class ItemShareResp {

    public int count;
    public List<ItemShareBean> data;
}
