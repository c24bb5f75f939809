// Stand-in for TUIKit TUIChat's TUIGroupChatActivity: hosts TUIGroupChatFragment for the group named
// by the extras chatId/chatName (and atInfoList).
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupAtInfo;
import com.tencent.qcloud.tuicore.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter;

import java.util.List;

public class TUIGroupChatActivity extends BaseLightActivity {
    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
        chatInfo.setId(getIntent().getStringExtra("chatId"));
        chatInfo.setChatName(getIntent().getStringExtra("chatName"));
        chatInfo.setAtInfoList((List<V2TIMGroupAtInfo>) getIntent().getSerializableExtra("atInfoList"));
        Bundle args = new Bundle();
        args.putSerializable("chatInfo", chatInfo);
        TUIGroupChatFragment fragment = new TUIGroupChatFragment();
        fragment.setArguments(args);
        fragment.setPresenter(new GroupChatPresenter());
        getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment).commitAllowingStateLoss();
    }
}
