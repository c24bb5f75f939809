/*
 * Request parameters for joining an activity's audition. It holds a numeric activity_id and a url,
 * with join, hide and sing types as strings. It also holds an is_tidings int and a self price.
 */
package com.valsavia.hising.model.params;

import com.valsavia.baselibrary.params.BaseRequest;
import com.valsavia.hising.model.entity.SelfPriceBean;

public class AuditionJoinReq extends BaseRequest {

    /**
     * url : /
     * join_type : 1
     * is_hide : 1
     * activity_id : 1
     * sing_type : 1
     * self_price : [{"content":"1","sum":"1"}]
     */

    public long activity_id;
    public String url;
    public String join_type;
    public String is_hide;
    public String sing_type;
    //    	是否发布到app社区。1-是，2-否。
    public int is_tidings;
    public SelfPriceBean self_price;

}
