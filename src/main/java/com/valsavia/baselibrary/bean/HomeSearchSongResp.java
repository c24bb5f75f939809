/*
 * Search response with activity, project and user counts plus song entries under has_activitys.
 */
package com.valsavia.baselibrary.bean;

import java.util.List;

public class HomeSearchSongResp {

    public int activity_count;
    public int project_count;
    public int user_count;
    public List<HomeSearchSongBean> has_activitys;
}
