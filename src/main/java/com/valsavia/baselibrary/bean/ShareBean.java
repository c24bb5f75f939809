/*
 * One share record with its creation time, its sender and receiver details, and a subject_id.
 */
package com.valsavia.baselibrary.bean;

public class ShareBean {

    public long id;
    public String created_at;
    public String from_avatar;
    public String from_nick_name;
    public long from_id;
    public String to_avatar;
    public String to_nick_name;
    public long to_id;
    public int subject_id;
}
