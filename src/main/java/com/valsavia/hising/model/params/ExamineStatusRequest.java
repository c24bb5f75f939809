/*
 * Request parameters carrying an examination result: business id, examine status, examine info and
 * examine id, each a string.
 */
package com.valsavia.hising.model.params;

import com.valsavia.baselibrary.params.BaseRequest;

public class ExamineStatusRequest extends BaseRequest {


    /**
     * business_id : 1
     * examine_status : 1
     * examine_info : 1
     * examine_id : 1
     */

    public String business_id;
    public String examine_status;
    public String examine_info;
    public String examine_id;
}
