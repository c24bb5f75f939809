/*
 * Pairs a string key with an integer count; the folded group page posts one on EventBus.
 */
package com.tencent.qcloud.tuikit.tuiconversation.bean;

public class GroupChatCountBean {
    public String key;
    public int count;

    public GroupChatCountBean(String key,int count){
        this.key =key;
        this.count = count;
    }
}
