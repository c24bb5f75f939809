/*
 * Request naming a user, an int type and a string status, on top of BaseRequest.
 */
package com.valsavia.baselibrary.bean;

import com.valsavia.baselibrary.params.BaseRequest;

public class MemberExitRequest extends BaseRequest{

    public long user_id;
    public int type;//1为退出组队成员 2为退出组队私信成员
    public String status;
}
