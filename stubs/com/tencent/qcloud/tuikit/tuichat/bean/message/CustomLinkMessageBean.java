// Stand-in for TUIKit TUIChat's CustomLinkMessageBean: a custom message {"businessID":"text_link",
// "text":..., "link":...}.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomLinkMessageBean extends TUIMessageBean {
    static class Link {
        String text;
        String link;
    }

    private Link link;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        try {
            link = new Gson().fromJson(new String(v2TIMMessage.getCustomElem().getData()), Link.class);
        } catch (Exception e) {
            TUIChatLog.e("CustomLinkMessageBean", "exception e = " + e);
        }
        setExtra(getText());
    }

    public String getText() {
        return link != null ? link.text : "";
    }

    public String getLink() {
        return link != null ? link.link : "";
    }

    @Override
    public String onGetDisplayString() {
        return getText();
    }
}
