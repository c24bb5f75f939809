/*
 * Callback for a conversation row's delete and pin buttons; the folded group page confirms deletes
 * and pins at once.
 */
package com.tencent.qcloud.tuikit.tuiconversation.ui.interfaces;

import android.view.View;

import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

public interface OnChildClickListener {
    void onDeleteClick(View view, ConversationInfo conversationInfo);

    void onTopClick(View view, ConversationInfo conversationInfo);
}
