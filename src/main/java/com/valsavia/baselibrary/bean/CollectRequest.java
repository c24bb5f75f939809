/*
 * Request extending BaseRequest that carries an activity id as a string.
 */
package com.valsavia.baselibrary.bean;

import com.valsavia.baselibrary.params.BaseRequest;

public class CollectRequest extends BaseRequest {

    public String activity_id;

}
