/*
 * Request parameters naming an interaction's target id, its type and its status, all numeric.
 */
package com.valsavia.hising.model.params;

import com.valsavia.baselibrary.params.BaseRequest;

public class AddInteractsRequest extends BaseRequest {


    /**
     * type_id : 1
     * type : 0
     * status : 0
     */

    public long type_id;
    public int type;
    public int status;
}
