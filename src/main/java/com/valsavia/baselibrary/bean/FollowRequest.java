/*
 * Request carrying the id of the user to follow, on top of BaseRequest.
 */
package com.valsavia.baselibrary.bean;

import com.valsavia.baselibrary.params.BaseRequest;

public class FollowRequest extends BaseRequest {
    public long following_id;
}
