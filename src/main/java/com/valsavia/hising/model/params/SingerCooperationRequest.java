/*
 * Request parameters holding a singer id, activity id, status and weixin_code, all as strings.
 */
package com.valsavia.hising.model.params;

import com.valsavia.baselibrary.params.BaseRequest;

public class SingerCooperationRequest extends BaseRequest {


    /**
     * singer_id : 1
     * activity_id : 1
     * status : 1
     * weixin_code : 0.0
     */

    public String singer_id;
    public String activity_id;
    public String status;
    public String weixin_code;

}
