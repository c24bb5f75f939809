/*
 * Same fields as ProviderLoginReq except code, also extending BaseRequest.
 */
package com.valsavia.baselibrary.bean;

import com.valsavia.baselibrary.params.BaseRequest;

public class ProviderSmsReq  extends BaseRequest {
    public String type;
    public String platform;
    public String phone;
    public String area;
}
