// Stand-in for TUIKit TUIChat's TUIGroupChatFragment: a group chat. The title bar's right icon opens
// the member list; typing "@" picks members to mention.
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuigroup.ui.page.GroupMemberListActivity;

import java.util.Collections;
import java.util.List;

public class TUIGroupChatFragment extends TUIBaseChatFragment {
    private GroupChatPresenter presenter;
    private ChatInfo chatInfo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        baseView = super.onCreateView(inflater, container, savedInstanceState);
        Bundle bundle = getArguments();
        chatInfo = bundle == null ? null : (ChatInfo) bundle.getSerializable("chatInfo");
        if (chatInfo != null) {
            initView();
        }
        return baseView;
    }

    @Override
    public void initView() {
        super.initView();
        titleBar.setOnRightClickListener(v -> {
            Intent intent = new Intent(getContext(), GroupMemberListActivity.class);
            intent.putExtra("groupId", chatInfo.getId());
            startActivity(intent);
        });
        chatView.setPresenter(presenter);
        presenter.setChatInfo(chatInfo);
        presenter.initListener();
        chatView.setChatInfo(chatInfo);
        chatView.getInputLayout().setOnStartAtListener(this::startAt);
    }

    private void startAt() {
        V2TIMManager.getGroupManager().getGroupsInfo(Collections.singletonList(chatInfo.getId()), new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> results) {
                if (results.isEmpty() || results.get(0).getGroupInfo() == null || !isAdded()) {
                    return;
                }
                GroupInfo groupInfo = new GroupInfo();
                groupInfo.covertTIMGroupDetailInfo(results.get(0));
                new GroupAtFragment(chatInfo.getId(), groupInfo, chatView.getInputLayout()).show(getChildFragmentManager(), "groupAt");
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    public void setPresenter(GroupChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public GroupChatPresenter getPresenter() {
        return presenter;
    }

    @Override
    public ChatInfo getChatInfo() {
        return chatInfo;
    }
}
