/*
 * Chat partner info: names, avatar, two integer chat modes, a first-chat flag and a nested
 * BusinessBean.
 */
package com.valsavia.baselibrary.bean;

public class ChatAgentBean {

    public long id;
    public String nick_name;
    public String real_name;
    public String avatar;
    public int chat_mode;
    public int sender_chat_mode;
    public boolean isfirst_agentchat;
    public BusinessBean business;
}
