/*
 * Shows the chat blacklist by combining two sources: the blocked users from the Tencent IM
 * friendship manager, and user profiles fetched from the server through ApiClient. loadBlackList
 * caches the IM result in friendInfos and passes it to searchBlackList. searchBlackList turns
 * those IM user ids into server ids and sends one request, and onSearchResult replaces the
 * contents of blackBeans. The search box, its search action and the clear button all run
 * searchBlackList again against the cached friendInfos without asking IM again. Each row's more
 * button opens a popup with a switch that reads and changes that user's block state through
 * IMBlackListUtil, and closing the popup reloads the whole list.
 */
package com.valsavia.hising.ui.activity.homepage;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.baselibrary.bean.ChatBlackBean;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.widget.CustomRefreshView;
import com.valsavia.baselibrary.widget.SwitchView;
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.ActivityChatBlackListBinding;
import com.valsavia.hising.ui.activity.BaseActivity;
import com.valsavia.hising.ui.adapter.ChatBlackAdapter;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiClient;
import unnamed.DebugFlags;
import unnamed.DialogHelper;
import unnamed.IMBlackListUtil;
import unnamed.KeyValueStore;
import unnamed.PopupDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ToastUtils;
import unnamed.UserProfileNavigator;

/**
 * 描述：聊天黑名单列表
 */
public class ChatBlackListActivity extends BaseActivity<ActivityChatBlackListBinding> {
    /**
     * IM blacklist from the last successful getBlackList call; search and clear reuse it, so a
     * search never sees blocks made after that load.
     */
    public List<V2TIMFriendInfo> friendInfos = new ArrayList<>();
    /**
     * This same list object is handed to the adapter in initView, so every callback clears and
     * refills it in place and then calls notifyDataSetChanged instead of swapping the adapter's
     * data.
     */
    public List<ChatBlackBean> blackBeans= new ArrayList<>();
    public ChatBlackAdapter adapter;
    public View emptyView;
    public TextView emptyTextView;

    @Override
    public void initData() {
        super.initData();
        // Starts the first IM fetch; the adapter and empty view must already exist, because the
        // callbacks use them directly.
        loadBlackList(true);
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("聊天黑名单");
        ImmersionBar.with(this)
                .navigationBarColor(com.tencent.qcloud.tuikit.tuiconversation.R.color.transparent)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();
        // The status bar is transparent and fitsSystemWindows is off, so content draws under it;
        // the divider's height is set to the status bar height so the content below starts clear
        // of it.
        ViewGroup.LayoutParams layoutParams = viewBinding.divider.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ImmersionBar.getStatusBarHeight(this);
        viewBinding.divider.setLayoutParams(layoutParams);
        // 配置 RecyclerView
        LinearLayoutManager manager = new LinearLayoutManager(this);
        viewBinding.recyclerView.setLayoutManager(manager);
        // The adapter is given blackBeans itself, which ties the two together for the whole
        // activity.
        adapter = new ChatBlackAdapter(blackBeans);
        // 空视图
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
        emptyTextView = emptyView.findViewById(R.id.tvEmpty);
        emptyTextView.setText("暂无聊天黑名单");
        adapter.setEmptyView(emptyView);
        // Kept hidden until the first IM response, so no "empty" text flashes while loading; both
        // loadBlackList callbacks make it visible.
        emptyView.setVisibility(View.GONE);
        viewBinding.recyclerView.setAdapter(adapter);
        setupListeners();
    }

