/*
 * Pairs a count with a list of UserFansBean entries.
 */
package com.valsavia.baselibrary.bean;

import java.util.List;

public class UserFansResp {

    public int count;

    public List<UserFansBean> data;
}
