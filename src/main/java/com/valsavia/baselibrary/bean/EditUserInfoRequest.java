/*
 * Request body for editing a user profile, built on BaseRequest. Every field is public and set
 * directly; style_tag and art_tag are lists of Integer values.
 */
package com.valsavia.baselibrary.bean;

import com.valsavia.baselibrary.params.BaseRequest;

import java.util.List;

public class EditUserInfoRequest extends BaseRequest {
    public String avatar;
    public String cover;
    public String nick_name;
    public String intro;
    public String sex;
    public String wechat_account;
    public String rate;
    public String email;
    public List<Integer> style_tag;
    public List<Integer> art_tag;
    public String province;
    public String city;
    public String company;
}
