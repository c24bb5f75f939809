/*
 * Provides the quote preview for a reply that cites a CustomApplyTeamMessageBean. It renders
 * through TextReplyQuoteView, with that bean's getText as the text.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomApplyTeamMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TUIReplyQuoteView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TextReplyQuoteView;

public class CustomApplyTeamReplyQuoteBean extends TextReplyQuoteBean {
    @Override
    public Class<? extends TUIReplyQuoteView> getReplyQuoteViewClass() {
        return TextReplyQuoteView.class;
    }

    @Override
    public void onProcessReplyQuoteBean(TUIMessageBean tuiMessageBean) {
        // Only a CustomApplyTeamMessageBean sets the text; any other source, null included, fails
        // instanceof and changes nothing.
        if (tuiMessageBean instanceof CustomApplyTeamMessageBean) {
            CustomApplyTeamMessageBean messageBean = (CustomApplyTeamMessageBean) tuiMessageBean;
            setText(messageBean.getText());
        }
    }
}
