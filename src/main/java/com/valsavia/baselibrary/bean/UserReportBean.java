/*
 * Pairs a report option name with whether it is checked.
 */
package com.valsavia.baselibrary.bean;

public class UserReportBean {
    public String name;
    public boolean isChecked;
}
