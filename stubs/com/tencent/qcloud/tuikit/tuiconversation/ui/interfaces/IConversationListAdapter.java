// Stand-in for TUIKit TUIConversation's list adapter interface.
package com.tencent.qcloud.tuikit.tuiconversation.ui.interfaces;

import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.List;

public interface IConversationListAdapter {
    void onDataSourceChanged(List<ConversationInfo> dataSource);

    ConversationInfo getItem(int position);

    void onLoadingStateChanged(boolean isLoading);
}
