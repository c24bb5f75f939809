/*
 * Single-method callback; the folded group page sets one on its presenter and recounts its groups
 * when it fires.
 */
package com.tencent.qcloud.tuikit.tuiconversation.ui.interfaces;

public interface ConversationCountChangeListener {
    void onChanged();
}
