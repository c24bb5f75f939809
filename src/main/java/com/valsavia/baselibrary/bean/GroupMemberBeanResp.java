package com.valsavia.baselibrary.bean;

import java.util.List;

/**
 * Response with a count and a list of GroupMemberBean entries.
 */
public class GroupMemberBeanResp {

    public int count;
    public List<GroupMemberBean> data;
}
