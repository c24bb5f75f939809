/*
 * Request carrying a user id and an int type on top of BaseRequest.
 */
package com.valsavia.baselibrary.bean;

import com.valsavia.baselibrary.params.BaseRequest;

public class GroupInviteReq extends BaseRequest {

    public long user_id;
    public int type;
}
