/*
 * BaseRequest subclass carrying type, platform, phone, area and code strings.
 */
package com.valsavia.baselibrary.bean;

import com.valsavia.baselibrary.params.BaseRequest;

public class ProviderLoginReq extends BaseRequest {
    public String type;
    public String platform;
    public String phone;
    public String area;
    public String code;
}
