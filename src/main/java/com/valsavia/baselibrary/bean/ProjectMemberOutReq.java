/*
 * Request whose only own field is an int status.
 */
package com.valsavia.baselibrary.bean;

import com.valsavia.baselibrary.params.BaseRequest;

public class ProjectMemberOutReq extends BaseRequest {

    public int status;
}
