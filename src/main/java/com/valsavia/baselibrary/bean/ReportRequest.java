/*
 * BaseRequest subclass with a link_id, an int type and intro text.
 */
package com.valsavia.baselibrary.bean;

import com.valsavia.baselibrary.params.BaseRequest;

public class ReportRequest extends BaseRequest {
    public String link_id;
    public int type;
    public String intro;
}
