/*
 * Shows the groups the signed-in user has joined and lets the user filter them by name and open
 * one as a group chat. loadList fetches the joined groups from the IM SDK into groupInfoList, the
 * full cached list; toSearch never refetches and only hands the adapter a filtered copy of that
 * cache. searchKey holds the state that links the two: empty means the full list is shown, and
 * pull-to-refresh checks it to choose between refetching and refiltering. onCreate must set the
 * layout before initView looks up views and starts the first load.
 */
package com.tencent.qcloud.tuikit.tuiconversation.ui.page;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.baselibrary.widget.CustomRefreshView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuiconversation.R;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.GroupListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import unnamed.ToastUtils;

public class GroupListActivity extends BaseLightActivity {

    private TitleBarLayout titleBarLayout;
    private SmartRefreshLayout swipeRefreshLayout;
    private RecyclerView rvList;
    private GroupListAdapter groupListAdapter;
    /**
     * Full joined-group list from the last successful fetch; the adapter starts out holding this
     * same list object, and search results replace it in the adapter but never here.
     */
    private List<V2TIMGroupInfo> groupInfoList = new ArrayList<>();

    /**
     * Empty means no filter is active; trimmed, so a query of only spaces counts as empty.
     */
    private String searchKey = "";
    private EditText et_search;
    private TextView tv_search;
    private ImageView im_clear;

    /**
     * Clearing the text also fires the text watcher, which hides the clear icon; resetting
     * searchKey first makes later refreshes refetch, and loadList puts the full list back in the
     * adapter.
     */
    private void clearSearch() {
        et_search.setText("");
        searchKey = "";
        loadList();
    }

    private void initEditListener() {
        //关键字搜索
        tv_search.setOnClickListener((view) -> {
            // The button and the keyboard action repeat the same check, so an empty query shows a
            // toast and leaves the current list as it is.
            searchKey = et_search.getText().toString().trim();
            if (TextUtils.isEmpty(searchKey)) {
                ToastUtils.getInstance().show("请输入群聊名称~");
                return;
            }
            toSearch();
        });
        //清空搜索内容
        im_clear.setOnClickListener((view) -> clearSearch());
        //软键盘点击搜索
        et_search.setOnEditorActionListener((view, actionId, event) -> {
            // IME search actions can come with a null event, so the null check guards hardware
            // Enter detection; returning true consumes the action so the keyboard does not handle
            // it again.
            boolean isSoftInputEvent = actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
            if (isSoftInputEvent) {
                searchKey = et_search.getText().toString().trim();
                if (TextUtils.isEmpty(searchKey)) {
                    ToastUtils.getInstance().show("请输入群聊名称~");
                    return true;
                }
                toSearch();
                return true;
            }
            return false;
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Tests the trimmed text, so "   " keeps the clear icon hidden.
                String editStr = et_search.getText().toString().trim();
                if (editStr.length() > 0) {
                    im_clear.setVisibility(View.VISIBLE);
                } else {
                    im_clear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initView() {
        titleBarLayout = findViewById(R.id.receipt_title);
        et_search = findViewById(R.id.et_search);
        tv_search = findViewById(R.id.tv_search);
        im_clear = findViewById(R.id.im_clear);
        titleBarLayout.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GroupListActivity.this.finish();
            }
        });
        titleBarLayout.getRightIcon().setVisibility(View.GONE);
        titleBarLayout.setTitle("所在群聊", ITitleBarLayout.Position.MIDDLE);

        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        rvList = findViewById(R.id.rv_list);
        swipeRefreshLayout.setRefreshHeader(new CustomRefreshView(this));
        // With no filter a refresh refetches from the server; with a filter it ends the spinner at
        // once and only refilters the cached list, so a refreshed server list is not fetched while
        // searching.
        swipeRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (TextUtils.isEmpty(searchKey)) {
                loadList();
            } else {
                //刷新的时候同时搜索
                swipeRefreshLayout.finishRefresh();
                toSearch();
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        groupListAdapter = new GroupListAdapter(groupInfoList);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_general_center_layout, null);
        TextView emptyContent = emptyView.findViewById(R.id.tc_empty_content);
        emptyContent.setText("暂无任何数据");
        // The empty view is what shows when the fetch returns no groups or a filter matches none.
        groupListAdapter.setEmptyView(emptyView);
        rvList.setAdapter(groupListAdapter);

        groupListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Items come from whatever list the adapter currently holds, so after filtering
                // the position indexes the filtered list, not groupInfoList.
                V2TIMGroupInfo v2TIMGroupInfo = (V2TIMGroupInfo) baseQuickAdapter.getItem(position);
                PageChatUtils.startGroupChat(v2TIMGroupInfo.getGroupID(), v2TIMGroupInfo.getGroupName(), V2TIMConversation.V2TIM_GROUP, null);
            }
        });

        loadList();
        initEditListener();
    }

    private void loadList() {
        // Both callbacks end the refresh spinner, so a failed fetch does not leave it spinning.
        V2TIMManager.getGroupManager().getJoinedGroupList(new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
            @Override
            public void onError(int code, String desc) {
                swipeRefreshLayout.finishRefresh();
                ToastUtils.getInstance().show("获取群聊列表失败");
            }

            @Override
            public void onSuccess(List<V2TIMGroupInfo> v2TIMGroupInfos) {
                swipeRefreshLayout.finishRefresh();
                groupInfoList.clear();
                groupInfoList.addAll(v2TIMGroupInfos);
                // After a search the adapter holds a filtered copy, not groupInfoList, so
                // setNewInstance is needed to show the full list again; otherwise a notify on the
                // shared list is enough.
                if (groupInfoList == groupListAdapter.getData()) {
                    groupListAdapter.notifyDataSetChanged();
                } else {
                    groupListAdapter.setNewInstance(groupInfoList);
                }
                // The count comes from the full list, e.g. 5 joined groups give the title
                // "所在群聊(5)".
                titleBarLayout.setTitle("所在群聊(" + groupInfoList.size() + ")", ITitleBarLayout.Position.MIDDLE);
            }
        });

    }

    private void toSearch() {
        if (groupInfoList != null) {
            groupListAdapter.setNewInstance(fuzzySearch(groupInfoList, searchKey));
        }
    }

    /**
     * Pattern.quote makes the keyword literal, so characters such as "." or "(" are not regex
     * syntax; the match is a case-insensitive substring, e.g. "ab" keeps "Lab Team" and drops
     * "Alpha". Source order is kept.
     */
    public ArrayList<V2TIMGroupInfo> fuzzySearch(List<V2TIMGroupInfo> sourceList, String keyWord) {
        ArrayList<V2TIMGroupInfo> targetList = new ArrayList<V2TIMGroupInfo>();
        Pattern p = Pattern.compile(Pattern.quote(keyWord), Pattern.CASE_INSENSITIVE);
        for (V2TIMGroupInfo groupInfo : sourceList) {
            if (p.matcher(groupInfo.getGroupName()).find()) {
                targetList.add(groupInfo);
            }
        }
        return targetList;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView, whose findViewById calls need this layout.
        setContentView(R.layout.activity_group_list);
        ImmersionBar.with(this)
                .navigationBarColor(com.tencent.qcloud.tuikit.tuigroup.R.color.transparent)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();
        initView();
    }
}
