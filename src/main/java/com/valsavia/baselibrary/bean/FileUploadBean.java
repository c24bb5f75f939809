/*
 * Request naming an upload's content type and file name, built on BaseRequest.
 */
package com.valsavia.baselibrary.bean;

import com.valsavia.baselibrary.params.BaseRequest;

public class FileUploadBean extends BaseRequest {

    public String contentType;
    public String fileName;
}
