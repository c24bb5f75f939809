/*
 * Carries an uploaded file's id, name, type and its url and wav_url addresses.
 */
package com.valsavia.hising.model.entity;

public class UploadResult {

    /**
     * id : 3
     * name : 1.jpg
     */

    public String id;
    public String name;
    public String url;
    public String wav_url;
    public String type;
}
