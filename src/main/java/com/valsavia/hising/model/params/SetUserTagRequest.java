/*
 * Request parameters holding only a list of integer tag ids.
 */
package com.valsavia.hising.model.params;

import com.valsavia.baselibrary.params.BaseRequest;

import java.util.List;

public class SetUserTagRequest extends BaseRequest {


    /**
     * tags : [1,2]
     */

    public List<Integer> tags;
}
