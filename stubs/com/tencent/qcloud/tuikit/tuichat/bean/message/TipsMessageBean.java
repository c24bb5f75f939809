// Stand-in for TUIKit TUIChat's TipsMessageBean: a centred tip line (also used for custom messages
// that this build cannot show).
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;

public class TipsMessageBean extends TUIMessageBean {
    private String text;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        setExtra(text);
    }

    @Override
    public String onGetDisplayString() {
        return text;
    }
}
