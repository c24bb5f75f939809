/*
 * Request parameters pairing a numeric tidings_id with a numeric status value.
 */
package com.valsavia.hising.model.params;

import com.valsavia.baselibrary.params.BaseRequest;

public class CommunityLimitRequest extends BaseRequest {

    /**
     * tidings_id : 1
     * status : 1
     */

    public long tidings_id;
    public long status;
}
