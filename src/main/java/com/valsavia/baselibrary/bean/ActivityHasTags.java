/*
 * Links one tag to a work for a user, carrying the full tag object alongside its tag_id.
 */
package com.valsavia.baselibrary.bean;

/**
 * 作品和标签关联的关系
 */
public class ActivityHasTags {

    public long id;

    /**
     * 标签具体信息
     */
    public ActivityTag tags;
    /**
     * 关联id
     */
    public long tag_id;
    /**
     * 用户id
     */
    public long user_id;
    /**
     * 创建时间
     */
    public String created_at;
}
