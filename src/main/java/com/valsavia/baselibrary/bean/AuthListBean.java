/*
 * List entry with id, avatar, nick name and tag names as plain strings.
 */
package com.valsavia.baselibrary.bean;

import java.util.List;

public class AuthListBean {
    public long id;
    public String avatar;
    public String nick_name;
    public List<String> tag_list;
}
