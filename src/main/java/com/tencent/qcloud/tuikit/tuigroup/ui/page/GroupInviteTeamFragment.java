/*
 * Shows a paged list of accounts the signed-in user follows, hides anyone already in the group,
 * and lets each remaining row invite that person through the IM group manager. newInstance packs
 * the group ID, the member limit and a JSON copy of the current members into the arguments.
 * onViewCreated runs initView, which unpacks them and builds the adapter, and then initData starts
 * the first page load. loadList and the load-more callback share mPageNum and watchList.
 * inviteJoin marks the invited row and raises currentMemberCount, which the click handler checks
 * against limitCount before any further invite.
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
import com.valsavia.baselibrary.bean.GroupMemberBean;
import com.valsavia.baselibrary.bean.GroupMemberBeanResp;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.net.DataListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.CustomLinearLayoutManager;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.ui.view.ShareSingTeamAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiClient;
import unnamed.AppContextHolder;
import unnamed.DensityUtil;
import unnamed.ToastUtils;
import unnamed.UserInfoManager;

public class GroupInviteTeamFragment extends Fragment {

    private View rootView;
    private RecyclerView rv_list;
    /**
     * Backing list that the adapter reads directly, so every change to it is followed by a notify
     * call on myTeamAdapter.
     */
    private List<GroupMemberBean> groupList = new ArrayList<>();
    /**
     * One-based page index: loadList sets it to 1 on refresh, adds one on load-more, and takes one
     * back when a load-more request fails.
     */
    private int mPageNum=1;
    private String groupId;
    /**
     * Members already in the group, parsed from the arguments; used to filter fetched rows and to
     * seed currentMemberCount.
     */
    private List<V2TIMGroupMemberFullInfo> memberList;
    private int limitCount;
    /**
     * Starts at memberList.size() and grows by one after each successful invite; with limitCount
     * 200 and 199 members, one invite goes through and the next tap opens the full-group dialog
     * instead.
     */
    private int currentMemberCount;
    private ShareSingTeamAdapter myTeamAdapter;

    private void initListener() {
        // With auto load-more enabled, the adapter calls this when the list is scrolled to its
        // end, and it requests the following page.
        myTeamAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadList(false);

            }
        });
        myTeamAdapter.setOnItemClickListener((adapter, view, position) -> {

        });
        // The invite button has to be registered as a child click view, otherwise the child click
        // listener below never fires for it.
        myTeamAdapter.addChildClickViewIds(R.id.tv_add);
        myTeamAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId()== R.id.tv_add) {
                // The limit is checked against the local count, so it also covers invites already
                // made in this fragment, not only the members passed in.
                if (limitCount<=currentMemberCount){
                    ((GroupMemberListActivity)getActivity()).showCountFullDialog("群聊人数达到上限，无法继续邀请！");
                } else {
                    String userId = String.valueOf(((GroupMemberBean) adapter.getItem(position)).id);
                    inviteJoin(userId,position);
                }
            }
        });
    }

    private void initView() {
        // getArguments() is filled only by newInstance; the keys read here must match the ones
        // written there.
        groupId = getArguments().getString("groupId");
        rv_list = rootView.findViewById(R.id.rv_list);
        String memberListJson = getArguments().getString("memberList");
        limitCount=getArguments().getInt("limitCount");
        Gson gson = new Gson();
        memberList = gson.fromJson(memberListJson,new TypeToken<List<V2TIMGroupMemberFullInfo>>(){
        }.getType());

        // The member count is taken from the parsed JSON copy, so it reflects the group as it was
        // when the fragment was created.
        currentMemberCount=memberList.size();
        int screenWidth = getScreenWidth();
        int itemWidth = DensityUtil.dp2px(AppContextHolder.getContext(), 32);
        int childWidth = DensityUtil.dp2px(AppContextHolder.getContext(), 28);
        // Number of avatar slots that fit in a row. On a 1080 px screen at density 3, 153 dp is
        // 459 px and each slot is 96 px, so (1080 - 459) / 96 gives 6 slots, each avatar drawn at
        // 84 px.
        int spaceCount = (screenWidth - DensityUtil.dp2px(AppContextHolder.getContext(), 153)) / itemWidth;
        myTeamAdapter = new ShareSingTeamAdapter(groupList, spaceCount, childWidth);

        rv_list.setLayoutManager(new CustomLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        rv_list.setAdapter(myTeamAdapter);

        myTeamAdapter.getLoadMoreModule().setEnableLoadMore(true);
        myTeamAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more is not triggered when the first page does not fill the screen, and tapping the
        // end footer does nothing.
        myTeamAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        myTeamAdapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);

        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_homepage, null);
        ((TextView) emptyView.findViewById(R.id.tc_empty_content)).setText("暂无团队成员");

        // The adapter shows this view whenever groupList is empty, including when filtering
        // removed every fetched row.
        myTeamAdapter.setEmptyView(emptyView);

        // Has to run after the adapter is built, because every listener is attached to it.
        initListener();

    }

    private void inviteJoin(String userId,int position) {
        // In debug builds the IM user ID is the backend ID with a test prefix, so ID 42 is invited
        // as test42.
        if (AppContextHolder.isDebug){
            userId="test"+userId;
        }
        List<String> targetIDs = new ArrayList<>();
        targetIDs.add(userId);
        V2TIMManager.getGroupManager().inviteUserToGroup(groupId, targetIDs, new V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>>() {
            @Override
            public void onError(int code, String desc) {
                // Error code 10058 gets its own message about the invitee's group count; any other
                // error shows the SDK's description.
                if (code==10058){
                    ToastUtils.getInstance().show("Ta的群聊数量超过上限，请联系Ta退出已完成合作的群聊");
                } else {
                    ToastUtils.getInstance().show(desc);
                }
            }

            @Override
            public void onSuccess(List<V2TIMGroupMemberOperationResult> v2TIMGroupMemberOperationResults) {
                // The invite counts as done only if every returned result is success or pending;
                // the first other result shows a failure toast and leaves the row unchanged.
                for (V2TIMGroupMemberOperationResult result : v2TIMGroupMemberOperationResults) {
                    if (result.getResult() != V2TIMGroupMemberOperationResult.OPERATION_RESULT_SUCC
                            && result.getResult() != V2TIMGroupMemberOperationResult.OPERATION_RESULT_PENDING) {
                        ToastUtils.getInstance().show("邀请失败！");
                        return;
                    }
                }
                // position is the adapter position captured when the button was tapped; setting
                // the flag lets the adapter redraw that row's button.
                groupList.get(position).isInvited = true;
                myTeamAdapter.notifyItemChanged(position);
                ToastUtils.getInstance().show("邀请成功！");
                // Asks the host activity to reload its member list so that its views include the
                // new member.
                if (getActivity() instanceof GroupMemberListActivity) {
                    ((GroupMemberListActivity)getActivity()).loadGroupMembers(0L);
                }
                currentMemberCount++;
            }
        });
    }


    public static GroupInviteTeamFragment newInstance(List<V2TIMGroupMemberFullInfo> groupMembers, String type, String groupId, int limitCount) {
        GroupInviteTeamFragment fragment = new GroupInviteTeamFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("groupId", groupId);
        Gson gson = new Gson();
        // Members are serialized with Gson into a string argument and parsed back in initView.
        args.putString("memberList", gson.toJson(groupMembers));
        args.putInt("limitCount",limitCount);
        fragment.setArguments(args);
        return fragment;
    }

    public int getScreenWidth(){
        DisplayMetrics dm = new DisplayMetrics();
        // Needs an attached activity; it is called from initView during onViewCreated.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public void initData() {
        loadList(true);
    }

    public void loadList(boolean isRefresh) {
        if (isRefresh){
            mPageNum = 1;
        } else {
            mPageNum += 1;
        }
        Map<String,String> map = new HashMap<>();
        // Requests 10 users per page for the signed-in user's ID, with empty search text and type
        // 1.
        map.put("id",String.valueOf(UserInfoManager.getUserInfo().id));
        map.put("page",String.valueOf(mPageNum));
        map.put("size",String.valueOf(10));
        map.put("text","");
        map.put("type","1");



        ApiClient.getNewInstance().getHomeGroupUsers(map, new DataListener<GroupMemberBeanResp>() {
            @Override
            public void onDataReturn(BaseEvent<GroupMemberBeanResp> baseEvent) {
                // Load-more is switched back on for every response, so a later scroll can request
                // again.
                myTeamAdapter.getLoadMoreModule().setEnableLoadMore(true);
                if (baseEvent.code == 200) {
                    List<GroupMemberBean> data = baseEvent.data.data;

                    // The list is cleared only after a successful response, so old rows stay
                    // visible while a refresh is in flight.
                    if (isRefresh) {
                        groupList.clear();
                    }

                    // Existing rows keep their positions, so on load-more only the appended range
                    // from startPos to endPos is announced.
                    int startPos = groupList.size();
                    for (GroupMemberBean groupMemberBean : data) {
                        boolean isExist = false;
                        for (V2TIMGroupMemberFullInfo groupMemberFullInfo : memberList) {
                            // Linear scan of the members for each fetched row, so one page costs
                            // up to 10 times the group size in comparisons.
                            if (groupMemberFullInfo.getUserID().equals(groupMemberBean.getId())) {
                                isExist = true;
                                break;
                            }
                        }
                        if (!isExist) {
                            groupList.add(groupMemberBean);
                        }
                    }
                    int endPos = groupList.size();
                    if (isRefresh) {
                        myTeamAdapter.notifyDataSetChanged();
                    } else {
                        myTeamAdapter.notifyItemRangeInserted(startPos, endPos - startPos);
                    }

                    // The end of the list is judged by the raw page size before filtering: a page
                    // of 10 rows that are all members still allows another load, while a page of 7
                    // ends the list.
                    if (data.size() < 10) {
                        myTeamAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        myTeamAdapter.getLoadMoreModule().loadMoreComplete();
                    }

                } else {
                    // A failed refresh keeps page 1 and only shows the error; a failed load-more
                    // takes the page back so the footer's retry fetches the same page again.
                    if (!isRefresh) {
                        mPageNum -= 1;
                        myTeamAdapter.getLoadMoreModule().loadMoreFail();
                    }
                    ToastUtils.getInstance().showError(baseEvent);
                }
            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params are not taken from the container.
        rootView = inflater.inflate(R.layout.fragment_share_sing1, null);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView has to come first, because loadList uses the adapter it creates.
        initView();
        initData();
    }
}
