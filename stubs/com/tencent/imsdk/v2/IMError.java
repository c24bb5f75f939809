// Part of the Tencent IM SDK stand-in: an error code and text that a manager hands to onError.
package com.tencent.imsdk.v2;

final class IMError extends Exception {
    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_PERMISSION_DENY = 10007;
    static final int ERR_OWNER_NOT_ALLOW_QUIT = 10009;
    static final int ERR_GROUP_NOT_FOUND = 10010;
    static final int ERR_GROUPID_IN_USE = 10021;
    static final int ERR_IN_PEER_BLACKLIST = 20007;

    final int code;

    IMError(int code, String desc) {
        super(desc);
        this.code = code;
    }
}
