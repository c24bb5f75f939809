/*
 * One page of ProjectMembersBean rows; count and data are matched to JSON by field name.
 */
package com.valsavia.baselibrary.bean;

import java.util.List;

public class ProjectMembersResp {

    /**
     * count : 1
     * data : [{"id":成员id,"nick_name":"负责人昵称","avatar":"头像","member_id":1,"is_top":1}]
     */

    public int count;
    public List<ProjectMembersBean> data;
}
