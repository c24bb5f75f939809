/*
 * Chat display name with identity, chat mode and user tag; the nested TagBean holds just a name.
 */
package com.valsavia.baselibrary.bean;

public class ChatCustomName {
    public String nickName;
    public int identity;
    public int chat_mode;  // 1. 人工  2. AI
    public AppUserTagBean userTag;

    public static class TagBean{
        public String name;
    }
}
