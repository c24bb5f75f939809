/*
 * One page of ProjectMastersBean entries; count and data are matched to JSON by field name.
 */
package com.valsavia.baselibrary.bean;

import java.util.List;

/**
 * 类的功能描述：项目枢纽请求
 */
public class ProjectMastersResp {

    /**
     * count : 50
     * data : [{"id":1,"nick_name":"负责人昵称","avatar":"头像","is_master":true}]
     */

    public int count;
    public List<ProjectMastersBean> data;
}
