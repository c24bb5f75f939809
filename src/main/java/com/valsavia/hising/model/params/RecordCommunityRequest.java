/*
 * Request parameters holding only the numeric tidings_id.
 */
package com.valsavia.hising.model.params;

import com.valsavia.baselibrary.params.BaseRequest;

public class RecordCommunityRequest extends BaseRequest {


    /**
     * tidings_id : 1
     */

    public long tidings_id;
}
