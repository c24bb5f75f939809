/*
 * Shows a paged list of the signed-in user's followings, leaves out anyone already in the group,
 * and lets each remaining row invite that person through the IM group manager. newInstance stores
 * the group ID, the member limit and a JSON copy of the current members as arguments. In
 * onViewCreated, initView unpacks them and builds the adapter, and initData starts the first
 * request. loadList and the load-more callback share mPageNum and watchList. inviteJoin marks the
 * invited row and bumps currentMemberCount, which the invite button checks against limitCount.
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
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.bean.UserWatchBean;
import com.valsavia.baselibrary.bean.UserWatchResp;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.net.DataListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.CustomLinearLayoutManager;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.ui.view.ShareSingWatchAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.AppContextHolder;
import unnamed.DensityUtil;
import unnamed.ToastUtils;
import unnamed.UserInfoManager;

public class GroupInviteWatchFragment extends Fragment {

    private View rootView;
    private RecyclerView rv_list;
    /**
     * Handed to the adapter by reference, so each change to it is followed by a notify call on
     * myWatchAdapter.
     */
    private List<UserWatchBean> watchList = new ArrayList<>();
    private ShareSingWatchAdapter myWatchAdapter;
    /**
     * One-based page index: reset to 1 on refresh, increased on load-more, and decreased again if
     * a load-more request fails.
     */
    private int mPageNum=1;
    private String groupId;
    /**
     * Current group members, parsed from the arguments; used to filter fetched followings and to
     * seed currentMemberCount.
     */
    private List<V2TIMGroupMemberFullInfo> memberList;
    private int limitCount;
    /**
     * Seeded from memberList.size() and raised by one per successful invite; with limitCount 100
     * and 98 members, two invites succeed and the third tap opens the full-group dialog.
     */
    private int currentMemberCount;

    private void initListener() {
        // The adapter calls this once the list is scrolled to the end, and it fetches the next
        // page.
        myWatchAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadList(false);

            }
        });
        myWatchAdapter.setOnItemClickListener((adapter, view, position) -> {

        });
        // Registering the button id is what lets the child click listener below receive taps on
        // it.
        myWatchAdapter.addChildClickViewIds(R.id.tv_add);
        myWatchAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId()== R.id.tv_add) {
                // The limit is compared with the local count, so invites already made from this
                // screen count against it.
                if (limitCount <= currentMemberCount) {
                    ((GroupMemberListActivity)getActivity()).showCountFullDialog("群聊人数达到上限，无法继续邀请！");
                } else {
                    String userId = String.valueOf(((UserWatchBean) adapter.getItem(position)).id);
                    inviteJoin(userId,position);
                }
            }
        });
    }

    private void initView() {
        rv_list = rootView.findViewById(R.id.rv_list);
        String memberListJson = getArguments().getString("memberList");
        groupId = getArguments().getString("groupId");
        // The keys read here have to match those written in newInstance.
        limitCount=getArguments().getInt("limitCount");
        Gson gson = new Gson();
        memberList = gson.fromJson(memberListJson,new TypeToken<List<V2TIMGroupMemberFullInfo>>(){
        }.getType());
        currentMemberCount=memberList.size();
        int screenWidth = getScreenWidth();
        int itemWidth = DensityUtil.dp2px(AppContextHolder.getContext(), 32);
        int childWidth = DensityUtil.dp2px(AppContextHolder.getContext(), 28);
        // Slots that fit in a row. With a 1080 px screen at density 3: (1080 - 459) / 96 gives 6
        // slots, each avatar 84 px wide.
        int spaceCount = (screenWidth - DensityUtil.dp2px(AppContextHolder.getContext(), 153)) / itemWidth;
        myWatchAdapter = new ShareSingWatchAdapter(watchList, spaceCount, childWidth);

        rv_list.setLayoutManager(new CustomLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        rv_list.setAdapter(myWatchAdapter);

        myWatchAdapter.getLoadMoreModule().setEnableLoadMore(true);
        myWatchAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // The first page does not trigger load-more when it does not fill the screen, and tapping
        // the end footer does nothing.
        myWatchAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        myWatchAdapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);

        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_homepage, null);
        ((TextView) emptyView.findViewById(R.id.tc_empty_content)).setText("暂无关注");

        // Shown whenever watchList is empty, which includes every fetched following already being
        // a group member.
        myWatchAdapter.setEmptyView(emptyView);

        // Runs last because the listeners are attached to the adapter created above.
        initListener();

    }

    private void inviteJoin(String userId,int position) {
        if (AppContextHolder.isDebug){
            // Debug builds use prefixed IM IDs, so backend ID 42 is sent as test42.
            userId="test"+userId;
        }
        List<String> targetIDs = new ArrayList<>();
        targetIDs.add(userId);
        V2TIMManager.getGroupManager().inviteUserToGroup(groupId, targetIDs, new V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>>() {
            @Override
            public void onError(int code, String desc) {
                // Code 10058 gets a dedicated message about the invitee's group count; other codes
                // show the SDK's description.
                if (code==10058){
                    ToastUtils.getInstance().show("Ta的群聊数量超过上限，请联系Ta退出已完成合作的群聊");
                } else {
                    ToastUtils.getInstance().show(desc);
                }
            }

            @Override
            public void onSuccess(List<V2TIMGroupMemberOperationResult> v2TIMGroupMemberOperationResults) {
                // Every result has to be success or pending; the first other result shows a
                // failure toast and returns before the row is marked.
                for (V2TIMGroupMemberOperationResult result : v2TIMGroupMemberOperationResults) {
                    if (result.getResult() != V2TIMGroupMemberOperationResult.OPERATION_RESULT_SUCC
                            && result.getResult() != V2TIMGroupMemberOperationResult.OPERATION_RESULT_PENDING) {
                        ToastUtils.getInstance().show("邀请失败！");
                        return;
                    }
                }
                // Uses the position captured at tap time; setting the flag lets the adapter redraw
                // that row as invited.
                watchList.get(position).isInvited = true;
                myWatchAdapter.notifyItemChanged(position);
                ToastUtils.getInstance().show("邀请成功！");
                // Has the host activity reload its members so that its own views include the new
                // member.
                if (getActivity() instanceof GroupMemberListActivity) {
                    ((GroupMemberListActivity)getActivity()).loadGroupMembers(0L);
                }
                currentMemberCount++;
            }
        });

    }


    public static GroupInviteWatchFragment newInstance(List<V2TIMGroupMemberFullInfo> groupMembers, String type, String groupId, int limitCount) {
        GroupInviteWatchFragment fragment = new GroupInviteWatchFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("groupId", groupId);
        Gson gson = new Gson();
        // The member list travels as a Gson JSON string and is parsed back in initView.
        args.putString("memberList", gson.toJson(groupMembers));
        args.putInt("limitCount",limitCount);
        fragment.setArguments(args);
        return fragment;
    }

    public int getScreenWidth(){
        DisplayMetrics dm = new DisplayMetrics();
        // Requires an attached activity; it is reached from initView during onViewCreated.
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
        UserInfoData userInfo = UserInfoManager.getUserInfo();
        // The following list is requested by page number and the signed-in user's ID, with null
        // for the third parameter.
        ApiClient.getNewInstance().getUserFollowings(mPageNum,String.valueOf(userInfo.id), null,  new DataListener<UserWatchResp>() {

            @Override
            public void onDataReturn(BaseEvent<UserWatchResp> baseEvent) {
                // Load-more is re-enabled on each response, so a later scroll can fetch again.
                myWatchAdapter.getLoadMoreModule().setEnableLoadMore(true);
                if (baseEvent.code == 200) {
                    List<UserWatchBean> data = baseEvent.data.data;

                    // The old rows are dropped only once a refresh succeeds, so they stay on
                    // screen while it is in flight.
                    if (isRefresh) {
                        watchList.clear();
                    }

                    // On load-more only the newly appended range is announced, so earlier rows
                    // keep their positions.
                    int startPos = watchList.size();
                    for (UserWatchBean userBean : data) {
                        boolean isExist = false;
                        for (V2TIMGroupMemberFullInfo groupMemberFullInfo : memberList) {
                            // Each fetched following is compared with every member, costing up to
                            // page size times group size comparisons.
                            if (groupMemberFullInfo.getUserID().equals(userBean.getId())) {
                                isExist = true;
                                break;
                            }
                        }
                        if (!isExist) {
                            watchList.add(userBean);
                        }
                    }
                    int endPos = watchList.size();
                    if (isRefresh) {
                        myWatchAdapter.notifyDataSetChanged();
                    } else {
                        myWatchAdapter.notifyItemRangeInserted(startPos, endPos - startPos);
                    }

                    // The end test uses the raw page size, so a page that is fully filtered out
                    // still triggers another load if it held 10 entries.
                    if (data.size() < 10) {
                        myWatchAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        myWatchAdapter.getLoadMoreModule().loadMoreComplete();
                    }

                } else {
                    // On a failed load-more the page is rolled back so the retry asks for the same
                    // page; a failed refresh just shows the error.
                    if (!isRefresh) {
                        mPageNum -= 1;
                        myWatchAdapter.getLoadMoreModule().loadMoreFail();
                    }
                    ToastUtils.getInstance().showError(baseEvent);
                }
            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout params do not come from the container.
        rootView = inflater.inflate(R.layout.fragment_share_sing1, null);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView has to come first because loadList relies on the adapter it creates.
        initView();
        initData();
    }
}
