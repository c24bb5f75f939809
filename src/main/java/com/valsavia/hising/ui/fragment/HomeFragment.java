/*
 * Builds a home screen that combines a banner carousel, four tabbed child lists in a ViewPager, a
 * mini-player strip with a rotating cover and scrolling lyrics, and sort/filter popups for each
 * tab. initData wires event-bus observers and starts the user-info request; initView builds the
 * tabs, the child fragments and the click handlers. loadUserInfo and onRefreshData fetch banners,
 * the user profile and style tags, and the callbacks cache the results through UserInfoManager.
 * Callers outside this class drive showActivity and the onPlay* methods to update the player
 * strip. Many methods cast fragments by index, so the order of the fragments list, the titles and
 * those casts must stay aligned, and selectedStyle, needRefresh and activityData are shared
 * between callbacks.
 */
package com.valsavia.hising.ui.fragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.baselibrary.bean.ActivityData;
import com.valsavia.baselibrary.bean.ActivityHasTags;
import com.valsavia.baselibrary.bean.AppUserTagBean;
import com.valsavia.baselibrary.bean.BannerBean;
import com.valsavia.baselibrary.bean.IdentifierBeanResp;
import com.valsavia.baselibrary.bean.IdentifierConfigResp;
import com.valsavia.baselibrary.bean.IdentifierLangSp;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.bean.UserTagListBean;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.widget.CustomRefreshView;
import com.valsavia.hising.MainApplication;
import com.valsavia.hising.databinding.FragmentHomeBinding;
import com.valsavia.hising.model.entity.AuditInfoEvent;
import com.valsavia.hising.model.entity.HomeEvent;
import com.valsavia.hising.model.entity.HomeFooterEvent;
import com.valsavia.hising.model.entity.HomeSelectBean;
import com.valsavia.hising.model.entity.HomeSingerSelectBean;
import com.valsavia.hising.model.entity.IdentifierBeanSp;
import com.valsavia.hising.model.entity.SingTag;
import com.valsavia.hising.model.event.CollectStatusEvent;
import com.valsavia.hising.model.resp.TagListDataResp;
import com.valsavia.hising.model.resp.TagListResp;
import com.valsavia.hising.ui.activity.AgentWebActivity;
import com.valsavia.hising.ui.activity.BannerPicDetailActivity;
import com.valsavia.hising.ui.activity.BannerPopDetailActivity;
import com.valsavia.hising.ui.activity.BaseActivity;
import com.valsavia.hising.ui.activity.HomeSearchListActivity;
import com.valsavia.hising.ui.activity.MainActivity;
import com.valsavia.hising.ui.activity.SingNewActivity;
import com.valsavia.hising.ui.activity.singer.CertificationAuditActivity;
import com.valsavia.hising.ui.adapter.BannerImageAdapter2;
import com.valsavia.hising.ui.adapter.HomeFragmentPageAdapter;
import com.valsavia.hising.ui.fragment.home.HomeBrandFragment;
import com.valsavia.hising.ui.fragment.home.HomeSingFragment;
import com.valsavia.hising.ui.fragment.home.HomeSingerFragment;
import com.valsavia.hising.ui.fragment.home.PublicSingFragment;
import com.valsavia.hising.viewmodels.ActivityViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuikit.tuiconversation.R;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiClient;
import unnamed.AudioBuffer;
import unnamed.AuthDialogHelper;
import unnamed.BaseBindingFragment;
import com.bumptech.glide.request.RequestOptions;
import unnamed.DebugFlags;
import unnamed.DensityUtil;
import unnamed.DialogHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.EventTracker;
import unnamed.FilterPopups;
import unnamed.LoginChecker;
import unnamed.MusicPlayer;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import unnamed.AppContextHolder;
import unnamed.ToastUtils;
import unnamed.UserInfoManager;

/**
 * Views are reached through getBinding(); apart from the few null-checked paths (progressRunnable,
 * showActivity), every view access assumes the view exists, so those methods must only run between
 * onCreateView and onDestroyView.
 */
