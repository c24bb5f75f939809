/*
 * Request parameters holding a platform name and a vx_code string.
 */
package com.valsavia.hising.model.params;

import com.valsavia.baselibrary.params.BaseRequest;

public class BindWeChatRequest extends BaseRequest {

    /**
     * platform :wx_pc
     * vx_code : 1
     */

    public String platform;
    public String vx_code;

}
