/*
 * Request naming a member id and an int status on top of BaseRequest.
 */
package com.valsavia.baselibrary.bean;

import com.valsavia.baselibrary.params.BaseRequest;

public class MemberTopRequest extends BaseRequest{

    public long member_id;
    public int status;//0=取消置顶 1=置顶

}
