/*
 * User tag with icon, name, a frame giving url and color, a list of user ids, and a selection
 * flag.
 */
package com.valsavia.baselibrary.bean;

import java.util.List;

public class AppUserTagBean {

    public int id;
    public String icon;
    public String name;
    public int index_filter;
    public FrameBean frame;
    public List<Long> user_ids;
    public boolean isSelect;

    public static class FrameBean {

        public String url;
        public String color;
    }
}
