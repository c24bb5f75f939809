/*
 * Request parameters holding only a numeric activity_id.
 */
package com.valsavia.hising.model.params;

import com.valsavia.baselibrary.params.BaseRequest;

public class ResumeLikeRequest extends BaseRequest {

    /**
     * activity_id : 11
     */
    public long activity_id;
}
