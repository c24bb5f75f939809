/*
 * Reports how far a download identified by id has progressed.
 */
package com.valsavia.hising.model.resp;

public class DownloadResp {
    public int downloadProgress;
    public String id;
}
