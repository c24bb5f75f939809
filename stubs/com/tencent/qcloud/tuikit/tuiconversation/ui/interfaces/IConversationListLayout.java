// Stand-in for TUIKit TUIConversation's list view interface.
package com.tencent.qcloud.tuikit.tuiconversation.ui.interfaces;

import android.view.View;

public interface IConversationListLayout {
    void setBackground(int resId);

    void setOnItemClickListener(OnItemClickListener listener);

    void setOnItemLongClickListener(OnItemLongClickListener listener);

    void setAdapter(IConversationListAdapter adapter);

    IConversationListAdapter getAdapter();

    void disableItemUnreadDot(boolean flag);

    void setItemTopTextSize(int size);

    void setItemBottomTextSize(int size);

    void setItemDateTextSize(int size);

    void setItemAvatarRadius(int radius);

    View getListLayout();

    void onScrollStateChanged(int state);
}
