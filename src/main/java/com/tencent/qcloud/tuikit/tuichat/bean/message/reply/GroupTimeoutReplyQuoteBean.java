/*
 * Turns a quoted GroupTimeoutMessageBean into text-only quote data shown by TextReplyQuoteView;
 * GroupTimeoutMessageBean names this class as its reply-quote bean.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

import com.tencent.qcloud.tuikit.tuichat.bean.message.GroupTimeoutMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TUIReplyQuoteView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TextReplyQuoteView;

public class GroupTimeoutReplyQuoteBean extends TextReplyQuoteBean {

    @Override
    public Class<? extends TUIReplyQuoteView> getReplyQuoteViewClass() {
        return TextReplyQuoteView.class;
    }

    @Override
    public void onProcessReplyQuoteBean(TUIMessageBean messageBean) {
        // Copies either the fixed time-limit dissolution notice or the no_support_msg string,
        // depending on whether the quoted bean parsed its payload; other types are ignored.
        if (messageBean instanceof GroupTimeoutMessageBean) {
            GroupTimeoutMessageBean groupTimeoutMessageBean = (GroupTimeoutMessageBean) messageBean;
            setText(groupTimeoutMessageBean.getText());
        }
    }
}
