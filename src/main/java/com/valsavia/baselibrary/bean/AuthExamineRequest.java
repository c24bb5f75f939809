/*
 * Request extending BaseRequest that sends an id, an integer status and a reason text.
 */
package com.valsavia.baselibrary.bean;

import com.valsavia.baselibrary.params.BaseRequest;

public class AuthExamineRequest extends BaseRequest {
    public long id;
    public int status;
    public String reason;
}
