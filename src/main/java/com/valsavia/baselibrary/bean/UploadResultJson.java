package com.valsavia.baselibrary.bean;

/**
 * Result of an upload made from the computer-upload page, read from its QR code (Gson) and posted
 * on the event bus: type "uploadFile" with the uploaded file's url and name.
 */
public class UploadResultJson {
    public String type;
    public Data data;

    public static class Data {
        public String url;
        public String name;
    }
}
