/*
 * Supplies text-only quote data for a reply citing a CustomSongMessageBean, using that bean's
 * getText as the text and TextReplyQuoteView as the view.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomSongMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TUIReplyQuoteView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TextReplyQuoteView;

public class CustomSongReplyQuoteBean extends TextReplyQuoteBean {

    @Override
    public Class<? extends TUIReplyQuoteView> getReplyQuoteViewClass() {
        return TextReplyQuoteView.class;
    }

    @Override
    public void onProcessReplyQuoteBean(TUIMessageBean messageBean) {
        // Any other bean type, or null, falls through and leaves the existing quote text as it is.
        if (messageBean instanceof CustomSongMessageBean) {
            CustomSongMessageBean customSongMessageBean = (CustomSongMessageBean) messageBean;
            setText(customSongMessageBean.getText());
        }
    }
}
