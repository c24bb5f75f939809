/*
 * Request parameters holding only an int id.
 */
package com.valsavia.hising.model.params;

import com.valsavia.baselibrary.params.BaseRequest;

public class DeleteAuditionRequest extends BaseRequest {


    /**
     * id : 1
     */

    public int id;
}
