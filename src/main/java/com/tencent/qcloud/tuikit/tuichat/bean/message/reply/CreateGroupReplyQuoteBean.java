/*
 * Supplies reply-quote data for a quoted CreateGroupMessageBean. The quote is rendered by
 * TextReplyQuoteView, and its text is that bean's getText result.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

import com.tencent.qcloud.tuikit.tuichat.bean.message.CreateGroupMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TUIReplyQuoteView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TextReplyQuoteView;

public class CreateGroupReplyQuoteBean extends TextReplyQuoteBean {
    @Override
    public Class<? extends TUIReplyQuoteView> getReplyQuoteViewClass() {
        return TextReplyQuoteView.class;
    }

    @Override
    public void onProcessReplyQuoteBean(TUIMessageBean tuiMessageBean) {
        // Any other bean type is ignored, leaving whatever text the TextReplyQuoteBean base
        // already holds, so this bean suits only the message type it names.
        if (tuiMessageBean instanceof CreateGroupMessageBean) {
            CreateGroupMessageBean messageBean = (CreateGroupMessageBean) tuiMessageBean;
            setText(messageBean.getText());
        }
    }
}
