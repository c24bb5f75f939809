// Stand-in for TUIKit TUIChat's TextMessageHolder: a text bubble.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.component.face.FaceManager;

public class TextMessageHolder extends MessageContentHolder {
    public TextView msgBodyText;

    public TextMessageHolder(View itemView) {
        super(itemView);
        msgBodyText = new TextView(itemView.getContext());
        msgBodyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        msgContentFrame.addView(msgBodyText);
    }

    @Override
    public int getVariableLayout() {
        return 0;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        int color = TUIThemeManager.getAttrResId(itemView.getContext(),
                msg.isSelf() ? R.attr.chat_self_msg_text_color : R.attr.chat_other_msg_text_color);
        if (color != 0) {
            msgBodyText.setTextColor(msgBodyText.getResources().getColor(color));
        }
        boolean isEmoji = FaceManager.handlerEmojiText(msgBodyText, msg.onGetDisplayString(), false);
        setSelectableTextHelper(msg, msgBodyText, position, isEmoji);
    }
}
