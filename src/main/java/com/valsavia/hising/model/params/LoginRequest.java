/*
 * Request parameters holding login credentials (phone, sms_code, password and vx_code) plus a
 * platform that defaults to "app".
 */
package com.valsavia.hising.model.params;

import com.valsavia.baselibrary.params.BaseRequest;

public class LoginRequest extends BaseRequest {

    /**
     * sms_code : 666666
     * platform : windows_app
     */
    public String phone;
    public String sms_code;
    public String password;
    public String vx_code;//微信登录的code值
    public String platform = "app";

}
