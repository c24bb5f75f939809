package com.valsavia.baselibrary.bean;

import com.valsavia.baselibrary.params.BaseRequest;

/**
 * type and status are sent as plain ints; only the codes listed beside them are documented.
 */
public class GroupInviteHandleReq extends BaseRequest {

    public long user_id;
    public int type; //2=清理私信 3=人员/群组的屏蔽
    public int status; //0=取消 1=屏蔽 2=邀约信件页面点击忽略
}
