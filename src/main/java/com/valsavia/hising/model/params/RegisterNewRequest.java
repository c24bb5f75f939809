/*
 * Request parameters for registration: phone, SMS code, real and nick names, and email, with
 * area_code defaulting to "86".
 */
package com.valsavia.hising.model.params;

import com.valsavia.baselibrary.params.BaseRequest;

public class RegisterNewRequest extends BaseRequest {


    /**
     * sms_code : 0.0
     * real_name : 0.0
     * nick_name : 0.0
     * email : 0.0
     */
    public String area_code = "86";
    public String phone;
    public String sms_code;
    public String real_name;
    public String nick_name;
    public String email;

}
