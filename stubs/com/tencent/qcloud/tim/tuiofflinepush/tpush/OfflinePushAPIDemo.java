// Stand-in for TUIKit TUIOfflinePush's OfflinePushAPIDemo. There is no push server here, so
// registering only records the app as registered; a notification click (raised as the TUICore event
// or local broadcast below, with the offline message's JSON in "ext") opens that chat.
package com.tencent.qcloud.tim.tuiofflinepush.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.qcloud.tuicore.TUICore;

public class OfflinePushAPIDemo {
    public static final String EVENT_KEY_OFFLINE_PUSH = "TUIOfflinePushService";
    public static final String EVENT_SUB_KEY_NOTIFY_CLICK = "notifyClick";
    public static final String BROADCAST_PUSH_RECEIVER = "com.tencent.qcloud.tim.tuiofflinepush.BROADCAST_PUSH_RECEIVER";

    private static boolean registered;

    public void registerPush(Context context) {
        registered = context != null;
    }

    public static boolean isPushRegistered() {
        return registered;
    }

    public void registerNotifyEvent() {
        TUICore.registerEvent(EVENT_KEY_OFFLINE_PUSH, EVENT_SUB_KEY_NOTIFY_CLICK, (key, subKey, param) -> {
            Object ext = param == null ? null : param.get("ext");
            if (ext != null) {
                TUIUtils.startChatFromExt(ext.toString());
            }
        });
    }

    public void registerNotificationReceiver(Context context, BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(BROADCAST_PUSH_RECEIVER));
    }
}
