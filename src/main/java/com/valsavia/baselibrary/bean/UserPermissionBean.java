/*
 * Permission counters; UserInfoData treats any value above zero as granted.
 */
package com.valsavia.baselibrary.bean;

public class UserPermissionBean {
    public int sing;
    public int listen;
    public int demo;
    public int is_white;
}
