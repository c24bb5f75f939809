/*
 * Maps a quoted CustomInviteTeamMessageBean to text-only quote data: TextReplyQuoteView draws it,
 * and the text is copied from the quoted bean's getText.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomInviteTeamMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TUIReplyQuoteView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TextReplyQuoteView;

public class CustomInviteTeamReplyQuoteBean extends TextReplyQuoteBean {
    @Override
    public Class<? extends TUIReplyQuoteView> getReplyQuoteViewClass() {
        return TextReplyQuoteView.class;
    }

    @Override
    public void onProcessReplyQuoteBean(TUIMessageBean tuiMessageBean) {
        // Sources of any other type, and null, skip setText, so the text stays at whatever the
        // base class last held.
        if (tuiMessageBean instanceof CustomInviteTeamMessageBean) {
            CustomInviteTeamMessageBean messageBean = (CustomInviteTeamMessageBean) tuiMessageBean;
            setText(messageBean.getText());
        }
    }
}
