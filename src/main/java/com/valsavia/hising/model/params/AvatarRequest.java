/*
 * Request parameters holding only the avatar string to send.
 */
package com.valsavia.hising.model.params;

import com.valsavia.baselibrary.params.BaseRequest;

public class AvatarRequest extends BaseRequest {

    public String avatar;
}
