/*
 * Shows demos from the server as a paged, searchable list and sends taps on them to playback,
 * brand or profile screens. The search button, the keyboard's search action and the clear button
 * all set keyword and call toSearch, which starts a refresh. Reaching the end of the list calls
 * loadData(false) for the next page. Each response goes through handleSearchResult, which replaces
 * or extends dataList (the list the adapter was built on) and uses the server's total count to
 * decide whether more pages remain. All these paths share page, keyword and the refresh state, and
 * every request sends whatever keyword was last stored.
 */
package com.valsavia.hising.ui.activity.mine;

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
import com.valsavia.baselibrary.bean.ActivityDemoBean;
import com.valsavia.baselibrary.bean.ActivityDemoResp;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.widget.CustomRefreshView;
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.ActivityPlatformDemoSearchBinding;
import com.valsavia.hising.ui.activity.BaseActivity;
import com.valsavia.hising.ui.activity.SingDemoActivity;
import com.valsavia.hising.ui.activity.brand.BrandDetailActivity;
import com.valsavia.hising.ui.adapter.PlatformDemoAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.AuthDialogHelper;
import unnamed.LoginChecker;
import unnamed.MusicPlayer;
import unnamed.ToastUtils;
import unnamed.UserInfoManager;
import unnamed.UserProfileNavigator;

public class PlatformDemoSearchActivity extends BaseActivity<ActivityPlatformDemoSearchBinding> {

    /**
     * The adapter's backing list; it is changed in place, and each change is followed by
     * notifyDataSetChanged.
     */
    public List<ActivityDemoBean> dataList = new ArrayList<>();
    public PlatformDemoAdapter adapter;
    public View emptyView;
    /**
     * Search term sent with every request; it is empty at start and after clearing, and it decides
     * whether the result count label is shown.
     */
    public String keyword = "";
    /**
     * Next page number to request: set to 1 on refresh and raised by one after each response that
     * has items.
     */
    public int page = 1;
    public boolean isRefreshing;
    /**
     * Raised on each refresh, so a load-more reply can tell whether a refresh was started after
     * its request was sent.
     */
    private int refreshGeneration;


