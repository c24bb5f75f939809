/*
 * Turns a quoted CustomActivityMessageBean into plain quote text for TextReplyQuoteView, copying
 * the text that the quoted bean's getText returns.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomActivityMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TUIReplyQuoteView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TextReplyQuoteView;

public class CustomActivityReplyQuoteBean extends TextReplyQuoteBean {

    @Override
    public Class<? extends TUIReplyQuoteView> getReplyQuoteViewClass() {
        return TextReplyQuoteView.class;
    }

    @Override
    public void onProcessReplyQuoteBean(TUIMessageBean messageBean) {
        // The instanceof check makes a mismatched source a no-op rather than a ClassCastException,
        // and setText is then not called at all.
        if (messageBean instanceof CustomActivityMessageBean) {
            CustomActivityMessageBean customActivityMessageBean = (CustomActivityMessageBean) messageBean;
            setText(customActivityMessageBean.getText());
        }
    }
}
