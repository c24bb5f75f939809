/*
 * Event object carrying one upload URL string given to its constructor.
 */
package com.valsavia.hising.model.event;

public class WeUploadEvent {

    public String uploadUrl;

    public WeUploadEvent(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }
}
