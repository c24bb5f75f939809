/*
 * Request parameters holding only a boxed Long following_id, which stays null unless set.
 */
package com.valsavia.hising.model.params;

import com.valsavia.baselibrary.params.BaseRequest;

public class WatchUserRequest extends BaseRequest {

    /**
     * following_id : 1
     */

    public Long following_id;
}
