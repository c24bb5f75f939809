/*
 * Searches and pages through the demo entries linked to one brand and shows them in a list with
 * pull-to-refresh and automatic load-more. loadData builds the query from page, brandId and the
 * current keyword, and onSearchResult then replaces or appends rows. A refreshGeneration counter
 * makes responses from older requests be ignored once a newer refresh starts. Tapping a row opens
 * the demo player after login and listen checks. Child views collect an entry, pin or unpin it
 * through a popup menu, or open a share dialog, and server results are written back to the row
 * with the same id.
 */
package com.valsavia.hising.ui.activity.brand;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.baselibrary.bean.ActivityData;
import com.valsavia.baselibrary.bean.BrandActivityDataResp;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.net.DataListener;
import com.valsavia.baselibrary.widget.CustomRefreshView;
import com.valsavia.hising.databinding.ActivityBrandDemoSearchBinding;
import com.valsavia.hising.ui.activity.BaseActivity;
import com.valsavia.hising.ui.activity.SingDemoActivity;
import com.valsavia.hising.ui.adapter.BrandDemoAdapter;
import com.valsavia.hising.ui.dialog.SingDemoShareFragment;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AuthDialogHelper;
import unnamed.ApiClient;
import unnamed.MusicPlayer;
import unnamed.EventTracker;
import unnamed.LoginChecker;
import unnamed.PopupDialog;
import unnamed.ToastUtils;
import unnamed.UserInfoManager;

public class BrandDemoSearchActivity extends BaseActivity<ActivityBrandDemoSearchBinding> {
    /**
     * The same list instance is handed to BrandDemoAdapter, so rows added or cleared here appear
     * after the adapter is notified.
     */
    public List<ActivityData> activityList = new ArrayList<>(); // 数据源
    public BrandDemoAdapter adapter;
    public View emptyView;
    /**
     * Replaced in initView by the "brandId" intent extra, which is null when the extra is absent.
     */
    public String brandId = "";
    public String keyword = "";
    /**
     * One-based number of the next page to request. It moves forward only when a response brings
     * rows.
     */
    public int page = 1;
    /**
     * Whether the response being applied belongs to a refresh. onSearchResult reads it to decide
     * between replacing and appending rows.
     */
    public boolean isRefresh;
    /**
     * Bumped by every refresh. Each request captures it, and a response whose captured value no
     * longer matches is dropped.
     */
    private int refreshGeneration;

    @Override
    public ActivityBrandDemoSearchBinding createBinding() {
        return ActivityBrandDemoSearchBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("Demo库");
        // With fitsSystemWindows off the content draws under the transparent status bar, so the
        // divider below is sized to the status bar height to push the content down.
        ImmersionBar.with(this).navigationBarColor(R.color.transparent)
                .fitsSystemWindows(false).transparentStatusBar().statusBarDarkFont(true, 0.2f).init();
        ViewGroup.LayoutParams layoutParams = viewBinding.divider.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ImmersionBar.getStatusBarHeight(this);
        viewBinding.divider.setLayoutParams(layoutParams);
        brandId = getIntent().getStringExtra("brandId");
        viewBinding.refreshLayout.setRefreshHeader(new CustomRefreshView(this));
        // Pull-to-refresh reloads from page 1 with the current keyword.
        viewBinding.refreshLayout.setOnRefreshListener(v -> loadData(true));
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BrandDemoAdapter(activityList);
        // Only registered child ids reach the child click listener, which passes them on to
        // onChildClick.
        adapter.addChildClickViewIds(R.id.like_text);
        adapter.addChildClickViewIds(R.id.more_icon);
        adapter.addChildClickViewIds(R.id.continue_text);
        adapter.setOnItemClickListener((adapter, view, position) -> openSingDemo(position));
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more does not trigger on its own when the first page fails to fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        TextView textTxt = emptyView.findViewById(R.id.empty_text);
        textTxt.setText("暂无内容~");
        adapter.setEmptyView(emptyView);
        viewBinding.recyclerView.setAdapter(adapter);
        initEditListener();
        // The first load runs with an empty keyword, so the request carries no song_name.
        loadData(true);
    }

