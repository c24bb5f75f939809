/*
 * Declares no fields, so it carries only what BaseRequest holds.
 */
package com.valsavia.hising.model.params;

import com.valsavia.baselibrary.params.BaseRequest;

public class BannerRequest extends BaseRequest {


    /**
     * platform : app
     */

}
