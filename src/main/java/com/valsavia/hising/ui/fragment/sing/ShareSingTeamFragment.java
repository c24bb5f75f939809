/*
 * Lists the group users that getHomeGroupUsers returns for the current user, ten per page and
 * filtered by the search field, and lets the user send a custom song-share chat message to any
 * member. initView reads the materials from the arguments, builds the adapter over members and
 * wires the listeners, then initData requests page 1. loadList advances page, sends a parameter
 * map and forwards only the newest response to onMembersLoaded. That method clears or appends
 * members and updates the load-more footer. The row button calls shareToMember, which sends
 * through a fresh C2CChatPresenter and blocks repeat shares to that member for a minute after a
 * success.
 */
package com.valsavia.hising.ui.fragment.sing;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.valsavia.baselibrary.bean.ActivityMaterials;
import com.valsavia.baselibrary.bean.CustomSongActivity;
import com.valsavia.baselibrary.bean.GroupMemberBean;
import com.valsavia.baselibrary.bean.GroupMemberBeanResp;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.FragmentShareSingBinding;
import com.valsavia.hising.ui.adapter.ShareSingTeamAdapter;
import com.valsavia.hising.ui.fragment.BaseBindingFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuicore.component.CustomLinearLayoutManager;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.component.ProgressPresenter;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiClient;
import unnamed.AppContextHolder;
import unnamed.DebugFlags;
import unnamed.DensityUtil;
import unnamed.ToastUtils;
import unnamed.UserInfoManager;
import unnamed.UserProfileNavigator;

public class ShareSingTeamFragment extends BaseBindingFragment<FragmentShareSingBinding> {

    public ActivityMaterials        materials;
    public String                   type;
    /**
     * onMembersLoaded changes this list in place and then notifies the adapter that was built with
     * it.
     */
    public List<GroupMemberBean>    members    = new ArrayList<>();
    public ShareSingTeamAdapter adapter;

