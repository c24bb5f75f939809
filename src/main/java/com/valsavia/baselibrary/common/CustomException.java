package com.valsavia.baselibrary.common;

/**
 * Business failure raised inside the request pipeline: code is the server's code (0 when only a
 * message is known), the message is the server's message.
 */
public class CustomException extends RuntimeException {
    public int code;

    public CustomException(int code, String message) {
        super(message);
        this.code = code;
    }

    public CustomException(String message) {
        super(message);
    }
}
