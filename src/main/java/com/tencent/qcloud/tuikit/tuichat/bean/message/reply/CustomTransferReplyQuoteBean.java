/*
 * Builds text-only quote data from a quoted CustomLinkMessageBean, copying its getText into the
 * quote and naming TextReplyQuoteView to draw it.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomLinkMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TUIReplyQuoteView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TextReplyQuoteView;

public class CustomTransferReplyQuoteBean extends TextReplyQuoteBean {

    @Override
    public Class<? extends TUIReplyQuoteView> getReplyQuoteViewClass() {
        return TextReplyQuoteView.class;
    }

    @Override
    public void onProcessReplyQuoteBean(TUIMessageBean messageBean) {
        // CustomLinkMessageBean is the only type accepted; every other source, including null,
        // leaves the text untouched.
        if (messageBean instanceof CustomLinkMessageBean) {
            CustomLinkMessageBean customLinkMessageBean = (CustomLinkMessageBean) messageBean;
            setText(customLinkMessageBean.getText());
        }
    }
}
