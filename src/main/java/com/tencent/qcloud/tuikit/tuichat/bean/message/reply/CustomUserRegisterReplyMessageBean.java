/*
 * Produces the quote text shown when a reply cites a CustomUserRegisterMessageBean. That bean's
 * getReplyQuoteBeanClass returns this class, and TextReplyQuoteView renders the result.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomUserRegisterMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TUIReplyQuoteView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TextReplyQuoteView;

public class CustomUserRegisterReplyMessageBean extends TextReplyQuoteBean {
    @Override
    public Class<? extends TUIReplyQuoteView> getReplyQuoteViewClass() {
        return TextReplyQuoteView.class;
    }

    @Override
    public void onProcessReplyQuoteBean(TUIMessageBean tuiMessageBean) {
        // The copied text is the parsed registration text, or the bean's extra string when its
        // payload did not parse.
        if (tuiMessageBean instanceof CustomUserRegisterMessageBean) {
            CustomUserRegisterMessageBean messageBean = (CustomUserRegisterMessageBean) tuiMessageBean;
            setText(messageBean.getText());
        }
    }
}
