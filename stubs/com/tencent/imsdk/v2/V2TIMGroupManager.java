// Stand-in for the Tencent IM SDK (imsdk-plus) group manager: create with members, info, joined
// list, members paged by nextSeq with a role filter, invite, kick, roles and owner transfer, all in
// the in-process store.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMGroupManager {
    V2TIMGroupManager() {
    }

    /** The creator becomes the owner; an empty groupID gets a generated one. Returns the group id. */
    public void createGroup(V2TIMGroupInfo info, List<V2TIMCreateGroupMemberInfo> memberList, V2TIMValueCallback<String> callback) {
        V2TIMManager.call(callback, me -> IMStore.get().createGroup(me, info, memberList));
    }

    public void getJoinedGroupList(V2TIMValueCallback<List<V2TIMGroupInfo>> callback) {
        V2TIMManager.call(callback, me -> IMStore.get().joinedGroups(me));
    }

    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        V2TIMManager.call(callback, me -> IMStore.get().groupsInfo(me, groupIDList));
    }

    /** filter: V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_*; nextSeq 0 for the first page. */
    public void getGroupMemberList(String groupID, int filter, long nextSeq, V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        V2TIMManager.call(callback, me -> IMStore.get().members(me, groupID, filter, nextSeq));
    }

    public void inviteUserToGroup(String groupID, List<String> userList, V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>> callback) {
        V2TIMManager.call(callback, me -> IMStore.get().invite(me, groupID, userList));
    }

    public void kickGroupMember(String groupID, List<String> memberList, String reason,
                                V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>> callback) {
        V2TIMManager.call(callback, me -> IMStore.get().kick(me, groupID, memberList));
    }

    /** role: V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN or _MEMBER; owner only. */
    public void setGroupMemberRole(String groupID, String userID, int role, V2TIMCallback callback) {
        V2TIMManager.call(callback, me -> {
            IMStore.get().setRole(me, groupID, userID, role);
            return null;
        });
    }

    public void transferGroupOwner(String groupID, String userID, V2TIMCallback callback) {
        V2TIMManager.call(callback, me -> {
            IMStore.get().transferOwner(me, groupID, userID);
            return null;
        });
    }
}
