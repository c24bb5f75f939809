/*
 * Runs a keyword search screen with a per-user search history and a tabbed result pager. Typing
 * shows the imSearch view. The keyboard search action, the tvEmpty view and a history tag all lead
 * to doSearch, which moves the keyword to the front of history, saves at most 10 entries under the
 * user's id and calls the search API. onSearchResult refills tabTitles and fragments with one tab
 * for each result kind whose count is above zero, then shows either the empty state or the results
 * and restyles the tabs. Custom tab views mark the selected tab, the TabLayout listener keeps them
 * in step, and ADD_READ bus events go to the song fragment when it is the first page.
 */
package com.valsavia.hising.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.baselibrary.bean.HomeSearchSongResp;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.hising.databinding.ActivityHomeSearchListBinding;
import com.valsavia.hising.model.event.AddReadEvent;
import com.valsavia.hising.ui.adapter.HomeSearchPageAdapter;
import com.valsavia.hising.ui.fragment.search.HomeSearchBrandFragment;
import com.valsavia.hising.ui.fragment.search.HomeSearchSingerFragment;
import com.valsavia.hising.ui.fragment.search.HomeSearchSongFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.qcloud.tuikit.tuiconversation.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.UserInfoManager;
import unnamed.ApiClient;
import unnamed.DialogHelper;
import unnamed.ToastUtils;
import unnamed.FlowTagAdapter;

/**
 * 首页搜索
 */
public class HomeSearchListActivity extends BaseActivity<ActivityHomeSearchListBinding> implements View.OnClickListener {


    public FlowTagAdapter tagAdapter;
    public HomeSearchPageAdapter pageAdapter;
    public UserInfoData user;
    /**
     * Recent keywords, newest first. It is null until initView loads it for a user or doSearch
     * creates it, and it is written to storage only when user is non-null.
     */
    public List<String> history;

    /**
     * Tab labels and their pages, kept in the same order. Both are passed to pageAdapter in
     * setupTabs and refilled in place by onSearchResult.
     */
    public ArrayList<String> tabTitles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();

    @NonNull
    @Override
    public ActivityHomeSearchListBinding createBinding() {
        return ActivityHomeSearchListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        super.initData();
        // Observing with the activity as lifecycle owner ties delivery to its lifecycle, so the
        // observer is removed when the activity is destroyed.
        LiveEventBus.get("ADD_READ", AddReadEvent.class).observe(this, this::onAddReadEvent);
    }

    @Override
    public void initView() {
        super.initView();

        // 设置沉浸式状态栏
        ImmersionBar.with(this)
                .navigationBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();

        // 为状态栏添加顶部间距
        ViewGroup.LayoutParams layoutParams = viewBinding.viewDivide.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // viewDivide gets the status bar's height because the window draws under a transparent
        // status bar with fitsSystemWindows off.
        layoutParams.height = ImmersionBar.getStatusBarHeight(this);
        viewBinding.viewDivide.setLayoutParams(layoutParams);

        user = UserInfoManager.getUserInfo();
        // The result area starts hidden, and onSearchResult shows it only when at least one count
        // is above zero.
        viewBinding.llResult.setVisibility(View.GONE);

        if (user != null) {
            // History is stored per user, keyed by the user's id turned into a string. With no
            // user, nothing is read and no tags are set up here.
            history = UserInfoManager.getSearchHistory("" + user.id);
            if (history == null) {
                history = new ArrayList<>();
            }
            // The history section and its tag adapter are set up only when at least one keyword is
            // stored, so with an empty history mTagLayout gets no adapter.
            if (history.size() > 0) {
                viewBinding.clBottom.setVisibility(View.VISIBLE);
                tagAdapter = new FlowTagAdapter(this, history);
                viewBinding.mTagLayout.setAdapter(tagAdapter);
            }
        }

        setupTabs();

        bindListeners();
    }

