/*
 * Request extending BaseRequest with only an integer status.
 */
package com.valsavia.baselibrary.bean;

import com.valsavia.baselibrary.params.BaseRequest;

public class ConfirmActivityReq extends BaseRequest {

    public int status;

}
