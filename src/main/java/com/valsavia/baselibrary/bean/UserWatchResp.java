/*
 * Watch response holding a count and the list of UserWatchBean entries.
 */
package com.valsavia.baselibrary.bean;

import java.util.List;

public class UserWatchResp {
    public int count;
    public List<UserWatchBean> data;
}
