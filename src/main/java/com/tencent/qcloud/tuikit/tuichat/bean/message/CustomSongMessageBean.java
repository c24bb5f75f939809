/*
 * Parses a song-sharing custom IM message with Gson into a CustomSongMessage and exposes its
 * fields: name, ID, cover, brand, sex, speed, language and tag lists, and type. onProcessMessage
 * sets the parsed object and the extra text, and every getter branches on whether that object
 * exists. The fallbacks are not uniform. getText returns an empty string, getSongId and
 * getSongName return the extra text, getSongType returns "1", and the list getters return null.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomSongMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomSongReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.util.List;

public class CustomSongMessageBean extends TUIMessageBean {
    /**
     * Null until a non-empty payload parses, which puts every getter on its fallback value.
     */
    private CustomSongMessage customSongMessage;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String customStr = new String(v2TIMMessage.getCustomElem().getData());
        if (!TextUtils.isEmpty(customStr)) {
            try {
                Gson gson = new Gson();
                // Any Gson exception is logged and leaves the field unchanged, so the check below
                // picks the unsupported-message extra.
                customSongMessage = gson.fromJson(customStr, CustomSongMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomLinkMessageBean", "exception e = " + e);
            }
        }
        if (customSongMessage != null) {
            setExtra(customSongMessage.text);
        } else {
            setExtra(ServiceInitializer.getAppContext().getString(R.string.no_support_msg));
        }
    }

    /**
     * Unlike getSongId and getSongName, this falls back to an empty string rather than the extra
     * text. As a result, onGetDisplayString yields "" for an unparsed song even though the extra
     * holds the unsupported-message string.
     */
    public String getText() {
        if (customSongMessage != null) {
            return customSongMessage.text;
        } else {
            return "";
        }
    }

    public String getBrandName() {
        if (customSongMessage != null) {
            return customSongMessage.brandName;
        } else {
            return "";
        }
    }
    public String getCover() {
        if (customSongMessage != null) {
            return customSongMessage.cover;
        } else {
            return "";
        }
    }
    public String getSex() {
        if (customSongMessage != null) {
            return customSongMessage.sex;
        } else {
            return "";
        }
    }
    public String getSpeed() {
        if (customSongMessage != null) {
            return customSongMessage.speed;
        } else {
            return "";
        }
    }

    /**
     * Returns null rather than an empty list when nothing was parsed, so callers must null-check
     * before iterating.
     */
    public List<String> getLang(){
        if (customSongMessage != null) {
            return customSongMessage.lang;
        } else {
            return null;
        }
    }
    public List<String> getTag(){
        if (customSongMessage != null) {
            return customSongMessage.tags;
        } else {
            return null;
        }
    }

    public String getBusinessID(){
        if (customSongMessage != null) {
            return customSongMessage.businessID;
        } else {
            return "";
        }
    }

    /**
     * Falls back to the extra text, which after a failed parse is the unsupported-message string
     * and not an ID.
     */
    public String getSongId(){
        if (customSongMessage != null) {
            return customSongMessage.id;
        } else {
            return getExtra();
        }
    }

    public String getSongName(){
        if (customSongMessage != null) {
            return customSongMessage.songName;
        } else {
            return getExtra();
        }
    }

    /**
     * Defaults to "1" when nothing was parsed, so code that branches on song type treats an
     * unparsed message as type "1".
     */
    public String getSongType() {
        if (customSongMessage != null) {
            return customSongMessage.songType;
        } else {
            return "1";
        }
    }

    @Override
    public String onGetDisplayString() {
        return getText();
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return CustomSongReplyQuoteBean.class;
    }
}
