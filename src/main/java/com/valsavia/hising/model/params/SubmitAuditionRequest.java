/*
 * Request parameters for submitting an audition. It holds has_id and the activity id as ints, a
 * hide flag string, a self price and an is_tidings int.
 */
package com.valsavia.hising.model.params;

import com.valsavia.baselibrary.params.BaseRequest;
import com.valsavia.hising.model.entity.SelfPriceBean;

public class SubmitAuditionRequest extends BaseRequest {


    /**
     * has_id : 1
     * activity_id : 1
     * is_hide : 1
     * self_price : [{"content":"1","sum":"1"}]
     */
    public int has_id;
    public int activity_id;
    public String is_hide;
    public SelfPriceBean self_price;
    public int is_tidings;
}
