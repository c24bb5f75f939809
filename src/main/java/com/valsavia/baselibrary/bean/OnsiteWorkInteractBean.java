/*
 * Request that names a work by id, together with a field name and an int status value.
 */
package com.valsavia.baselibrary.bean;

import com.valsavia.baselibrary.params.BaseRequest;

/**
 * 申请内容发送的bean
 */
public class OnsiteWorkInteractBean extends BaseRequest {

    public long id;
    public String field;//字段名
    public int status;
}
