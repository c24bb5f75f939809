/*
 * A fragment that lists the current user's follows, page by page, without those already in the
 * group, and lets each row invite that user through the IM group manager. newInstance puts the
 * group id, the member list as JSON, and the member limit into the arguments, and initView reads
 * them back. Control runs onViewCreated, then initView, then initData to loadList(true), and the
 * adapter's load-more runs loadList(false). currentMemberCount starts at the passed member count
 * and rises with each successful invite, and invites stop at limitCount. The host activity is cast
 * to GroupMemberListActivity.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.page;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valsavia.baselibrary.bean.UserFansBean;
import com.valsavia.baselibrary.bean.UserFansResp;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.net.DataListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.CustomLinearLayoutManager;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.ui.view.ShareSingFansAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppContextHolder;
import unnamed.ApiClient;
import unnamed.DensityUtil;
import unnamed.ToastUtils;
import unnamed.UserInfoManager;

public class GroupInviteFansFragment extends Fragment {
    private RecyclerView rv_list;
    private View rootView;
    /**
     * One-based page number. It is reset to 1 on refresh, raised before each more-load, and
     * lowered again when a more-load fails.
     */
    private int mPageNum = 1;
    private ShareSingFansAdapter myFansAdapter;
    /**
     * Backing list shared with the adapter; loadList changes it and then notifies the adapter of
     * the changed range.
     */
    private List<UserFansBean> fansList = new ArrayList<>();
    private String groupId;
    /**
     * Members as passed in newInstance; used only to filter existing members out of loaded pages.
     */
    private List<V2TIMGroupMemberFullInfo> memberList;
    private int limitCount;
    /**
     * Count used against limitCount. It is seeded from memberList and incremented in the invite
     * success callback.
     */
    private int currentMemberCount = 0;

    public GroupInviteFansFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_share_sing1, null);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    private void initListener() {
        myFansAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadList(false);
            }
        });
        myFansAdapter.setOnItemClickListener((adapter, view, position) -> {
        });
        // Registering tv_add is needed for its clicks to reach the child-click listener below.
        myFansAdapter.addChildClickViewIds(R.id.tv_add);
        myFansAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            if(id == R.id.tv_add){
                // Example: with limitCount 200 and currentMemberCount 200, the full dialog is
                // shown and no invite request is sent.
                if(limitCount <= currentMemberCount){
                    ((GroupMemberListActivity)getActivity()).showCountFullDialog("群聊人数达到上限，无法继续邀请！");
                    return;
                }
                UserFansBean item = (UserFansBean) adapter.getItem(position);
                inviteJoin(String.valueOf(item.id), position);
            }
        });
    }

    private void initView() {
        rv_list = rootView.findViewById(R.id.rv_list);
        // getArguments is used without a null check, so the fragment must be built by newInstance
        // or given the same keys.
        groupId = getArguments().getString("groupId");
        String memberListJson = getArguments().getString("memberList");
        limitCount = getArguments().getInt("limitCount");
        memberList = new Gson().fromJson(memberListJson, new TypeToken<List<V2TIMGroupMemberFullInfo>>() {}.getType());
        currentMemberCount = memberList.size();
        // Integer division of (screen width - 153dp) by 32dp. At density 3 on a 1080px screen this
        // is (1080 - 459) / 96 = 6, and the result goes to the adapter together with 28dp.
        int spaceCount = (getScreenWidth() - DensityUtil.dp2px(AppContextHolder.getContext(), 153)) / DensityUtil.dp2px(AppContextHolder.getContext(), 32);
        myFansAdapter = new ShareSingFansAdapter(fansList, spaceCount, DensityUtil.dp2px(AppContextHolder.getContext(), 28));
        rv_list.setLayoutManager(new CustomLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rv_list.setAdapter(myFansAdapter);
        // Load-more fires automatically as the list nears its end. It does not fire when the first
        // page fails to fill the screen, and tapping the end footer does nothing.
        myFansAdapter.getLoadMoreModule().setEnableLoadMore(true);
        myFansAdapter.getLoadMoreModule().setAutoLoadMore(true);
        myFansAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        myFansAdapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);

        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_homepage, null);
        TextView textView = emptyView.findViewById(R.id.tc_empty_content);
        textView.setText("暂无关注");
        // The empty view with its fixed message shows whenever fansList has no rows.
        myFansAdapter.setEmptyView(emptyView);
        initListener();
    }

    private void inviteJoin(String uid, int position){
        // Debug builds add a "test" prefix to the id before it is used as the IM user id.
        if (AppContextHolder.isDebug) {
            uid = "test" + uid;
        }
        List<String> targetIDs = new ArrayList<>();
        targetIDs.add(uid);
        V2TIMManager.getGroupManager().inviteUserToGroup(groupId, targetIDs, new V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupMemberOperationResult> v2TIMGroupMemberOperationResults) {
                // Only one target is sent, but any result other than success or pending counts as
                // a failure. Pending is treated as success.
                for (V2TIMGroupMemberOperationResult result : v2TIMGroupMemberOperationResults) {
                    if (result.getResult() != V2TIMGroupMemberOperationResult.OPERATION_RESULT_SUCC
                            && result.getResult() != V2TIMGroupMemberOperationResult.OPERATION_RESULT_PENDING) {
                        ToastUtils.getInstance().show("邀请失败！");
                        return;
                    }
                }
                // position is the one captured at click time; the row is marked invited and
                // redrawn.
                fansList.get(position).isInvited = true;
                myFansAdapter.notifyItemChanged(position);
                ToastUtils.getInstance().show("邀请成功！");
                // The null check skips the member reload once the fragment is detached from its
                // activity.
                if (getActivity() != null) {
                    ((GroupMemberListActivity)getActivity()).loadGroupMembers(0);
                }
                // Pending invites also count toward the limit.
                currentMemberCount += 1;
            }

            @Override
            public void onError(int code, String desc) {
                // One specific error code gets its own fixed message; every other error shows the
                // SDK's description.
                if(code == 10058){
                    ToastUtils.getInstance().show("Ta的群聊数量超过上限，请联系Ta退出已完成合作的群聊");
                } else {
                    ToastUtils.getInstance().show(desc);
                }
            }
        });
    }

    /**
     * The member list travels as Gson JSON because the arguments bundle holds strings, and
     * initView parses it back with a TypeToken.
     */
    public static GroupInviteFansFragment newInstance(List<V2TIMGroupMemberFullInfo> users, String type, String groupId, int limitCount) {
        GroupInviteFansFragment fragment = new GroupInviteFansFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("groupId", groupId);
        bundle.putString("memberList", new Gson().toJson(users));
        bundle.putInt("limitCount", limitCount);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Needs an attached activity, so it is only valid after attachment, as in initView.
     */
    public int getScreenWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public void initData() {
        loadList(true);
    }

    /**
     * A refresh loads page 1 and replaces the list. A more-load fetches the next page and appends
     * to it.
     */
    public void loadList(boolean isRefresh) {
        if (isRefresh) {
            mPageNum = 1;
        } else {
            mPageNum++;
        }
        UserInfoData userInfo = UserInfoManager.getUserInfo();

        int id = userInfo.id;
        // Requests page mPageNum of the follows of the signed-in user, whose id is sent as a
        // string.
        ApiClient.getNewInstance().getUserFollows(mPageNum, "" + id, null, new DataListener<UserFansResp>() {
            @Override
            public void onDataReturn(BaseEvent<UserFansResp> event) {
                myFansAdapter.getLoadMoreModule().setEnableLoadMore(true);
                // Only code 200 counts as success; any other code goes to the error branch.
                if (event.code == 200) {
                    List<UserFansBean> list = event.data.data;

                    if (isRefresh) {
                        fansList.clear();
                    }
                    // Example: fansList has 20 rows, and the page returns 10 follows of which 3
                    // are already members. oldStartPosition is 20, newStartPosition is 27, and 7
                    // rows are inserted starting at 20.
                    int oldStartPosition = fansList.size();
                    // skip fans who are already members of the group
                    for(UserFansBean fan : list){
                        boolean isExist = false;
                        for(V2TIMGroupMemberFullInfo member : memberList){
                            // A member matches when its user ID string equals the fan's id, and
                            // the inner loop stops at the first match.
                            if(member.getUserID().equals(fan.getId())){
                                isExist = true;
                                break;
                            }
                        }
                        if(!isExist){
                            fansList.add(fan);
                        }
                    }
                    int newStartPosition = fansList.size();
                    if (isRefresh) {
                        myFansAdapter.notifyDataSetChanged();
                    } else {
                        myFansAdapter.notifyItemRangeInserted(oldStartPosition, newStartPosition - oldStartPosition);
                    }
                    // The end of the list is judged on the raw page size, not on how many rows
                    // survived filtering. A full page of 10 that were all members inserts nothing
                    // but still allows the next page to load.
                    if (list.size() < 10) {
                        myFansAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        myFansAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    ToastUtils.getInstance().showError(event);
                    // Rolling back the page makes the retry ask for the same page. A failed
                    // refresh leaves the page at 1 and does not call loadMoreFail.
                    if (!isRefresh) {
                        mPageNum--;
                        myFansAdapter.getLoadMoreModule().loadMoreFail();
                    }
                }
            }
        });

    }
}
