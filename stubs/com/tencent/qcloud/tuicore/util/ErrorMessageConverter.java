// Stand-in for TUIKit TUICore's ErrorMessageConverter: a readable text for the IM error codes that
// the IM stand-in reports, else the SDK's own description.
package com.tencent.qcloud.tuicore.util;

public class ErrorMessageConverter {
    public static String convertIMError(int code, String msg) {
        switch (code) {
            case 6014:
                return "not logged in to IM";
            case 6017:
                return "invalid parameters";
            case 10007:
                return "no permission for this group operation";
            case 10009:
                return "the group owner cannot quit the group";
            case 10010:
                return "the group does not exist";
            case 10021:
                return "the group id is already in use";
            case 20007:
                return "you are in the other user's blacklist";
            default:
                return msg;
        }
    }
}
