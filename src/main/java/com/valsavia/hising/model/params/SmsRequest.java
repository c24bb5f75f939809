/*
 * Request parameters holding the phone, area code and a type string for an SMS request.
 */
package com.valsavia.hising.model.params;

import com.valsavia.baselibrary.params.BaseRequest;

public class SmsRequest extends BaseRequest {

    /**
     * type : register
     * area_code: 86
     */

    public String phone;
    public String type;
    public String area_code;

}
