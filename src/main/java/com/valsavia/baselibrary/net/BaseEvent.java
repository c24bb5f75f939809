package com.valsavia.baselibrary.net;

import android.text.TextUtils;

/**
 * Result wrapper for one request. data stays null when there is none, and throwable holds a
 * failure.
 */
public class BaseEvent<T> {

    public int code;
    public MetaBean meta;
    public String message;
    public String msg;
    public int total;
    public T data;
    /**
     * Lets the callback match the result to the request that produced it.
     */
    public Object request;  //  回调时带的参数
    public transient Throwable throwable;


    /**
     * Prefers message. It falls back to msg when message is null or "", and may return null if
     * both are absent.
     */
    public String getMessage() {
        if (TextUtils.isEmpty(message)) {
            return msg;
        }
        return message;
    }

    /**
     * Paging info. total here is separate from the outer total.
     */
    public static class MetaBean {
        public int size;
        public int page;
        public int total;
    }
}
