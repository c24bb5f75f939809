/*
 * Brand item for the home page, with counts held as ints and a nested confirm-time object.
 */
package com.valsavia.baselibrary.bean;

public class HomePageBrandBean {

    public long id;
    public String name;
    public String cover;
    public String intro;
    public int online_song_count;
    public int total_song_count;
    /**
     * The field is spelled comfirm_time; its nested object holds a project id and average_day as
     * an int.
     */
    public ConfirmTimeBean comfirm_time;

    public static class ConfirmTimeBean {

        public long project_id;
        public int average_day;
    }
}
