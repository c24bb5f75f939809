/*
 * Login result holding an access token, a nickname and a type string.
 */
package com.valsavia.baselibrary.bean;

public class LoginResp {

    public String access_token;
    public String nick_name;
    public String type; //one_key_login 新用户需要注册
}
