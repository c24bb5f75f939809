/*
 * BaseRequest subclass carrying email, phone with area_code, a code, names, a remark, a numeric
 * inviter_id and an int register_type.
 */
package com.valsavia.baselibrary.bean;

import com.valsavia.baselibrary.params.BaseRequest;

public class RegisterRequest extends BaseRequest {
    public String email;
    public String phone;
    public String area_code;
    public String code;
    public String register_remark;
    public String real_name;
    public long inviter_id;
    public String nick_name;
    public int register_type;

}
