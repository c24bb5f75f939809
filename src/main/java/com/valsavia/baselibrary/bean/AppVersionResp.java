/*
 * Version response; is_force is held as a string, not a boolean.
 */
package com.valsavia.baselibrary.bean;

public class AppVersionResp {

    public String app_ver;
    public String remark;
    public String url;
    public String os;
    public String app_no;
    public String is_force;
}