    public final void setupListeners() {
        viewBinding.refreshLayout.setRefreshHeader(new CustomRefreshView(this));
        viewBinding.refreshLayout.setOnRefreshListener(this::onRefresh);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@androidx.annotation.NonNull BaseQuickAdapter<?, ?> adapter, @androidx.annotation.NonNull View view, int position) {
                // Clicking a row opens the profile by the server id (bean.id), not by the IM user
                // id.
                ChatBlackBean bean = (ChatBlackBean) adapter.getItem(position);
                UserProfileNavigator.openUserProfile(ChatBlackListActivity.this, bean.id);
            }
        });
        // The child-click listener below only fires for views registered here.
        adapter.addChildClickViewIds(R.id.ivMore);
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@androidx.annotation.NonNull BaseQuickAdapter<?, ?> adapter, @androidx.annotation.NonNull View view, int position) {
                if (view.getId() == R.id.ivMore) {
                    ChatBlackBean bean = (ChatBlackBean) adapter.getItem(position);
                    showItemMenu(bean);
                }
            }
        });
        viewBinding.titleText.setOnClickListener(this::onSearchClick);
        viewBinding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Uses trimmed text, so typing only spaces leaves the clear button hidden.
                if (viewBinding.searchEdit.getText().toString().trim().length() > 0) {
                    viewBinding.clearImage.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.clearImage.setVisibility(View.GONE);
                }
            }
            @Override
            public void afterTextChanged(Editable editable) { }
        });
        viewBinding.searchEdit.setOnEditorActionListener(this::onSearchEditorAction);
        viewBinding.clearImage.setOnClickListener(this::onClearClick);
    }

    /**
     * 刷新回调
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        loadBlackList(true);
    }

    public final void loadBlackList(boolean isFirstLoad){
        Log.e("askdjhksass", "loadList: " + KeyValueStore.get("administrator"));
        // Ends the pull-to-refresh animation immediately rather than waiting for the IM or server
        // responses.
        viewBinding.refreshLayout.finishRefresh();
        V2TIMManager.getFriendshipManager().getBlackList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> v2TIMFriendInfos) {
                if (emptyTextView != null) {
                    // Default text for the case where IM returns users but the server profile
                    // request returns none; it is replaced below only when the IM list itself is
                    // empty.
                    emptyTextView.setText("暂无搜索内容");
                }
                emptyView.setVisibility(View.VISIBLE);
                friendInfos.clear();
                blackBeans.clear();
                // A null or empty SDK result leaves friendInfos empty after the clear above.
                if(v2TIMFriendInfos != null && v2TIMFriendInfos.size() > 0){
                    friendInfos.addAll(v2TIMFriendInfos);
                }
                if(friendInfos.size() > 0){
                    // Empty text means the server request carries only the ids, with no text
                    // filter.
                    searchBlackList("",friendInfos);
                }else{
                    if (isFirstLoad && emptyTextView != null) {
                        emptyTextView.setText("暂无聊天黑名单");
                    }
                    // blackBeans was just cleared, so this shows the empty view with its message.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Rows from an earlier load stay in blackBeans; only the empty view and its text
                // change.
                emptyView.setVisibility(View.VISIBLE);
                ToastUtils.getInstance().show("获取黑名单失败");
                if (emptyTextView != null) {
                    emptyTextView.setText("获取黑名单失败");
                }
            }
        });
    }

    /**
     * Maps IM user ids back to server ids and asks the server for their profiles, optionally
     * filtered by searchText. An empty list makes no request and shows an empty list, and an empty
     * searchText sends no text key.
     */
    public final void searchBlackList(String searchText,List<V2TIMFriendInfo> infos){
        // With no IM users, no request is sent and the list is emptied locally.
        if(infos.size() == 0){
            blackBeans.clear();
            adapter.notifyDataSetChanged();
            return;
        }
        Map<String, String> map = new HashMap<>();
        if(infos.size() > 0){
            String id = "";
            for(V2TIMFriendInfo item : infos){
                String userId = item.getUserID();
                // String.replace removes every "test" in the id, not only the leading one, so
                // "test12" becomes "12".
                if(userId.startsWith("test")){
                    userId = userId.replace("test","");
                }
                // Builds "&id[]=" before each id, e.g. IM ids "test12" and "34" give
                // "&id[]=12&id[]=34".
                id += "&id[]=" + userId;
            }
            // replaceFirst takes a regex, so the brackets are escaped; it drops only the first
            // separator, so the example stores "12&id[]=34" under the key "id[]".
            map.put("id[]",id.replaceFirst("&id\\[\\]=",""));
        }
        // TextUtils.isEmpty is true for both null and "", so neither adds a text key.
        if(!TextUtils.isEmpty(searchText)){
            map.put("text", searchText);
        }
        ApiClient.getNewInstance()
                .getChatBlackList(map,this::onSearchResult);
    }

    /**
     * 搜索结果回调
     */
    private void onSearchResult(BaseEvent event) {
        blackBeans.clear();
        // The server result replaces the list as a whole; event.data is cast to a collection of
        // ChatBlackBean without a check.
        blackBeans.addAll((Collection<ChatBlackBean>) event.data);
        adapter.notifyDataSetChanged();
    }

    public final void showItemMenu(ChatBlackBean bean) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_conversation_user_menu_dia, null);
        ImageView btnClose = view.findViewById(R.id.btClose);
        SwitchView switchView = view.findViewById(R.id.switchView);
        PopupDialog popupDialog = new PopupDialog(this, this, view);
        popupDialog.show();
        // Closing the popup reloads from IM, so a block change made in it is reflected in the
        // list.
        popupDialog.setOnDismissListener(this::onRetryLoad);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupDialog.dismiss();
            }
        });
        String userId = String.valueOf(bean.id);
        // Server ids are turned into IM ids by adding "test" in the test environment, the reverse
        // of the stripping in searchBlackList; for example, 12 becomes "test12".
        String imId = DebugFlags.isTestEnv ? "test"+userId : userId;
        // The lookup is asynchronous, so the switch shows its default state until onResult or
        // onError sets it.
        IMBlackListUtil.checkBlackList(imId, new IMBlackListUtil.BlackListQueryCallback() {
            @Override
            public void onResult(boolean isBlack) {
                switchView.setOpened(isBlack);
            }

            @Override
            public void onError() {
                // 异常时默认为非黑名单
                switchView.setOpened(false);
            }
        });
        switchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                // Turning the switch on first asks for confirmation; turning it off removes the
                // block at once.
                confirmAddBlack(String.valueOf(bean.id), switchView);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                removeBlack(String.valueOf(bean.id), switchView);
            }
        });
    }

    public final void confirmAddBlack(String userId,SwitchView switchView){
        DialogHelper.showTitledDialog(this, "加入黑名单", "加入黑名单后您将不再收到对方的消息", new DialogHelper.DialogActionListener() {
            @Override
            public void onConfirmClick() {
                // Only the confirm button continues; cancel does nothing.
                addBlack(userId,switchView);
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    public final void addBlack(String userId, SwitchView switchView){
        // The same "test" prefix rule as in showItemMenu, so the IM id matches the one the switch
        // was checked against.
        String imId = DebugFlags.isTestEnv ? "test"+userId : userId;
        IMBlackListUtil.addToBlackList(imId, new IMBlackListUtil.BlackListOpCallback() {
            @Override
            public void onSuccess() {
                // The switch is set on only after IM reports success; on an error it is left as it
                // is.
                switchView.setOpened(true);
            }

            @Override
            public void onError() {

            }
        });
    }

    public final void removeBlack(String userId, SwitchView switchView){
        String imId = DebugFlags.isTestEnv ? "test"+userId : userId;
        IMBlackListUtil.removeFromBlackList(imId, new IMBlackListUtil.BlackListOpCallback() {
            @Override
            public void onSuccess() {
                // Mirrors addBlack: the switch is set off only on success.
                switchView.setOpened(false);
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * 搜索按钮点击
     */
    private void onSearchClick(View view) {
        // Filters by the trimmed text, using the cached IM users as the id list.
        searchBlackList(viewBinding.searchEdit.getText().toString().trim(),friendInfos);
    }

    /**
     * 搜索键盘事件
     */
    private boolean onSearchEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Reacts to the keyboard's search action or a hardware Enter key; keyEvent is null for
        // many IME actions, which is why it is checked. Returning true consumes the event.
        if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            searchBlackList(viewBinding.searchEdit.getText().toString().trim(),friendInfos);
            return true;
        }
        return false;
    }

    /**
     * 清除按钮点击
     */
    private void onClearClick(View view) {
        // Clearing the text also fires onTextChanged, which hides the clear button, before the
        // unfiltered list is requested.
        viewBinding.searchEdit.setText("");
        searchBlackList("",friendInfos);
    }

    /**
     * 重新加载列表
     */
    private void onRetryLoad() {
        // Passes isFirstLoad true, so an empty IM result shows the "no blacklist" text.
        loadBlackList(true);
    }

    @Override
    public ActivityChatBlackListBinding createBinding() {
        return ActivityChatBlackListBinding.inflate(getLayoutInflater());
    }
}
