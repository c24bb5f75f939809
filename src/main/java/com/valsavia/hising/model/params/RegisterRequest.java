/*
 * Request parameters for a fuller registration. It holds a phone with an area_code defaulting to
 * "86", the SMS code, real and nick names, and email. It also holds a referee flag, sound,
 * remarks, role, business id and company, all as strings.
 */
package com.valsavia.hising.model.params;

import com.valsavia.baselibrary.params.BaseRequest;

public class RegisterRequest extends BaseRequest {

    /**
     * sms_code : 1
     * real_name : 0.0
     * nick_name : 0.0
     * is_referee : 0.0
     * sound : 0.0
     * remarks : 0.0
     * email : 0.0
     * role : 0.0
     * company : 0.0
     */
    public String area_code = "86";
    public String phone;
    public String sms_code;
    public String real_name;
    public String nick_name;
    public String is_referee;
    public String sound;
    public String remarks;
    public String email;
    public String role;
    public String business_id;
    public String company;
}
