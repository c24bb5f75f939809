/*
 * Data holder for one brand's fields, with the master user's avatar, id and names kept in a nested
 * MasterBean.
 */
package com.valsavia.hising.model.resp;

public class BrandDetailResp {

    public String cover;
    public long id;
    public String intro;
    public int is_promote;
    public MasterBean master;
    public String name;
    public int status;
    public long user_id;
    public int weight;

    public static class MasterBean {

        public String avatar;
        public long id;
        public String nick_name;
        public String real_name;
    }
}