public class HomeFragment extends BaseBindingFragment<FragmentHomeBinding>
{
    /**
     * Stays null until the runnable posted by setupRotateAnimator runs, which is why every
     * playback callback checks it before use.
     */
    public ObjectAnimator rotateAnimator;
    /**
     * Index order is fixed: 0 HomeSingFragment, 1 PublicSingFragment, 2 HomeBrandFragment, 3
     * HomeSingerFragment; casts throughout this class depend on it.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Reads the Integer tag that initView stores on each custom tab view (its index), collapses
     * the app bar to the content, and selects the tab only if it is not already selected, so no
     * redundant selection callback fires.
     */
    public View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int position = (Integer) view.getTag();
            TabLayout.Tab tab = getBinding().tabLayout.getTabAt(position);
            if (tab != null) {
                resetAppBarOffset();
                if (!tab.isSelected()) {
                    tab.select();
                }
            }
        }
    };
    /**
     * Obtained with the host activity as owner, so it is the same instance that other fragments of
     * that activity get from ViewModelProvider.
     */
    public ActivityViewModel activityViewModel;
    /**
     * Created on the thread that constructs the fragment and used to defer animator and playback
     * UI work until the current message finishes.
     */
    public Handler handler = new Handler();
    /**
     * Written by subscribeUserInfo before each profile request and read only when the response
     * arrives, so it reflects the latest call rather than the call that started that request.
     */
    public boolean needRefresh = false;
    /**
     * Only the exact value "full" selects the complete lyric in showActivity; any other value
     * loads the clip lyric.
     */
    public String lyricMode = "part";
    /**
     * Written by onTagsLoaded and the sing filter callback, and read by refreshTabStyle; the
     * literal "所有风格" or an empty value means no style restriction is highlighted.
     */
    public String selectedStyle = "";
    /**
     * The item currently shown in the player strip; null until showActivity is first called, and
     * openActivityDetail reads its id.
     */
    public ActivityData activityData;

    /**
     * Dedicated to progressRunnable, so stopPlayProgress can cancel the lyric ticker without
     * touching the work posted to handler.
     */
    public final Handler timerHandler = new Handler();
    // 刷新界面时间
    public long refreshInterval = 100;

    // 播放进度更新Runnable
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (getBinding() == null) {
                return;
            }
            // 获取播放进度
            int currentPosition = MusicPlayer.getInstance().getCurrentPosition();
            // 更新歌词
            getBinding().lrcView.updateTime(currentPosition);
            // The runnable reposts itself every refreshInterval (100 ms) until stopPlayProgress
            // removes it or the view is gone. Each startPlayProgress call begins its own chain;
            // removeCallbacks clears all pending posts of it.
            timerHandler.postDelayed(progressRunnable, refreshInterval);
        }
    };

    /**
     * Filled only by onSexListLoaded and onLangListLoaded; showSingFilter will not open its popup
     * until both lists hold at least one item.
     */
    public List<IdentifierBeanResp> sexItems = new ArrayList<>();//ui列表展示数据
    public List<IdentifierBeanResp> langItems = new ArrayList<>();//ui列表展示数据


    @Override
    public FragmentHomeBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        return FragmentHomeBinding.inflate(inflater, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with the unregister in onDestroy, covering the whole fragment
        // lifetime; the @Subscribe handlers run on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        // The ticker is cancelled before the view goes away; otherwise the pending post would keep
        // firing, and only its binding null check would end the chain.
        stopPlayProgress();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check keeps unregister from running when registration did not happen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AuditInfoEvent event) {
        if (event != null) {
            event.isAuditPass();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HomeEvent homeEvent) {
        if (homeEvent != null) {
            // Moving the ViewPager is enough because setupWithViewPager links it to the TabLayout,
            // which then fires the tab selection listener.
            selectTab(homeEvent.getPosition());
        }
    }

    public final void selectTab(int position) {
        // Needs a live view; calling this after onDestroyView would fail on the null binding.
        getBinding().viewPager.setCurrentItem(position);
    }

    @Override
    public void initData() {
        super.initData();

        // 使用requireActivity()，确保生命周期与Activity一致
        activityViewModel = new ViewModelProvider(requireActivity())
                .get(ActivityViewModel.class);

        // Both LiveEventBus observers are tied to this fragment's lifecycle, so they stop
        // delivering once it is destroyed; the posted Boolean value is ignored by onLoginSuccess.
        LiveEventBus.get("loginSuccess", boolean.class).observe(this, (Boolean bool) -> onLoginSuccess(bool));

        // Profile load runs before loadInitialData; both requests are skipped when no token is
        // stored.
        subscribeUserInfo(false);

        loadInitialData();
        LiveEventBus.get("COLLECT_CHANGE", CollectStatusEvent.class).observe(this, (CollectStatusEvent collectStatusEvent) -> onCollectStatusChanged(collectStatusEvent));

    }

    private void onLoginSuccess(Boolean event) {
        // Order matters: loadUserInfo calls subscribeUserInfo(false), and the following
        // subscribeUserInfo(true) leaves needRefresh true, so the profile response triggers the
        // homeNewRefresh event.
        loadUserInfo();
        subscribeUserInfo(true);
    }

    public final void onCollectStatusChanged(CollectStatusEvent collectStatusEvent) {
        if (activityData == null) {
            return;
        }

        // Only the activity currently in the player strip is updated; events for other ids are
        // ignored so its collection flag stays in sync with other screens.
        if (activityData.id.equals(collectStatusEvent.activityId)) {
            activityData.is_collection = collectStatusEvent.isCollection;
        }
    }


    public final void updateAuthBadge(UserInfoData userInfoData) {
        if (userInfoData != null) {
            // The badge is set only with a token and scope 1, and shows "0" (as the layout does)
            // when the count is not positive. Counts above 99 show "99+", e.g. 150 gives "99+".
            if (hasToken() && userInfoData.scope == 1) {
                if (userInfoData.auth_count > 0) {
                    if (userInfoData.auth_count > 99) {
                        getBinding().tvFollow.setText("99+");
                    } else if (userInfoData.auth_count > 0) {
                        getBinding().tvFollow.setText(String.valueOf(userInfoData.auth_count));
                    }
                } else {
                    getBinding().tvFollow.setText("0");
                }
            }

        }
    }

    /**
     * Assumes index 1 holds a PublicSingFragment; the ClassCastException would surface here if the
     * fragments order changed.
     */
    public void stopPublicPlayback() {
        ((PublicSingFragment) fragments.get(1)).releasePlayer();
    }


    public void loadInitialData() {
        if (hasToken()) {
            // Runs only with a stored token; the call's response is not handled in this class.
            ApiClient.getNewInstance().syncAuth();
        }
    }

    @Override
    public void initView() {
        super.initView();


        // The spacer view is sized to the status bar height so content starts below it, e.g. a 24
        // px status bar gives a 24 px tall divider.
        ViewGroup.LayoutParams layPar = getBinding().divider.getLayoutParams();
        layPar.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layPar.height = ImmersionBar.getStatusBarHeight(this);
        getBinding().divider.setLayoutParams(layPar);

        getBinding().rightRelativeLayout.setOnClickListener(view -> toSearch());
        // After the login check, the filter popup depends on the selected tab: tabs 0 and 1 open
        // the sing filter, tab 2 the brand sort, and tab 3 starts the two-step tag load that ends
        // in showSingerFilter, so that popup appears only after both requests succeed.
        getBinding().topConstraintLayout.setOnClickListener(view -> {
            if (LoginChecker.checkLogin(getContext())) {
                int selectedTabPosition = getBinding().tabLayout.getSelectedTabPosition();
                resetAppBarOffset();
                if (selectedTabPosition == 0) {
                    showSingFilter(false);
                } else if (selectedTabPosition == 1) {
                    showSingFilter(false);
                } else if (selectedTabPosition == 2) {
                    showBrandFilter();
                } else if (selectedTabPosition == 3) {
                    //添加音乐人筛选菜单
                    loadHomeTags();
                }
            }
        });

        // The subscribe strip opens a copy dialog, while both the badge icon and its count open
        // the certification audit screen.
        getBinding().topBarLayout.setOnClickListener(view -> openSubscribePage());
        getBinding().ivRightIcon.setOnClickListener(view -> openCertificationAudit());
        getBinding().tvFollow.setOnClickListener(view -> openCertificationAudit());

        // 修改下拉刷新的视觉反馈
        getBinding().refreshLayout.setRefreshHeader(new CustomRefreshView(getContext()));

        // The RefreshLayout argument is not used; onRefreshData finishes the header itself.
        getBinding().refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));


        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getBinding().banner.getLayoutParams();
        // Keeps the banner at a 343:180 aspect after 16 dp margins on each side; e.g. a 1080 px
        // screen at density 3 gives (1080 - 96) * 180 / 343 = 516 px with integer division.
        // Multiplying before dividing avoids truncating the ratio to zero.
        layoutParams.height = (getScreenWidth() - DensityUtil.dp2px(MainApplication.getInstance(), 16.0F) * 2) * 180 / 343;


        // Titles are added in the same order as the fragments below; HomeFragmentPageAdapter
        // receives both lists and the custom tab loop walks the titles, so the two must stay the
        // same length.
        ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.public_sing));
        titles.add("Ta们试唱");
        titles.add("厂牌");
        titles.add("音乐人");
        // Added before setupWithViewPager, so it also sees the initial selection; it restyles only
        // tabs whose custom view is already set and then refreshes the filter-button highlight for
        // the new tab.
        getBinding().tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null) {
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        TextView textView = customView.findViewById(R.id.tv_tab_text);
                        textView.setSelected(true);
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        textView.setTextSize(20);
                        View indicatorView = customView.findViewById(R.id.tabIndicatorView);
                        indicatorView.setVisibility(View.VISIBLE);
                    }
                    // Switching back to tab 0 pauses the public sing list's playback so two
                    // sources do not play at once.
                    if (tab.getPosition() == 0) {
                        ((PublicSingFragment) fragments.get(1)).pausePlayback();
                    }
                    refreshTabStyle();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null) {
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        TextView textView = customView.findViewById(R.id.tv_tab_text);
                        textView.setSelected(false);
                        textView.setTextSize(14);
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        View indicatorView = customView.findViewById(R.id.tabIndicatorView);
                        indicatorView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Keeps one page on each side of the current page alive, so neighbouring tab fragments
        // keep their state while swiping.
        getBinding().viewPager.setOffscreenPageLimit(1);
        // Clearing first keeps the list at exactly four entries if initView runs again for a
        // recreated view.
        fragments.clear();
        fragments.add(new HomeSingFragment());
        fragments.add(new PublicSingFragment());
        // 添加2个品牌Fragment
        fragments.add(new HomeBrandFragment());
        //添加第4个Fragment
        fragments.add(new HomeSingerFragment());


        // The child fragment manager ties the tab fragments to this fragment's lifecycle rather
        // than the activity's.
        getBinding().viewPager.setAdapter(new HomeFragmentPageAdapter(getChildFragmentManager(), fragments, titles));

        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views below must be
        // set after this call or they would be replaced.
        getBinding().tabLayout.setupWithViewPager(getBinding().viewPager);

        // 设置自定义的布局
        for (int i = 0; i < titles.size(); i++) {
            // Tab 0 gets its selected look here directly, because the selection listener only
            // restyles tabs that already have a custom view; the sizes 20 and 14 match those the
            // listener uses.
            TabLayout.Tab tab = getBinding().tabLayout.getTabAt(i);
            View tabView = getLayoutInflater().inflate(R.layout.tab_item_home, getBinding().tabLayout, false);
            TextView textView = tabView.findViewById(R.id.tv_tab_text);
            textView.setText(titles.get(i));
            View indicatorView = tabView.findViewById(R.id.tabIndicatorView);


            if (i == 0) {
                indicatorView.setVisibility(View.VISIBLE);
            } else {
                indicatorView.setVisibility(View.GONE);
            }
            if (i == 0) {
                textView.setSelected(true);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setTextSize(20);
            } else {
                textView.setSelected(false);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView.setTextSize(14);
            }


            // The index tag is what tabClickListener reads back to find the tab.
            tabView.setTag(i);


            // getTabAt(i) is not null-checked; it relies on setupWithViewPager having created one
            // tab per title.
            tab.setCustomView(tabView);

        }
        // The player strip buttons: the left area opens the activity detail, share delegates to
        // HomeSingFragment's play popup.
        getBinding().leftRelativeLayout.setOnClickListener(view -> openActivityDetail());
        getBinding().ivShare.setOnClickListener(view -> ((HomeSingFragment) fragments.get(0)).showPlayPopup());
        // Cover tap: public playback is always released first; then the shared player pauses if
        // active, otherwise HomeSingFragment is told playback stopped.
        getBinding().ivAvatar.setOnClickListener(view -> {
            stopPublicPlayback();

            // 优先处理当前正在播放的内容
            if (MusicPlayer.getInstance().isActive()) {
                // 当前有正在播放的内容，先暂停
                MusicPlayer.getInstance().pause();
            } else {
                ((HomeSingFragment) fragments.get(0)).onPlaybackStopped();
            }
        });

        // The footer starts hidden and the tab contents start hidden through reloadChildFragments;
        // showActivity reverses both the first time an item is shown.
        EventBus.getDefault().post(new HomeFooterEvent(false));

        reloadChildFragments();

        ((MainActivity) getActivity()).song = null;

        // The animator is created later through the handler, so playback callbacks that arrive
        // earlier skip the animation.
        setupRotateAnimator();
        //滑动监听
        initAppBarListener();

        //加载性别
        loadSexIdentifiers();
        //加载语言
        loadLangIdentifiers();
    }


    public final void openActivityDetail() {
        if (LoginChecker.checkLogin(getContext())) {
            UserInfoData userInfoData = UserInfoManager.getUserInfo();
            // Users without listen permission get an auth dialog keyed on auth_status instead of
            // the detail screen.
            if (userInfoData.hasListen()) {
                MusicPlayer.getInstance().pause();
                // 打开活动详情页
                EventTracker.getInstance().track("bottom_detail", "", "", "");
                Intent intent = new Intent(getActivity(), SingNewActivity.class);
                intent.putExtra("activityId", activityData.id);

                // The raw cast requires getPlayList to return an ArrayList, otherwise this throws
                // ClassCastException; the list goes to the new screen with the current activity's
                // id.
                List<ActivityData> activityDataList = ((HomeSingFragment) fragments.get(0)).getPlayList();
                intent.putParcelableArrayListExtra("activityList", (ArrayList) activityDataList);
                startActivity(intent);
            } else {
                AuthDialogHelper.showAuthDialog(getContext(), userInfoData.auth_status);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume so the badge and subscribe strip reflect the latest cached profile
        // before the fresh request below returns.
        UserInfoData userInfo = UserInfoManager.getUserInfo();
        updateAuthBadge(userInfo);

        // The subscribe strip shows only with a token and when the cached user is missing or not
        // subscribed; without a token it is always hidden.
        if (hasToken() && (userInfo == null || !userInfo.is_subscribe)) {
            getBinding().topBarLayout.setVisibility(View.VISIBLE);

        } else {
            getBinding().topBarLayout.setVisibility(View.GONE);
        }
        // Each resume refetches banners, profile and tags.
        loadUserInfo();
    }


    public final void loginTencentIm(UserInfoData userInfoData) {
        // In the test environment the IM user id gets a "test" prefix, e.g. user id 42 becomes
        // "test42", otherwise "42".
        String imUserId = (DebugFlags.isTestEnv ? "test" + (userInfoData.id) : (userInfoData.id) + "");
        String imUserSig = userInfoData.im_usersig;
        // Login is attempted only when no IM user is logged in; on success the host activity, cast
        // to BaseActivity, registers offline push, and errors are ignored.
        if (!TUILogin.isUserLogined()) {
            // SDKAppID of the Tencent IM application
            TUILogin.login(MainApplication.getInstance(), 0, imUserId, imUserSig, new TUICallback() {
                @Override
                public void onSuccess() {
                    ((BaseActivity) getActivity()).registerOfflinePush();

                }

                @Override
                public void onError(int errorCode, String errorMsg) {

                }
            });
        }
    }

    /**
     * 显示活动按钮
     *
     * @param activityData
     */
    public void showActivity(ActivityData activityData) {
        // The field is stored before the binding check, so getActivityData returns the new item
        // even when no view exists.
        this.activityData = activityData;

        if (getBinding() == null) {
            return;
        }

        // leftRelativeLayout is hidden by reloadChildFragments, so this block runs the first time
        // an item is shown after the view is built: it posts HomeFooterEvent(true) and reveals
        // every tab's content.
        if (getBinding().leftRelativeLayout.getVisibility() != View.VISIBLE) {
            //没有活动展示
            EventBus.getDefault().post(new HomeFooterEvent(true));
            //显示Tabs的Fragment
            showTabsContent();
        }

        // The song name is shown and lyrics hidden here, but onPlayStarted posts a runnable that
        // swaps them back, so lyrics end up visible once it runs.
        getBinding().tvCount.setText(activityData.songName);
        getBinding().tvCount.setVisibility(View.VISIBLE);
        getBinding().lrcView.setVisibility(View.GONE);

        // Mode "full" loads the complete lyric; every other mode loads the clip lyric.
        if (lyricMode.equals("full"))
            getBinding().lrcView.loadLrc(activityData.lyric);
        else
            getBinding().lrcView.loadLrc(activityData.clipLyric);

        // Resets the lyric view to the start before the progress ticker begins.
        getBinding().lrcView.updateTime(0);


        onPlayStarted();
        // Cover images that fail to load fall back to bg_default.
        Glide.with(this).load(Uri.parse(activityData.cover)).error(R.drawable.bg_default).into(getBinding().ivAvatar);
    }

    /**
     * 显示tabs内容
     */
    public final void showTabsContent() {
        getBinding().leftRelativeLayout.setVisibility(View.VISIBLE);
        ((HomeSingFragment) fragments.get(0)).showPlayer();
        ((PublicSingFragment) fragments.get(1)).showPanel();
        ((HomeBrandFragment) fragments.get(2)).showEmptyView();
        ((HomeSingerFragment) fragments.get(3)).showEmptyView();
    }

    /**
     * 隐藏tabs显示内容
     */
    public final void reloadChildFragments() {
        getBinding().leftRelativeLayout.setVisibility(View.GONE);

        ((HomeSingFragment) fragments.get(0)).hidePlayer();
        ((PublicSingFragment) fragments.get(1)).hidePanel();
        ((HomeBrandFragment) fragments.get(2)).hideEmptyView();
        ((HomeSingerFragment) fragments.get(3)).hideEmptyView();
    }

    public final void setupRotateAnimator() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The cover turns one full circle every 30000 ms, repeating forever at constant
                // speed until paused.
                rotateAnimator = ObjectAnimator.ofFloat(getBinding().ivAvatar, "rotation", 0f, 360f);
                rotateAnimator.setDuration(30000); // 设置旋转时长
                rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE); // 设置无限重复
                rotateAnimator.setRepeatMode(ObjectAnimator.RESTART); // 设置重复模式
                rotateAnimator.setInterpolator(new LinearInterpolator()); // 线性插值器
            }
        });
    }

    /**
     * The RefreshLayout argument is unused; all work happens in onRefreshData.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        onRefreshData();
    }

    /**
     * 开始播放进度
     */
    public void startPlayProgress() {
        // The first tick comes after refreshInterval rather than immediately.
        timerHandler.postDelayed(progressRunnable, refreshInterval);
    }


    /**
     * 停止播放进度
     */
    public void stopPlayProgress() {
        timerHandler.removeCallbacks(progressRunnable);
    }


    public void onPlayStarted() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A paused animator resumes from its current angle; otherwise it starts from 0
                // degrees, which restarts the turn if it was already running.
                if (rotateAnimator != null) {
                    if (rotateAnimator.isPaused()) {
                        rotateAnimator.resume();
                    } else {
                        rotateAnimator.start();
                    }
                }
                // Posting this work means the lyric view becomes visible after showActivity's own
                // visibility changes in the same message.
                getBinding().ivPlayAll.setImageResource(R.drawable.home_pause);
                startPlayProgress();

                getBinding().tvCount.setVisibility(View.GONE);
                getBinding().lrcView.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Unlike onPlayStarted, this does not restart the lyric ticker or change the text/lyric
     * visibility.
     */
    public void onPlayResumed() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (rotateAnimator != null) {
                    if (rotateAnimator.isPaused()) {
                        rotateAnimator.resume();
                    } else {
                        rotateAnimator.start();
                    }
                }
                getBinding().ivPlayAll.setImageResource(R.drawable.home_pause);
            }
        });
    }

    public void onPlayPaused() {
        // The play icon comes from the tuichat resource package, unlike the pause icon set in
        // onPlayStarted.
        getBinding().ivPlayAll.setImageResource(com.tencent.qcloud.tuikit.tuichat.R.drawable.icon_home_play_new);
        stopPlayProgress();

        getBinding().tvCount.setVisibility(View.VISIBLE);
        getBinding().lrcView.setVisibility(View.GONE);

        // Only the animator pause is posted; the icon, ticker and visibility change immediately.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (rotateAnimator != null) {
                    rotateAnimator.pause();
                }
            }
        });
    }

    public final void openSubscribePage() {
        DialogHelper.showCopyDialog(getContext());
    }

    /**
     * Requests type 4 user tags marked for the index filter; the result chains into loadAppTags,
     * which merges the user's starred tags.
     */
    public final void loadHomeTags() {
        Map<String, String> requestData = new HashMap<>();
        requestData.put("type", "4");
        requestData.put("index_filter", "1");
        ApiClient.getNewInstance().getUserTags(requestData, this::onTagListLoaded);
    }

    private void onTagListLoaded(BaseEvent response) {
        // A non-200 or empty response stops the chain, so no singer filter popup opens.
        if (response.code == 200) {
            if (response.data != null && ((List<?>) response.data).size() > 0) {
                loadAppTags((List<UserTagListBean>) response.data);
            }
        }
    }

    public final void loadLangIdentifiers() {
        Map<String, String> requestData = new HashMap<>();
        requestData.put("identifier", "activity_lang");
        requestData.put("hasChildren", "1");
        ApiClient.getNewInstance().identifierConfig(requestData, this::onLangListLoaded);
    }

    private void onLangListLoaded(BaseEvent response) {
        // Only the children of the first config entry are used; the list is replaced only when
        // that entry has children, so an earlier list survives an empty reply.
        if (response.data != null && ((List<?>) response.data).get(0) != null && ((IdentifierConfigResp) ((List<?>) response.data).get(0)).children.size() > 0) {
            langItems.clear();
            langItems.addAll(((IdentifierConfigResp) ((List<?>) response.data).get(0)).children);
        }
    }


    /**
     * Same request shape as the language load with a different identifier; its children fill
     * sexItems.
     */
    public final void loadSexIdentifiers() {
        Map<String, String> requestData = new HashMap<>();
        requestData.put("identifier", "activity_sex");
        requestData.put("hasChildren", "1");
        ApiClient.getNewInstance().identifierConfig(requestData, this::onSexListLoaded);
    }

    private void onSexListLoaded(BaseEvent response) {
        if (response.data != null && ((List<?>) response.data).get(0) != null && ((IdentifierConfigResp) ((List<?>) response.data).get(0)).children.size() > 0) {
            sexItems.clear();
            sexItems.addAll(((IdentifierConfigResp) ((List<?>) response.data).get(0)).children);
        }
    }

    public final void loadAppTags(List<UserTagListBean> userTagListBeans) {
        // The tag list from the first request is captured so the second response can append to it.
        ApiClient.getNewInstance().getUserHomeTags(response -> onAppUserTagsLoaded(userTagListBeans, response));
    }

    private void onAppUserTagsLoaded(List<UserTagListBean> userTagListBeans, BaseEvent response) {
        if (response.code == 200) {
            List<AppUserTagBean> appUserTagBeans = new ArrayList<>();
            if (response.data != null && ((List<?>) response.data).size() > 0) {
                // Only entries with index_filter 1 are kept; each is added to appUserTagBeans and
                // also appended to the passed list as a starred UserTagListBean, e.g. two such
                // tags add two starred entries after the original ones.
                for (AppUserTagBean appUserTagBean : (List<AppUserTagBean>) response.data) {
                    if (appUserTagBean.index_filter == 1) {
                        appUserTagBeans.add(appUserTagBean);

                        UserTagListBean userTagListBean = new UserTagListBean();
                        userTagListBean.isStar = true;
                        userTagListBean.id = appUserTagBean.id;
                        userTagListBean.name = appUserTagBean.name;
                        userTagListBeans.add(userTagListBean);
                    }

                }
            }
            // Runs for any 200 response, even when no entries matched, so the popup still opens
            // with just the first list.
            showSingerFilter(userTagListBeans, appUserTagBeans);
        }
    }

    public final void showSingFilter(boolean isOpen) {
        int selectedTabPosition = getBinding().tabLayout.getSelectedTabPosition();

        // Both identifier lists must be loaded; otherwise the user gets a loading toast and no
        // popup.
        if (sexItems == null || sexItems.size() == 0 || (langItems == null || langItems.size() == 0)) {
            ToastUtils.getInstance().show("数据加载中~");
            return;
        }

        // The popup is anchored to the left filter icon over the refresh layout and is told which
        // tab is selected.
        FilterPopups.showSingFilterPopup(
                getActivity(),
                getBinding().refreshLayout,
                getBinding().ivLeftIcon,
                selectedTabPosition,
                sexItems,
                langItems,
                isOpen,
                new FilterPopups.FilterCallback() {
                    @Override
                    public void onSortSelected(String choice) {
                        ((PublicSingFragment) fragments.get(1)).applySortField(choice);
                        // Sort choices are always forwarded to the fragment at index 1, then the
                        // filter button is reset to neutral; "latest" highlights it directly, any
                        // other choice falls back to refreshTabStyle.
                        getBinding().tvSubtitle.setTextColor(getResources().getColor(R.color._777777));
                        getBinding().ivSearch.setBackgroundResource(R.drawable.bg_cm);
                        if (!TextUtils.isEmpty(choice) && choice.equals("latest")) {
                            getBinding().tvSubtitle.setTextColor(getResources().getColor(R.color.purple_700));
                            getBinding().ivSearch.setBackgroundResource(R.drawable.bg_cm_1);
                        } else {
                            refreshTabStyle();
                        }
                    }

                    @Override
                    public void onPopupOpening() {
                        getBinding().ivMore.setImageResource(R.drawable.filter_up);
                    }

                    @Override
                    public void onDismiss() {
                        getBinding().ivMore.setImageResource(R.drawable.filter_down);
                    }

                    @Override
                    public void onTagsLoadFailed() {
                        // A tag load failure inside the popup triggers a full reload of banners,
                        // profile and tags.
                        loadUserInfo();
                    }

                    @Override
                    public void onSingFilterSelected(HomeSelectBean selectBean) {
                        // Collects ids of selected tags only, e.g. tags 3 (selected), 5 (not) and
                        // 8 (selected) give [3, 8].
                        List<Integer> list = new ArrayList<>();
                        for (SingTag singTag : selectBean.selectTaList) {
                            if (singTag.selected) {
                                list.add(singTag.id);
                            }
                        }
                        // The ids are sent through the view model; its response calls
                        // subscribeUserInfo(true), which ends in the homeNewRefresh event.
                        loadByTagIds(list);

                        selectedStyle = selectBean.styleStr;
                        getBinding().tvSubtitle.setTextColor(getResources().getColor(R.color._777777));
                        getBinding().ivSearch.setBackgroundResource(R.drawable.bg_cm);
                        // The all-styles literal clears the highlight through refreshTabStyle; any
                        // other value, including empty, highlights the button.
                        if (!TextUtils.isEmpty(selectedStyle) && selectedStyle.equals("所有风格")) {
                            refreshTabStyle();
                        } else {
                            getBinding().tvSubtitle.setTextColor(getResources().getColor(R.color.purple_700));
                            getBinding().ivSearch.setBackgroundResource(R.drawable.bg_cm_1);
                        }
                    }

                    @Override
                    public void onSingerFilterSelected(HomeSingerSelectBean selectBean) {

                    }
                }
        );
    }

    /**
     * Resets the filter button to neutral, then checks the selected tab's stored filters in order;
     * the first one that differs from the default highlights the button and returns early.
     */
    public final void refreshTabStyle() {

        int selectedTabPosition = getBinding().tabLayout.getSelectedTabPosition();

        getBinding().tvSubtitle.setTextColor(getResources().getColor(R.color._777777));
        getBinding().ivSearch.setBackgroundResource(R.drawable.bg_cm);
        // Tab 0 checks, in order, a "latest" sort, a specific style, the unlistened-only flag, and
        // with a token any unselected sex or language entry.
        if (selectedTabPosition == 0) {
            String tempStr = UserInfoManager.getString(getContext(), "HOME_SING_SORT");
            if (!TextUtils.isEmpty(tempStr) && tempStr.equals("latest")) {
                getBinding().tvSubtitle.setTextColor(getResources().getColor(R.color.purple_700));
                getBinding().ivSearch.setBackgroundResource(R.drawable.bg_cm_1);
                return;
            } else if (!TextUtils.isEmpty(selectedStyle) && !selectedStyle.equals("所有风格")) {
                getBinding().tvSubtitle.setTextColor(getResources().getColor(R.color.purple_700));
                getBinding().ivSearch.setBackgroundResource(R.drawable.bg_cm_1);
                return;
            } else if (UserInfoManager.getBoolean(getContext(), "HOME_SELECT_UNLISTENED", false)) {
                getBinding().tvSubtitle.setTextColor(getResources().getColor(R.color.purple_700));
                getBinding().ivSearch.setBackgroundResource(R.drawable.bg_cm_1);
                return;
            } else if (hasToken()) {
                // Any unselected entry in the stored sex selection counts as a filter, e.g. male
                // selected and female not highlights the button; a fully selected list falls
                // through to the language check.
                IdentifierBeanSp identifierBeanSp = UserInfoManager.getObject("HOME_SELECT_SEX", IdentifierBeanSp.class);
                if (identifierBeanSp != null && identifierBeanSp.selectSex != null) {
                    String tempHomeStr = "";
                    boolean isAll = true;
                    for (IdentifierBeanResp ib : identifierBeanSp.selectSex) {
                        if (!ib.itemSelect) {
                            isAll = false;
                        } else {
                            tempHomeStr += (ib.name + " ");
                        }
                    }
                    if (!isAll) {
                        getBinding().tvSubtitle.setTextColor(getResources().getColor(R.color.purple_700));
                        getBinding().ivSearch.setBackgroundResource(R.drawable.bg_cm_1);
                        return;
                    }
                }

                // Same rule as the sex list: one unselected language is enough to highlight.
                IdentifierLangSp identifierLangSp = UserInfoManager.getObject("HOME_SELECT_LANG", IdentifierLangSp.class);
                if (identifierLangSp != null && identifierLangSp.selectLang != null) {

                    String tempHomeStr = "";
                    boolean isAll = true;
                    for (IdentifierBeanResp ib : identifierLangSp.selectLang) {
                        if (!ib.itemSelect) {
                            isAll = false;
                        } else {
                            tempHomeStr += (ib.name + " ");
                        }
                    }

                    if (!isAll) {
                        getBinding().tvSubtitle.setTextColor(getResources().getColor(R.color.purple_700));
                        getBinding().ivSearch.setBackgroundResource(R.drawable.bg_cm_1);
                        return;
                    }
                }
            }
        } else if (selectedTabPosition == 1) {
            // Tabs 1 and 2 each check one stored sort key, "latest" and "comfirm_time"
            // respectively.
            String tempStr = UserInfoManager.getString(getContext(), "HOME_TA_SORT");
            if (!TextUtils.isEmpty(tempStr) && tempStr.equals("latest")) {
                getBinding().tvSubtitle.setTextColor(getResources().getColor(R.color.purple_700));
                getBinding().ivSearch.setBackgroundResource(R.drawable.bg_cm_1);
                return;
            }
        }
        else if (selectedTabPosition == 2) {
            String tempStr = UserInfoManager.getString(getContext(), "HOME_BRAND_SORT");
            if (!TextUtils.isEmpty(tempStr) && tempStr.equals("comfirm_time")) {
                getBinding().tvSubtitle.setTextColor(getResources().getColor(R.color.purple_700));
                getBinding().ivSearch.setBackgroundResource(R.drawable.bg_cm_1);
                return;
            }
        } else if (selectedTabPosition == 3) {
            // Tab 3 keys carry the user id when a profile is cached, e.g. id 7 reads
            // "HOME_SINGER_ABILITY7" and "HOME_SINGER_SORT7", so each account keeps its own
            // filters.
            UserInfoData userInfo = UserInfoManager.getUserInfo();
            String tempStr;
            AudioBuffer ability;
            if (userInfo != null) {
                ability = UserInfoManager.getObject("HOME_SINGER_ABILITY" + (userInfo.id), AudioBuffer.class);
            } else {
                ability = UserInfoManager.getObject("HOME_SINGER_ABILITY", AudioBuffer.class);
            }

            // An ability filter of type "2" highlights regardless of sort.
            if (ability != null && ability.type.equals("2")) {
                getBinding().tvSubtitle.setTextColor(getResources().getColor(R.color.purple_700));
                getBinding().ivSearch.setBackgroundResource(R.drawable.bg_cm_1);
                return;
            } else {
                if (userInfo != null)
                    tempStr = UserInfoManager.getString(getContext(), "HOME_SINGER_SORT" + (userInfo.id));
                else
                    tempStr = UserInfoManager.getString(getContext(), "HOME_SINGER_SORT");

                if (!TextUtils.isEmpty(tempStr) && tempStr.equals("latest")) {
                    getBinding().tvSubtitle.setTextColor(getResources().getColor(R.color.purple_700));
                    getBinding().ivSearch.setBackgroundResource(R.drawable.bg_cm_1);
                    return;
                } else {
                    if (ability != null && ability.abilityTags != null) {
                        String tempHomeStr = "";
                        boolean isAll = true;
                        for (UserTagListBean ib : ability.abilityTags) {
                            if (!ib.isSelect) {
                                isAll = false;
                            } else {
                                tempHomeStr += (ib.name + " ");
                            }
                        }

                        // Ability tags highlight only when the selection is partial and at least
                        // one tag is selected; none selected or all selected leave the button
                        // neutral.
                        if (!isAll && !TextUtils.isEmpty(tempHomeStr)) {
                            getBinding().tvSubtitle.setTextColor(getResources().getColor(R.color.purple_700));
                            getBinding().ivSearch.setBackgroundResource(R.drawable.bg_cm_1);
                            return;
                        }
                    }
                }
            }
        }
    }

    public final void loadUserInfo() {
        // Banners are fetched regardless of token; the profile is requested only with a token, and
        // tags always come through the view model.
        ApiClient.getNewInstance().getBanners(response -> onBannersLoaded(response));

        subscribeUserInfo(false);
        // The observer uses the activity's lifecycle, so the response can arrive after this
        // fragment's view is gone; onTagsLoaded touches no views.
        activityViewModel.fetchTags().observe(requireActivity(), response -> onTagsLoaded(response));
    }


    private void onUserInfoLoaded(BaseEvent response) {
        if (response.code == 200) {
            // On success the profile is cached first, so later hasToken-gated code and
            // refreshTabStyle see the new data.
            UserInfoManager.saveUserInfo((UserInfoData) response.data);

            loginTencentIm((UserInfoData) response.data);

            // needRefresh holds the value set by the latest subscribeUserInfo call.
            if (needRefresh) {
                LiveEventBus.get("homeNewRefresh", boolean.class).post(Boolean.TRUE);
            }


            String userId = "" + ((UserInfoData) response.data).id;
            // The push alias uses the same test prefix rule as the IM user id, with sequence
            // number 1.
            String alias = DebugFlags.isTestEnv ? "test" + userId : userId;

            JPushInterface.setAlias(getContext(), 1, alias);

        } else {
            // On failure the error is shown, the stored token is overwritten with an empty string,
            // and the push alias is removed.
            ToastUtils.getInstance().showError(response);

            UserInfoManager.saveToken("");

            JPushInterface.deleteAlias(AppContextHolder.getContext(), 1);
        }
    }

    private void onTagsLoaded(BaseEvent response) {

        TagListDataResp tagListDataResp = new TagListDataResp();
        tagListDataResp.data = (List<TagListResp>) response.data;
        // The raw tag list is cached under "tags" before any token check, so it is stored even for
        // logged-out users.
        UserInfoManager.putObject("tags", tagListDataResp);

        if (hasToken()) {
            UserInfoData userInfoData = UserInfoManager.getUserInfo();

            // Every tag becomes a SingTag; the user's has_tags then mark matches by id, with the
            // inner loop stopping at the first match.
            List<SingTag> singTagList = new ArrayList<>();
            for (TagListResp tagListResp : tagListDataResp.data) {
                SingTag tag = new SingTag(tagListResp.id, tagListResp.name);
                singTagList.add(tag);
            }


            if (userInfoData != null && userInfoData.has_tags != null) {
                for (ActivityHasTags activityHasTags : userInfoData.has_tags) {
                    for (int i = 0; i < singTagList.size(); i++) {
                        SingTag singTag = singTagList.get(i);
                        if (activityHasTags.tag_id == singTag.id) {
                            singTag.selected = true;
                            break;
                        }
                    }
                }
            }

            // All tags marked (or an empty list) yields the all-styles literal.
            boolean isAll = true;
            for (SingTag sti : singTagList) {
                if (!sti.selected) {
                    isAll = false;
                    break;
                }
            }
            if (isAll) {
                selectedStyle = "所有风格";
            } else {
                selectedStyle = "";
                // Otherwise the names of selected tags are joined with spaces and trimmed, e.g. A,
                // B, C with A and C marked gives "A C"; no marked tags also falls back to the
                // all-styles literal.
                for (SingTag sti : singTagList) {
                    if (sti.selected) {
                        selectedStyle += (sti.tag + " ");
                    }
                }
                selectedStyle = selectedStyle.trim();

                if (TextUtils.isEmpty(selectedStyle)) {
                    selectedStyle = "所有风格";
                }
            }
        }
    }


    private void onBannersLoaded(BaseEvent response) {
        // Banner data is passed straight through; setBanners rebuilds the adapter each time.
        setBanners((List<BannerBean>) response.data);
    }

    public final void subscribeUserInfo(boolean refresh) {
        // The flag is set even when no token exists and no request is made.
        needRefresh = refresh;
        if (hasToken()) {
            ApiClient.getNewInstance().getAppUser(response -> onUserInfoLoaded(response));
        }
    }

    public final void onRefreshData() {
        // The header is told to finish after a 200 ms delay, independent of when the requests
        // below return.
        getBinding().refreshLayout.finishRefresh(200);

        loadUserInfo();

        subscribeUserInfo(false);

        // Only the selected tab's list reloads; other tabs keep their data until their own
        // refresh.
        int selectedTabPosition = getBinding().tabLayout.getSelectedTabPosition();
        if (selectedTabPosition == 0) {
            ((HomeSingFragment) fragments.get(0)).loadList(true);
        } else if (selectedTabPosition == 1) {
            ((PublicSingFragment) fragments.get(1)).loadList(true);
        } else if (selectedTabPosition == 2) {
            // 刷新品牌Fragment
            ((HomeBrandFragment) fragments.get(2)).loadList(true);
        } else if (selectedTabPosition == 3) {
            ((HomeSingerFragment) fragments.get(3)).loadList(true);
        }
    }


    public void setBanners(List<BannerBean> banners) {

        // Both gallery margins are 12; the adapter is replaced on each call and the carousel is
        // bound to this fragment's lifecycle.
        getBinding().banner.setBannerGalleryEffect(12, 12);
        getBinding().banner.setAdapter(new BannerImageAdapter2<BannerBean>(banners) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerBean bean, int position, int size) {
                // Each cover gets 4 dp rounded corners.
                Glide.with(holder.itemView)
                        .load(bean.cover)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dp2px(AppContextHolder.getContext(), 4.0F))))
                        .into(holder.imageView);
            }
        }).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(getContext()));
        // Slides advance every 5000 ms.
        getBinding().banner.setLoopTime(5000);
        getBinding().banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                BannerBean bb = (BannerBean)data;
                EventTracker.getInstance().track("banner_click","","","");
                // Every click tracks the event and pauses playback before navigating.
                MusicPlayer.getInstance().pause();
                // Type 1 opens a URL ending in ".html" in the web screen and any other URL in the
                // picture screen; types 2 and 4 and unknown types open the web screen; type 3
                // opens the pop detail by id. Every path except type 3 needs a non-empty
                // content_picture.
                switch (bb.type) {
                    case 1:
                        if (!TextUtils.isEmpty(bb.content_picture)) {
                            Intent intent;
                            if(bb.content_picture.endsWith(".html")) {
                                intent = new Intent(getContext(), AgentWebActivity.class);
                                intent.putExtra("name",bb.name);
                                intent.putExtra("tag","banner");
                            }else{
                                intent = new Intent(getContext(), BannerPicDetailActivity.class);
                                intent.putExtra("name",bb.name);
                            }
                            intent.putExtra("url",bb.content_picture);
                            startActivity(intent);
                        }
                        break;
                    case 2:
                    case 4:
                        if (!TextUtils.isEmpty(bb.content_picture)) {
                            Intent intent = new Intent(getContext(), AgentWebActivity.class);
                            intent.putExtra("name",bb.name);
                            intent.putExtra("tag","banner");
                            intent.putExtra("url",bb.content_picture);
                            startActivity(intent);
                        }
                        break;
                    case 3:
                        Intent intent = new Intent(getContext(), BannerPopDetailActivity.class);
                        intent.putExtra("id",bb.id);
                        startActivity(intent);
                        break;
                    default:
                        if (!TextUtils.isEmpty(bb.content_picture)) {
                            intent = new Intent(getContext(), AgentWebActivity.class);
                            intent.putExtra("name",bb.name);
                            intent.putExtra("tag","banner");
                            intent.putExtra("url",bb.content_picture);
                            startActivity(intent);
                        }
                        break;
                }
            }
        });
    }


    public final void loadByTagIds(List<Integer> list) {
        // Observed with the activity lifecycle; the response body is not inspected before the
        // profile refresh.
        activityViewModel.setUserTags(list).observe(requireActivity(), response -> onTagFilterChanged(response));
    }

    private void onTagFilterChanged(BaseEvent response) {
        // Refreshing with true makes the profile response post homeNewRefresh so the lists reload
        // with the new tags.
        subscribeUserInfo(true);
    }

    public final void toSearch() {
        if (LoginChecker.checkLogin(getContext())) {
            // Search requires login and pauses playback before opening.
            MusicPlayer.getInstance().pause();
            EventTracker.getInstance().track("search_click", "", "", "");
            Intent intent = new Intent(getContext(), HomeSearchListActivity.class);
            startActivity(intent);
        }
    }

    public final void showSingerFilter(List<UserTagListBean> userTags, List<AppUserTagBean> appUserTags) {

        // Receives the merged tag lists from onAppUserTagsLoaded; only the singer-related
        // callbacks do anything.
        FilterPopups.showSingerFilterPopup(getActivity(), getBinding().refreshLayout, getBinding().ivLeftIcon, userTags, appUserTags,
                new FilterPopups.FilterCallback() {
                    @Override
                    public void onSortSelected(String choice) {
                    }

                    @Override
                    public void onTagsLoadFailed() {
                    }

                    @Override
                    public void onPopupOpening() {
                        getBinding().ivMore.setImageResource(R.drawable.filter_up);
                    }

                    @Override
                    public void onDismiss() {
                        getBinding().ivMore.setImageResource(R.drawable.filter_down);
                    }

                    @Override
                    public void onSingerFilterSelected(HomeSingerSelectBean selectBean) {


                        String choice = selectBean.sortStr;
                        HomeSingerFragment homeSingerFragment = (HomeSingerFragment) fragments.get(3);
                        getBinding().tvSubtitle.setTextColor(getResources().getColor(R.color._777777));
                        getBinding().ivSearch.setBackgroundResource(R.drawable.bg_cm);
                        // "latest" and "activation" both highlight directly; any other sort defers
                        // to refreshTabStyle.
                        if (!TextUtils.isEmpty(choice) && choice.equals("latest")) {
                            getBinding().tvSubtitle.setTextColor(getResources().getColor(R.color.purple_700));
                            getBinding().ivSearch.setBackgroundResource(R.drawable.bg_cm_1);
                        } else if (!TextUtils.isEmpty(choice) && choice.equals("activation")) {
                            getBinding().tvSubtitle.setTextColor(getResources().getColor(R.color.purple_700));
                            getBinding().ivSearch.setBackgroundResource(R.drawable.bg_cm_1);
                        } else {
                            refreshTabStyle();
                        }


                        // The sort is passed to the fragment at index 3 after the button styling.
                        homeSingerFragment.setSort(selectBean.sortStr);


                    }

                    @Override
                    public void onSingFilterSelected(HomeSelectBean selectBean) {

                    }

                }
        );
    }

    public final void openCertificationAudit() {
        // Playback pauses before leaving so audio does not continue behind the audit screen.
        MusicPlayer.getInstance().pause();
        Intent intent = new Intent(getContext(), CertificationAuditActivity.class);
        startActivity(intent);
    }

    public final void initAppBarListener() {
        AppBarLayout appBarLayout = getBinding().appBar;
        // The listener stays attached for the lifetime of this AppBarLayout.
        appBarLayout.addOnOffsetChangedListener(this::onAppBarOffsetChanged);
    }

    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // 判断AppBarLayout是否完全展开
        if (verticalOffset >= 0) {
            // 完全展开时打开下拉刷新
            getBinding().refreshLayout.setEnabled(true);
        } else {
            // A negative offset means the bar is partly collapsed; disabling the refresh layout
            // then lets the pull gesture scroll the bar back down instead of starting a refresh.
            getBinding().refreshLayout.setEnabled(false);
        }


    }

    public final void showBrandFilter() {
        FilterPopups.showBrandSortPopup(
                getActivity(),
                getBinding().refreshLayout,
                getBinding().ivLeftIcon,
                new FilterPopups.FilterCallback() {
                    @Override
                    public void onSortSelected(String choice) {
                        // 刷新品牌Fragment数据
                        HomeBrandFragment brandFragment = (HomeBrandFragment) fragments.get(2);
                        // The sort reaches the brand fragment before the button styling;
                        // "comfirm_time" is the same value refreshTabStyle checks for tab 2.
                        brandFragment.setSort(choice);

                        getBinding().tvSubtitle.setTextColor(getResources().getColor(R.color._777777));
                        getBinding().ivSearch.setBackgroundResource(R.drawable.bg_cm);
                        if (!TextUtils.isEmpty(choice) && choice.equals("comfirm_time")) {
                            getBinding().tvSubtitle.setTextColor(getResources().getColor(R.color.purple_700));
                            getBinding().ivSearch.setBackgroundResource(R.drawable.bg_cm_1);
                        } else {
                            refreshTabStyle();
                        }
                    }

                    @Override
                    public void onPopupOpening() {
                        getBinding().ivMore.setImageResource(R.drawable.filter_up);
                    }

                    @Override
                    public void onDismiss() {
                        getBinding().ivMore.setImageResource(R.drawable.filter_down);
                    }

                    // 实现其他接口方法...
                    @Override
                    public void onTagsLoadFailed() {
                    }


                    @Override
                    public void onSingFilterSelected(HomeSelectBean selectBean) {

                    }

                    @Override
                    public void onSingerFilterSelected(HomeSingerSelectBean selectBean) {

                    }
                }
        );
    }


    public void resetAppBarOffset() {
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) getBinding().appBar.getLayoutParams()).getBehavior();
        // Offsets the bar by the bottom section's Y so that section sits at the top, e.g. a Y of
        // 600 px gives an offset of -600; a behavior of another type is left unchanged.
        if (behavior instanceof AppBarLayout.Behavior) {
            ((AppBarLayout.Behavior) behavior).setTopAndBottomOffset((int) -getBinding().bottomConstraintLayout.getY());
        }
    }

    public ActivityData getActivityData() {
        // May be null before the first showActivity call.
        return activityData;
    }

    public void setLyricMode(String mode) {
        // Takes effect on the next showActivity call; the current lyric is not reloaded.
        lyricMode = mode;
    }

    public void setPublishCount(int count) {
        // Writes the count into the title text, e.g. 12 gives "发行12首".
        getBinding().tvTitle.setText("发行" + count + "首");
    }

}
