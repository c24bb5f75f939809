/*
 * Payload of the group_inviter_user message, holding the inviter and the invited members;
 * getMemberStr joins the members into one display string.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;
import java.util.List;

public class CreateGroupMessage implements Serializable {
    public String businessID;     //消息类型，对应一级协议号(必选)
    public String inviter;       //邀请者
    public List<String> memberList;//成员
    public int version;

    public CreateGroupMessage() {
        businessID = "group_inviter_user";
        inviter = "";
        version = 0;
    }

    /**
     * Puts 、 before every member and then drops the leading one, so ["A","B"] gives "、A、B" and
     * then "A、B"; a null or empty list gives an empty string.
     */
    public String getMemberStr() {
        if (memberList != null) {
            String memberStr = "";
            for (String member : memberList) {
                memberStr += "、" + member;
            }

            if (memberStr.startsWith("、")) {
                return memberStr.replaceFirst("、", "");
            }
            return memberStr;
        } else {
            return "";
        }
    }
}
