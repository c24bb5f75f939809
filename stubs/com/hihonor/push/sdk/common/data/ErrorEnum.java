// Stand-in for the Honor push SDK's result codes (not served): a code and its meaning.
package com.hihonor.push.sdk.common.data;

public enum ErrorEnum {
    SUCCESS(0, "success"),
    ERROR_UNKNOWN(-1, "unknown error");

    private final int errorCode;
    private final String message;

    ErrorEnum(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public static ErrorEnum fromCode(int code) {
        for (ErrorEnum e : values()) {
            if (e.errorCode == code) {
                return e;
            }
        }
        return ERROR_UNKNOWN;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
