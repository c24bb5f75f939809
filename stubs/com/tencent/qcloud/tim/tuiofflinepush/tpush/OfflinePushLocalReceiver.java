// Stand-in for TUIKit TUIOfflinePush's OfflinePushLocalReceiver: a notification click delivered by
// local broadcast ("ext" = the offline message JSON) opens that chat.
package com.tencent.qcloud.tim.tuiofflinepush.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class OfflinePushLocalReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String ext = intent == null ? null : intent.getStringExtra("ext");
        if (ext != null) {
            TUIUtils.startChatFromExt(ext);
        }
    }
}