    public final void initEditListener() {
        // The title text acts as the search button and reads the field just as the keyboard search
        // action does.
        viewBinding.titleText.setOnClickListener(v -> onSearchClick(v));
        viewBinding.clearImage.setOnClickListener(v -> onClearClick(v));
        viewBinding.searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            return onEditorAction(v, actionId, event);
        });
        viewBinding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only for non-blank text. For example, "  " trims to length
                // 0 and hides it.
                if (viewBinding.searchEdit.getText().toString().trim().length() > 0) {
                    viewBinding.clearImage.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.clearImage.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void onSearchClick(View v) {
        keyword = viewBinding.searchEdit.getText().toString().trim();
        toSearch();
    }

    private void onClearClick(View v) {
        clearSearch();
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view , int position) {
        onChildClick(view, position);
    }

    private void onLoadMore() {
        loadData(false);
    }

    /**
     * Searches on the IME search action or on any event with the Enter key code. Returning false
     * for other actions leaves them to the default handling.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
        ) {
            keyword = viewBinding.searchEdit.getText().toString().trim();
            toSearch();
            return true;
        }
        return false;
    }

    /**
     * Sends each registered child view id to its action: collect toggle, more menu, or share
     * dialog.
     */
    public final void onChildClick(View view, int position) {
        if (view.getId() == R.id.like_text) { // 收藏
            toggleCollect(position, adapter);
        } else if (view.getId() == R.id.more_icon) {
            showMoreMenu(position);
        } else if (view.getId() == R.id.continue_text) {
            ActivityData activityData = adapter.getItem(position);
            new SingDemoShareFragment(activityData).show(getSupportFragmentManager(), "shareSing");
        }
    }

    /**
     * A search is always a refresh from page 1 using the keyword field, after which the keyboard
     * is hidden.
     */
    public final void toSearch() {
        loadData(true);
        hideSoftInput2();
    }

    /**
     * The keyword field is cleared before the refresh so the request omits song_name. Clearing the
     * text also makes the watcher hide the clear icon.
     */
    public final void clearSearch() {
        viewBinding.searchEdit.setText("");
        keyword = "";
        toSearch();
    }

    /**
     * Uses the decor view's window token and does nothing when the input method is inactive or the
     * window has no token yet.
     */
    public void hideSoftInput2() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().getDecorView();
        IBinder windowToken = v.getWindowToken();
        if (imm != null && imm.isActive() && windowToken != null) {
            imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public final void openSingDemo(int position) {
        // checkLogin decides whether anything happens. If it returns false, nothing further runs
        // here.
        if (LoginChecker.checkLogin(this)) {
            UserInfoData userInfoData = UserInfoManager.getUserInfo();
            if (userInfoData.hasListen()) {
                // Playback is stopped before either the toast or the new screen.
                MusicPlayer.getInstance().stop();
                ActivityData activityData = adapter.getItem(position);
                // Status 0 or 4 only shows a toast and does not start SingDemoActivity.
                if (activityData.status== 0 || activityData.status== 4) {
                    ToastUtils.getInstance().show("正在生成预览，请稍后刷新重试");
                } else {
                    Intent intent = new Intent(this, SingDemoActivity.class);
                    intent.putExtra("activityId", activityData.id);
                    startActivity(intent);
                }
            } else {
                // Users without listen permission get the auth dialog, driven by their
                // auth_status.
                AuthDialogHelper.showAuthDialog(this, userInfoData.auth_status);
            }
        }
    }

    public final void toggleCollect(int position, BaseQuickAdapter adapter) {
        if (LoginChecker.checkLogin(this)) {
            // The item is captured now so the callback reads the same object even if the list is
            // refreshed before the response.
            final ActivityData item = (ActivityData) adapter.getItem(position);
            ApiClient.getInstance().setAuditionCollection(((ActivityData) adapter.getItem(position)).id,
                    ((ActivityData) adapter.getItem(position)).is_collection,
                    new DataListener<String>() {
                        @Override
                        public void onDataReturn(BaseEvent<String> event) {
                            // The status sent was the item's value before the toggle. So
                            // is_collection == 1 here means it was collected and is now cleared;
                            // any other value means it was just collected. The item is the one
                            // captured when the request was sent.
                            if (event.code == 200) {
                                if (item.is_collection == 1) {
                                    clearCollected(item.id);
                                } else {
                                    // The "song_like" event is tracked only when an item becomes
                                    // collected, not when it is cleared.
                                    EventTracker.getInstance().track("song_like", item.id, "", "");
                                    setCollected(item.id);
                                }
                            } else {
                                ToastUtils.getInstance().show(event.getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * Shows a popup holding only the pin option. The hide option and its divider are removed, and
     * the label depends on p_is_top.
     */
    public final void showMoreMenu(int position) {
        View menuView = LayoutInflater.from(this).inflate(R.layout.dialog_activity_more_menu, null);
        TextView topView = menuView.findViewById(R.id.top_text_view);
        TextView noLikeView = menuView.findViewById(R.id.hide_text_view);
        View topDivider = menuView.findViewById(R.id.top_divider);
        noLikeView.setVisibility(View.GONE);
        topDivider.setVisibility(View.GONE);
        // The row is read from activityList at menu time, and position is captured again for the
        // click handler.
        ActivityData activityData = activityList.get(position);
        if (activityData.p_is_top > 0) {
            topView.setText(getString(R.string.dialog_action_btn_cancel_top));
        } else {
            topView.setText(getString(R.string.dialog_action_btn_top));
        }

        PopupDialog popupDialog = new PopupDialog(this, this, menuView);
        popupDialog.show();
        // The listener is attached after show(). A tap dismisses the popup and then toggles the
        // pin state for the same position.
        topView.setOnClickListener(v -> onTopMenuClick(popupDialog, position, v));
    }

    private void onTopMenuClick(PopupDialog popupDialog, int position, View v) {
        popupDialog.dismiss();
        toggleTop(position);
    }

    /**
     * Linear search by id. Only the first match is set to 1 and redrawn, and nothing changes when
     * no row matches.
     */
    public final void setCollected(String id) {
        if (adapter != null) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).id.equals(id)) {
                    adapter.getData().get(i).is_collection = 1;
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * Mirror of setCollected that sets is_collection to 0 on the first row with the id.
     */
    public final void clearCollected(String id) {
        if (adapter != null) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).id.equals(id)) {
                    adapter.getData().get(i).is_collection = 0;
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * The target is the opposite of the current top state: 1 when p_is_top is 0 or less, 0 when it
     * is positive. The row with the same id is updated only after the server accepts.
     */
    public final void toggleTop(int position) {
        ActivityData activityData = activityList.get(position);
        final int top = activityData.p_is_top > 0 ? 0 : 1;
        ApiClient.getInstance().setProjectActivityEditorIsTop(activityData.id, top,
                event -> runOnUiThread(() -> onTopStatusResult(indexOfId(activityData.id), top, event)));
    }

    /**
     * Returns the first index whose id matches, or -1 when the row is no longer listed.
     */
    private int indexOfId(String id) {
        for (int i = 0; i < activityList.size(); i++) {
            if (activityList.get(i).id.equals(id)) {
                return i;
            }
        }
        return -1;
    }

    private void onTopStatusResult(int position, int top, BaseEvent event) {
        if (event.code == 200) {
            // A successful response for a row that has since gone, with position -1, changes
            // nothing and shows no message.
            if (position >= 0) {
                activityList.get(position).p_is_top = top;
                adapter.notifyItemChanged(position);
            }
        } else {
            ToastUtils.getInstance().show(event.getMessage());
        }
    }

    /**
     * A refresh resets page to 1, bumps the generation and turns load-more off until
     * onSearchResult turns it back on. For example, if a load-more request captured generation 2
     * and the user then refreshes, the generation becomes 3 and that load-more response is
     * discarded.
     */
    public void loadData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            refreshGeneration++;
            adapter.getLoadMoreModule().setEnableLoadMore(false);
        }
        final int generation = refreshGeneration;
        this.isRefresh = isRefresh;
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        // The page size is fixed at 10. onSearchResult compares the server count against the rows
        // held, not against this size.
        params.put("size", String.valueOf(10));
        params.put("song_type", "2");
        params.put("id", brandId);
        // song_name is sent only for a non-empty keyword.
        if (!TextUtils.isEmpty(keyword)) {
            params.put("song_name", keyword);
        }
        ApiClient.getInstance().getBrandLinkActivity(params, new DataListener<BrandActivityDataResp>() {
            @Override
            public void onDataReturn(BaseEvent<BrandActivityDataResp> event) {
                if (generation == refreshGeneration) {
                    // The shared field may have been overwritten by a later load-more call, so it
                    // is set back to this request's own flag before the result is applied.
                    BrandDemoSearchActivity.this.isRefresh = isRefresh;
                    onSearchResult(event);
                }
            }
        });
    }

    public final void onSearchResult(BaseEvent<BrandActivityDataResp> event) {
        // Runs for both success and failure, so the refresh spinner always stops and load-more is
        // enabled again.
        viewBinding.refreshLayout.finishRefresh();
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        if (event.code == 200) {
            List<ActivityData> tempList = new ArrayList<>();
            // The count banner uses the current keyword field and the server's total count, not
            // the number of rows returned.
            if (!TextUtils.isEmpty(keyword)) {
                viewBinding.cancelText.setVisibility(View.VISIBLE);
                viewBinding.cancelText.setText("搜索到" + event.data.count + "首歌曲");
            } else {
                viewBinding.cancelText.setVisibility(View.GONE);
            }
            // A null row list is treated as empty, so nothing is appended and page stays the same.
            if (event.data.data != null) {
                tempList = event.data.data;
            }
            // Reads the isRefresh field, set from the flag captured by the request this response
            // belongs to. A refresh resets page to 1 and drops the old rows before the new ones
            // are added.
            if (isRefresh) {
                page = 1;
                activityList.clear();
            }
            activityList.addAll(tempList);
            // For example, a refresh returning 10 rows leaves page at 2 for the next load-more.
            if (tempList.size() >0) {
                page++;
            }
            adapter.notifyDataSetChanged();
            // Paging ends once the held rows reach the server count. For example, with a count of
            // 23, pages of 10, 10 and 3 give 23 rows, so loadMoreEnd is called. At 20 rows
            // loadMoreComplete allows another page.
            if (event.data.count <= activityList.size()) {
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            ToastUtils.getInstance().showError(event);
            // A failed load-more is marked as failed so the footer can retry, while a failed
            // refresh keeps the old rows and only shows the error.
            if (!isRefresh) {
                adapter.getLoadMoreModule().loadMoreFail();
            }
        }
    }
}
