// Stand-in for the Tencent IM SDK (imsdk-plus) filter of getConversationListByFilter.
package com.tencent.imsdk.v2;

public class V2TIMConversationListFilter {
    private int conversationType;

    /** 0 = all, V2TIMConversation.V2TIM_C2C or V2TIMConversation.V2TIM_GROUP. */
    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }

    public int getConversationType() {
        return conversationType;
    }
}
