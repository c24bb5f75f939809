// Stand-in for this app's TUIKit ChatView: the chat page body. From the top: the relation line
// (with the avatar-frame star), the team banner (invite/exit/apply), the brand-invite banner with
// its count, the brand-exit banner, the message list and the input bar. Banners start hidden; the
// chat fragment shows and wires them.
package com.tencent.qcloud.tuikit.tuichat.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuicore.component.CustomLinearLayoutManager;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuichat.ui.view.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageAdapter;
import com.valsavia.baselibrary.bean.ChatAgentBean;

public class ChatView extends LinearLayout {
    private final LinearLayout relationLayout;
    private final TextView relationTxt;
    private final ImageView imStar;
    private final LinearLayout rlInvite;
    private final TextView tvChatHint;
    private final LinearLayout rlBrandMessageInvite;
    private final TextView tvBrandInviteHint;
    private final TextView tvBrandNum;
    private final LinearLayout rlBrandMessageExit;
    private final TextView tvBrandHint;
    private final RecyclerView messageList;
    private final MessageAdapter adapter = new MessageAdapter();
    private final InputView inputView;
    private ChatPresenter presenter;
    private ChatInfo chatInfo;
    private int chatType;
    private ChatAgentBean chatAgent;
    private int typingStatus;

    /**
     * This only records the status. TUIKit's ChatView shows a typing notice in the chat title
     * instead.
     */
    public final ChatPresenter.TypingListener mTypingListener = status -> typingStatus = status;

    public ChatView(Context context) {
        this(context, null);
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());

        relationLayout = banner(context, 0, Color.TRANSPARENT);
        relationLayout.setVisibility(VISIBLE);
        imStar = new ImageView(context);
        relationLayout.addView(imStar, new LayoutParams(pad * 3, pad * 3));
        imStar.setVisibility(GONE);
        relationTxt = text(context, relationLayout, Color.parseColor("#333333"));
        relationTxt.setPadding(pad, pad, pad, pad);
        relationTxt.setBackgroundColor(Color.parseColor("#F6F6F6"));
        relationTxt.setVisibility(GONE);

        rlInvite = banner(context, pad, Color.parseColor("#1A2F80ED"));
        tvChatHint = text(context, rlInvite, Color.parseColor("#2F80ED"));

        rlBrandMessageInvite = banner(context, pad, Color.parseColor("#1A2F80ED"));
        tvBrandInviteHint = text(context, rlBrandMessageInvite, Color.parseColor("#2F80ED"));
        tvBrandNum = new TextView(context);
        tvBrandNum.setTextColor(Color.WHITE);
        tvBrandNum.setBackgroundColor(Color.parseColor("#D62926"));
        tvBrandNum.setPadding(pad / 2, 0, pad / 2, 0);
        rlBrandMessageInvite.addView(tvBrandNum);

        rlBrandMessageExit = banner(context, pad, Color.parseColor("#1AED550E"));
        tvBrandHint = text(context, rlBrandMessageExit, Color.parseColor("#ED550E"));

        messageList = new RecyclerView(context);
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(context, RecyclerView.VERTICAL, false);
        layoutManager.setStackFromEnd(true);
        messageList.setLayoutManager(layoutManager);
        messageList.setAdapter(adapter);
        addView(messageList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        inputView = new InputView(context);
        inputView.setPadding(pad, pad / 2, pad / 2, pad / 2);
        inputView.setBackgroundColor(Color.parseColor("#F6F6F6"));
        addView(inputView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        inputView.setMessageHandler(msg -> {
            if (presenter != null) {
                presenter.sendMessage(msg, false, null);
            }
        });
    }

    private LinearLayout banner(Context context, int pad, int color) {
        LinearLayout banner = new LinearLayout(context);
        banner.setOrientation(HORIZONTAL);
        banner.setGravity(Gravity.CENTER_VERTICAL);
        banner.setPadding(pad, pad, pad, pad);
        banner.setBackgroundColor(color);
        banner.setVisibility(GONE);
        addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return banner;
    }

    private TextView text(Context context, LinearLayout parent, int color) {
        TextView t = new TextView(context);
        t.setTextColor(color);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        parent.addView(t, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return t;
    }

    public void setPresenter(ChatPresenter presenter) {
        this.presenter = presenter;
        presenter.setMessageListListener(messages -> {
            adapter.setDataSource(messages);
            if (adapter.getItemCount() > 0) {
                messageList.scrollToPosition(adapter.getItemCount() - 1);
            }
        });
    }

    /** Shows the chat's messages (loaded through the presenter). */
    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        adapter.setChatInfo(chatInfo);
        if (presenter != null) {
            presenter.loadMessage();
        }
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    public MessageAdapter getMessageAdapter() {
        return adapter;
    }

    public RecyclerView getMessageLayout() {
        return messageList;
    }

    public InputView getInputLayout() {
        return inputView;
    }

    public TextView getRelationTxt() {
        return relationTxt;
    }

    public ImageView getImStar() {
        return imStar;
    }

    public View getRlInvite() {
        return rlInvite;
    }

    public TextView getTv_chat_hint() {
        return tvChatHint;
    }

    public View getRl_brand_message_invite() {
        return rlBrandMessageInvite;
    }

    public TextView getTv_brand_invite_hint() {
        return tvBrandInviteHint;
    }

    public TextView getTv_brand_num() {
        return tvBrandNum;
    }

    public View getRlBrandMessageExit() {
        return rlBrandMessageExit;
    }

    public TextView getTv_brand_hint() {
        return tvBrandHint;
    }

    /** The transfer type of this chat as the backend reports it. */
    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public int getChatType() {
        return chatType;
    }

    /** The agent this chat is handed to, if any. */
    public void setChatAgent(ChatAgentBean chatAgent) {
        this.chatAgent = chatAgent;
    }

    public ChatAgentBean getChatAgent() {
        return chatAgent;
    }

    public int getTypingStatus() {
        return typingStatus;
    }
}
