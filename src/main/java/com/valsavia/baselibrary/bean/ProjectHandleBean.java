/*
 * A project with its id, master id, name and cover, plus a nested master that holds an id and a
 * nickname.
 */
package com.valsavia.baselibrary.bean;

public class ProjectHandleBean {
    public long id;
    public long master_id;
    public String name;
    public String cover;
    public MasterBean master;

    public static class MasterBean {
        /**
         * id : 1
         * nick_name : 负责人昵称
         */

        public long id;
        public String nick_name;
    }
}
