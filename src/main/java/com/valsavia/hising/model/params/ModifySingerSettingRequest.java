/*
 * Request parameters for a singer's settings: singer id, rate, company, chat mode and the is_all
 * flag, all as strings.
 */
package com.valsavia.hising.model.params;

import com.valsavia.baselibrary.params.BaseRequest;

public class ModifySingerSettingRequest extends BaseRequest {


    /**
     * singer_id : 1
     * rate : 0.0
     * company : 0.0
     * chat_mode : 0.0
     * is_all : 0.0
     */

    public String singer_id;
    public String rate;
    public String company;
    public String chat_mode;
    public String is_all;

}
