/*
 * Request with a type id, a status and a type on top of BaseRequest.
 */
package com.valsavia.baselibrary.bean;

import com.valsavia.baselibrary.params.BaseRequest;

public class InteractsRequest extends BaseRequest {
    public long type_id;
    public int status;
    public int type;
}
