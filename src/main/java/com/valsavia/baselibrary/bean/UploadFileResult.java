/*
 * Holds an upload_url and a view_url, received together.
 */
package com.valsavia.baselibrary.bean;

public class UploadFileResult {

    public String upload_url;
    public String view_url;
}
