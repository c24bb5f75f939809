/*
 * Brand search result with cover, intro, song counts and average_day as a long.
 */
package com.valsavia.baselibrary.bean;

public class HomeSearchBrandBean {

    public long id;
    public String name;
    public String cover;
    public String intro;
    public long online_song_count;
    public long total_song_count;
    public long average_day;
}