    public final void bindListeners() {
        // 返回按钮
        viewBinding.imClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBeforeNavigateBack();
                finish();
            }
        });

        // 搜索按钮
        viewBinding.tvEmpty.setOnClickListener(this);

        // 清除按钮
        viewBinding.imSearch.setOnClickListener(this);

        // 清空历史
        viewBinding.imClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClearHistoryDialog();
            }
        });

        // 输入框监听
        viewBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is trimmed, so input made only of spaces keeps imSearch hidden.
                if (viewBinding.etSearch.getText().toString().trim().length() > 0) {
                    viewBinding.imSearch.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.imSearch.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 键盘回车键监听
        viewBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME actions can arrive with a null KeyEvent, hence the null check. Returning
                // true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    toSearch();
                    return true;
                }
                return false;
            }
        });

        // 点击历史记录
        viewBinding.mTagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The tapped keyword is moved to the front and put into etSearch, because doSearch
                // reads the keyword from there. doSearch then removes it and adds it again at
                // index 0, so the order stays the same and the list gets saved.
                String item = history.remove(position);
                history.add(0, item);
                viewBinding.etSearch.setText(item);
                toSearch();

                return false;
            }
        });
    }

    /**
     * 监听点击事件
     *
     * @param v 点击的view
     */
    @Override
    public void onClick(View v) {
        // Only these two ids are handled; a click on any other view using this listener does
        // nothing.
        int id = v.getId();
        if (id == 2131298118) {
            // 搜索按钮
            toSearch();
        } else if (id == 2131296866) {
            // 清除按钮
            viewBinding.etSearch.setText("");
        }
    }

    /**
     * 跳转搜索
     */
    public final void toSearch() {
        // 搜索
        doSearch();
    }

    public void doSearch() {
        // The keyword is read from the edit text rather than passed in, so callers must set the
        // text first.
        String keyword = viewBinding.etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.getInstance().show(getString(R.string.home_search_input_content));
            return;
        }

        if (history == null) {
            history = new ArrayList<>();
        }
        // Removing an earlier copy keeps each keyword once. With history [a, b, c] and keyword b,
        // the list becomes [b, a, c].
        if (history.contains(keyword)) {
            history.remove(keyword);
        }

        history.add(0, keyword);
        // saveHistory does nothing when user is null, so history then lives only in memory for
        // this screen.
        saveHistory();


        loadList();
    }

    public final void saveHistory() {
        if (history != null && user != null) {
            // Each search adds at most one entry, so dropping index 10 is enough to cap the list
            // at 10. With 10 stored keywords, a new one makes 11, and the oldest, now at index 10,
            // is removed.
            if (history.size() > 10) {
                history.remove(10);
            }
            UserInfoManager.saveSearchHistory("" + user.id, history);
        }
    }

    public final void setupTabs() {
        // 监听Tab选中状态，同步标签样式
        viewBinding.mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The null checks skip tabs that have no custom view yet, that is, before
                // updateTabViews has set one.
                if (tab != null) {
                    View tabView = tab.getCustomView();
                    if (tabView != null) {
                        TextView tvTabText = tabView.findViewById(R.id.tv_tab_text);
                        tvTabText.setTextColor(getResources().getColor(R.color.color_theme_text));
                        View tabIndicater = tabView.findViewById(R.id.tabIndicatorView);
                        tabIndicater.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null) {
                    View tabView = tab.getCustomView();
                    if (tabView != null) {
                        TextView tvTabText = tabView.findViewById(R.id.tv_tab_text);
                        tvTabText.setTextColor(getResources().getColor(R.color.color_theme_text_secondary));
                        View tabIndicater = tabView.findViewById(R.id.tabIndicatorView);
                        tabIndicater.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Fragment初始化
        fragments.clear();
        // fragments is emptied before the adapter is built on it, so the pager starts with no
        // pages. tabTitles is still empty here as well, so the updateTabViews call below has
        // nothing to style.
        pageAdapter = new HomeSearchPageAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewBinding.mViewPager.setAdapter(pageAdapter);
        // setupWithViewPager makes the TabLayout build its tabs from the pager adapter's pages and
        // titles, and rebuild them when the adapter changes.
        viewBinding.mTabLayout.setupWithViewPager(viewBinding.mViewPager);

        // 初始化tab视图
        updateTabViews();

    }

    public void loadList() {
        String searchText = viewBinding.etSearch.getText().toString().trim();
        Map<String, String> searchMap = new HashMap<>();
        // Only the first page of 10 is requested. This screen uses the response only for its three
        // counts, and each fragment receives the keyword through setKeyword.
        searchMap.put("page", String.valueOf(1));
        searchMap.put("size", String.valueOf(10));
        searchMap.put("type", "1");
        searchMap.put("text", searchText);

        // 活动数量，默认0，如果 >0 那么显示 ;
        // 品牌数量，默认0，如果 >0 那么显示；
        // 用户昵称数量，默认0，如果 >0 那么显示；
        ApiClient.getNewInstance().searchSongs(searchMap, this::onSearchResult);
    }

    public void onSearchResult(BaseEvent<HomeSearchSongResp> event) {
        if (event.code == 200) {
            // The counts map to tabs in a fixed order: activity_count to the song tab,
            // project_count to the brand tab, user_count to the singer tab.
            int totalCountSong = event.data.activity_count;
            int totalCountBrand = event.data.project_count;
            int totalCountUser = event.data.user_count;

            // 清空现有数据
            tabTitles.clear();
            fragments.clear();

            // 歌曲 Tab
            if (totalCountSong > 0) {
                // Labels show the exact count up to 99 and "99+" above that: 42 gives "42", 150
                // gives "99+".
                String countBody = (totalCountSong <= 99)
                        ? String.valueOf(totalCountSong)
                        : "99+";
                tabTitles.add(String.format(getString(R.string.home_search_tab_song), countBody));
                HomeSearchSongFragment songFragment = HomeSearchSongFragment.newInstance();
                fragments.add(songFragment);
                // setKeyword is called right after newInstance, and the keyword is read again from
                // the edit text rather than taken from the request map.
                songFragment.setKeyword(viewBinding.etSearch.getText().toString().trim());
            }

            // 品牌 Tab
            if (totalCountBrand > 0) {
                String countBody = (totalCountBrand <= 99)
                        ? String.valueOf(totalCountBrand)
                        : "99+";
                tabTitles.add(String.format(getString(R.string.home_search_tab_brand), countBody));
                HomeSearchBrandFragment brandFragment = HomeSearchBrandFragment.newInstance();
                fragments.add(brandFragment);
                brandFragment.setKeyword(viewBinding.etSearch.getText().toString().trim());
            }

            // 用户 Tab
            if (totalCountUser > 0) {
                String countBody = (totalCountUser <= 99)
                        ? String.valueOf(totalCountUser)
                        : "99+";
                tabTitles.add(String.format(getString(R.string.home_search_tab_singer), countBody));
                HomeSearchSingerFragment singerFragment = HomeSearchSingerFragment.newInstance();
                fragments.add(singerFragment);
                singerFragment.setKeyword(viewBinding.etSearch.getText().toString().trim());
            }

            // pageAdapter was constructed with these two list objects in setupTabs, and it is
            // notified only after both have been refilled.
            pageAdapter.notifyDataSetChanged();

            int totalCount = totalCountSong + totalCountBrand + totalCountUser;
            // When all three counts are zero, no tabs are added and the empty state is shown. The
            // pager has already been notified of the empty lists at this point.
            if (totalCount == 0) {
                showResultsEmpty();
                return;
            }

            // 显示结果区
            viewBinding.llResult.setVisibility(View.VISIBLE);
            viewBinding.clBottom.setVisibility(View.GONE);
            // Hiding clHead reverses an earlier showResultsEmpty. The tab views are then styled
            // again, because the TabLayout rebuilt its tabs when the adapter was notified.
            viewBinding.clHead.setVisibility(View.GONE);

            // 更新Tab视图
            updateTabViews();

            // 默认选中第一个Tab
            viewBinding.mViewPager.setCurrentItem(0);
        } else {
            // On a non-200 code the previous tabs and view visibility stay as they were, and only
            // the error is shown.
            ToastUtils.getInstance().showError(event);
        }
    }

    public final void updateTabViews() {
        // One custom view per title. getTabAt(i) relies on the TabLayout having at least as many
        // tabs as there are titles.
        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tab = viewBinding.mTabLayout.getTabAt(i);
            View tabView = getLayoutInflater().inflate(R.layout.tab_item_with_indicator, viewBinding.mTabLayout, false);
            TextView tvTabText = tabView.findViewById(R.id.tv_tab_text);
            tvTabText.setText(tabTitles.get(i));

            // 设置下标视图
            View tabIndicater = tabView.findViewById(R.id.tabIndicatorView);
            // The first tab is styled as selected to match setCurrentItem(0) in onSearchResult.
            // INVISIBLE rather than GONE keeps each indicator's space in the layout.
            if (i == 0) {
                tabIndicater.setVisibility(View.VISIBLE);
            } else {
                tabIndicater.setVisibility(View.INVISIBLE);
            }

            // 设置字体颜色
            if (i == 0) {
                tvTabText.setTextColor(getResources().getColor(R.color.color_theme_text));
            } else {
                tvTabText.setTextColor(getResources().getColor(R.color.color_theme_text_secondary));
            }

            // 设置标签的tag
            tabView.setTag(i);
            tab.setCustomView(tabView);
        }
    }

    public void showResultsEmpty() {
        // Shows clHead and hides both the results and the history section. It is used for a search
        // with no results and after history is cleared.
        viewBinding.clHead.setVisibility(View.VISIBLE);
        viewBinding.llResult.setVisibility(View.GONE);
        viewBinding.clBottom.setVisibility(View.GONE);
    }

    public final void showClearHistoryDialog() {
        DialogHelper.showCustomButtonDialog(this, getString(R.string.home_search_clear_dialog_title), getString(R.string.home_search_clear_dialog_content), getString(R.string.home_search_clear_dialog_cancel), getString(R.string.home_search_clear_dialog_confirm), new DialogHelper.DialogActionListener() {
            @Override
            public void onConfirmClick() {
                // Confirm empties the in-memory list, switches to the empty state and then saves,
                // which writes an empty history when user is non-null. Cancel does nothing.
                history.clear();
                showResultsEmpty();
                saveHistory();
            }

            @Override
            public void onCancelClick() {
            }
        });
    }

    /**
     * 接收AddReadEvent事件
     */
    private void onAddReadEvent(AddReadEvent event) {
        // The song fragment is always added first when its count is above zero, so checking index
        // 0 with instanceof is enough to reach it. With no tabs or no song tab, the event is
        // dropped.
        if (fragments.size() > 0) {
            Fragment fragment = fragments.get(0);
            if (fragment instanceof HomeSearchSongFragment) {
                ((HomeSearchSongFragment) fragment).onAddReadEvent(event);
            }
        }
    }
}
