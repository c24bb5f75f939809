/*
 * Request parameters for a report: the tidings and comment ids, a reason text and an int type.
 */
package com.valsavia.hising.model.params;

import com.valsavia.baselibrary.params.BaseRequest;

public class ReportRequest extends BaseRequest {

    /**
     * tidings_id : 1
     * comment_id : 1
     * reason : 1111
     * type : 1
     */

    public long tidings_id;
    public long comment_id;
    public String reason;
    public int type;
}
