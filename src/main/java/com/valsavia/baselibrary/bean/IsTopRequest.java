/*
 * Request with an int is_top value on top of BaseRequest.
 */
package com.valsavia.baselibrary.bean;

import com.valsavia.baselibrary.params.BaseRequest;

public class IsTopRequest extends BaseRequest {
    public int is_top;
}
