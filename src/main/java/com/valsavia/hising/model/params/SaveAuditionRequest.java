/*
 * Request parameters for saving a mixed audition. It holds the offset and begin time, bg and
 * person volumes and URLs, the mix type, a demo URL and the activity id.
 */
package com.valsavia.hising.model.params;

import com.valsavia.baselibrary.params.BaseRequest;

public class SaveAuditionRequest extends BaseRequest {

    /**
     * offset : 1
     * begin_time : 1
     * bg_volume : 1
     * person_volume : 1
     * bg_url : 1
     * person_url : 1
     * mix_type : 1
     * demo_url : 1
     */

    public int offset;
    public int begin_time;
    public int bg_volume;
    public int person_volume;
    public String bg_url;
    public String person_url;
    public int mix_type;
    public String demo_url;
    public int activity_id;
}
