package com.valsavia.hising.model.entity;

/**
 * A menu entry of the home pages: icon, title string resource and a badge count.
 */
public class HomePageOtherBean {

    public int picDrawable;
    public int title;
    public int count;

    public HomePageOtherBean(int picDrawable, int title) {
        this(picDrawable, title, 0);
    }

    public HomePageOtherBean(int picDrawable, int title, int count) {
        this.picDrawable = picDrawable;
        this.title = title;
        this.count = count;
    }
}
