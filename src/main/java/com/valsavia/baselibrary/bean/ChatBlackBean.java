/*
 * Entry with id, nick name, avatar and integer identity.
 */
package com.valsavia.baselibrary.bean;

public class ChatBlackBean {

    public long id;
    public String nick_name;
    public String avatar;
    public int identity;    //掮客

}
