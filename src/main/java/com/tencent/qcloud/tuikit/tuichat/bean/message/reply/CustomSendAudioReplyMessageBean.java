/*
 * Gives a quoted CustomSendAudioMessageBean a text-only quote: the text is that bean's getText
 * value, and TextReplyQuoteView renders it.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomSendAudioMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TUIReplyQuoteView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TextReplyQuoteView;

public class CustomSendAudioReplyMessageBean extends TextReplyQuoteBean {
    @Override
    public Class<? extends TUIReplyQuoteView> getReplyQuoteViewClass() {
        return TextReplyQuoteView.class;
    }

    @Override
    public void onProcessReplyQuoteBean(TUIMessageBean tuiMessageBean) {
        // Non-matching sources, null among them, return with no text set, since the cast runs only
        // after instanceof passes.
        if (tuiMessageBean instanceof CustomSendAudioMessageBean) {
            CustomSendAudioMessageBean messageBean = (CustomSendAudioMessageBean) tuiMessageBean;
            setText(messageBean.getText());
        }
    }
}
