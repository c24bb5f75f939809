package com.valsavia.baselibrary.bean;

import java.io.Serializable;

/**
 * Passed through Java serialization, so both nested beans implement Serializable too; any new
 * nested field type needs it as well.
 */
public class ProjectDetailBean implements Serializable {

    /**
     * id : 1
     * master_id : 1
     * name : 项目名称
     * cover : 站位图
     * head_cover : 封面
     * intro : 简介
     * member_count : 成员数
     * visitor_count : 浏览数
     * master : {"id":1,"nick_name":"负责人昵称","avatar":"头像"}
     * comfirm_time : {"project_id":项目id,"average_day":平均天数}
     */

    public long id;
    public long master_id;
    public String name;
    public String cover;
    public String head_cover;
    public String intro;

    public boolean is_master;
    public int member_count;
    public int visitor_count;
    public MasterBean master;

    /**
     * The field name is the JSON key, so its spelling must stay as it is.
     */
    public ConfirmBean comfirm_time;

    public static class MasterBean implements Serializable {
        /**
         * id : 1
         * nick_name : 负责人昵称
         * avatar : 头像
         */

        public long id;
        public String nick_name;
        public String avatar;
    }

    public static class ConfirmBean implements Serializable {
        public long project_id;//项目id
        public int average_day;//平均天数

    }

}
