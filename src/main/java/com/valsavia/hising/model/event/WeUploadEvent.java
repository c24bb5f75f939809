package com.valsavia.hising.model.event;

public class WeUploadEvent {

    public String uploadUrl;

    /**
     * The argument named type is stored unchanged as uploadUrl.
     */
    public WeUploadEvent(String type) {
        this.uploadUrl = type;
    }
}
