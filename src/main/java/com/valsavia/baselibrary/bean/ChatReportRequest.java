/*
 * Report request extending BaseRequest: target person id, integer type, reason, description and
 * tidings id, all strings except type.
 */
package com.valsavia.baselibrary.bean;

import com.valsavia.baselibrary.params.BaseRequest;

public class ChatReportRequest extends BaseRequest {
    public String person_id;
    public int type;
    public String reason;
    public String desc;
    public String tidings_id;

}