    @Override
    public ActivityPlatformDemoSearchBinding createBinding() {
        return ActivityPlatformDemoSearchBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        super.initView();
        toolbar.setNavigationIcon(R.drawable.ic_back_black);
        setTitleText("Demo搜索");
        ImmersionBar.with(this)
                .navigationBarColor(com.tencent.qcloud.tuikit.tuiconversation.R.color.transparent).fitsSystemWindows(false).transparentStatusBar().statusBarDarkFont(true, 0.2f)
                .init();
        // The status bar is transparent and content is not fitted around it, so this spacer takes
        // the status bar height to keep the toolbar below it.
        ViewGroup.LayoutParams params1 = viewBinding.placeholderView.getLayoutParams();
        params1.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params1.height = ImmersionBar.getStatusBarHeight(this);
        viewBinding.placeholderView.setLayoutParams(params1);
        viewBinding.refreshLayout.setRefreshHeader(new CustomRefreshView(this));
        viewBinding.refreshLayout.setOnRefreshListener(refreshLayout ->
                loadData(true));
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PlatformDemoAdapter(dataList);
        adapter.addChildClickViewIds(R.id.tv_producer_name, R.id.tv_name, R.id.iv_person_avatar);
        // The next page loads automatically near the end of the list, but not while the first page
        // does not fill the screen.
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(PlatformDemoSearchActivity.this::onLoadMore);
        // Inflated without a parent; it is attached to the adapter only once a response arrives.
        emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty, null);
        ((TextView) emptyView.findViewById(R.id.empty_tv)).setText("暂无内容~");
        viewBinding.recyclerView.setAdapter(adapter);
        initEditListener();
        // The first load runs with an empty keyword.
        loadData(true);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(PlatformDemoSearchActivity.this::onItemChildClick);
    }

    public final void toSearch() {
        loadData(true);
        hideKeyboard();
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View view = getWindow().getDecorView();
        IBinder binder = view.getWindowToken();
        // The decor view's token is used so the keyboard hides whichever view has focus; nothing
        // happens if the input method is inactive or the window is not attached yet.
        if (imm != null && imm.isActive() && binder != null) {
            imm.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public final void initEditListener() {
        viewBinding.firstTextView.setOnClickListener(this::onSearchClick);
        viewBinding.imageView.setOnClickListener(this::onClearClick);
        viewBinding.editText.setOnEditorActionListener(this::onEditorAction);
        viewBinding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The clear button is only shown while there is text to clear
                String content = viewBinding.editText.getText().toString().trim();
                if (content.length() > 0) {
                    viewBinding.imageView.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.imageView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void onSearchClick(View view) {
        keyword = viewBinding.editText.getText().toString().trim();
        toSearch();
    }

    private void onClearClick(View view) {
        clearSearch();
    }

    /**
     * Emptying the field also hides the clear button through the text watcher; the list then
     * reloads with no keyword.
     */
    public final void clearSearch() {
        viewBinding.editText.setText("");
        keyword = "";
        toSearch();
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Takes the keyboard's search action or a hardware Enter key; returning true consumes the
        // event, and any other action is left to the field.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            keyword = viewBinding.editText.getText().toString().trim();
            toSearch();
        return true;
        }
        return false;
    }

    private void onLoadMore() {
        loadData(false);
    }


    /**
     * A refresh sets page to 1, so page 1 is requested. A load-more sends the current page, which
     * the previous reply already advanced.
     */
    public void loadData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            refreshGeneration++;
        }
        // Captured when the request is sent and compared when its reply arrives.
        final int generation = refreshGeneration;
        // The handler reads this flag when the response arrives, so it is set from that
        // response's own request. Page 1 is requested on every refresh.
        isRefreshing = isRefresh;
        ApiClient.getNewInstance().getActivityDemos(page, 0, keyword, event -> {
            // A load-more page requested before a later refresh no longer belongs to the list.
            if (!isRefresh && generation != refreshGeneration) {
                return;
            }
            isRefreshing = isRefresh;
            onSearchResult(event);
        });
    }

    private void onSearchResult(BaseEvent<ActivityDemoResp> event) {
        handleSearchResult(event);
    }

    public final void handleSearchResult(BaseEvent<ActivityDemoResp> event) {
        viewBinding.refreshLayout.finishRefresh();
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.setEmptyView(emptyView);
        // On success the list is rebuilt or extended; any other code only shows an error toast and
        // leaves the list and page unchanged.
        if (event.code == 200) {
            List<ActivityDemoBean> tempDataList = new ArrayList<>();
            // With a keyword, the label shows the server's total and the empty placeholder is
            // hidden; without one, the label is hidden and the placeholder may show.
            if (!TextUtils.isEmpty(keyword)) {
                viewBinding.secondTextView.setVisibility(View.VISIBLE);
                viewBinding.secondTextView.setText("搜索到" + event.data.count + "首歌曲");
                emptyView.setVisibility(View.GONE);
            } else {
                viewBinding.secondTextView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
            if (event.data.data != null) {
                tempDataList = event.data.data;
            }
            // A refresh reply replaces the list; page is set to 1 again here before being advanced
            // below.
            if (isRefreshing) {
                page = 1;
                dataList.clear();
            }
            dataList.addAll(tempDataList);
            // An empty page leaves page unchanged, so the next load-more asks for the same page
            // again.
            if (tempDataList.size() > 0) {
                page += 1;
            }
            adapter.notifyDataSetChanged();
            // The server's total decides the end. Example: a count of 25 with pages of 10 gives
            // list sizes 10 and 20, each with more to load. At 25, loadMoreEnd stops further
            // loads.
            if (event.data.count <= dataList.size()) {
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            ToastUtils.getInstance().showError(event);
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ActivityDemoBean pureGeneratedBean = (ActivityDemoBean) adapter.getItemOrNull(position);
        if (pureGeneratedBean != null) {
            UserInfoData userInfo = UserInfoManager.getUserInfo();
            // Users without listening rights get the auth dialog for their auth status instead of
            // the demo.
            if (!userInfo.hasListen()) {
                AuthDialogHelper.showAuthDialog(this, userInfo.auth_status);
                return;
            }
            // Status 0 and 4: the preview is still being generated
            if (pureGeneratedBean.status == 0 || pureGeneratedBean.status == 4) {
                ToastUtils.getInstance().show("正在生成预览，请稍后刷新重试");
            } else {
                Intent intent = new Intent(this, SingDemoActivity.class);
                // The demo id is passed as a string under activityId.
                intent.putExtra("activityId", String.valueOf(pureGeneratedBean.id));
                startActivity(intent);
            }
        }
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ActivityDemoBean pureGeneratedBean = (ActivityDemoBean) adapter.getItemOrNull(position);
        // The producer name opens the brand page after pausing the shared player. It needs a login
        // and a non-empty project id.
        if (view.getId() == R.id.tv_producer_name) {
            if (LoginChecker.checkLogin(PlatformDemoSearchActivity.this) && !TextUtils.isEmpty(pureGeneratedBean.getProjectId())) {
                MusicPlayer.getInstance().pause();
                Intent intent = new Intent(PlatformDemoSearchActivity.this, BrandDetailActivity.class);
                intent.putExtra("brand_id", pureGeneratedBean.getProjectId());
                startActivity(intent);
            }
        } else if (view.getId() == R.id.tv_name || view.getId() == R.id.iv_person_avatar) {
            if (LoginChecker.checkLogin(PlatformDemoSearchActivity.this) && !TextUtils.isEmpty(pureGeneratedBean.getUserId())) {
                UserProfileNavigator.openUserProfile(PlatformDemoSearchActivity.this, pureGeneratedBean.getUserId());
            }
        }
    }
}
