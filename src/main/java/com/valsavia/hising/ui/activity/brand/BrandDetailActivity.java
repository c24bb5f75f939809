/*
 * Shows one brand project's detail page: a collapsing header with the project's info, three
 * horizontal preview strips of images, sounds and videos, a tab pager of list, Demo and member
 * fragments, and a bottom player bar with a spinning cover and scrolling lyrics. onResume and
 * pull-to-refresh request the project detail, and its callback bindProjectDetail sets isManager,
 * reloads the three strips and, when the member count or manager role changed, rebuilds the tabs.
 * showSong, switchViewMode and pausePlayback are public entry points for the player bar. The
 * activity reaches into the tab fragments by fixed positions in the fragments list, so the tab
 * order from rebuildTabs and the viewMode flag must stay in step. Playback goes through the
 * MusicPlayer singleton, and a Handler loop feeds its position to the lyric view.
 */
package com.valsavia.hising.ui.activity.brand;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.baselibrary.bean.ActivityData;
import com.valsavia.baselibrary.bean.BrandDynamicsResultBean;
import com.valsavia.baselibrary.bean.ProjectDetailBean;
import com.valsavia.baselibrary.bean.ProjectDynamicsBean;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.net.DataListener;
import com.valsavia.baselibrary.widget.CustomRefreshView;
import com.valsavia.hising.databinding.ActivityBrandDetailBinding;
import com.valsavia.hising.model.entity.HomeFooterEvent;
import com.valsavia.hising.model.event.CollectStatusEvent;
import com.valsavia.hising.ui.activity.SingDemoActivity;
import com.valsavia.hising.ui.activity.SingNewActivity;
import com.valsavia.hising.ui.activity.homepage.PreviewAlbumActivity;
import com.valsavia.hising.ui.adapter.BrandDetailAlbumAdapter;
import com.valsavia.hising.ui.adapter.BrandDetailSoundAdapter;
import com.valsavia.hising.ui.adapter.BrandDetailVideoAdapter;
import com.valsavia.hising.ui.adapter.HomeSearchPageAdapter;
import com.valsavia.hising.ui.widget.EllipsisTextView;
import com.valsavia.hising.viewmodels.ActivityViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.previewlibrary.GPreviewBuilder;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import unnamed.LoginChecker;
import unnamed.AuthDialogHelper;
import unnamed.UserProfileNavigator;
import unnamed.UserInfoManager;
import unnamed.BaseBindingActivity;
import unnamed.EventTracker;
import unnamed.MusicPlayer;
import unnamed.ApiClient;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ToastUtils;
import unnamed.CountFormatter;

