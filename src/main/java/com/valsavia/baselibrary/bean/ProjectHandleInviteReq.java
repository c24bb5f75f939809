/*
 * Request that pairs a project id and a user id with an int status code.
 */
package com.valsavia.baselibrary.bean;

import com.valsavia.baselibrary.params.BaseRequest;

public class ProjectHandleInviteReq extends BaseRequest {
    public long project_id;
    public long user_id;
    public int status;
}
