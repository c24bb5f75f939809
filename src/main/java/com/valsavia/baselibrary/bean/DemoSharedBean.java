/*
 * Sharer entry whose shared items can be shown cut down to three or in full, with auth tags
 * flattened to names for display.
 */
package com.valsavia.baselibrary.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 跟我分享过demo的人
 */
public class DemoSharedBean {

    public long id;
    public String avatar;
    public String nick_name;
    public int identity;        //1 -->掮客2-->歌手3-->乐团4-->品牌   5--> 策划
    public AppUserTagBean user_tag;
    public List<ItemShareBean> items;
    public boolean hasRequest;
    public boolean showMore;
    public List<TagBean> auth_tags;

    public List<ItemShareBean> getAllList() {
        return items;
    }

    /**
     * True only with four or more items, which is exactly when getLimitList truncates.
     */
    public boolean hasMore() {
        return items != null && items.size() > 3;
    }

    /**
     * subList returns a view backed by items, not a copy; a null items list is returned as null.
     */
    public List<ItemShareBean> getLimitList() {
        if (items != null && items.size() > 3) {
            return items.subList(0, 3);
        } else {
            return items;
        }
    }

    /**
     * Refills the existing list in place instead of keeping the argument, so later edits to the
     * argument do not reach items; a null argument makes addAll throw.
     */
    public void setItemList(List<ItemShareBean> list) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.clear();
        items.addAll(list);
    }

    public List<String> getLabelList() {
        List<String> list = new ArrayList<>();
        if (auth_tags != null) {
            for (TagBean item : auth_tags) {
                list.add(item.name);
            }
        }
        return list;
    }

    public static class TagBean {
        public long id;
        public String name;
    }

}
