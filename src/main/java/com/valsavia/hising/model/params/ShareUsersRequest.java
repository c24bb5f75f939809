/*
 * Request parameters pairing a share_id with an activity_id, both strings.
 */
package com.valsavia.hising.model.params;

import com.valsavia.baselibrary.params.BaseRequest;

public class ShareUsersRequest extends BaseRequest {

    /**
     * share_id : 1
     * activity_id : 2
     */

    public String share_id;
    public String activity_id;
}
