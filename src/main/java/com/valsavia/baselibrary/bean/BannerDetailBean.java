/*
 * Banner detail: its id, name, cover and type, plus content blocks, each with title, cover, text,
 * three description lines and a link given by type and id.
 */
package com.valsavia.baselibrary.bean;

import java.util.List;

public class BannerDetailBean {

    public long id;
    public String name;
    public String cover;
    public int type;
    public List<ContentBean> content;

    public static class ContentBean {

        public String title;
        public String cover;
        public String content;
        public String desc1;
        public String desc2;
        public String desc3;
        public int link_type;
        public long link_id;
    }
}
