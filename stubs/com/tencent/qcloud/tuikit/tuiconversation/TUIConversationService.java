// Stand-in for TUIKit TUIConversation's service (a ServiceInitializer provider in the manifest):
// broadcasts the total unread count locally as "conversation_unread_count_action" with the long
// extra "unread_count_extra" whenever it changes (MainActivity's badge listens).
package com.tencent.qcloud.tuikit.tuiconversation;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.ServiceInitializer;

public class TUIConversationService extends ServiceInitializer {
    public static final String CONVERSATION_UNREAD_COUNT_ACTION = "conversation_unread_count_action";
    public static final String UNREAD_COUNT_EXTRA = "unread_count_extra";

    @Override
    public void init(Context context) {
        V2TIMManager.getConversationManager().addConversationListener(new V2TIMConversationListener() {
            @Override
            public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
                Intent intent = new Intent(CONVERSATION_UNREAD_COUNT_ACTION);
                intent.putExtra(UNREAD_COUNT_EXTRA, totalUnreadCount);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        });
    }
}
