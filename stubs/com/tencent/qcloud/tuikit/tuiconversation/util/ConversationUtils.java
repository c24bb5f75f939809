// Stand-in for TUIKit TUIConversation's ConversationUtils: IM conversations to list rows, and the
// width a pop-menu list needs.
package com.tencent.qcloud.tuikit.tuiconversation.util;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationUtils {
    public static List<ConversationInfo> convertV2TIMConversationList(List<V2TIMConversation> conversationList) {
        List<ConversationInfo> out = new ArrayList<>();
        if (conversationList != null) {
            for (V2TIMConversation c : conversationList) {
                out.add(convertV2TIMConversation(c));
            }
        }
        return out;
    }

    public static ConversationInfo convertV2TIMConversation(V2TIMConversation c) {
        ConversationInfo info = new ConversationInfo();
        boolean group = c.getType() == V2TIMConversation.V2TIM_GROUP;
        info.setConversationId(c.getConversationID());
        info.setGroup(group);
        info.setId(group ? c.getGroupID() : c.getUserID());
        String title = c.getShowName();
        String icon = c.getFaceUrl();
        ChatInfo known = group ? null : ChatPresenter.getKnownChat(c.getUserID());
        if (known != null) {
            title = known.getChatName();
            icon = known.getFaceUrl();
        }
        info.setTitle(title != null ? title : info.getId());
        info.setIconUrl(icon);
        info.setUnRead(c.getUnreadCount());
        info.setTop(c.isPinned());
        info.setOrderKey(c.getOrderKey());
        info.setGroupAtInfoList(c.getGroupAtInfoList());
        info.setMarkUnread(c.getMarkList().contains(V2TIMConversation.V2TIM_CONVERSATION_MARK_TYPE_UNREAD));
        if (c.getLastMessage() != null) {
            info.setLastMessage(c.getLastMessage());
            info.setLastMessageTime(c.getLastMessage().getTimestamp());
            TUIMessageBean bean = ChatMessageParser.parseMessage(c.getLastMessage());
            info.setLastMessageText(bean != null ? bean.onGetDisplayString() : "");
        }
        return info;
    }

    public static int getListUnspecifiedWidth(BaseAdapter adapter, ListView listView) {
        int maxWidth = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            maxWidth = Math.max(maxWidth, item.getMeasuredWidth());
        }
        return maxWidth;
    }
}
