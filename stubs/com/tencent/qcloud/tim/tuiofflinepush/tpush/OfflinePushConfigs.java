// Stand-in for TUIKit TUIOfflinePush's OfflinePushConfigs: how push registers (0 = not at all) and
// how a notification click is reported (1 = TUICore event, 2 = local broadcast).
package com.tencent.qcloud.tim.tuiofflinepush.tpush;

public class OfflinePushConfigs {
    public static final int REGISTER_PUSH_MODE_AUTO = 0;
    public static final int CLICK_NOTIFICATION_CALLBACK_NOTIFY = 1;
    public static final int CLICK_NOTIFICATION_CALLBACK_BROADCAST = 2;

    private static final OfflinePushConfigs INSTANCE = new OfflinePushConfigs();
    private int registerPushMode;
    private int clickNotificationCallbackMode;

    public static OfflinePushConfigs getOfflinePushConfigs() {
        return INSTANCE;
    }

    public int getRegisterPushMode() {
        return registerPushMode;
    }

    public void setRegisterPushMode(int registerPushMode) {
        this.registerPushMode = registerPushMode;
    }

    public int getClickNotificationCallbackMode() {
        return clickNotificationCallbackMode;
    }

    public void setClickNotificationCallbackMode(int clickNotificationCallbackMode) {
        this.clickNotificationCallbackMode = clickNotificationCallbackMode;
    }
}