@Route(path = "/ui/activity/BrandDetailActivity")
public class BrandDetailActivity extends BaseBindingActivity<ActivityBrandDetailBinding> {
    /**
     * Project id read from the "brand_id" extra in initView; it keys the detail and strip requests
     * and every page opened from here, and an empty or missing value makes loadProjectDetail
     * return before requesting anything.
     */
    public String brandId = "";
    public TextView titleView;
    public View titleBackground;
    public Toolbar toolbar;
    /**
     * Spins the cover image in the player bar; created in initRotateAnimator, started or resumed
     * by startPlayback and paused by pausePlayback, so the cover keeps its angle across a pause.
     */
    public ObjectAnimator rotateAnimator;
    /**
     * Built in initTabs over the same fragments and tabTitles lists, so rebuildTabs only has to
     * refill those lists and notify it.
     */
    public HomeSearchPageAdapter pagerAdapter;
    /**
     * The three strip lists are the same objects handed to the adapters in initRecyclerViews; the
     * result handlers clear and refill them in place instead of replacing them.
     */
    public List<ProjectDynamicsBean> albumList = new ArrayList<>();
    public List<BrandDynamicsResultBean> soundList = new ArrayList<>();
    public List<BrandDynamicsResultBean> videoList = new ArrayList<>();
    public BrandDetailAlbumAdapter albumAdapter;
    public BrandDetailSoundAdapter soundAdapter;
    public BrandDetailVideoAdapter videoAdapter;
    public ProjectDetailBean projectDetail;
    public ArrayList<String> tabTitles = new ArrayList<>();
    /**
     * Tab fragments by position: index 0 is always BrandListFragment, then BrandDemoFragment when
     * hasDemo, then BrandMemberFragment when hasMember; every cast on this list in this class
     * relies on that order.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Set from data.is_master in bindProjectDetail; it decides the manager-only views, whether
     * empty strips still show their add prompts, and whether the Demo and member tabs exist.
     */
    public boolean isManager = false;
    public int visitorsCount = 0;
    /**
     * Member count from the last detail response; -1 never equals a count the server sends, so the
     * first bindProjectDetail always marks the tabs for rebuilding. Example: a first response with
     * member_count 0 gives -1 != 0, which sets needRebuildTabs.
     */
    public int memberCount = -1;
    /**
     * Raised when the member count or manager role changes and cleared at the start of
     * rebuildTabs; it starts true so the first detail response builds the tabs.
     */
    public boolean needRebuildTabs = true;
    /**
     * hasDemo and hasMember record which optional tabs rebuildTabs created, and therefore which
     * index holds which fragment: with both, the member fragment is at 2; with only the member
     * tab, it is at 1.
     */
    public boolean hasDemo = false;
    public boolean hasMember = false;
    /**
     * Custom tab views take their own clicks, so this listener selects the tab whose index
     * setupTabViews stored in the view's tag; a tab that is already selected is left alone.
     */
    public View.OnClickListener tabClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            int tabIndex = (int) view.getTag();
            TabLayout.Tab tab = viewBinding.tabLayout.getTabAt(tabIndex);
            if (tab != null && !tab.isSelected()) {
                tab.select();
            }
        }
    };

    /**
     * Which list the current song came from: 2 means the Demo fragment, any other value the list
     * fragment. It picks full or clipped lyrics in showSong, the target page in openSing, and the
     * fragment that handles play and playlist taps.
     */
    public int viewMode = 1;
    public ActivityData activityData;
    /**
     * Built while the activity object is constructed on the main thread, so progressRunnable runs
     * on the main thread where it may touch views.
     */
    public final Handler handler = new Handler();
    public long refreshInterval = 100; // 更新间隔（毫秒）
    /**
     * Reads the player position, pushes it to the lyric view, then reposts itself after
     * refreshInterval ms; the loop runs until stopProgressUpdates removes it. At 100 ms the lyric
     * view gets about ten updates per second.
     */
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            int progress = MusicPlayer.getInstance().getCurrentPosition();
            viewBinding.lyricView.updateTime(progress);
            handler.postDelayed(this, refreshInterval);
        }
    };
    /**
     * Either "part" or "full", read from the BRAND_PLAY_TYPE preference; outside Demo mode "full"
     * loads the whole lyric and any other value the clipped lyric.
     */
    public String playType = "part";

    /**
     * True between onResume and onPause.
     */
    public boolean isResumed = false;

    public ActivityViewModel viewModel;
    /**
     * Id of the project's master user, taken from data.master in bindProjectDetail; it stays 0
     * when no master was ever sent, and in that case the row that uses it is hidden.
     */
    public long masterId;

    @Override
    public ActivityBrandDetailBinding createBinding() {
        return ActivityBrandDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        super.initData();
        viewModel = new ViewModelProvider(this).get(ActivityViewModel.class);
        // The observer is bound to this activity's lifecycle, so collect changes posted from other
        // pages reach the current song only while this page is alive.
        LiveEventBus.get("COLLECT_CHANGE", CollectStatusEvent.class).observe(this, this::onCollectStatusChanged);
    }

    /**
     * 收藏状态变化,回调
     */
    public final void onCollectStatusChanged(CollectStatusEvent event) {
        // Nothing to update before the first showSong; after that only the song with the matching
        // id takes the new collection flag.
        if (null != activityData) {
            if( activityData.id.equals(event.activityId)){
                activityData.is_collection = event.isCollection;
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        // May be null when the extra is absent; loadProjectDetail then returns early because
        // TextUtils.isEmpty treats null as empty.
        brandId = getIntent().getStringExtra("brand_id");
        // 沉浸式状态栏
        ImmersionBar.with(this)
                .navigationBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .titleBar(viewBinding.relativeFour)
                .statusBarDarkFont(true, 0.2f)
                .init();

        // 设置状态栏高度
        ViewGroup.LayoutParams params = viewBinding.viewOne.getLayoutParams();
        // viewOne and viewTwo are spacers sized to the status bar height, pushing content below
        // the transparent status bar set up just above.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ImmersionBar.getStatusBarHeight(this);
        viewBinding.viewOne.setLayoutParams(params);
        titleView = findViewById(R.id.tv_detail_title);
        titleBackground = findViewById(R.id.titleBackground);
        toolbar = findViewById(R.id.include_activity_detail_toolbar);

        // 设置状态栏高度
        ViewGroup.LayoutParams headerParams = viewBinding.viewTwo.getLayoutParams();
        headerParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        headerParams.height = ImmersionBar.getStatusBarHeight(this);
        viewBinding.viewTwo.setLayoutParams(headerParams);

        // 设置标题栏高度
        ViewGroup.LayoutParams toolbarParams = viewBinding.relativeFive.getLayoutParams();
        // The header bars span status bar plus action bar height, e.g. a 24 dp status bar and a 56
        // dp action bar give an 80 dp bar, so their content sits below the status area.
        toolbarParams.height = ImmersionBar.getStatusBarHeight(this) + ImmersionBar.getActionBarHeight(this);
        viewBinding.relativeFive.setLayoutParams(toolbarParams);

        // 设置标题栏高度
        viewBinding.relativeFour.getLayoutParams().height = ImmersionBar.getStatusBarHeight(this) + ImmersionBar.getActionBarHeight(this);
        viewBinding.relativeFour.setLayoutParams(toolbarParams);

        // The toolbar and the two header bars lie over the collapsing area; handing their touches
        // to the coordinator layout lets a drag that starts on them still scroll the app bar, and
        // its return value tells the view whether the event was consumed.
        toolbar.setOnTouchListener((view, motionEvent) -> viewBinding.coordinatorLayout.dispatchTouchEvent(motionEvent));
        viewBinding.relativeFour.setOnTouchListener((view, motionEvent) -> viewBinding.coordinatorLayout.dispatchTouchEvent(motionEvent));
        viewBinding.relativeFive.setOnTouchListener((view, motionEvent) -> viewBinding.coordinatorLayout.dispatchTouchEvent(motionEvent));

        // Pull-to-refresh header; the refresh itself runs through onRefresh, bound in
        // bindClickListeners.
        viewBinding.refreshLayout.setRefreshHeader(new CustomRefreshView(this));

        // 初始化旋转动画
        initRotateAnimator();
        //播放类型:part:部分;full:全部;
        String type = UserInfoManager.getString(this, "BRAND_PLAY_TYPE");
        // A missing or empty stored value falls back to "part", so playType is never empty after
        // this.
        this.setPlayType(TextUtils.isEmpty(type) ? "part" : type);

        // Order matters: the adapters must exist before bindClickListeners attaches item listeners
        // to them, and initTabs must set the pager adapter before rebuildTabs notifies it.
        this.initRecyclerViews();
        this.initTabs();

        this.bindClickListeners();

    }

    /**
     * 初始化列表
     */
    public final void initRecyclerViews() {
        //初始化RecyclerView
        viewBinding.recyclerPrimary.setLayoutManager(new LinearLayoutManager(BrandDetailActivity.this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter keeps a reference to albumList, which handleAlbumResult refills in place
        // before notifying; the sound and video strips below work the same way.
        albumAdapter = new BrandDetailAlbumAdapter(albumList);
        viewBinding.recyclerPrimary.setAdapter(albumAdapter);

        viewBinding.recyclerSecondary.setLayoutManager(new LinearLayoutManager(BrandDetailActivity.this, LinearLayoutManager.HORIZONTAL, false));
        soundAdapter = new BrandDetailSoundAdapter(soundList);
        viewBinding.recyclerSecondary.setAdapter(soundAdapter);

        viewBinding.recyclerTertiary.setLayoutManager(new LinearLayoutManager(BrandDetailActivity.this, LinearLayoutManager.HORIZONTAL, false));
        videoAdapter = new BrandDetailVideoAdapter(videoList);
        viewBinding.recyclerTertiary.setAdapter(videoAdapter);
    }

    /**
     * 初始化Tab
     */
    public final void initTabs() {
        // Selected and unselected styles mirror what setupTabViews applies up front: 16sp bold
        // with a visible indicator for the selected tab, 13sp normal with a hidden indicator for
        // the others.
        viewBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null) {
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        TextView titleView = customView.findViewById(R.id.tv_tab_text);
                        titleView.setSelected(true);
                        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        customView.findViewById(R.id.tabIndicatorView).setVisibility(View.VISIBLE);
                    }
                    // The invite-member button shows only on the third tab and only for managers;
                    // positions 0 and 1 hide it. A third tab exists only when both the Demo and
                    // member tabs were added.
                    if (tab.getPosition() == 0) {
                        viewBinding.linearSeven.setVisibility(View.GONE);
                    } else if (tab.getPosition() == 1) {
                        viewBinding.linearSeven.setVisibility(View.GONE);
                    } else if (tab.getPosition() == 2) {
                        if (isActivityManager(BrandDetailActivity.this)) {
                            viewBinding.linearSeven.setVisibility(View.VISIBLE);
                        }
                    }

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null) {
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        TextView titleView = customView.findViewById(R.id.tv_tab_text);
                        titleView.setSelected(false);
                        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        customView.findViewById(R.id.tabIndicatorView).setVisibility(View.INVISIBLE);
                    }

                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //初始化ViewPager
        fragments.clear();
        // The fragments list is empty at this point and is filled by rebuildTabs; because the
        // adapter shares the list, the pager has no pages until the first detail response.
        pagerAdapter = new HomeSearchPageAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewBinding.viewPager.setAdapter(pagerAdapter);

        // setupWithViewPager recreates the tabs from the adapter whenever the adapter is notified,
        // which is why setupTabViews must run after each notifyDataSetChanged.
        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager);

    }

    /**
     * 显示邀请对话框
     */
    public final void showInviteDialog() {
        // projectDetail is set by bindProjectDetail; the invite button is shown only after a
        // detail response made isManager true.
        InviteMemberFragment inviteDialog = new InviteMemberFragment(projectDetail);
        inviteDialog.show(getSupportFragmentManager(), "inviteMembers");
    }

    /**
     * 参加唱作
     */
    private void onSingClick(View v) {
        this.openSing();
    }

    /**
     * 打开歌单
     */
    private void onPrevClick(View v) {
        // viewMode 2 (only possible with a Demo tab) sends the request to the demo fragment;
        // otherwise it goes to the list fragment.
        //Demo库tab
        if (hasDemo && viewMode == 2)
            ((BrandDemoFragment) fragments.get(1)).showBottomPlayPanel();
        else ((BrandListFragment) fragments.get(0)).showPlayListPopup();
    }

    /**
     * 播放/暂停
     */
    private void onPlayToggle(View v) {
        // isActive decides the branch: a playing track is paused here, while a paused one is
        // resumed through the fragment that owns the current list.
        if (MusicPlayer.getInstance().isActive()) {
            MusicPlayer.getInstance().pause();
        } else {
            // A tap while paused resumes through the demo fragment for viewMode 2 (only possible
            // with a Demo tab), otherwise through the list fragment.
            //Demo库tab
            if (hasDemo && viewMode == 2) {
                ((BrandDemoFragment) fragments.get(1)).syncPlayState();
            } else {
                ((BrandListFragment) fragments.get(0)).markCurrentPlayed();
            }
        }
    }

    /**
     * 刷新界面
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        refreshContent();
    }

    /**
     * 是否为管理员
     */
    public static boolean isActivityManager(BrandDetailActivity activity) {
        // Static helper reading the instance's isManager; the tab listener, an anonymous class,
        // calls it with the outer activity.
        return activity.isManager;
    }

    /**
     * toolbar偏移量通知
     */
    private void onAppBarOffset(AppBarLayout appBarLayout, int verticalOffset) {
        // Fraction of the app bar that has collapsed: verticalOffset runs from 0 down to minus the
        // total scroll range. Example: offset -150 with range 300 gives 0.5.
        float alpha = Math.abs(verticalOffset) / Float.valueOf(appBarLayout.getTotalScrollRange());
        updateTitleAlpha(alpha, 0);
    }

    /**
     * 拼图条目点击事件
     */
    private void onAlbumItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the gallery over the whole albumList at the tapped item, e.g. position 2 opens on
        // the third image with dot indicators; only the items from loadAlbums' first page of six
        // are there.
        GPreviewBuilder.from(this)
                .to(PreviewAlbumActivity.class)
                .setData(albumList)
                .setCurrentIndex(position)
                .setSingleFling(true)
                .isDisableDrag(false)
                .setType(GPreviewBuilder.IndicatorType.Dot)
                .start();
    }

    /**
     * 声音条目点击事件
     */
    private void onSoundItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The preview page receives the tapped item and the manager flag.
        BrandDynamicsResultBean result = (BrandDynamicsResultBean) adapter.getItem(position);
        Intent intent = new Intent(this, PreviewBrandSoundActivity.class);
        intent.putExtra("item", result);
        intent.putExtra("isManager", isManager);
        startActivity(intent);
    }

    /**
     * 短视频条目点击事件
     */
    private void onVideoItemClick(BaseQuickAdapter adapter, View view, int position) {
        BrandDynamicsResultBean result = (BrandDynamicsResultBean) adapter.getItem(position);
        // Width and height arrive as strings; only when both are present and width is larger does
        // the landscape player open. Example: "1920" by "1080" picks PreviewBrandVideoActivityH,
        // while "720" by "1280", an equal size or a missing value picks the portrait player.
        if (!TextUtils.isEmpty(result.properties.width)
                && !TextUtils.isEmpty(result.properties.height)
                && Double.parseDouble(result.properties.width) > Double.parseDouble(result.properties.height)) {
            //横屏视频播放
            Intent intent = new Intent(this, PreviewBrandVideoActivityH.class);
            intent.putExtra("item", result);
            intent.putExtra("isManager", isManager);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, PreviewBrandVideoActivityV.class);
            intent.putExtra("item", result);
            intent.putExtra("isManager", isManager);
            startActivity(intent);
        }
    }

    /**
     * 显示歌曲
     */
    public void showSong(ActivityData activityData, int viewMode) {
        // Stored before the binding check, so getActivityData and openSing see the song even when
        // the views are gone.
        this.activityData = activityData;

        if (viewBinding == null) {
            return;
        }
        //检查底部脚播放条是否显示出来
        if (viewBinding.containerFooter.getVisibility() != View.VISIBLE) {
            //第一次打开歌曲，需要刷新界面，把底部播放条显示出来
            EventBus.getDefault().post(new HomeFooterEvent(true));
            // refreshFragments makes containerFooter visible, so this block runs only for the
            // first song shown on this page.
            refreshFragments();
        }

        // The song name shows first; startPlayback below swaps it for the lyric view.
        viewBinding.textSix.setText(this.activityData.songName);
        viewBinding.textSix.setVisibility(View.VISIBLE);
        viewBinding.lyricView.setVisibility(View.GONE);
        // Demo-mode songs and the "full" play type load the full lyric, everything else the
        // clipped lyric. Example: viewMode 1 with playType "part" loads clipLyric.
        if (viewMode == 2) {
            //歌词
            viewBinding.lyricView.loadLrc(activityData.lyric);
        } else if (playType.equals("full")) {
            //歌词
            viewBinding.lyricView.loadLrc(activityData.lyric);
        } else {
            viewBinding.lyricView.loadLrc(activityData.clipLyric);
        }
        // Rewinds the lyric display to the start before the progress loop begins moving it.
        viewBinding.lyricView.updateTime(0);

        // Stores the mode in the viewMode field, starts or resumes the cover spin and starts the
        // progress loop.
        startPlayback(viewMode);
        //封面图
        Glide.with(this).load(Uri.parse(this.activityData.cover)).error(R.drawable.images_bottom_play_placeholder)
                .into(viewBinding.roundedAvatar);
    }

    /**
     * 编辑简介
     */
    private void onEditInfoClick(View v) {
        this.openEditInfo();
    }

    /**
     * 打开编辑
     */
    public final void openEditInfo() {
        // The edit and visitor pages take the id under "id", while the sound, video and album
        // pages below take "intent_id" and "is_manager".
        Intent intent = new Intent(this, EditBrandInfoActivity.class);
        intent.putExtra("id", brandId);
        startActivity(intent);
    }

    /**
     * 拼图点击
     */
    private void onAlbumTabClick(View v) {
        this.openAlbumPage();
    }

    /**
     * 邀请成员点击
     */
    private void onInviteClick(View v) {
        this.showInviteDialog();
    }

    /**
     * 声音点击
     */
    private void onSoundTabClick(View v) {
        this.openSoundPage();
    }

    /**
     * 视频点击
     */
    private void onVideoTextClick(View v) {
        this.openVideoPage();
    }

    /**
     * 参观者点击
     */
    private void onVisitorsTextClick(View v) {
        this.openVisitorsPage();
    }

    /**
     * 管理员信息点击
     */
    private void onShareClick(View v) {
        this.shareProject();
    }

    /**
     * 团队理念切换
     */
    private void toggleIntro(View v) {
        TextView btnIntro = viewBinding.textFive;
        View arrow = viewBinding.imageBottom;
        EllipsisTextView textView = viewBinding.ellipsisText;
        // The button label doubles as the state: when it reads the "up" string the intro is
        // expanded, so a tap collapses it to three lines and switches the label and arrow to
        // "down"; otherwise the intro grows to Integer.MAX_VALUE lines.
        if (btnIntro.getText().toString().equals(getString(R.string.action_detail_intro_up))) {
            textView.setMaxLines(3);
            btnIntro.setText(getString(R.string.action_detail_intro_down));
            arrow.setBackgroundResource(R.drawable.icon_mime_down);
        } else {
            textView.setMaxLines(Integer.MAX_VALUE);
            btnIntro.setText(getString(R.string.action_detail_intro_up));
            arrow.setBackgroundResource(R.drawable.icon_mime_up);
        }
    }

    /**
     * 打开场景图
     */
    private void onVideoIconClick(View v) {
        this.openVideoPage();
    }

    /**
     * 打开声音
     */
    private void onSoundIconClick(View v) {
        this.openSoundPage();
    }

    /**
     * 打开相册
     */
    private void onAlbumIconClick(View v) {
        this.openAlbumPage();
    }

    /**
     * 打开参观者
     */
    private void onVisitorsIconClick(View v) {
        this.openVisitorsPage();
    }

    /**
     * 打开参观者
     */
    public final void openVisitorsPage() {
        Intent intent = new Intent(this, BrandVisitorsActivity.class);
        intent.putExtra("id", brandId);
        // visitorsCount comes from the visitor_count of the last detail response.
        intent.putExtra("visitorsCount", visitorsCount);
        startActivity(intent);
    }


    /**
     * 打开管理员主页
     */
    public final void shareProject() {
        // Opens the profile of the project's master user through masterId, which bindProjectDetail
        // records.
        UserProfileNavigator.openUserProfile(this, masterId);
    }

    /**
     * 打开声音界面
     */
    public final void openSoundPage() {
        Intent intent = new Intent(this, BrandSoundActivity.class);
        intent.putExtra("intent_id", brandId);
        intent.putExtra("is_manager", isManager);
        startActivity(intent);
    }

    /**
     * 打开视频界面
     */
    public final void openVideoPage() {
        Intent intent = new Intent(this, BrandVideoActivity.class);
        intent.putExtra("intent_id", brandId);
        intent.putExtra("is_manager", isManager);
        startActivity(intent);
    }

    /**
     * 打开拼图界面
     */
    public final void openAlbumPage() {
        Intent intent = new Intent(this, BrandAlbumActivity.class);
        intent.putExtra("intent_id", brandId);
        intent.putExtra("is_manager", isManager);
        startActivity(intent);
    }

    /**
     * 打开sing，编唱
     */
    public final void openSing() {
        // Returns at once when checkLogin reports that the user is not logged in.
        if (!LoginChecker.checkLogin(this)) return;
        UserInfoData user = UserInfoManager.getUserInfo();
        // Users without listen permission get the auth dialog for their auth_status instead of the
        // sing page.
        if (!user.hasListen()) {
            AuthDialogHelper.showAuthDialog(this, user.auth_status);
            return;
        }
        //暂停声音播放
        MusicPlayer.getInstance().pause();
        //埋点
        EventTracker.getInstance().track("bottom_detail", "", "", "");

        // Relies on activityData having been set by showSong. Demo songs open SingDemoActivity
        // unless their status is 0 or 4, which only shows a toast; other songs open
        // SingNewActivity along with the list fragment's play list.
        if (viewMode == 2) {
            //Demo库tab
            if (activityData.status == 0 || activityData.status == 4) {
                ToastUtils.getInstance().show("正在生成预览，请稍后刷新重试");
                return;
            }
            Intent intent = new Intent(this, SingDemoActivity.class);
            intent.putExtra("activityId", activityData.id);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, SingNewActivity.class);
            intent.putExtra("activityId", activityData.id);
            intent.putParcelableArrayListExtra("activityList", (ArrayList) ((BrandListFragment) fragments.get(0)).getPlayList());
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        // The progress loop is removed before the player is released, so no pending tick queries
        // the released player or the destroyed views.
        stopProgressUpdates();
        MusicPlayer.getInstance().release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        //暂停音频
        MusicPlayer.getInstance().pause();
        // Audio is paused whenever the page leaves the foreground.
        isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;

        //刷新界面
        loadProjectDetail();
        //加载相册
        loadAlbums();

        // loadProjectDetail's success path requests the three strips again once isManager is
        // known; these direct calls fill the strips at once using the isManager of the previous
        // response.
        loadAudios();

        loadVideos();

    }

    /**
     * 更新标题透明度
     */
    public void updateTitleAlpha(float alpha, int scrollY) {

        // Past half collapse the dark back icon fades in; below it the white icon fades out as the
        // header collapses. Example: alpha 0.8 shows the dark icon at 0.8, alpha 0.2 the white
        // icon at 0.8, and exactly 0.5 the white icon at 0.5.
        if (alpha > .5) {
            toolbar.setNavigationIcon(R.drawable.icon_back);
            toolbar.setAlpha(alpha);
        } else {
            toolbar.setNavigationIcon(R.drawable.icon_back_white);
            toolbar.setAlpha(1 - alpha);
        }

        // The title and its background follow the collapse fraction directly, invisible at 0 and
        // opaque at 1.
        titleBackground.setAlpha(alpha);
        titleView.setAlpha(alpha);

    }

    /**
     * Pull-to-refresh path: reloads the detail, which in turn reloads the strips and may rebuild
     * the tabs, closes the refresh header after a 200 ms delay and pauses audio.
     */
    public final void refreshContent() {
        //刷新界面
        loadProjectDetail();
        //重置刷新
        viewBinding.refreshLayout.finishRefresh(200);
        //先停止播放声音
        MusicPlayer.getInstance().pause();
    }

    /**
     * Builds the cover animator once; startPlayback and pausePlayback only start, resume or pause
     * it, so this must run before the first song is shown.
     */
    public final void initRotateAnimator() {
        // 初始化ObjectAnimator
        rotateAnimator = ObjectAnimator.ofFloat(viewBinding.roundedAvatar, "rotation", 0f, 360f);
        rotateAnimator.setDuration(30000); // 设置旋转一周的持续时间为30秒
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE); // 设置无限循环
        rotateAnimator.setRepeatMode(ObjectAnimator.RESTART); // 设置重复模式为重新开始
        rotateAnimator.setInterpolator(new LinearInterpolator()); // 设置插值器为匀速运动
    }

    /**
     * 设置模式
     */
    public void switchViewMode(int viewMode) {
        // Unlike startPlayback, this only changes mode, clears the other fragment's playing state
        // and sets the pause icon, leaving the spin and the progress loop alone.
        this.viewMode = viewMode;
        // Without a Demo tab only the list fragment plays songs, so there is nothing to reset.
        // Entering mode 2 clears the list fragment's playing state; any other mode clears the Demo
        // fragment's playing item, so one fragment at most marks a song as playing.
        if (hasDemo) {
            //Demo库tab
            if (this.viewMode == 2) {
                ((BrandListFragment) fragments.get(0)).resetPlayingState();
            } else {
                ((BrandDemoFragment) fragments.get(1)).resetPlayingItem();
            }
        }
        //播放标识
        viewBinding.imageRight.setImageResource(R.drawable.icon_pause_white);
    }

    /**
     * 开始播放
     */
    public void startPlayback(int viewMode) {
        // Same mode switch as switchViewMode before the playback visuals start.
        this.viewMode = viewMode;
        if (hasDemo) {
            //Demo库tab
            if (this.viewMode == 2) {
                ((BrandListFragment) fragments.get(0)).resetPlayingState();
            } else {
                ((BrandDemoFragment) fragments.get(1)).resetPlayingItem();
            }
        }
        // 动画已暂停则恢复，否则重新开始
        if (rotateAnimator.isPaused()) {
            // resume continues from the paused angle, whereas start would snap the cover back to 0
            // degrees.
            rotateAnimator.resume();
        } else {
            rotateAnimator.start();
        }
        //播放标识
        viewBinding.imageRight.setImageResource(R.drawable.icon_pause_white);
        //设置播放进度更新
        this.startProgressUpdates();
        //歌曲与歌词切换显示
        viewBinding.textSix.setVisibility(View.GONE);
        viewBinding.lyricView.setVisibility(View.VISIBLE);
    }

    public void startProgressUpdates() {
        // Schedules the first tick; progressRunnable then reschedules itself until
        // stopProgressUpdates runs.
        handler.postDelayed(progressRunnable, refreshInterval);
    }

    public void stopProgressUpdates() {
        // Removes every pending post of progressRunnable, which ends the loop because the runnable
        // only reposts while it runs.
        handler.removeCallbacks(progressRunnable);
    }

    /**
     * Reverse of startPlayback: restores the play icon, stops the lyric loop, shows the song name
     * instead of the lyrics and pauses the spin so a later startPlayback resumes at the same
     * angle.
     */
    public void pausePlayback() {
        //重置播放标识
        viewBinding.imageRight.setImageResource(com.tencent.qcloud.tuikit.tuichat.R.drawable.icon_home_play_new);
        //停止播放进度的更新
        this.stopProgressUpdates();
        //歌曲与歌词切换显示
        viewBinding.textSix.setVisibility(View.VISIBLE);
        viewBinding.lyricView.setVisibility(View.GONE);
        //停止旋转解面
        rotateAnimator.pause();
    }

    /**
     * 获取播放的声音
     */
    public ActivityData getActivityData() {
        // Null until showSong has run.
        return activityData;
    }

    /**
     * 绑定点击事件
     */
    public final void bindClickListeners() {
        //拼图
        viewBinding.linearOne.setOnClickListener(this::onAlbumIconClick);

        //声音
        viewBinding.linearTwo.setOnClickListener(this::onSoundIconClick);

        //场景图
        viewBinding.linearThree.setOnClickListener(this::onVideoIconClick);

        //编辑简介
        viewBinding.linearSix.setOnClickListener(this::onEditInfoClick);

        //参观者
        viewBinding.imageLeft.setOnClickListener(this::onVisitorsIconClick);
        // The visitor icon and the visitor count text both open the visitor page; several other
        // pairs here likewise share one target page.
        viewBinding.textThree.setOnClickListener(this::onVisitorsTextClick);

        //视频
        viewBinding.textTwelve.setOnClickListener(this::onVideoTextClick);

        // textEleven, textTwelve and textTen are the empty-strip prompts that the result handlers
        // show only to managers.
        viewBinding.textEleven.setOnClickListener(this::onSoundTabClick);

        viewBinding.textTen.setOnClickListener(this::onAlbumTabClick);

        // Invite button; shown only on the third tab, and only for managers.
        viewBinding.linearSeven.setOnClickListener(this::onInviteClick);

        //管理员信息
        viewBinding.linearFive.setOnClickListener(this::onShareClick);

        // When the intro text gets ellipsized, shows the expand toggle in its collapsed form; a
        // non-ellipsized report leaves the toggle as bindProjectDetail set it.
        viewBinding.ellipsisText.setOnEllipsisListener(new EllipsisTextView.OnEllipsisListener() {
            @Override
            public void onEllipsisChanged(boolean isEllipsis, int line) {
                if (isEllipsis) {
                    viewBinding.linearFour.setVisibility(View.VISIBLE);
                    viewBinding.textFive.setText(getString(R.string.action_detail_intro_down));
                    viewBinding.imageBottom.setBackgroundResource(R.drawable.icon_mime_down);
                }
            }
        });
        //团队理念切换
        viewBinding.linearFour.setOnClickListener(this::toggleIntro);

        // Sing badge; openSing checks login and permission before opening any page.
        viewBinding.imageBadge.setOnClickListener(this::onSingClick);

        //打开声音播放列表
        viewBinding.imageTop.setOnClickListener(this::onPrevClick);
        //播放/暂停
        viewBinding.roundedAvatar.setOnClickListener(this::onPlayToggle);

        //下拉刷新
        viewBinding.refreshLayout.setOnRefreshListener(this::onRefresh);

        //Toolbar 偏移量
        viewBinding.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this::onAppBarOffset);

        //拼图
        albumAdapter.setOnItemClickListener(this::onAlbumItemClick);

        //声音
        soundAdapter.setOnItemClickListener(this::onSoundItemClick);

        //场景图
        videoAdapter.setOnItemClickListener(this::onVideoItemClick);
    }

    /**
     * Requests the first page of six video items for this project; handleVideoResult fills the
     * video strip from the reply.
     */
    public final void loadVideos() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "video");
        params.put("project_id", this.brandId);
        params.put("page", "1");
        params.put("pageSize", "6");

        ApiClient.getNewInstance().getHomeProjectDynamics(params, this::handleVideoResult);
    }

    /**
     * 接口请求后，回调
     */
    private void handleVideoResult(BaseEvent result) {
        // On success the list is refilled in place. An empty list keeps the section and its add
        // prompt visible for managers and hides the section for others; a non-empty list shows the
        // strip and hides the prompt. Any other code hides the section.
        if (result.code == 200) {
            videoList.clear();
            videoList.addAll((Collection) result.data);

            if (0 == videoList.size()) {
                if (isManager) {
                    // containerInfo was hidden by loadProjectDetail; any section with items or a
                    // manager prompt shows it again.
                    viewBinding.containerInfo.setVisibility(View.VISIBLE);
                    viewBinding.textTwelve.setVisibility(View.VISIBLE);
                    viewBinding.containerList.setVisibility(View.VISIBLE);
                    viewBinding.relativeThree.setVisibility(View.VISIBLE);
                    viewBinding.textNine.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.textTwelve.setVisibility(View.GONE);
                    viewBinding.containerList.setVisibility(View.GONE);
                }
            } else {
                viewBinding.containerInfo.setVisibility(View.VISIBLE);
                viewBinding.containerList.setVisibility(View.VISIBLE);
                viewBinding.textTwelve.setVisibility(View.GONE);
                viewBinding.relativeThree.setVisibility(View.VISIBLE);
                viewBinding.textNine.setVisibility(View.VISIBLE);

                videoAdapter.notifyDataSetChanged();
            }

        } else {
            viewBinding.textTwelve.setVisibility(View.GONE);
            viewBinding.containerList.setVisibility(View.GONE);
        }
    }

    /**
     * 加载音频
     */
    public final void loadAudios() {
        // Same request as loadVideos with type "audio"; the reply goes to handleSoundResult.
        Map<String, String> params = new HashMap<>();
        params.put("type", "audio");
        params.put("project_id", this.brandId);
        params.put("page", "1");
        params.put("pageSize", "6");

        ApiClient.getNewInstance().getHomeProjectDynamics(params, this::handleSoundResult);
    }

    /**
     * 接口请求后，回调
     */
    private void handleSoundResult(BaseEvent result) {
        // Same rules as handleVideoResult, applied to the sound section and its divider viewFour.
        if (result.code == 200) {
            soundList.clear();
            soundList.addAll((Collection) result.data);
            if (0 == soundList.size()) {
                if (isManager) {
                    viewBinding.containerInfo.setVisibility(View.VISIBLE);
                    viewBinding.textEleven.setVisibility(View.VISIBLE);
                    viewBinding.containerSection.setVisibility(View.VISIBLE);
                    viewBinding.viewFour.setVisibility(View.VISIBLE);
                    viewBinding.relativeTwo.setVisibility(View.VISIBLE);
                    viewBinding.textEight.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.containerSection.setVisibility(View.GONE);
                    viewBinding.viewFour.setVisibility(View.GONE);
                }
            } else {
                viewBinding.containerInfo.setVisibility(View.VISIBLE);
                viewBinding.containerSection.setVisibility(View.VISIBLE);
                viewBinding.viewFour.setVisibility(View.VISIBLE);
                viewBinding.textEleven.setVisibility(View.GONE);
                viewBinding.relativeTwo.setVisibility(View.VISIBLE);
                viewBinding.textEight.setVisibility(View.VISIBLE);

                soundAdapter.notifyDataSetChanged();
            }
        } else {
            viewBinding.containerSection.setVisibility(View.GONE);
            viewBinding.viewFour.setVisibility(View.GONE);
        }
    }

    /**
     * 加载相册
     */
    public final void loadAlbums() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "image");
        params.put("project_id", this.brandId);
        params.put("page", "1");
        params.put("pageSize", "6");

        // The image request uses getProjectDynamics, while the two other strips use
        // getHomeProjectDynamics; the reply fills albumList.
        ApiClient.getNewInstance().getProjectDynamics(params, this::handleAlbumResult);
    }

    /**
     * 接口请求后，回调
     */
    private void handleAlbumResult(BaseEvent result) {
        // Same rules as the other two handlers, for the image section and its divider viewThree;
        // showManagerViews may have shown containerPanel earlier, and an empty result hides it
        // again for non-managers.
        if (result.code == 200) {
            albumList.clear();
            albumList.addAll((Collection) result.data);

            if (0 == albumList.size()) {
                if (isManager) {
                    viewBinding.containerInfo.setVisibility(View.VISIBLE);
                    viewBinding.textTen.setVisibility(View.VISIBLE);
                    viewBinding.containerPanel.setVisibility(View.VISIBLE);
                    viewBinding.viewThree.setVisibility(View.VISIBLE);
                    viewBinding.relativeOne.setVisibility(View.VISIBLE);
                    viewBinding.textSeven.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.containerPanel.setVisibility(View.GONE);
                    viewBinding.viewThree.setVisibility(View.GONE);
                }
            } else {
                viewBinding.containerInfo.setVisibility(View.VISIBLE);
                viewBinding.containerPanel.setVisibility(View.VISIBLE);
                viewBinding.viewThree.setVisibility(View.VISIBLE);
                viewBinding.textTen.setVisibility(View.GONE);
                viewBinding.relativeOne.setVisibility(View.VISIBLE);
                viewBinding.textSeven.setVisibility(View.VISIBLE);

                albumAdapter.notifyDataSetChanged();
            }

        } else {
            viewBinding.containerPanel.setVisibility(View.GONE);
            viewBinding.viewThree.setVisibility(View.GONE);
        }
    }

    /**
     * 请求项目动态详情
     */
    public final void loadProjectDetail() {
        // Hides the info block until a strip result shows it again, and resets the title bar to
        // its transparent, uncollapsed look.
        viewBinding.containerInfo.setVisibility(View.GONE);

        toolbar.setNavigationIcon(R.drawable.icon_nav_back);
        // 设置初始透明度
        titleView.setAlpha(0);
        titleBackground.setAlpha(0);
        titleBackground.setVisibility(View.VISIBLE);
        viewBinding.containerTop.setBackgroundColor(getColor(R.color.transparent));

        // Nothing is requested for an empty id, and the reset views stay as they are.
        if (TextUtils.isEmpty(brandId)) return;

        ApiClient.getNewInstance().getProjectDetail(brandId, new DataListener<ProjectDetailBean>() {
            @Override
            public void onDataReturn(BaseEvent<ProjectDetailBean> baseEvent) {
                // A non-200 reply shows the server message and closes the page.
                if (baseEvent.code == 200) {
                    bindProjectDetail(baseEvent.data);
                } else {
                    ToastUtils.getInstance().show(baseEvent.message);
                    //结束页面
                    finish();
                }
            }
        });
    }

    /**
     * Fills the header from the detail, updates isManager and memberCount, reloads the strips and,
     * when needed, rebuilds the tabs before refreshing the selected tab's fragment.
     */
    public final void bindProjectDetail(ProjectDetailBean data) {
        setTitleText(data.name);
        projectDetail = data;
        //项目名称
        viewBinding.textOne.setText(data.name);
        //项目简介
        if (TextUtils.isEmpty(data.intro)) {
            //未设置
            viewBinding.ellipsisText.setText(getString(R.string.action_brand_intro_is_empty));
            viewBinding.ellipsisText.setTextColor(getColor(R.color.color_gray_4));
        } else {
            viewBinding.ellipsisText.setText(data.intro);
            viewBinding.ellipsisText.setTextColor(getColor(R.color.color_gray_2));

            // 判断是否需要显示展开/收起按钮
            viewBinding.ellipsisText.post(new Runnable() {
                @Override
                public void run() {
                    // The line count is known only after layout, hence the post. More than three
                    // lines shows the toggle in its expanded form, e.g. a five-line intro shows
                    // the "up" label; three or fewer hides it.
                    if (viewBinding.ellipsisText.getLineCount() > 3) {
                        viewBinding.linearFour.setVisibility(View.VISIBLE);
                        viewBinding.textFive.setText(getString(R.string.action_detail_intro_up));
                        viewBinding.imageBottom.setBackgroundResource(R.drawable.icon_mime_up);
                    } else {
                        viewBinding.linearFour.setVisibility(View.GONE);
                    }
                }
            });
        }

        // With a master, the master row shows the nickname and masterId is recorded; without one,
        // linearEight replaces that row and masterId keeps its earlier value.
        if (data.master != null) {
            viewBinding.linearFive.setVisibility(View.VISIBLE);
            viewBinding.textTwo.setText(data.master.nick_name);
            viewBinding.linearEight.setVisibility(View.GONE);
            this.masterId = data.master.id;
        } else {
            viewBinding.linearFive.setVisibility(View.GONE);
            viewBinding.linearEight.setVisibility(View.VISIBLE);
        }

        //封面图
        Glide.with(this).load(data.head_cover).placeholder(R.drawable.images_login_logo).error(R.drawable.images_login_logo)
                .into(viewBinding.roundedLogo);
        Glide.with(this).load(data.cover).placeholder(R.drawable.images_main_mine_cover).error(R.drawable.images_main_mine_cover)
                .into(viewBinding.imageBanner);

        //参观次数
        viewBinding.textThree.setText(String.format(getString(R.string.action_detail_visitors_count),
                CountFormatter.format(data.visitor_count)));
        visitorsCount = data.visitor_count;

        //完成天数
        viewBinding.textFour.setVisibility(View.VISIBLE);
        // comfirm_time may be null, in which case 0 days is shown.
        if (data.comfirm_time != null) {
            viewBinding.textFour.setText(String.format(getString(R.string.action_project_day_count),
                    data.comfirm_time.average_day));
        } else {
            viewBinding.textFour.setText(String.format(getString(R.string.action_project_day_count), 0));
        }
        // Compared before isManager and memberCount are overwritten below, since both decide which
        // tabs rebuildTabs creates.
        if (memberCount != data.member_count || isManager != data.is_master) {
            //成员数或管理员身份有变
            needRebuildTabs = true;
        }

        //设置管理员权限
        if (data.is_master) {
            //管理员
            this.isManager = true;
            showManagerViews();
        } else {
            //普通成员
            this.isManager = false;
            hideManagerViews();
        }
        //请求拼图
        loadAlbums();
        //请求声音
        loadAudios();
        //请求视频
        loadVideos();

        //更新邀请成员按钮状态
        int currentItem = viewBinding.tabLayout.getSelectedTabPosition();
        // Applies the tab listener's invite-button rule to the tab that is already selected,
        // because onTabSelected does not fire again for it.
        if (currentItem == 0) {
            viewBinding.linearSeven.setVisibility(View.GONE);
        } else if (currentItem == 1) {
            viewBinding.linearSeven.setVisibility(View.GONE);
        } else if (currentItem == 2) {
            if (isManager) {
                viewBinding.linearSeven.setVisibility(View.VISIBLE);
            }
        }

        // Stored before rebuildTabs because the member tab depends on memberCount > 0.
        memberCount = data.member_count;
        if (needRebuildTabs) {
            //重建tab
            rebuildTabs();
            // The rebuilt fragments are not attached yet, so the refresh below is skipped.
            currentItem = -1;
        }

        //刷新列表
        if (currentItem == 0) {
            ((BrandListFragment) fragments.get(0)).loadList(true);
        } else if (currentItem == 1) {
            // Index 1 is the Demo fragment when hasDemo, else the member fragment; index 2 exists
            // only when both are present and then holds the member fragment.
            if (hasDemo) {
                //Demo库tab
                ((BrandDemoFragment) fragments.get(1)).loadList(true);
            } else if (hasMember) {
                //成员库tab
                ((BrandMemberFragment) fragments.get(1)).loadMembers(true);
            }
        } else if (currentItem == 2) {
            //成员库tab
            ((BrandMemberFragment) fragments.get(2)).loadMembers(true);
        }
    }

    /**
     * 重建tab
     */
    public final void rebuildTabs() {
        // Cleared first, so a later response rebuilds only on a new change.
        this.needRebuildTabs = false;

        tabTitles.clear();
        fragments.clear();
        hasDemo = false;
        hasMember = false;

        //----添加列表
        tabTitles.add(getString(R.string.action_brand_tab_list));
        // The list tab always comes first. The Demo tab follows for managers or users whose scope
        // is 1, then the member tab for managers or when the project has members. Example: a
        // non-manager with scope 0 in a project of 5 members gets list and member tabs, with the
        // member fragment at index 1.
        fragments.add(new BrandListFragment());

        //----添加Demo
        if (UserInfoManager.getUserInfo().scope == 1 || isManager) {
            hasDemo = true;
            tabTitles.add("Demo库");
            fragments.add(BrandDemoFragment.newInstance(brandId));
        }

        //----添加成员库
        if (isManager || memberCount > 0) {
            hasMember = true;
            tabTitles.add(getString(R.string.action_brand_tab_list_member));
            fragments.add(BrandMemberFragment.newInstance(brandId));
        }

        // The adapter shares these lists; notifying it makes the pager and the tab layout rebuild
        // their pages and tabs.
        pagerAdapter.notifyDataSetChanged();
        // Must follow the notify so that getTabAt returns the newly created tabs.
        this.setupTabViews();

        // Returns to the first tab, which setupTabViews styled as selected.
        viewBinding.viewPager.setCurrentItem(0);
    }

    public String getBrandId() {
        return brandId;
    }

    public void setPlayType(String type) {
        this.playType = type;
    }

    public final void setupTabViews() {
        // One custom view per title; setCustomView on each tab requires the tab layout to hold at
        // least this many tabs.
        int count = tabTitles.size();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = viewBinding.tabLayout.getTabAt(i);
            View tabView = getLayoutInflater().inflate(R.layout.layout_tab_action_detail, viewBinding.tabLayout, false);
            TextView titleView = tabView.findViewById(R.id.tv_tab_text);
            titleView.setText(tabTitles.get(i));
            View indicatorView = tabView.findViewById(R.id.tabIndicatorView);
            if (i == 0) {
                titleView.setSelected(true);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                indicatorView.setVisibility(View.VISIBLE);
            } else {
                titleView.setSelected(false);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                indicatorView.setVisibility(View.INVISIBLE);
            }
            // tabClickListener reads this index tag to select the tab.
            tabView.setTag(i);
            tabView.setOnClickListener(tabClickListener);

            tab.setCustomView(tabView);
        }
    }

    public final void refreshFragments() {
        // Making the footer visible is what keeps showSong from calling this again for later
        // songs.
        viewBinding.containerFooter.setVisibility(View.VISIBLE);
        // Fragment indices follow rebuildTabs: with a Demo tab the member fragment sits at 2,
        // without one at 1. Bottom bars go to the Demo and list fragments only when the song came
        // from Demo mode, or to the list fragment alone when there is no Demo tab.
        if (hasDemo) {
            if (viewMode == 2) {
                //Demo库tab
                ((BrandDemoFragment) fragments.get(1)).showBottomBar();
                //列表
                ((BrandListFragment) fragments.get(0)).showBottomBar();
            }
            //成员库tab
            if (hasMember) {
                ((BrandMemberFragment) fragments.get(2)).showLoading();
            }
        } else {
            //列表
            ((BrandListFragment) fragments.get(0)).showBottomBar();
            //成员库tab
            if (hasMember) {
                ((BrandMemberFragment) fragments.get(1)).showLoading();
            }
        }
    }

    /**
     * 显示管理员操作视图
     */
    public final void showManagerViews() {
        // Shows the manager controls and all three strip sections; the strip handlers keep empty
        // sections visible for managers so their add prompts show.
        viewBinding.imageLeft.setVisibility(View.VISIBLE);
        viewBinding.linearSix.setVisibility(View.VISIBLE);
        viewBinding.containerPanel.setVisibility(View.VISIBLE);
        viewBinding.containerSection.setVisibility(View.VISIBLE);
        viewBinding.containerList.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏管理员操作视图
     */
    public final void hideManagerViews() {
        // Hides the manager controls and all three strip sections; the strip handlers show again
        // any section that returns items.
        viewBinding.imageLeft.setVisibility(View.GONE);
        viewBinding.linearSix.setVisibility(View.GONE);
        viewBinding.containerPanel.setVisibility(View.GONE);
        viewBinding.containerSection.setVisibility(View.GONE);
        viewBinding.containerList.setVisibility(View.GONE);
    }


}
