// Stand-in for TUIKit TUIChat's GroupChatPresenter: the presenter of a group chat.
package com.tencent.qcloud.tuikit.tuichat.presenter;

public class GroupChatPresenter extends ChatPresenter {
}
