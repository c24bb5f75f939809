/*
 * Request parameters for a comment: the tidings_id it belongs to, a parent_id and its text
 * content.
 */
package com.valsavia.hising.model.params;

import com.valsavia.baselibrary.params.BaseRequest;

public class PostCommentsRequest extends BaseRequest {

    /**
     * tidings_id : 1
     * parent_id : 1
     * content : 1
     */

    public long tidings_id;
    public long parent_id;
    public String content;
}
