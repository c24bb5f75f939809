/*
 * BaseRequest subclass carrying a name and a url.
 */
package com.valsavia.baselibrary.bean;

import com.valsavia.baselibrary.params.BaseRequest;

public class UploadReportReq extends BaseRequest {

    public String name;

    public String url;

}
