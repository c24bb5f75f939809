// Stand-in for TUIKit TUIGroup's GroupInfo: a group's profile and the logged-in user's role in it.
package com.tencent.qcloud.tuikit.tuigroup.bean;

import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;

import java.io.Serializable;

public class GroupInfo implements Serializable {
    private String id;
    private String groupName;
    private String groupType;
    private String faceUrl;
    private String notice;
    private String owner;
    private int memberCount;
    private int role;

    public GroupInfo covertTIMGroupDetailInfo(V2TIMGroupInfoResult infoResult) {
        V2TIMGroupInfo info = infoResult == null ? null : infoResult.getGroupInfo();
        if (info == null) {
            return this;
        }
        id = info.getGroupID();
        groupName = info.getGroupName();
        groupType = info.getGroupType();
        faceUrl = info.getFaceUrl();
        notice = info.getNotification();
        owner = info.getOwner();
        memberCount = info.getMemberCount();
        role = info.getRole();
        return this;
    }

    public String getId() {
        return id;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupType() {
        return groupType;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getNotice() {
        return notice;
    }

    public String getOwner() {
        return owner;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public int getRole() {
        return role;
    }

    public boolean isOwner() {
        return owner != null && owner.equals(V2TIMManager.getInstance().getLoginUser());
    }

    public boolean isCanManagerGroup() {
        return isOwner() || role == V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN;
    }
}
