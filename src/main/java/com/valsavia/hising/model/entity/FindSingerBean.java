/*
 * A singer row from the list response, plus three fields the list screen writes to track that
 * row's playback. The two label getters flatten the tag lists into their names.
 */
package com.valsavia.hising.model.entity;

import com.valsavia.baselibrary.bean.ActivityTag;

import java.util.ArrayList;
import java.util.List;

/**
 * One singer of the find-singer list; isPlay, currentDuration and totalDuration hold the row's
 * playback state.
 */
public class FindSingerBean {

    public long id;
    public String avatar;
    public String nick_name;
    public int sex;
    public List<ActivityTag> art_tag;
    public List<ActivityTag> style_tag;

    public boolean isPlay;
    public long currentDuration;
    public long totalDuration;

    public List<String> getSoundLabelList() {
        return names(art_tag);
    }

    public List<String> getStyleLabelList() {
        return names(style_tag);
    }

    /**
     * Returns a new list on each call. A null tag list gives an empty list, and two tags give
     * their two names in order.
     */
    private static List<String> names(List<ActivityTag> tags) {
        List<String> list = new ArrayList<>();
        if (tags != null) {
            for (ActivityTag tag : tags) {
                list.add(tag.name);
            }
        }
        return list;
    }
}
