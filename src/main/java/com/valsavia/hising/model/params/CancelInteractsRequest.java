/*
 * Has the same three numeric fields as AddInteractsRequest: target id, type and status.
 */
package com.valsavia.hising.model.params;

import com.valsavia.baselibrary.params.BaseRequest;

public class CancelInteractsRequest extends BaseRequest {


    /**
     * type_id : 1
     * type : 0
     * status : 0
     */

    public long type_id;
    public int type;
    public int status;
}
