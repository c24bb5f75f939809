/*
 * Entry in the group @-mention list. getItemType picks the row layout for the adapter, and
 * getNickName unwraps a nickname that may be stored as JSON.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.valsavia.baselibrary.bean.ChatCustomName;

public class GroupAtBean implements MultiItemEntity {

    public static final int AT_TYPE_ALL = 1;
    public static final int AT_TYPE_NORMAL = 2;

    public String id;
    public String nickName;
    public String avatarUrl;
    public boolean isALl;   // 是否是@所有人


    /**
     * Rows marked isALl use the AT_TYPE_ALL layout, and every other row uses AT_TYPE_NORMAL.
     */
    @Override
    public int getItemType() {
        if (isALl) {
            return AT_TYPE_ALL;
        } else {
            return AT_TYPE_NORMAL;
        }
    }


    /**
     * 获取用户名称，如果存在自定义名称，那么优先展示自定义名称
     */
    public String getNickName() {
        // Tries to read nickName as a JSON ChatCustomName. Any exception, such as Gson rejecting
        // plain text like Tom, falls back to returning the raw nickName.
        String nickNameStr = "";
        try {
            ChatCustomName chatCustomName = new Gson().fromJson(nickName, ChatCustomName.class);
            nickNameStr = nickNameStr + chatCustomName.nickName;
        } catch (Exception e) {
            nickNameStr = nickName;
        }
        return nickNameStr;
    }
}
