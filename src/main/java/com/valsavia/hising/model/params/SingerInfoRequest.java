/*
 * Request parameters holding a singer id with its rate and company, all strings.
 */
package com.valsavia.hising.model.params;

import com.valsavia.baselibrary.params.BaseRequest;

public class SingerInfoRequest extends BaseRequest {


    /**
     * rate : 1
     * company : 1
     * singer_id : 1
     */

    public String rate;
    public String company;
    public String singer_id;

}
