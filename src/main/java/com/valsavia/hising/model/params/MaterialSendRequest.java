/*
 * Request parameters holding only an activity id as a string.
 */
package com.valsavia.hising.model.params;

import com.valsavia.baselibrary.params.BaseRequest;

public class MaterialSendRequest extends BaseRequest {


    /**
     * activity_id : 1
     */

    public String activity_id;

}
