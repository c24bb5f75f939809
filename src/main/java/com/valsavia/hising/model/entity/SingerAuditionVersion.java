/*
 * Describes one submitted audition version with its user, demo url, duration, mode and statuses,
 * plus playback state in progress and isPlaying. SynData holds mixing inputs: background and vocal
 * urls, their volumes, an offset and a mix type.
 */
package com.valsavia.hising.model.entity;

import com.valsavia.baselibrary.bean.SingerUserInfo;

public class SingerAuditionVersion {

    public int id;
    public int user_id;
    public int activity_id;
    public String type;
    public String demo_url;
    public int durations;
    public int mode;

    public String submit_at;
    public int version;
    public int status;
    public boolean is_take;
    public int is_checked;
    public SingerUserInfo user;
    public SynData syn_data;
    public int syn_status;
    public String sing_type;
    public int progress;
    public boolean isPlaying;

    public static class SynData {
        public String demo_url;
        public String activity_id;
        public String bg_url;
        public String person_url;
        public int bg_volume;
        public int person_volume;
        public int offset;
        public int mix_type;


    }
}
