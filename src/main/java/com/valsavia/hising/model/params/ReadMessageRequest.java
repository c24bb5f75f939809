/*
 * Request parameters holding a message type, the is_bind flag, a sender id and an activity id, all
 * as ints.
 */
package com.valsavia.hising.model.params;

import com.valsavia.baselibrary.params.BaseRequest;

public class ReadMessageRequest extends BaseRequest {


    /**
     * type : 0
     * is_bind : 1
     * sender_id : 1
     * activity_id : 1
     */

    public int type;
    public int is_bind;
    public int sender_id;
    public int activity_id;

}
