/*
 * Brand item with cover, intro, online and total song counts; average_day is held as a string
 * here.
 */
package com.valsavia.baselibrary.bean;

public class HomeBrandBean {

    public long id;
    public String name;
    public String cover;
    public String intro;
    public long online_song_count;
    public long total_song_count;
    public String average_day;
}
