// Stand-in for TUIKit TUIChat's message-list click callbacks, with this app's card actions
// (share card, team invite/apply/exit, brand invite/exit).
package com.tencent.qcloud.tuikit.tuichat.ui.interfaces;

import android.view.View;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public interface OnItemClickListener {
    void onMessageLongClick(View view, int position, TUIMessageBean messageInfo);

    void onUserIconClick(View view, int position, TUIMessageBean messageInfo);

    void onReEditRevokeMessage(View view, int position, TUIMessageBean messageInfo);

    void onDealShareClick(View view, int position, String songId);

    void onDealInviteClick(View view, int position, TUIMessageBean messageInfo);

    void onDealApplyClick(View view, int position, TUIMessageBean messageInfo);

    void onDealExitClick(View view, int position, TUIMessageBean messageInfo);

    void onDealInviteBrandClick(View view, int position, TUIMessageBean messageInfo);

    void onDealExitBrandClick(View view, int position, TUIMessageBean messageInfo);
}
