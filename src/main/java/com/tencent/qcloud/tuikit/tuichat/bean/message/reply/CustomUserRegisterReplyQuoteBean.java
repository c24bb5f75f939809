/*
 * Copies a quoted CustomUserRegisterMessageBean's getText into text-only quote data rendered by
 * TextReplyQuoteView, behaving the same as CustomUserRegisterReplyMessageBean.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomUserRegisterMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TUIReplyQuoteView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TextReplyQuoteView;

public class CustomUserRegisterReplyQuoteBean extends TextReplyQuoteBean {
    @Override
    public Class<? extends TUIReplyQuoteView> getReplyQuoteViewClass() {
        return TextReplyQuoteView.class;
    }

    @Override
    public void onProcessReplyQuoteBean(TUIMessageBean tuiMessageBean) {
        // The text is the parsed registration text, or the extra fallback when parsing failed;
        // other source types leave it unchanged.
        if (tuiMessageBean instanceof CustomUserRegisterMessageBean) {
            CustomUserRegisterMessageBean messageBean = (CustomUserRegisterMessageBean) tuiMessageBean;
            setText(messageBean.getText());
        }
    }
}
