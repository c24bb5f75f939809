/*
 * Request body extending BaseRequest with one integer status field.
 */
package com.valsavia.baselibrary.bean;

import com.valsavia.baselibrary.params.BaseRequest;

public class ActivityTopRequest extends BaseRequest {
    public int status;
}
