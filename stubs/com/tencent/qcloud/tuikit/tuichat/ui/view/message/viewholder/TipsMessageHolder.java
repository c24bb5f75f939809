// Stand-in for TUIKit TUIChat's TipsMessageHolder: a centred grey line (group tips and messages
// this build has no card for).
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class TipsMessageHolder extends MessageBaseHolder {
    public TextView mChatTipsTv;

    public TipsMessageHolder(View itemView) {
        super(itemView);
        mChatTipsTv = new TextView(itemView.getContext());
        mChatTipsTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mChatTipsTv.setTextColor(Color.GRAY);
        msgContentFrame.addView(mChatTipsTv);
    }

    @Override
    public int getVariableLayout() {
        return 0;
    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        super.layoutViews(msg, position);
        mChatTipsTv.setText(msg.onGetDisplayString());
    }
}
