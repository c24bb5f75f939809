/*
 * Turns a quoted GroupDestroyMessageBean into text-only quote data shown by TextReplyQuoteView;
 * GroupDestroyMessageBean names this class as its reply-quote bean.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

import com.tencent.qcloud.tuikit.tuichat.bean.message.GroupDestroyMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TUIReplyQuoteView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TextReplyQuoteView;

public class GroupDestroyReplyQuoteBean extends TextReplyQuoteBean {

    @Override
    public Class<? extends TUIReplyQuoteView> getReplyQuoteViewClass() {
        return TextReplyQuoteView.class;
    }

    @Override
    public void onProcessReplyQuoteBean(TUIMessageBean messageBean) {
        // The copied text is either the fixed disband notice or the no_support_msg string,
        // depending on whether that bean parsed its payload.
        if (messageBean instanceof GroupDestroyMessageBean) {
            GroupDestroyMessageBean groupDestroyMessageBean = (GroupDestroyMessageBean) messageBean;
            setText(groupDestroyMessageBean.getText());
        }
    }
}
