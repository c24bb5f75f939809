// Stand-in for the Tencent IM SDK (imsdk-plus) conversation: a snapshot taken for the logged-in
// user (id "c2c_<userID>" or "group_<groupID>", last message, unread count, marks).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only what IMStore fills in. Unlike the SDK's conversation, the draft getters here always
 * give null and 0, where the SDK gives the draft stored for the conversation. IMStore.snapshot
 * also leaves the group @ list empty, so @ mentions never show.
 */
public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    public static final long V2TIM_CONVERSATION_MARK_TYPE_STAR = 0x1;
    public static final long V2TIM_CONVERSATION_MARK_TYPE_UNREAD = 0x1 << 1;
    public static final long V2TIM_CONVERSATION_MARK_TYPE_FOLD = 0x1 << 2;
    public static final long V2TIM_CONVERSATION_MARK_TYPE_HIDE = 0x1 << 3;

    String conversationID;
    int type;
    String userID;
    String groupID;
    String groupType;
    String showName;
    String faceUrl;
    int unreadCount;
    V2TIMMessage lastMessage;
    boolean pinned;
    long orderKey;
    List<Long> markList = new ArrayList<>();
    List<V2TIMGroupAtInfo> groupAtInfoList = new ArrayList<>();

    public String getConversationID() {
        return conversationID;
    }

    public int getType() {
        return type;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getGroupType() {
        return groupType;
    }

    public String getShowName() {
        return showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    public boolean isPinned() {
        return pinned;
    }

    public long getOrderKey() {
        return orderKey;
    }

    public List<Long> getMarkList() {
        return markList;
    }

    public List<V2TIMGroupAtInfo> getGroupAtInfoList() {
        return groupAtInfoList;
    }

    /**
     * Always null, even after a draft is set, unlike the SDK.
     */
    public String getDraftText() {
        return null;
    }

    public long getDraftTimestamp() {
        return 0;
    }
}
