/*
 * Shows a group's members in a list, ordered owner, admins, then everyone else, and lets the user
 * invite, remove, promote or demote members and hand over ownership. onCreate reads the group ID
 * and member cap from the intent, initView wires the list and buttons and calls getGroupInfo, and
 * that call's success reveals the invite button and starts loadGroupMembers at sequence 0.
 * loadGroupMembers pages through the IM SDK's member list into pendingMemberList and then
 * publishes the whole result into memberList. Each successful kick, role change or transfer
 * reloads from sequence 0, and a newer load makes the callbacks of an older one return without
 * effect.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.page;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.baselibrary.bean.ChatTransferReq;
import com.valsavia.baselibrary.bean.LoginResp;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.net.DataListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupMemberOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuigroup.ui.view.GroupMemberListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.ApiClient;
import unnamed.PopupDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.ToastUtils;

public class GroupMemberListActivity extends BaseLightActivity {

    private TitleBarLayout mTitleBar;
    private RecyclerView rv_list;
    private GroupMemberListAdapter groupMemberListAdapter;
    private ImageView im_invite_member;

    /**
     * The published, sorted list. It is cleared and refilled in place, never reassigned, because
     * the same instance is handed to the adapter and to InviteGroupFragment. Its size is what the
     * invite button compares against limitCount.
     */
    private List<V2TIMGroupMemberFullInfo> memberList = new ArrayList<>();
    // Pages collect here and are copied into memberList once the last page arrives.
    private final List<V2TIMGroupMemberFullInfo> pendingMemberList = new ArrayList<>();
    // Bumped by each load from sequence 0; callbacks from an older load are dropped.
    private int memberLoadGeneration;
    private String groupID;
    /**
     * Member cap taken from the "groupNumLimit" extra, 15 when the extra is absent.
     */
    private int limitCount;
    /**
     * Null until getGroupInfo first succeeds. showMorePop reads isOwner() from it, and rows only
     * exist after a member load, which only starts once this field is set.
     */
    private GroupInfo groupInfo;

    /**
     * 获取群组信息
     */
    private void getGroupInfo() {
        List<String> groupIDList = new ArrayList<>();
        groupIDList.add(groupID);
        // Only one group ID is requested, so the first result entry is this group.
        V2TIMManager.getGroupManager().getGroupsInfo(groupIDList, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> v2TIMGroupInfoResults) {
                // A new GroupInfo replaces the old one on every call, including the call after an
                // ownership transfer, so the owner check in showMorePop reads refreshed data.
                groupInfo = new GroupInfo();
                groupInfo.covertTIMGroupDetailInfo(v2TIMGroupInfoResults.get(0));
                groupMemberListAdapter.setGroupInfo(groupInfo);
                im_invite_member.setVisibility(View.VISIBLE);
                // Member loading starts only here, after groupInfo is assigned, so the rows whose
                // menus read groupInfo cannot exist while it is null.
                loadGroupMembers(0);
            }

            @Override
            public void onError(int i, String s) {
                ToastUtils.getInstance().show(s);
            }
        });
    }

    private void initView() {
        mTitleBar = findViewById(R.id.group_member_title_bar);
        mTitleBar.getRightIcon().setVisibility(View.GONE);
        mTitleBar.setTitle("群成员", ITitleBarLayout.Position.MIDDLE);
        im_invite_member = findViewById(R.id.im_invite_member);
        im_invite_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // memberList keeps the previous load's members until a new load finishes, so this
                // compares against the last published count. Example: with limitCount 15 and 15
                // published members, the cap dialog appears instead of the invite sheet.
                if(limitCount<=memberList.size()){
                    showCountFullDialog("群聊人数达到上限，无法继续邀请！");
                }else{
                    showInvitePop();
                }
            }
        });

        mTitleBar.getLeftIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rv_list = findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        groupMemberListAdapter = new GroupMemberListAdapter(memberList);
        rv_list.setAdapter(groupMemberListAdapter);
        // Only taps on a row's im_more view go to the child-click listener below. Taps elsewhere
        // on the row go to the item listener.
        groupMemberListAdapter.addChildClickViewIds(R.id.im_more);
        groupMemberListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // If the ID contains "test", its first occurrence anywhere in the ID is removed
                // before the profile page opens. For example, "test42" becomes "42". IDs without
                // it pass through unchanged.
                String otherId = ((V2TIMGroupMemberFullInfo) adapter.getItem(position)).getUserID();
                String userId = "";
                if(otherId.contains("test")){
                    userId = otherId.replaceFirst("test","");
                }else{
                    userId = otherId;
                }
                ARouter.getInstance().build("/ui/activity/square/OtherHomepageActivity")
                        .withString("intent_id", userId)
                        .navigation();
            }
        });
        groupMemberListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if(view.getId()==R.id.im_more){
                    V2TIMGroupMemberFullInfo member = (V2TIMGroupMemberFullInfo) adapter.getItem(position);
                    showMorePop(member);
                }
            }
        });
        // Called last, after the adapter and listeners exist, because the callbacks it triggers
        // touch im_invite_member and the adapter.
        getGroupInfo();
    }

    /**
     * Fetches one page of admin-filtered members starting at nextSquence and passes the result
     * straight to the caller's callback, with no accumulation.
     */
    private void loadGroupManagers(String groupId, long nextSquence, V2TIMValueCallback<V2TIMGroupMemberInfoResult> v2TIMValueCallback) {
        V2TIMManager.getGroupManager().getGroupMemberList(groupId, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ADMIN, nextSquence, v2TIMValueCallback);
    }

    private void showInvitePop(){
        // Hands over the live memberList instance, not a copy, along with the group ID and the
        // cap.
        InviteGroupFragment inviteGroupFragment = new InviteGroupFragment(memberList,groupID,limitCount);
        inviteGroupFragment.show(getSupportFragmentManager(),"inviteGroup");
    }

    private void showMorePop(V2TIMGroupMemberFullInfo member){
        View viewPop = LayoutInflater.from(this).inflate(R.layout.pop_member_more,null);
        TextView tv_set_owner = viewPop.findViewById(R.id.tv_set_owner);
        View line_set_owner = viewPop.findViewById(R.id.line_set_owner);
        // Owner-only actions start hidden and are revealed below when groupInfo reports ownership.
        // The remove action is left visible for every member.
        tv_set_owner.setVisibility(View.GONE);
        line_set_owner.setVisibility(View.GONE);
        TextView tv_set_manager = viewPop.findViewById(R.id.tv_set_manager);
        View line_set_manager = viewPop.findViewById(R.id.line_set_manager);
        tv_set_manager.setVisibility(View.GONE);
        line_set_manager.setVisibility(View.GONE);
        TextView tv_remove = viewPop.findViewById(R.id.tv_remove);
        int setRole = V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN;
        // This toggles the role. An admin is offered demotion to member; any other role, owner
        // included, is offered promotion to admin.
        if(member.getRole()== V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN){
            tv_set_manager.setText("取消群管理员");
            setRole = V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER;
        }else{
            tv_set_manager.setText("设置群管理员");
            setRole = V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN;
        }
        if(groupInfo.isOwner()){
            tv_set_owner.setVisibility(View.VISIBLE);
            line_set_owner.setVisibility(View.VISIBLE);
            tv_set_manager.setVisibility(View.VISIBLE);
            line_set_manager.setVisibility(View.VISIBLE);
        }
        TextView tv_cancel = viewPop.findViewById(R.id.tv_cancel);
        PopupDialog popupDialog = new PopupDialog(this,this,viewPop);
        popupDialog.show();
        // An effectively final copy, so the click lambdas below can capture the chosen role.
        int finalSetRole = setRole;
        tv_cancel.setOnClickListener(view -> {
            popupDialog.dismiss();
        });
        tv_remove.setOnClickListener(view -> {
            // A local list that shadows the field. kickGroupMember takes a list of user IDs, and
            // here it holds just one.
            List<String> memberList = new ArrayList<String>();
            memberList.add(member.getUserID());
            String reason = "";
            V2TIMManager.getGroupManager().kickGroupMember(groupID, memberList, reason, new V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>>() {
                @Override
                public void onSuccess(List<V2TIMGroupMemberOperationResult> resultList) {
                    // A reload from sequence 0 drops the removed member and updates the title
                    // count. The popup closes only on success; on error it stays open and shows
                    // the SDK's message.
                    loadGroupMembers(0);
                    ToastUtils.getInstance().show("移出成功！");
                    popupDialog.dismiss();
                }
                @Override
                public void onError(int code, String desc) {
                    ToastUtils.getInstance().show(desc);
                }
            });
        });
        tv_set_manager.setOnClickListener(view -> {
            V2TIMManager.getGroupManager().setGroupMemberRole(groupID, member.getUserID(), finalSetRole, new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    // The reload re-sorts the list, so a newly promoted admin moves up among the
                    // admins and a demoted one moves down among the members.
                    loadGroupMembers(0);
                    if(finalSetRole== V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN){
                        ToastUtils.getInstance().show("设置成功！");
                    }else{
                        ToastUtils.getInstance().show("取消设置成功！");
                    }
                    popupDialog.dismiss();
                }
                @Override
                public void onError(int code, String desc) {
                    ToastUtils.getInstance().show(desc);
                }
            });
        });
        tv_set_owner.setOnClickListener(view -> {
                    String otherId = member.getUserID();
                    String userId = "";
                    // Unlike the row tap, this strips "test" only when the ID starts with it, and
                    // it removes every occurrence. For example, "test42" gives "42". The remainder
                    // is parsed as a long for the transfer request, so it must be numeric.
                    if(otherId.startsWith("test")){
                        userId = otherId.replace("test","");
                    }else{
                        userId = otherId;
                    }
                    ChatTransferReq req = new ChatTransferReq();
                    req.group_id = groupID;
                    req.user_id = Long.parseLong(userId);
                    // Ownership is transferred through the app's own API, not the IM SDK. When the
                    // listener returns, the popup closes and both the group info and the member
                    // list reload, so the owner-only menu and the sort order follow the new owner.
                    ApiClient.getNewInstance().transferChatSingle(req, new DataListener<LoginResp>() {
                        @Override
                        public void onDataReturn(BaseEvent<LoginResp> event) {
                            popupDialog.dismiss();
                            ToastUtils.getInstance().show("转让成功！");
                            getGroupInfo();
                            loadGroupMembers(0);
                        }
                    });
                });
    }

    /**
     * Paging works like this: sequence 0 clears the pending list. Each page is appended to it, and
     * the next page is requested while getNextSeq() > 0. Copying into memberList, sorting, the
     * title count and the adapter refresh run only after the last page arrives.
     */
    public void loadGroupMembers(long nextSquence) {
        // Example: a fresh load at sequence 0 moves the generation from 3 to 4, and the follow-up
        // pages at non-zero sequences reuse 4. If a kick starts another load (generation 5)
        // meanwhile, pages still arriving for 4 are ignored.
        final int generation = nextSquence == 0 ? ++memberLoadGeneration : memberLoadGeneration;
        V2TIMValueCallback<V2TIMGroupMemberInfoResult> v2TIMValueCallback = new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
            @Override
            public void onSuccess(V2TIMGroupMemberInfoResult v2TIMGroupMemberInfoResult) {
                if (generation != memberLoadGeneration){
                    return;
                }
                List<V2TIMGroupMemberFullInfo> temMemberList = v2TIMGroupMemberInfoResult.getMemberInfoList();
                // Only the first page of a load, the one requested at sequence 0, resets the
                // accumulated pages.
                if (nextSquence == 0){
                    pendingMemberList.clear();
                }
                pendingMemberList.addAll(temMemberList);
                long nexts = v2TIMGroupMemberInfoResult.getNextSeq();
                if (v2TIMGroupMemberInfoResult.getNextSeq()>0){
                    // The next page is requested from inside this callback, so the pages of one
                    // load are fetched strictly one after another.
                    loadGroupMembers(nexts);
                }else{
                    // memberList changes only here, once every page is in, so the adapter never
                    // shows a partly loaded list.
                    memberList.clear();
                    memberList.addAll(pendingMemberList);
                    // 群主在前，其次管理员，最后普通成员
                    Collections.sort(memberList, new Comparator<V2TIMGroupMemberFullInfo>() {
                        @Override
                        public int compare(V2TIMGroupMemberFullInfo o1, V2TIMGroupMemberFullInfo o2) {
                            // Members of the same rank compare equal, and Collections.sort is
                            // stable, so within a rank they keep the order the pages arrived in.
                            if(o1.getRole()==V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER){
                                return -1;
                            }else if(o2.getRole()==V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER){
                                return 1;
                            }else if(o1.getRole()==V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN && o2.getRole()!=V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN){
                                return -1;
                            }else if(o2.getRole()==V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN && o1.getRole()!=V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN){
                                return 1;
                            }else{
                                return 0;
                            }
                        }
                    });
                    // With an empty result the title keeps its previous text, either the plain
                    // title from initView or an earlier count.
                    if(memberList.size()>0){
                        mTitleBar.setTitle("群成员"+"("+memberList.size()+")", ITitleBarLayout.Position.MIDDLE);
                    }
                    groupMemberListAdapter.notifyDataSetChanged();
                }
            }
            @Override
            public void onError(int i, String s) {
                // A failed page ends the load. Nothing is published, and memberList keeps the
                // previous members.
                ToastUtils.getInstance().show(s);
            }
        };

        // 0: 拉取全部成员
        V2TIMManager.getGroupManager().getGroupMemberList(groupID, 0, nextSquence, v2TIMValueCallback);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member_list);
        // Makes the status bar transparent with dark icons and the navigation bar transparent, and
        // the content is not padded for the system bars.
        ImmersionBar.with(this).navigationBarColor(R.color.transparent).fitsSystemWindows(false).transparentStatusBar().statusBarDarkFont(true, 0.2f).init();
        Intent intent = getIntent();
        groupID = intent.getStringExtra("groupId");
        limitCount = intent.getIntExtra("groupNumLimit",15);
        // Must run after groupID is read, because initView ends by fetching this group.
        initView();
    }

    public void showCountFullDialog(String content) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Dialog);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_show_tip, null);
        TextView tv_content = dialogView.findViewById(R.id.tv_content);
        tv_content.setText(content);
        TextView tv_confirm = dialogView.findViewById(R.id.tv_confirm);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Back and outside taps are disabled, so only the confirm button closes the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        // Clearing this flag lets views inside the dialog take the soft keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // The content is set after show(), once the dialog window exists. It replaces the
        // AlertDialog's own layout and fills the window, and the transparent background lets the
        // layout's shape show.
        dialog.getWindow().setContentView(dialogView,layoutParams);
        tv_confirm.setOnClickListener(view -> {
            dialog.dismiss();
        });
    }
}
