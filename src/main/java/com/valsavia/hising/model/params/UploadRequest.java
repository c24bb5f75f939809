/*
 * Request parameters holding only a file string.
 */
package com.valsavia.hising.model.params;

import com.valsavia.baselibrary.params.BaseRequest;

public class UploadRequest extends BaseRequest {

    public String file;
}
