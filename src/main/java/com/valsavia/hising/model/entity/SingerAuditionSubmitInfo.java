/*
 * Holds one submission's sing type, status, version, demo url, submit time, mode and sync status.
 */
package com.valsavia.hising.model.entity;

public class SingerAuditionSubmitInfo {

    public String sing_type;
    public int status;
    public int version;
    public String demo_url;
    public String submit_at;
    public int mode;
    public int syn_status;
}
