// Stand-in for TUIKit TUIChat's MessageAdapter: the chat list; picks a holder per message bean type.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CreateGroupMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomActivityMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomApplyTeamMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomExitBrandMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomExitTeamMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomInviteBrandMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomInviteTeamMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomInviteTipMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomLinkMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomSendAudioMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomSongMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomSystemNoticeMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomTransferMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomUserRegisterMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.GroupDestroyMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.GroupTimeoutMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TipsMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.CustomActivityMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.CustomApplyTeamMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.CustomExitBrandMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.CustomExitTeamMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.CustomInviteBrandMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.CustomInviteTeamMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.CustomInviteTipMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.CustomSendAudioMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.CustomSongMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.CustomSystemNoticeMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.CustomTransferMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.CustomUserRegisterMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageBaseHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.TextMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.TipsMessageHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MessageAdapter extends RecyclerView.Adapter<MessageBaseHolder> {
    private static final Map<Class<? extends TUIMessageBean>, Class<? extends MessageBaseHolder>> HOLDERS = new LinkedHashMap<>();

    static {
        HOLDERS.put(TextMessageBean.class, TextMessageHolder.class);
        HOLDERS.put(CustomLinkMessageBean.class, TextMessageHolder.class);
        HOLDERS.put(TipsMessageBean.class, TipsMessageHolder.class);
        HOLDERS.put(CreateGroupMessageBean.class, TipsMessageHolder.class);
        HOLDERS.put(GroupDestroyMessageBean.class, TipsMessageHolder.class);
        HOLDERS.put(GroupTimeoutMessageBean.class, TipsMessageHolder.class);
        HOLDERS.put(CustomSongMessageBean.class, CustomSongMessageHolder.class);
        HOLDERS.put(CustomSendAudioMessageBean.class, CustomSendAudioMessageHolder.class);
        HOLDERS.put(CustomActivityMessageBean.class, CustomActivityMessageHolder.class);
        HOLDERS.put(CustomTransferMessageBean.class, CustomTransferMessageHolder.class);
        HOLDERS.put(CustomSystemNoticeMessageBean.class, CustomSystemNoticeMessageHolder.class);
        HOLDERS.put(CustomUserRegisterMessageBean.class, CustomUserRegisterMessageHolder.class);
        HOLDERS.put(CustomInviteTeamMessageBean.class, CustomInviteTeamMessageHolder.class);
        HOLDERS.put(CustomApplyTeamMessageBean.class, CustomApplyTeamMessageHolder.class);
        HOLDERS.put(CustomExitTeamMessageBean.class, CustomExitTeamMessageHolder.class);
        HOLDERS.put(CustomInviteTipMessageBean.class, CustomInviteTipMessageHolder.class);
        HOLDERS.put(CustomInviteBrandMessageBean.class, CustomInviteBrandMessageHolder.class);
        HOLDERS.put(CustomExitBrandMessageBean.class, CustomExitBrandMessageHolder.class);
    }

    private final List<Class<? extends MessageBaseHolder>> viewTypes = new ArrayList<>();
    private final List<TUIMessageBean> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private ChatInfo chatInfo;

    public void setDataSource(List<TUIMessageBean> messages) {
        data.clear();
        data.addAll(messages);
        notifyDataSetChanged();
    }

    public TUIMessageBean getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        Class<? extends MessageBaseHolder> type = HOLDERS.get(data.get(position).getClass());
        if (type == null) {
            type = TipsMessageHolder.class;
        }
        int index = viewTypes.indexOf(type);
        if (index < 0) {
            viewTypes.add(type);
            index = viewTypes.size() - 1;
        }
        return index;
    }

    @NonNull
    @Override
    public MessageBaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = MessageBaseHolder.createItemView(parent.getContext());
        try {
            return viewTypes.get(viewType).getConstructor(View.class).newInstance(itemView);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + viewTypes.get(viewType), e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MessageBaseHolder holder, int position) {
        holder.setAdapter(this);
        holder.setOnItemClickListener(onItemClickListener);
        holder.layoutViews(data.get(position), position);
    }
}
