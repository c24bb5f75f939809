/*
 * Holds one year string and a selection flag. The year is set at construction, isSelect starts
 * false, and both can change later through setters.
 */
package com.valsavia.hising.model.entity;

public class SelectYearBean {

    public SelectYearBean(String year) {
        this.year = year;
    }

    private String year;
    private boolean isSelect;

    public String getYear() {
        return year;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
