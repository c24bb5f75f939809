/*
 * Supplies the text a reply quote shows for a CustomExitTeamMessageBean, drawn from its getText,
 * and names TextReplyQuoteView as the renderer.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomExitTeamMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TUIReplyQuoteView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TextReplyQuoteView;

public class CustomExitTeamReplyQuoteBean extends TextReplyQuoteBean {
    @Override
    public Class<? extends TUIReplyQuoteView> getReplyQuoteViewClass() {
        return TextReplyQuoteView.class;
    }

    @Override
    public void onProcessReplyQuoteBean(TUIMessageBean tuiMessageBean) {
        // The instanceof test means a null or differently typed source returns without touching
        // the quote text.
        if (tuiMessageBean instanceof CustomExitTeamMessageBean) {
            CustomExitTeamMessageBean messageBean = (CustomExitTeamMessageBean) tuiMessageBean;
            setText(messageBean.getText());
        }
    }
}
