// Stand-in for TUIKit TUIChat's InputView: a text field with a send button; "@" in a group chat
// asks for a member to mention (updateInputText puts the chosen names in).
package com.tencent.qcloud.tuikit.tuichat.ui.view.input;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub offers only a text field, a send button and an optional "+" button, unlike the TUIChat
 * InputView, which also has voice and emoji input.
 */
public class InputView extends LinearLayout {
    public interface MessageHandler {
        void sendMessage(TUIMessageBean msg);
    }

    public interface OnStartAtListener {
        void onStartAt();
    }

    /** Told when the "+" button is pressed (the page offers its extra message kinds). */
    public interface OnMoreListener {
        void onMore(android.view.View anchor);
    }

    private final EditText inputText;
    private final ImageButton sendButton;
    private final ImageButton moreButton;
    private final List<String> atUserIdList = new ArrayList<>();
    private MessageHandler messageHandler;
    private OnStartAtListener startAtListener;
    private OnMoreListener moreListener;

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inputText = new EditText(context);
        inputText.setMaxLines(4);
        addView(inputText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        sendButton = new ImageButton(context);
        sendButton.setImageResource(android.R.drawable.ic_menu_send);
        sendButton.setBackground(null);
        addView(sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        sendButton.setOnClickListener(v -> send());
        moreButton = new ImageButton(context);
        moreButton.setImageResource(android.R.drawable.ic_input_add);
        moreButton.setBackground(null);
        moreButton.setVisibility(GONE);
        addView(moreButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        moreButton.setOnClickListener(v -> {
            if (moreListener != null) {
                moreListener.onMore(v);
            }
        });
        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count == 1 && s.charAt(start) == '@' && startAtListener != null) {
                    startAtListener.onStartAt();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void send() {
        String text = inputText.getText().toString();
        if (TextUtils.isEmpty(text.trim()) || messageHandler == null) {
            return;
        }
        messageHandler.sendMessage(ChatMessageBuilder.buildTextMessage(text));
        inputText.setText("");
        atUserIdList.clear();
    }

    public void setMessageHandler(MessageHandler handler) {
        messageHandler = handler;
    }

    public void setOnStartAtListener(OnStartAtListener listener) {
        startAtListener = listener;
    }

    public void setOnMoreListener(OnMoreListener listener) {
        moreListener = listener;
        moreButton.setVisibility(listener != null ? VISIBLE : GONE);
    }

    public ImageButton getMoreButton() {
        return moreButton;
    }

    public EditText getInputText() {
        return inputText;
    }

    public ImageButton getSendButton() {
        return sendButton;
    }

    /** Inserts "@name " for each chosen member after the typed "@" and remembers their ids. */
    public void updateInputText(ArrayList<String> names, ArrayList<String> ids) {
        if (names == null || names.isEmpty()) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < names.size(); i++) {
            sb.append(i == 0 ? "" : "@").append(names.get(i)).append(' ');
        }
        int cursor = inputText.getSelectionStart() < 0 ? inputText.length() : inputText.getSelectionStart();
        inputText.getText().insert(cursor, sb.toString());
        if (ids != null) {
            atUserIdList.addAll(ids);
        }
    }

    public List<String> getAtUserIdList() {
        return atUserIdList;
    }
}
