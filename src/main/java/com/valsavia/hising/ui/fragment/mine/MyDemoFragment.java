/*
 * Shows a user's demo list and lets its owner add, pin, share and collect entries. initView works
 * out whether the "id" argument is the logged-in user, which shows or hides the owner-only
 * controls. It then wires the adapter and loads the list; onEvent fills demoList and toggles the
 * empty view. An EventBus string "refreshDemoList" triggers a reload. A LiveEventBus
 * "COLLECT_CHANGE" event updates the collection flag of the matching row.
 */
package com.valsavia.hising.ui.fragment.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valsavia.baselibrary.bean.UserActivityBean;
import com.valsavia.baselibrary.bean.UserActivityResp;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.FragmentMyDemoBinding;
import com.valsavia.hising.model.event.CollectStatusEvent;
import com.valsavia.hising.ui.activity.SingDemoActivity;
import com.valsavia.hising.ui.activity.mine.AddDemoActivity;
import com.valsavia.hising.ui.activity.mine.DemoSearchActivity;
import com.valsavia.hising.ui.adapter.MyDemoAdapter;
import com.valsavia.hising.ui.dialog.MyDemoShareFragment;
import com.valsavia.hising.ui.fragment.BaseBindingFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiClient;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.EventTracker;
import unnamed.PopupDialog;
import unnamed.ToastUtils;
import unnamed.UserInfoManager;

public class MyDemoFragment extends BaseBindingFragment<FragmentMyDemoBinding> {

    public String userId = "";
    /**
     * True only when userId is non-empty and equals the logged-in user's id as text.
     */
    public boolean isOwner;

    public MyDemoAdapter adapter;
    /**
     * The adapter holds this same list, so it is mutated in place and followed by notify calls.
     */
    public List<UserActivityBean> demoList = new ArrayList();
    /**
     * onEvent sets this when all rows have arrived, and loadList resets it.
     */
    public boolean noMoreData = false;
    public int page = 1;

