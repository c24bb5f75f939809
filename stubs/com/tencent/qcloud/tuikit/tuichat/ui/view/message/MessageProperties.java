// Stand-in for TUIKit TUIChat's message-list style settings; 0/null means "use the default".
package com.tencent.qcloud.tuikit.tuichat.ui.view.message;

import android.graphics.drawable.Drawable;

public class MessageProperties {
    private static final MessageProperties INSTANCE = new MessageProperties();

    public static MessageProperties getInstance() {
        return INSTANCE;
    }

    public int getChatContextFontSize() {
        return 0;
    }

    public int getLeftChatContentFontColor() {
        return 0;
    }

    public int getRightChatContentFontColor() {
        return 0;
    }

    public Drawable getTipsMessageBubble() {
        return null;
    }

    public int getTipsMessageFontColor() {
        return 0;
    }

    public int getTipsMessageFontSize() {
        return 0;
    }
}
