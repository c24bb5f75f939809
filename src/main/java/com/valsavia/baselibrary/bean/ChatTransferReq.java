/*
 * Request extending BaseRequest with a numeric user id and a group id string.
 */
package com.valsavia.baselibrary.bean;

import com.valsavia.baselibrary.params.BaseRequest;

public class ChatTransferReq extends BaseRequest {
    public long user_id;
    public String group_id;

}
