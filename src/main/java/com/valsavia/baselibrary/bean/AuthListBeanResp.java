/*
 * Response holding an integer count and a list of AuthListBean entries.
 */
package com.valsavia.baselibrary.bean;

import java.util.List;

public class AuthListBeanResp {
    public int count;
    public List<AuthListBean> data;
}
