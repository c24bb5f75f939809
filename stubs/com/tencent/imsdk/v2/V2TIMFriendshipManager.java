// Stand-in for the Tencent IM SDK (imsdk-plus) friendship manager: the logged-in user's blacklist.
// A blacklisted user's messages to this user fail with 20007.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMFriendshipManager {
    V2TIMFriendshipManager() {
    }

    public void addToBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        V2TIMManager.call(callback, me -> IMStore.get().blacklist(me, userIDList, true));
    }

    public void deleteFromBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        V2TIMManager.call(callback, me -> IMStore.get().blacklist(me, userIDList, false));
    }

    public void getBlackList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        V2TIMManager.call(callback, me -> IMStore.get().blacklist(me));
    }
}
