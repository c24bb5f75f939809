/*
 * Request extending BaseRequest carrying area code, phone number and code strings.
 */
package com.valsavia.baselibrary.bean;

import com.valsavia.baselibrary.params.BaseRequest;

public class ChangePhoneReq extends BaseRequest {
    public String area_code;
    public String phone;
    public String code;
}
