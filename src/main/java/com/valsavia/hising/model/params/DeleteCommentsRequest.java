/*
 * Request parameters holding only the numeric comment_id.
 */
package com.valsavia.hising.model.params;

import com.valsavia.baselibrary.params.BaseRequest;

public class DeleteCommentsRequest extends BaseRequest {

    /**
     * comment_id : 1
     */

    public long comment_id;
}
