/*
 * Payload of the user_register message. getMyContent turns it into display text by inserting the
 * registered user's nickname into a string resource.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import android.content.Context;

import com.tencent.qcloud.tuikit.tuichat.R;

public class CustomUserRegisterMessage {
    public String businessID;     //消息类型，对应一级协议号(必选)
    public String text; //消息主标题(必选)
    public String Content; //消息内容(必选)
    public MsgAttBean MsgAttribute;
    public int version;

    public CustomUserRegisterMessage() {
        businessID = "user_register";
        text = "";
        Content = "";
        version = 0;
    }

    /**
     * These field names are capitalized to match the JSON keys, because Gson maps JSON keys to
     * fields by their exact names.
     */
    public static class MsgAttBean{
        public long id;
        public String NickName;
    }

    /**
     * Passes an empty string to the format when no MsgAttribute was decoded, so the resource text
     * still renders.
     */
    public String getMyContent(Context context) {
        String str;
        if (MsgAttribute != null) {
            str = MsgAttribute.NickName;
        } else {
            str = "";
        }
        return String.format(context.getString(R.string.txt_user_regiseter_push),str);
    }
}
