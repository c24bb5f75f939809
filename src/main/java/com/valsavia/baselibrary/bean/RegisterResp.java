/*
 * Holds an id, a nick name and an access_token, received together.
 */
package com.valsavia.baselibrary.bean;

public class RegisterResp {
    public long id;
    public String nick_name;
    public String access_token;
}