    @Override
    public FragmentMyDemoBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return FragmentMyDemoBinding.inflate(inflater, parent, false);
    }

    public static MyDemoFragment newInstance(String id) {
        MyDemoFragment fragment = new MyDemoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Nothing extra loads here; initView starts the first request.
     */
    @Override
    public void initData() {
        super.initData();
    }

    public final void initListener() {
        getBinding().addButton.setOnClickListener(this::onAddClick);
        getBinding().searchButton.setOnClickListener(this::onSearchClick);

        // Observing with this fragment as lifecycle owner stops delivery when the fragment is
        // gone.
        LiveEventBus.get("COLLECT_CHANGE", CollectStatusEvent.class).observe(this, this::onCollectChanged);
    }

    private void onAddClick(View view) {
        openAddDemo();
    }

    private void onSearchClick(View view) {
        openSearch();
    }

    private void onCollectChanged(CollectStatusEvent event) {
        // Ids are compared as text. Only the first matching row is updated, and then the loop
        // stops.
        for (int i = 0; i < demoList.size(); i++) {
            if (!String.valueOf(demoList.get(i).id).equals(event.activityId)) {
                continue;
            }
            UserActivityBean bean = demoList.get(i);
            bean.is_collection = event.isCollection;
            if (adapter != null) {
                adapter.notifyItemChanged(i);
            }
            break;
        }
    }

    @Override
    public void initView() {
        super.initView();
        userId = getArguments().getString("id");

        UserInfoData loginUser = UserInfoManager.getUserInfo();
        // An empty userId gives a non-owner. A userId of "42" with logged-in id 42 gives the
        // owner.
        if (TextUtils.isEmpty(userId) || !userId.equals(loginUser.id + "")) {
            isOwner = false;
        } else {
            isOwner = true;
        }

        adapter = new MyDemoAdapter(demoList, isOwner);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().recyclerView.setAdapter(adapter);

        // Child clicks reach onDemoChildClick only for views whose ids are registered here.
        adapter.addChildClickViewIds(R.id.iv_more);
        adapter.addChildClickViewIds(R.id.iv_share);
        adapter.addChildClickViewIds(R.id.iv_collection);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        // Load-more never starts on its own. Only a refresh through loadList refetches.
        adapter.getLoadMoreModule().setAutoLoadMore(false);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);

        if (isOwner) {
            getBinding().addButton.setVisibility(View.VISIBLE);
            getBinding().ownerOnlyView.setVisibility(View.VISIBLE);
        } else {
            getBinding().addButton.setVisibility(View.GONE);
            getBinding().ownerOnlyView.setVisibility(View.GONE);
        }
        setAdapterListeners();
        loadList(true);
        initListener();
    }

    /**
     * The request always asks for page "1" with size 1000 and songType "2". The page counter only
     * decides in onEvent whether demoList is cleared first.
     */
    public void loadList(boolean isRefresh) {
        noMoreData = false;
        if (isRefresh) {
            page = 1;
        } else {
            page = page + 1;
        }
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(1));
        params.put("size", "1000");
        params.put("user_id", userId);
        params.put("songType", "2");
        ApiClient.getNewInstance().getUserActivityList(params, this::onEvent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy keeps the subscription for the
        // fragment's whole life.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(String event) {
        // Every posted String arrives here, but only "refreshDemoList" causes a reload.
        if (event.equals("refreshDemoList")) {
            loadList(true);
        }
    }

    public final void openAddDemo() {
        Intent addDemo = new Intent(getContext(), AddDemoActivity.class);
        startActivity(addDemo);
    }

    public final void openSearch() {
        Intent intent = new Intent(getContext(), DemoSearchActivity.class);
        // The search screen gets the same user id this list was loaded for.
        intent.putExtra("id", userId);
        startActivity(intent);
    }

    public final void setAdapterListeners() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onDemoItemClick(adapter, view, position);
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            onDemoChildClick(adapter, view, position);
        });
    }

    private void onDemoItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 跳转预览页面
        UserActivityBean item = (UserActivityBean) adapter.getItem(position);
        // For status 0 or 4 the preview is not opened, and a toast asks the user to refresh later.
        if (item.status == 0 || item.status == 4) {
            ToastUtils.getInstance().show("正在生成预览，请稍后刷新重试");
            return;
        }
        Intent intent = new Intent(getContext(), SingDemoActivity.class);
        intent.putExtra("activityId", String.valueOf(item.id));
        startActivity(intent);
    }

    private void onDemoChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.iv_more) {
            showMoreMenu(position);
        } else if (id == R.id.iv_share) {
            // demoList is the adapter's data, so position indexes the same row.
            shareDemo(demoList.get(position));
        } else if (id == R.id.iv_collection) {
            toggleCollect(position);
        }
    }

    public final void toggleCollect(int position) {
        UserActivityBean item = adapter.getItem(position);
        // the request carries the current collection state
        int isCollection = item.is_collection == 1 ? 1 : 0;
        ApiClient.getNewInstance().setAuditionCollection(String.valueOf(adapter.getItem(position).id), isCollection, event -> {
            onLikeResult(position, event);
        });
    }

    private void onLikeResult(int position, BaseEvent event) {
        if (event.code == 200) {
            // The local flag flips only on a 200 response. A tracking event is logged only when
            // the row becomes collected.
            if (((UserActivityBean) adapter.getItem(position)).is_collection == 1) {
                ((UserActivityBean) adapter.getItem(position)).is_collection = 0;
            } else {
                // 收藏
                EventTracker.getInstance().track("song_like", String.valueOf(((UserActivityBean) adapter.getItem(position)).id), "", "");
                ((UserActivityBean) adapter.getItem(position)).is_collection = 1;
            }
            adapter.notifyItemChanged(position);
        }
    }

    public final void showMoreMenu(int position) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popup_my_demo_more_option, null);
        TextView tvToTop = contentView.findViewById(R.id.tv_to_top);
        // The menu label shows unpin when is_top is positive and pin otherwise.
        if (demoList.get(position).is_top > 0) {
            tvToTop.setText(getString(R.string.remove_demo_to_top));
        } else {
            tvToTop.setText(getString(R.string.to_top));
        }
        PopupDialog dialog = new PopupDialog(getActivity(), getContext(), contentView);
        dialog.show();
        tvToTop.setOnClickListener(view -> {
            onTopMenuItemClick(dialog, position, view);
        });
    }

    private void onTopMenuItemClick(PopupDialog dialog, int position, View view) {
        dialog.dismiss();
        toggleTop(position);
    }

    public final void toggleTop(int position) {
        UserActivityBean bean = demoList.get(position);
        // Requests the opposite pin state. is_top 0 sends 1, and any positive is_top sends 0.
        int top = bean.is_top > 0 ? 0 : 1;
        ApiClient.getNewInstance().setActivityIsTop(String.valueOf(bean.id), top, event -> {
            onTopResult(position, top, event);
        });
    }

    private void onTopResult(int position, int top, BaseEvent event) {
        if (event.code == 200) {
            // On success the stored value is normalized to exactly 0 or 1.
            demoList.get(position).is_top = top == 1 ? 1 : 0;
            adapter.notifyItemChanged(position);
        } else {
            ToastUtils.getInstance().show(event.getMessage());
        }
    }

    public final void shareDemo(UserActivityBean bean) {
        MyDemoShareFragment dialog = new MyDemoShareFragment(bean);
        // The share dialog is shown on the parent fragment manager with the tag "shareSing".
        dialog.show(getParentFragmentManager(), "shareSing");
    }

    public void onEvent(BaseEvent<UserActivityResp> event) {
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        if (event.code == 200) {
            List<UserActivityBean> list = event.data.data;
            if (page == 1) {
                demoList.clear();
            }
            demoList.addAll(list);
            // The whole list is redrawn each time, even when rows were only appended.
            adapter.notifyDataSetChanged();
            // Once count reaches the loaded size, the load-more footer shows its end state.
            if (event.data.count <= demoList.size()) {
                noMoreData = true;
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                noMoreData = false;
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            ToastUtils.getInstance().showError(event);
        }
        // The empty view follows the current list after failures too, so a failed refresh leaves
        // earlier rows visible.
        if (demoList.size() > 0) {
            getBinding().emptyView.setVisibility(View.GONE);
        } else {
            getBinding().emptyView.setVisibility(View.VISIBLE);
        }
    }
}
