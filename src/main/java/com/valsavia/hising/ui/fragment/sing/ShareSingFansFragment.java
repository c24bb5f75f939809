/*
 * Shows a searchable, paged list of the users that getUserFollows returns for the current user,
 * and lets the user send a custom song-share chat message to anyone listed. initView reads the
 * song materials from the arguments, builds the adapter over the fans list and wires the
 * listeners, then initData requests page 1. loadList advances the page field and requests that
 * page with the trimmed search text. Only the newest response reaches onEvent, which clears or
 * appends fans and drives the load-more footer. A row's button calls shareToFan, which sends
 * through a fresh C2CChatPresenter and starts a one-minute cooldown for that person on success.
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
import com.valsavia.baselibrary.bean.UserFansBean;
import com.valsavia.baselibrary.bean.UserFansResp;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.FragmentShareSingBinding;
import com.valsavia.hising.ui.adapter.ShareSingFansAdapter;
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
import java.util.List;

import unnamed.ApiClient;
import unnamed.AppContextHolder;
import unnamed.DebugFlags;
import unnamed.DensityUtil;
import unnamed.ToastUtils;
import unnamed.UserInfoManager;
import unnamed.UserProfileNavigator;

public class ShareSingFansFragment extends BaseBindingFragment<FragmentShareSingBinding> {

    public ActivityMaterials    materials;
    public String               type;
    /**
     * onEvent changes this list in place and then notifies the adapter that was constructed with
     * it.
     */
    public List<UserFansBean>   fans    = new ArrayList<>();
    public ShareSingFansAdapter adapter;

    /**
     * Packs the materials and type under the keys "ActivityMaterials" and "type". initView reads
     * them back with the same keys, so both places must change together.
     */
    public static ShareSingFansFragment newInstance(ActivityMaterials materials, String type) {

        ShareSingFansFragment fragment = new ShareSingFansFragment();
        Bundle args = new Bundle();
        args.putParcelable("ActivityMaterials", materials);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Closes the soft keyboard using the search field's window token and skips a null
     * InputMethodManager.
     */
    public void hideInput() {
        InputMethodManager imm = (InputMethodManager) getBinding().editText.getContext()
                                                              .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getBinding().editText.getWindowToken(), 0);
        }
    }




    /**
     * Loads the first page. loadList and the onEvent it reaches both use the adapter that initView
     * creates.
     */
    @Override
    public void initData() {

        super.initData();
        loadList(true);

    }

    /**
     * Called at the end of initView, after adapter exists, because the load-more and item
     * listeners are set on it.
     */
    public final void initListener()
    {
        // The search button and the keyboard action both go through toSearch, which restarts from
        // page 1.
        getBinding().textView.setOnClickListener(v -> {
            toSearch();
        });
        // Clears only the text. The TextWatcher hides the clear icon, and the list is not reloaded
        // until a search runs.
        getBinding().imageView.setOnClickListener(v -> {
            getBinding().editText.setText("");
        });

        // Auto load-more asks for the next page, and loadList(false) increments page before
        // sending.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadList(false);
            }
        });

        adapter.setOnItemClickListener((adapter,view,position)->{
           UserFansBean  userFansBean =(UserFansBean) adapter.getItem(position);
            UserProfileNavigator.openUserProfile(getContext(),userFansBean.id);
        });

        adapter.addChildClickViewIds(R.id.btn_opt);
        adapter.setOnItemChildClickListener((adapter,view,position)->{
            if (view.getId() == R.id.btn_opt) {
                UserFansBean userFansBean = (UserFansBean) adapter.getItem(position);
                // Allows another share to the same person only after more than 60000 ms since the
                // last successful one. With sendShareTime 1000000 and now 1030000 the gap is
                // 30000, which is not above 60000, so only the toast appears.
                if (System.currentTimeMillis() - userFansBean.sendShareTime > 60000) {
                    shareToFan(userFansBean);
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

                // Visibility follows the trimmed text, so a field holding only spaces keeps the
                // clear icon hidden.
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
                // Accepts the IME search action or an Enter key event. event can be null, hence
                // the check, and returning true consumes the action.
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


        // Read before the adapter and listeners exist, so materials is set by the time shareToFan
        // runs.
        materials =  getArguments().getParcelable("ActivityMaterials");
        type =  getArguments().getString("type");

        int screenWidth = getScreenWidth();

        // Whole number of 32 dp units left after taking 153 dp off the screen width, passed to the
        // adapter with a 28 dp value. At 1080 px and density 3 this is (1080 - 459) / 96 = 621 /
        // 96 = 6.
        int x = (screenWidth- DensityUtil.dp2px( AppContextHolder.getContext(), 153))/ DensityUtil.dp2px( AppContextHolder.getContext(), 32);

        adapter = new ShareSingFansAdapter( fans,x, DensityUtil.dp2px( AppContextHolder.getContext(), 28));
        getBinding().recyclerView.setLayoutManager(new CustomLinearLayoutManager(getContext(), RecyclerView.VERTICAL,false));
        getBinding().recyclerView.setAdapter(adapter);

        // Load-more starts automatically near the list end, but not when the first page fails to
        // fill the screen. Tapping the end footer does nothing.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);


        // Shown while the list has no items, with its tip text set here in code.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, null);
        TextView tv_empty_tip = emptyView.findViewById(R.id.tv_empty_tip);
        tv_empty_tip.setText("暂无粉丝");
        adapter. setEmptyView(emptyView);

        initListener();


    }

    /**
     * Page of the latest request. loadList sets it before sending, onEvent reads it to choose
     * between clear and append, and a failed later page rolls it back.
     */
    public int page = 1;

    /**
     * Counts loadList calls so that responses overtaken by a newer request can be dropped.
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

        UserInfoData userInfoData = UserInfoManager.getUserInfo();

        // Each call captures its own number. If a search or refresh starts while an older page is
        // still in flight, the older callback sees seq != requestSeq and is ignored, so stale
        // results never mix into fans.
        final int seq = ++requestSeq;
        ApiClient.getNewInstance().getUserFollows(page,String.valueOf(userInfoData.id),search,event -> {
            if (seq == requestSeq) {
                handleFansEvent(event);
            }
        });
    }

    private void handleFansEvent(BaseEvent event )
    {
        onEvent(event);
    }

    /**
     * Builds a one-to-one chat target for the person, wraps the song materials into a custom song
     * message and sends it without a read receipt.
     */
    public final void shareToFan(UserFansBean userFansBean) {

        ChatInfo info = new ChatInfo();
        String toChattingId ="";


        // In the test environment the chat id gets a "test" prefix, so id 42 becomes "test42".
        // Otherwise it is "42".
        if(DebugFlags.isTestEnv)
        {
            toChattingId = "test"+ userFansBean.id;
        }
        else
        {
            toChattingId = String.valueOf(userFansBean.id);
        }

        info.setType(V2TIMConversation.V2TIM_C2C);
        info.setId(toChattingId);
        info.setChatName(userFansBean.nick_name);
        info.setFaceUrl(userFansBean.avatar);

        CustomSongActivity songActivity = new CustomSongActivity();
        songActivity.text = "分享歌曲《" + materials.song_name+"》";
        // A missing project gives an empty brand name instead of dereferencing null.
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

        // A new presenter is made for each share. initListener and setChatInfo are called on it in
        // this order before sendMessage, with the same info that built the message.
        C2CChatPresenter c2CChatPresenter = new C2CChatPresenter();

        c2CChatPresenter.initListener();
        c2CChatPresenter.setChatInfo(info);

        boolean needReadReceipt = false;
        c2CChatPresenter.sendMessage(message, needReadReceipt, new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onSuccess(TUIMessageBean data) {

                ToastUtils.getInstance().show("分享成功！");
                // The cooldown timestamp is set only here, so a failed send leaves the person
                // shareable at once. The sent message is then posted on the "SEND_MESSAGE" bus
                // channel.
                userFansBean.sendShareTime = System.currentTimeMillis();
                LiveEventBus.get("SEND_MESSAGE", TUIMessageBean.class).post(data);
            }

            @Override
            public void onProgress(Object data) {
                // The progress payload is cast to Integer and keyed by the message id.
                ProgressPresenter.getInstance().updateProgress(message.getId(), (Integer) data);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtils.getInstance().show("分享失败，请稍后再尝试！");
            }
        });

    }


    public void onEvent(BaseEvent<UserFansResp> event) {


        // Re-enabled on every response so the footer works again after an earlier loadMoreEnd, for
        // example after a new search.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        if (event.code == 200) {


            List<UserFansBean> users = event.data.data;

            // page still holds the value of the request that produced this response, because older
            // responses were filtered out.
            if (page == 1) {
                //刷新
                fans.clear();
            }
            int sizeOld = fans.size();
            fans.addAll(users);
            int sizeNew = fans.size();

            if (page == 1) {
                //刷新
                adapter.notifyDataSetChanged();
            } else {
                // Only the new rows are announced. sizeOld 10 plus 10 new users notifies positions
                // 10 to 19.
                adapter.notifyItemRangeInserted(sizeOld, sizeNew - sizeOld);
            }

            // count is the server total. With count 25 and pages of 10, fans holds 20 after page 2
            // so loading continues, and 25 after page 3 so the footer shows the end.
            if (event.data.count <= fans.size()) {
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }

        } else {
            ToastUtils.getInstance().showError(event);
            // Only a later page is rolled back, so the next load-more retries the same page. A
            // failed page 1 keeps page at 1 and shows only the error.
            if (page > 1) {
                page = page - 1;
                adapter.getLoadMoreModule().loadMoreFail();
            }
        }
    }

    @Override
    public FragmentShareSingBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Inflates without attaching to container, leaving that to the caller that receives the
        // root.
        return FragmentShareSingBinding.inflate(inflater, container, false);
    }

    public final void toSearch()
    {
        String search = getBinding().editText.getText().toString().trim();
        // loadList reads the field itself, so this reload uses the current text. The keyboard is
        // hidden afterwards.
        loadList(true);
        hideInput();
    }
}
