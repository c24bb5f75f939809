/*
 * Request parameters holding a phone number with its SMS code and area code.
 */
package com.valsavia.hising.model.params;

import com.valsavia.baselibrary.params.BaseRequest;

public class ChangePhoneRequest extends BaseRequest {

    /**
     * sms_code : 1
     * area_code: 86
     */

    public String phone;
    public String sms_code;
    public String area_code;
}
