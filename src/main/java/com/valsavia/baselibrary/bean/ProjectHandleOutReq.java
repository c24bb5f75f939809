/*
 * Request carrying a project id and a user id.
 */
package com.valsavia.baselibrary.bean;

import com.valsavia.baselibrary.params.BaseRequest;

public class ProjectHandleOutReq extends BaseRequest {

    public long project_id;
    public long user_id;
}
