/*
 * Fills in reply-quote text for a CustomInviteTipMessageBean by copying its getText result, and
 * points the quote at TextReplyQuoteView for display.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomInviteTipMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TUIReplyQuoteView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TextReplyQuoteView;

public class CustomInviteTipReplyQuoteBean extends TextReplyQuoteBean {
    @Override
    public Class<? extends TUIReplyQuoteView> getReplyQuoteViewClass() {
        return TextReplyQuoteView.class;
    }

    @Override
    public void onProcessReplyQuoteBean(TUIMessageBean tuiMessageBean) {
        // A mismatched or null bean leaves the quote text unchanged, because only the named
        // message type passes this check.
        if (tuiMessageBean instanceof CustomInviteTipMessageBean) {
            CustomInviteTipMessageBean messageBean = (CustomInviteTipMessageBean) tuiMessageBean;
            setText(messageBean.getText());
        }
    }
}
