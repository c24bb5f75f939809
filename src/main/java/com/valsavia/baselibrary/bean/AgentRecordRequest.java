/*
 * Request extending BaseRequest that carries one user id as a string.
 */
package com.valsavia.baselibrary.bean;

import com.valsavia.baselibrary.params.BaseRequest;

public class AgentRecordRequest extends BaseRequest {
    public String user_id;

}
