/*
 * Request carrying a project id and a user id, with no status field.
 */
package com.valsavia.baselibrary.bean;

import com.valsavia.baselibrary.params.BaseRequest;

public class ProjectInviteReq  extends BaseRequest {
    public long project_id;
    public long user_id;
}