    /**
     * The argument keys must match the ones initView reads back.
     */
    public static ShareSingTeamFragment newInstance(ActivityMaterials materials, String type) {

        ShareSingTeamFragment fragment = new ShareSingTeamFragment();
        Bundle args = new Bundle();
        args.putParcelable("ActivityMaterials", materials);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Hides the keyboard through the search field's window token, skipping a null manager.
     */
    public void hideInput() {
        InputMethodManager imm = (InputMethodManager) getBinding().editText.getContext()
                                                              .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getBinding().editText.getWindowToken(), 0);
        }
    }




    /**
     * Requests page 1 and relies on the adapter from initView for the result.
     */
    @Override
    public void initData() {

        super.initData();
        loadList(true);

    }

    /**
     * Runs from the end of initView because the load-more, row-click and button-click listeners
     * are attached to adapter.
     */
    public final void initListener()
    {
        getBinding().textView.setOnClickListener(v -> {
            toSearch();
        });
        // Clearing does not reload. The TextWatcher hides this icon, and a search must be run to
        // refetch.
        getBinding().imageView.setOnClickListener(v -> {
            getBinding().editText.setText("");
        });

        // The next page is requested, with loadList(false) incrementing page first.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadList(false);
            }
        });

        // Opens the profile for the tapped member's id.
        adapter.setOnItemClickListener((adapter,view,position)->{
            GroupMemberBean userFansBean =(GroupMemberBean) adapter.getItem(position);
            UserProfileNavigator.openUserProfile(getContext(),userFansBean.id);
        });

        adapter.addChildClickViewIds(R.id.btn_opt);
        adapter.setOnItemChildClickListener((adapter,view,position)->{
            if (view.getId() == R.id.btn_opt) {
                GroupMemberBean userFansBean = (GroupMemberBean) adapter.getItem(position);
                // A repeat share needs a gap above 60000 ms since the last success. For
                // sendShareTime 500000 and now 540000 the gap is 40000, so the toast shows and
                // nothing is sent.
                if (System.currentTimeMillis() - userFansBean.sendShareTime > 60000) {
                    shareToMember(userFansBean);
                } else {
                    ToastUtils.getInstance().show("分享太频繁了，请稍后再尝试！");
                }
            }
        });
        getBinding().editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Trimming means whitespace-only input keeps the clear icon hidden.
                String text = getBinding().editText.getText().toString().trim();
                if(text.length()>0)
                {
                    getBinding().imageView.setVisibility(View.VISIBLE);
                }
                else
                {
                    getBinding().imageView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        getBinding().editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Triggers on the IME search action or an Enter key event, which may be null.
                // Returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    //处理搜索 点击软键盘搜索按钮后触发
                    toSearch();
                    return true;
                }
                return false;
            }

        });


    }


    @Override
    public void initView() {
        super.initView();


        // Set here so shareToMember can read materials later.
        materials =  getArguments().getParcelable("ActivityMaterials");
        type =  getArguments().getString("type");

        int screenWidth = getScreenWidth();

        // Whole number of 32 dp units after removing 153 dp from the screen width. At 720 px and
        // density 2: (720 - 306) / 64 = 414 / 64 = 6.
        int x = (screenWidth- DensityUtil.dp2px( AppContextHolder.getContext(), 153))/ DensityUtil.dp2px( AppContextHolder.getContext(), 32);

        adapter = new ShareSingTeamAdapter( members,x, DensityUtil.dp2px( AppContextHolder.getContext(), 28));
        getBinding().recyclerView.setLayoutManager(new CustomLinearLayoutManager(getContext(), RecyclerView.VERTICAL,false));
        getBinding().recyclerView.setAdapter(adapter);


        // Auto load-more stays off while page 1 does not fill the screen, and taps on the end
        // footer are ignored.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);


        // Empty view with its tip text set in code, shown while members is empty.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, null);
        TextView tv_empty_tip = emptyView.findViewById(R.id.tv_empty_tip);
        tv_empty_tip.setText("暂无团队成员");
        adapter. setEmptyView(emptyView);

        initListener();


    }

    /**
     * Page of the latest request, used by onMembersLoaded to decide between clear and append, and
     * rolled back when a later page fails.
     */
    public int page = 1;

    /**
     * Counts requests so that only the newest response is applied.
     */
    private int requestSeq = 0;

    public void loadList(boolean first)
    {
        if (first) {
            page = 1;
        } else {
            page = page + 1;
        }

        String search = getBinding().editText.getText().toString().trim();

        // Sends the current user id, the page, a fixed size of 10, the trimmed search text and
        // type "1", all as strings.
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(UserInfoManager.getUserInfo().id));
        map.put("page", String.valueOf(page));
        map.put("size", String.valueOf(10));
        map.put("text", search);
        map.put("type", "1");

        // An older request still in flight when a new search or page starts fails seq ==
        // requestSeq, so its members are never applied.
        final int seq = ++requestSeq;
        ApiClient.getNewInstance().getHomeGroupUsers(map,event -> {
            if (seq == requestSeq) {
                onMembersLoaded(event);
            }
        });
    }


    /**
     * Turns a response into list changes and the load-more state.
     */
    public void onMembersLoaded(BaseEvent<GroupMemberBeanResp> event) {

        // Re-enabled each time so the footer recovers after a previous loadMoreEnd.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        if (event.code == 200) {


            List<GroupMemberBean> _members = event.data.data;

            // page belongs to the request that produced this response, since stale ones are
            // dropped.
            if (page == 1) {
                //刷新
                members.clear();
            }
            int sizeOld = members.size();
            members.addAll(_members);
            int sizeNew = members.size();

            if (page == 1) {
                //刷新
                adapter.notifyDataSetChanged();
            } else {
                // Announces only the appended rows. From 20 rows with 10 added, positions 20 to 29
                // are notified.
                adapter.notifyItemRangeInserted(sizeOld, sizeNew - sizeOld);
            }

            // count is the total. With count 10, page 1 already holds 10, so the footer ends at
            // once and no page 2 is requested.
            if (event.data.count <= members.size()) {
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }

        } else {
            // A failed later page is undone so load-more retries it. The page is rolled back
            // before the error toast.
            if (page > 1) {
                page = page - 1;
                adapter.getLoadMoreModule().loadMoreFail();
            }
            ToastUtils.getInstance().showError(event);
        }
    }

    /**
     * Sends the song materials as a custom message to this member in a one-to-one chat without a
     * read receipt.
     */
    public final void shareToMember(GroupMemberBean member) {

        ChatInfo info = new ChatInfo();
        String toChattingId ="";

        // In the test environment the id gets a "test" prefix, so id 7 becomes "test7".
        if(DebugFlags.isTestEnv)
        {
            toChattingId = "test"+ member.id;
        }
        else
        {
            toChattingId = String.valueOf(member.id);
        }

        info.setType(V2TIMConversation.V2TIM_C2C);
        info.setId(toChattingId);
        info.setChatName(member.nick_name);
        info.setFaceUrl(member.avatar);

        CustomSongActivity songActivity = new CustomSongActivity();
        songActivity.text = "分享歌曲《" + materials.song_name+"》";
        // A null project gives an empty brand name.
        songActivity.brandName =materials.project != null?materials.project.name:"";
        songActivity.songName =materials.song_name;
        songActivity.sex =materials.sex;
        songActivity.lang =materials.lang;
        songActivity.speed =materials.speed;
        songActivity.cover =materials.cover;
        songActivity. id=materials.id;
        songActivity.tags =materials.getLabelList();
        songActivity.songType=String.valueOf(materials.song_type);


        TUIMessageBean message = ChatMessageBuilder.buildCustomSongMessage(songActivity,info);

        // Each share gets its own presenter, given its listener setup and the chat info before
        // sendMessage.
        C2CChatPresenter c2CChatPresenter = new C2CChatPresenter();

        c2CChatPresenter.initListener();
        c2CChatPresenter.setChatInfo(info);

        boolean needReadReceipt = false;
        c2CChatPresenter.sendMessage(message, needReadReceipt, new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onSuccess(TUIMessageBean data) {

                ToastUtils.getInstance().show("分享成功！");
                // Only a successful send starts the cooldown. The message is then posted on the
                // "SEND_MESSAGE" bus channel.
                member.sendShareTime = System.currentTimeMillis();
                LiveEventBus.get("SEND_MESSAGE", TUIMessageBean.class).post(data);
            }

            @Override
            public void onProgress(Object data) {
                // Progress arrives as an Object and is cast to Integer for the message's id.
                ProgressPresenter.getInstance().updateProgress(message.getId(), (Integer) data);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtils.getInstance().show("分享失败！");
            }
        });

    }

    @Override
    public FragmentShareSingBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Inflates the shared share-list layout without attaching it to container.
        return FragmentShareSingBinding.inflate(inflater, container, false);
    }

    public final void toSearch()
    {
        String search = getBinding().editText.getText().toString().trim();
        // loadList reads the current field text and restarts at page 1. The keyboard is then
        // hidden.
        loadList(true);
        hideInput();
    }
}
