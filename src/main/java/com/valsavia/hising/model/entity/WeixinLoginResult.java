package com.valsavia.hising.model.entity;

/**
 * Login reply holding a token and profile strings, each null until set.
 */
public class WeixinLoginResult {

    /**
     * token : token
     * nick_name: test test2
     * real_name: 测试用户
     * avatar：  url
     */

    public String token;
    public String avatar;
    public String nick_name;
    public String phone;
    public String real_name;
}
