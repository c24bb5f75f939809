/*
 * Shows a user's profile page, either the viewer's own or someone else's; initView decides which
 * by comparing the "intent_id" extra with the logged-in user's id and stores the answer in isMine.
 * initView sizes the header around the status bar, builds the adapters, wires the listeners and
 * starts two requests, one for the brand list and one for the profile. Whichever answer arrives
 * second calls rebuildTabs, so the tab pager is built only after both are known. bindDemo fills
 * the header and the menu grid and computes relationState, which decides whether the team invite
 * or apply buttons show.
 */
package com.valsavia.hising.ui.activity.homepage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.baselibrary.bean.CustomerServiceBean;
import com.valsavia.baselibrary.bean.DynamicsAlbumResultBean;
import com.valsavia.baselibrary.bean.DynamicsResultBean;
import com.valsavia.baselibrary.bean.FollowRequest;
import com.valsavia.baselibrary.bean.GroupInviteReq;
import com.valsavia.baselibrary.bean.HomePageBrandResp;
import com.valsavia.baselibrary.bean.OtherUserDemo;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.widget.CustomRefreshView;
import com.valsavia.baselibrary.widget.SwitchView;
import com.valsavia.hising.databinding.ActivityOtherHomepageBinding;
import com.valsavia.hising.model.entity.HomePageOtherBean;
import com.valsavia.hising.ui.activity.MySingerActivity;
import com.valsavia.hising.ui.activity.RecentVisitorsActivity;
import com.valsavia.hising.ui.activity.SettingActivity;
import com.valsavia.hising.ui.activity.TeamStatisticsActivity;
import com.valsavia.hising.ui.activity.mine.MyAuditionActivity;
import com.valsavia.hising.ui.activity.mine.MyCollectActivity;
import com.valsavia.hising.ui.activity.mine.MyHeardActivity;
import com.valsavia.hising.ui.activity.mine.PlatformDemoActivity;
import com.valsavia.hising.ui.activity.platform.PlatformAuditionActivity;
import com.valsavia.hising.ui.activity.singer.CertificationAuditActivity;
import com.valsavia.hising.ui.activity.singer.UserCertificationActivity;
import com.valsavia.hising.ui.adapter.HomePageAlbumAdapter;
import com.valsavia.hising.ui.adapter.HomePageOtherAdapter;
import com.valsavia.hising.ui.adapter.HomePageSoundAdapter;
import com.valsavia.hising.ui.adapter.HomePageVideoAdapter;
import com.valsavia.hising.ui.adapter.HomeSearchPageAdapter;
import com.valsavia.hising.ui.adapter.LabelsAdapter2;
import com.valsavia.hising.ui.dialog.InviteTeamFragment;
import com.valsavia.hising.ui.fragment.mine.MineFragment;
import com.valsavia.hising.ui.fragment.mine.MyDemoFragment;
import com.valsavia.hising.ui.fragment.mine.MyTeamFragment;
import com.valsavia.hising.ui.fragment.mine.OnsiteFragment;
import com.valsavia.hising.ui.widget.EllipsisTextView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.previewlibrary.GPreviewBuilder;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.component.ProgressPresenter;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiClient;
import unnamed.AppContextHolder;
import unnamed.AvatarFrameBinder;
import unnamed.BaseBindingActivity;
import unnamed.ChatLauncher;
import unnamed.DebugFlags;
import unnamed.DensityUtil;
import unnamed.DialogHelper;
import unnamed.DialogHelper2;
import org.greenrobot.eventbus.Subscribe;
import unnamed.IMBlackListUtil;
import unnamed.LoginChecker;
import unnamed.CountFormatter;
import unnamed.PopupDialog;
import unnamed.ToastUtils;
import unnamed.UserInfoManager;
import unnamed.UserProfileNavigator;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Router path for this page. Whichever way the page is opened, initView reads the target user's id
 * from the "intent_id" string extra.
 */
@Route(path = "/ui/activity/square/OtherHomepageActivity")
public class OtherHomepageActivity extends BaseBindingActivity<ActivityOtherHomepageBinding> {
    /**
     * Unlike most views here, these three are looked up with findViewById in initView. They stay
     * null until then, and applyHeaderState, updateHeaderAlpha and bindDemo dereference them.
     */
    public TextView titleView;
    public View titleBarBackground;
    public Toolbar toolbar;
    /**
     * Target user's id as a string. It is sent as the "id" or "user_id" request parameter, passed
     * to every tab fragment and child list page, and prefixed with "test" for IM calls when
     * DebugFlags.isTestEnv is set. initView overwrites the initial "" with getStringExtra, which
     * returns null if the extra is absent.
     */
    public String userId = "";
    /**
     * Most recent profile received. It stays null until the first successful loadUserInfo response
     * reaches bindDemo, and later responses replace it.
     */
    public OtherUserDemo demo;
    // 用户空间
    public List<DynamicsAlbumResultBean> albums = new ArrayList<>();
    // 用户声音
    public List<DynamicsResultBean> sounds = new ArrayList<>();
    // 用户视频
    public List<DynamicsResultBean> videos = new ArrayList<>();
    /**
     * Each adapter wraps one of the lists above by reference. The loaders refill those lists in
     * place with clear and addAll and then notify the adapter, so the list fields must not be
     * reassigned.
     */
    public HomePageAlbumAdapter albumAdapter;
    public HomePageSoundAdapter soundAdapter;
    public HomePageVideoAdapter videoAdapter;

    /**
     * Backs the three-column menu grid. bindDemo clears and refills it on every profile load, and
     * onEvent changes item counts in place.
     */
    public List<HomePageOtherBean> menuItems = new ArrayList<>();
    public HomePageOtherAdapter otherAdapter;

    /**
     * Shared by reference with HomeSearchPageAdapter. rebuildTabs clears and refills both lists
     * and then notifies the adapter, so title i must keep labelling fragment i.
     */
    public List<Fragment> tabFragments = new ArrayList();
    public ArrayList<String> tabTitles = new ArrayList();
    public HomeSearchPageAdapter searchPageAdapter;

    /**
     * Result code of determineRelationState. 0 and 7 are the owner's own page, with and without a
     * business id. 1 to 6 describe the viewer's team or business standing against the target's.
     * updateActionButtons, the loadBrandInfo callback and onInviteClickedAction read it, and the
     * last of these acts only on 4 (apply) and 5 (invite).
     */
    public int relationState;
    /**
     * True when the target's brand list count is above zero. The brand tab is then inserted first,
     * which shifts every other tab index up by one.
     */
    public boolean hasBrand = false;
    /**
     * Load barrier for the two first-screen requests. Each loader clears its own flag when it
     * starts and sets it in its callback, and only the callback that finds the other flag already
     * set calls rebuildTabs. Example: brand answers first and sets brandLoaded while
     * userInfoLoaded is false, so nothing is rebuilt; the profile then answers, sees brandLoaded
     * and rebuilds the tabs.
     */
    public boolean brandLoaded = false;
    public boolean userInfoLoaded = false;
    /**
     * Set to true when a profile response has show_demo above zero. rebuildTabs needs it before it
     * adds a Demo tab on another user's page.
     */
    public boolean hasDemo = false;

    /**
     * isMine is fixed once in initView. userIdLong is copied from demo.id in bindDemo and is 0
     * until then; follow and unfollow requests are skipped while it is 0.
     */
    public boolean isMine = false;
    public long userIdLong = 0L;

    /**
     * Supplies the inflated layout binding that every method here reaches through viewBinding.
     */
    @Override
    public ActivityOtherHomepageBinding createBinding() {
        return ActivityOtherHomepageBinding.inflate(getLayoutInflater());
    }

    /**
     * Returns the header to its fully transparent starting state and toggles owner-only against
     * visitor-only controls. It then fires the image, audio and video requests, which answer in
     * any order and each touch only their own section. refreshView calls it on every onResume and
     * on pull-to-refresh. The header alphas stay at 0 until the next AppBarLayout offset callback
     * recomputes them.
     */
    public void applyHeaderState() {
        toolbar.setNavigationIcon(2131231444);
        titleView.setAlpha(0.f);
        titleBarBackground.setAlpha(0.f);
        titleBarBackground.setVisibility(View.VISIBLE);
        viewBinding.linearLayout5.setBackgroundColor(getColor(R.color.transparent));
        // Owner layout: the follow button and chat entry are hidden, the visitors row, settings
        // icon and edit-info entry are shown, and the more-menu icon is hidden. The three section
        // labels switch to the owner's string resources.
        if (isMine) {
            viewBinding.linearLayout10.setVisibility(View.GONE);
            viewBinding.tv_store_line.setVisibility(View.GONE);
            viewBinding.linearLayout14.setVisibility(View.VISIBLE);
            viewBinding.visitorLayout.setVisibility(View.VISIBLE);

            viewBinding.tv_on_line_bg.setText(getString(2131821996));
            viewBinding.textView4.setText(getString(2131821999));
            viewBinding.textView7.setText(getString(2131822001));

            viewBinding.imageView10.setVisibility(View.VISIBLE);
            viewBinding.linearLayout8.setVisibility(View.VISIBLE);

            viewBinding.imageView_isContactView.setVisibility(View.GONE);
        } else {
            // Visitor layout, the mirror of the owner branch. It also hides the new-visitor dot
            // view_line_store3, which bindDemo shows only on the owner's page.
            viewBinding.linearLayout10.setVisibility(View.VISIBLE);
            viewBinding.tv_store_line.setVisibility(View.VISIBLE);
            viewBinding.linearLayout14.setVisibility(View.GONE);
            viewBinding.view_line_store3.setVisibility(View.GONE);
            viewBinding.visitorLayout.setVisibility(View.GONE);

            viewBinding.imageView10.setVisibility(View.GONE);
            viewBinding.linearLayout8.setVisibility(View.GONE);

            viewBinding.tv_on_line_bg.setText(getString(2131822192));
            viewBinding.textView4.setText(getString(2131822194));
            viewBinding.textView7.setText(getString(2131822195));

            viewBinding.imageView_isContactView.setVisibility(View.VISIBLE);
        }

        //拉取空间
        loadAlbums();
        //拉取声音
        loadSounds();
        //拉取视频
        loadVideos();
    }

    /**
     * Must run before bindListeners, which attaches item click listeners to the adapters created
     * here. The menu gets a three-column grid, and each media section gets its own horizontal
     * list.
     */
    public final void setupAdapters() {
        otherAdapter = new HomePageOtherAdapter(menuItems);
        viewBinding.recyclerView2.setLayoutManager(new GridLayoutManager(this, 3));
        viewBinding.recyclerView2.setAdapter(otherAdapter);

        viewBinding.recyclerView1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        albumAdapter = new HomePageAlbumAdapter(albums);
        viewBinding.recyclerView1.setAdapter(albumAdapter);

        viewBinding.recyclerView3.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        soundAdapter = new HomePageSoundAdapter(sounds);
        viewBinding.recyclerView3.setAdapter(soundAdapter);

        viewBinding.recyclerView4.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        videoAdapter = new HomePageVideoAdapter(videos);
        viewBinding.recyclerView4.setAdapter(videoAdapter);
    }

    /**
     * The listener restyles the custom tab views: a selected tab gets bold 15sp text and a visible
     * indicator, an unselected one gets normal 12sp text and no indicator. Selecting a tab also
     * re-runs updateActionButtons for the new position.
     */
    public final void setupTabs() {
        viewBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null) {
                    View customView = tab.getCustomView();
                    // Tabs created by setupWithViewPager have no custom view until setupTabViews
                    // inflates one, so events on such tabs are ignored.
                    if (customView != null) {
                        TextView tabTextView = customView.findViewById(R.id.tv_tab_text);
                        tabTextView.setSelected(true);
                        tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        tabTextView.setTextSize(15F);
                        View tabIndicatorView = customView.findViewById(R.id.tabIndicatorView);
                        tabIndicatorView.setVisibility(View.VISIBLE);
                        updateActionButtons(tab.getPosition());
                    }
                }
            }

            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null) {
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        TextView tabTextView = customView.findViewById(R.id.tv_tab_text);
                        tabTextView.setSelected(false);
                        tabTextView.setTextSize(12F);
                        tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        View tabIndicatorView = customView.findViewById(R.id.tabIndicatorView);
                        tabIndicatorView.setVisibility(View.GONE);
                    }
                }
            }

            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The adapter starts with empty lists. On the first call tabTitles is also empty, so
        // setupTabViews loops zero times, and the real tabs appear only after rebuildTabs.
        tabFragments.clear();
        searchPageAdapter = new HomeSearchPageAdapter(getSupportFragmentManager(), tabFragments, tabTitles);
        viewBinding.viewPager.setAdapter(searchPageAdapter);
        // setupWithViewPager makes TabLayout rebuild its tabs whenever the pager adapter changes.
        // This drops any custom views, which is why rebuildTabs calls setupTabViews again after
        // notifyDataSetChanged.
        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager);
        setupTabViews();
    }

    public final void bindListeners() {
        // Several pairs of views lead to one action. Both the section header and the empty-state
        // row open the album, audio and video list pages, and linearLayout6 and tv_store both call
        // openCertification.
        viewBinding.constraintLayout12.setOnClickListener((v) -> {
            onAlbumsTapped(v);
        });
        viewBinding.constraintLayout13.setOnClickListener((v) -> {
            onSoundsTapped(v);
        });
        viewBinding.constraintLayout15.setOnClickListener((v) -> {
            onVideosTapped(v);
        });
        viewBinding.linearLayout8.setOnClickListener((v) -> {
            onEditInfoClicked(v);
        });
        viewBinding.imageView10.setOnClickListener((v) -> {
            onSettingsClicked(v);
        });
        viewBinding.linearLayout14.setOnClickListener((v) -> {
            onVisitorsClicked(v);
        });
        viewBinding.shareButton.setOnClickListener((v) -> {
            onShareClicked(v);
        });
        viewBinding.reportButton.setOnClickListener((v) -> {
            onReportClicked(v);
        });
        viewBinding.linearLayout3.setOnClickListener((v) -> {
            onVideosClicked(v);
        });
        viewBinding.linearLayout2.setOnClickListener((v) -> {
            onSoundsClicked(v);
        });
        viewBinding.linearLayout1.setOnClickListener((v) -> {
            onAlbumsClicked(v);
        });
        viewBinding.linearLayout6.setOnClickListener((v) -> {
            onCertificationClicked(v);
        });
        viewBinding.tv_store.setOnClickListener((v) -> {
            onAuthClicked(v);
        });
        viewBinding.constraintLayout6.setOnClickListener((v) -> {
            onInviteClicked(v);
        });
        viewBinding.constraintLayout3.setOnClickListener((v) -> {
            onCertificationStatusClicked(v);
        });
        viewBinding.constraintLayout14.setOnClickListener((v) -> {
            onInviteTeamClicked(v);
        });
        viewBinding.imageView_isContactView.setOnClickListener((v) -> {
            onMoreClicked(v);
        });
        // Menu taps are dispatched by the tapped item's title resource id, see onMenuItemClick.
        otherAdapter.setOnItemClickListener((adapter, view, position) -> {
            onMenuItemClick(adapter, view, position);
        });
        viewBinding.tv_store_sigin.setOnEllipsisListener(new EllipsisTextView.OnEllipsisListener() {
            @Override
            public void onEllipsisChanged(final boolean isEllipsis, int position) {
                // Only the ellipsized case is handled here. It shows the toggle row with the same
                // label and icon that onIntroToggleClicked sets when collapsing.
                if (isEllipsis) {
                    viewBinding.linearLayout9.setVisibility(View.VISIBLE);
                    viewBinding.textView1.setText(getString(2131821928));
                    viewBinding.imageView7.setBackgroundResource(2131231404);
                }
            }
        });
        viewBinding.linearLayout9.setOnClickListener((v) -> {
            onIntroToggleClicked(v);
        });
        //经纪人
        viewBinding.linearLayout4.setOnClickListener((v) -> {
            // Opens the broker's profile. The row is visible only when bindDemo found a broker
            // with a non-empty nick name.
            onBrokerClicked(v);
        });
        //头像点击
        viewBinding.imageView_cover.setOnClickListener((v) -> {
            // Tapping the avatar opens a full-screen preview of it, see previewAvatar.
            previewAvatar(v);
        });
        //空间
        albumAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Album taps open the gallery at the tapped index over the whole loaded page, see
            // previewAlbum.
            previewAlbum(adapter, view, position);
        });
        //声音
        soundAdapter.setOnItemClickListener((adapter, view, position) -> {
            previewSound(adapter, view, position);
        });
        //视频
        videoAdapter.setOnItemClickListener((adapter, view, position) -> {
            previewVideo(adapter, view, position);
        });
        viewBinding.smartRefreshLayout.setRefreshHeader(new CustomRefreshView(this));
        // Pull-to-refresh repeats the full first-screen load: header state and media, then both
        // flagged requests, so the tabs are rebuilt once both answer again. finishRefresh is
        // called only in the profile callback, so the spinner stops when the profile answers,
        // whatever the brand request is doing.
        viewBinding.smartRefreshLayout.setOnRefreshListener((refreshLayout) -> {
            refreshView();
            loadBrandInfo();
            loadUserInfo();
        });
        // Each scroll step of the collapsing header is turned into an alpha value for the title
        // bar, see onHeaderOffsetChanged.
        viewBinding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            onHeaderOffsetChanged(appBarLayout, verticalOffset);
        });
        //关注
        viewBinding.linearLayout10.setOnClickListener((v) -> {
            onFollowClicked(v);
        });
        viewBinding.tv_store_line.setOnClickListener((v) -> {
            onChatClicked(v);
        });
        // Starts the brand request. initView calls loadUserInfo after bindListeners returns, so
        // both requests are in flight together.
        loadBrandInfo();
    }

    /**
     * The one-line on…Tapped and on…Clicked wrappers adapt the View argument of a click lambda to
     * the action methods, which take no argument.
     */
    private void onAlbumsTapped(View view) {
        openAlbums();
    }

    private void onSoundsTapped(View view) {
        openSounds();
    }

    private void onVideosTapped(View view) {
        openVideos();
    }

    private void onEditInfoClicked(View view) {
        openEditPersonalInfo();
    }

    private void onSettingsClicked(View view) {
        openSettings();
    }

    private void onVisitorsClicked(View view) {
        openVisitors();
    }

    private void onShareClicked(View view) {
        shareUser();
    }

    private void onReportClicked(View view) {
        reportUser();
    }

    private void onVideosClicked(View view) {
        openVideos();
    }

    private void onSoundsClicked(View view) {
        openSounds();
    }

    private void onAlbumsClicked(View view) {
        openAlbums();
    }

    private void onCertificationClicked(View view) {
        openCertification();
    }

    private void onAuthClicked(View view) {
        openCertification();
    }

    private void onInviteClicked(View view) {
        onInviteClickedAction();
    }

    private void onCertificationStatusClicked(View view) {
        openCertificationWithReason();
    }

    private void onInviteTeamClicked(View view) {
        showInviteConfirm();
    }

    private void onMoreClicked(View view) {
        showMoreMenu();
    }

    private void onChatClicked(View view) {
        startChat();
    }

    /**
     * Each case matches a title resource id that bindDemo puts into menuItems. Both
     * platform-activity ids lead to the same page and pass their own title string on to it. An id
     * that is not listed does nothing.
     */
    private void onMenuItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        switch (((HomePageOtherBean) adapter.getItem(position)).title) {
            case 2131821424:
                openAuditions();
                break;
            case 2131821425:
                openCollection();
                break;
            case 2131821426:
                openHeard();
                break;
            case 2131821427:
                openPlatformDemo();
                break;
            case 2131821494:
                openPlatformAudition(getString(2131821494));
                break;
            case 2131821531:
                openPlatformAudition(getString(2131821531));
                break;
            case 2131821843:
                openCertificationAudit();
                break;
            case 2131822199:
                openMySingers();
                break;
            case 2131822201:
                openTeamStatistics();
                break;
            default:
                break;
        }
    }

    /**
     * Picks the landscape player when width is greater than height and the portrait player
     * otherwise. Example: width "1920" and height "1080" open the H activity; "1080" and "1920",
     * equal values, or an empty width all open the V activity.
     */
    private void previewVideo(BaseQuickAdapter<?, ?> adapter, View view, int index) {
        DynamicsResultBean item = (DynamicsResultBean) adapter.getItem(index);
        if (!TextUtils.isEmpty(item.properties.width) && !TextUtils.isEmpty(item.properties.height)
                && Double.parseDouble(item.properties.width) > Double.parseDouble(item.properties.height)) {
            Intent intent = new Intent(this, PreviewMyVideoActivityH.class);
            intent.putExtra("item", item);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, PreviewMyVideoActivityV.class);
            intent.putExtra("item", item);
            startActivity(intent);
        }
    }

    private void previewAvatar(View view) {
        // Wraps the avatar URL in a one-item DynamicsResultBean so the preview library can show it
        // like any other image. Nothing happens before the profile has loaded or when the avatar
        // is empty.
        if (demo != null && !TextUtils.isEmpty(demo.avatar)) {
            DynamicsResultBean bean = new DynamicsResultBean();
            DynamicsResultBean.PropertiesBean properties = new DynamicsResultBean.PropertiesBean();
            properties.url = demo.avatar;
            bean.properties = properties;
            GPreviewBuilder.from(this).setSingleData(bean).setCurrentIndex(0).setSingleFling(true).isDisableDrag(false).setType(GPreviewBuilder.IndicatorType.Dot).start();
        }
    }

    private void previewAlbum(BaseQuickAdapter<?, ?> adapter, View view, int index) {
        // Passes the whole albums list with the tapped position, so the viewer can swipe through
        // the page loadAlbums fetched, requested with pageSize 6.
        GPreviewBuilder.from(this).to(PreviewAlbumActivity.class).setData(albums).setCurrentIndex(index).setSingleFling(true).isDisableDrag(false)
                .setType(GPreviewBuilder.IndicatorType.Dot).start();
    }

    /**
     * Hands the tapped audio item to PreviewSoundActivity in the "item" extra. previewVideo uses
     * the same extra key.
     */
    private void previewSound(BaseQuickAdapter<?, ?> adapter, View view, int index) {
        DynamicsResultBean item = (DynamicsResultBean) adapter.getItem(index);
        Intent intent = new Intent(this, PreviewSoundActivity.class);
        intent.putExtra("item", item);
        startActivity(intent);
    }

    private void onIntroToggleClicked(View view) {
        // The toggle's state lives in the label text. The 2131822031 label is what bindDemo shows
        // while the full intro is visible, so seeing it means the tap should collapse the text to
        // 3 lines; any other label means the tap expands it to Integer.MAX_VALUE lines.
        if (viewBinding.textView1.getText().toString().equals(getString(2131822031))) {
            viewBinding.tv_store_sigin.setMaxLines(3);
            viewBinding.textView1.setText(getString(2131821928));
            viewBinding.imageView7.setBackgroundResource(2131231404);
        } else {
            viewBinding.tv_store_sigin.setMaxLines(Integer.MAX_VALUE);
            viewBinding.textView1.setText(getString(2131822031));
            viewBinding.imageView7.setBackgroundResource(2131231405);
        }
    }

    private void onBrokerClicked(View view) {
        UserProfileNavigator.openUserProfile(this, demo.broker.id);
    }

    private void onHeaderOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Maps collapse progress to alpha, tripled so the title bar is opaque a third of the way
        // up. Example: a scroll range of 600 with offset -100 gives 100 / 600 × 3 = 0.5, and
        // offset -200 gives 1.0.
        updateHeaderAlpha((float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange() * 3.0F, 0);
    }

    private void onFollowClicked(View v) {
        // Login is checked first, and the owner cannot follow themselves. The current follow state
        // is read back from the button label that bindDemo, onFollowSuccess and onUnfollowSuccess
        // set, so an unfollow asks for confirmation while a follow is sent at once.
        if (LoginChecker.checkLogin(this) && !isMine) {
            if (viewBinding.tv_use_time_line.getText().toString().equals(getString(2131821938))) {
                //取消关注
                showUnfollowDialog();
            } else {
                if (userIdLong > 0L) {
                    followUser(userIdLong);
                }
            }
        }
    }

    /**
     * Copies one profile response into the header, the certification area, the address, tags,
     * intro and the menu grid, then computes relationState and applies it to the current tab. It
     * runs on every successful loadUserInfo, so every block first resets what an earlier call may
     * have shown. The tab rebuild is not started here; loadUserInfo does that after this returns.
     */
    @SuppressLint("StringFormatMatches")
    public void bindDemo(OtherUserDemo demo) {
        this.demo = demo;
        userIdLong = demo.id;
        // Both frame views are hidden first, and AvatarFrameBinder shows whatever user_tag calls
        // for, so a frame from an earlier profile does not stay on screen.
        viewBinding.imageView13.setVisibility(View.GONE);
        viewBinding.roundRelativeLayout4.setVisibility(View.GONE);
        AvatarFrameBinder.bindIconAndFrame(demo.user_tag, viewBinding.roundRelativeLayout4, viewBinding.imageView13);
        // is_follow 1 selects the followed look: the background, the hidden plus icon and the
        // label onFollowClicked compares against. onFollowSuccess and onUnfollowSuccess switch the
        // same three views later without reloading.
        if (demo.is_follow == 1) {
            viewBinding.linearLayout10.setBackgroundResource(2131230893);
            viewBinding.imageView8.setVisibility(View.GONE);
            viewBinding.tv_use_time_line.setText(getString(2131821938));
        } else {
            viewBinding.linearLayout10.setBackgroundResource(2131230910);
            viewBinding.imageView8.setVisibility(View.VISIBLE);
            viewBinding.tv_use_time_line.setText(getString(2131821935));
        }
        // The same drawable serves as placeholder and error image, so an empty or failing URL
        // still shows a default avatar. The cover below follows the same pattern with its own
        // drawable.
        Glide.with(this).load(demo.avatar)
                .placeholder(2131231357)
                .error(2131231357)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(viewBinding.imageView_cover);

        Glide.with(this)
                .load(demo.cover)
                .placeholder(2131230959)
                .error(2131230959)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(viewBinding.imageView6);
        viewBinding.tv_view_sigin.setText(demo.nick_name);
        titleView.setText(demo.nick_name);
        // sex 0 hides the badge, and 1 and 2 pick different icons. Any other value leaves the
        // badge as the earlier bind set it.
        if (demo.sex == 0) {
            viewBinding.sexLayout.setVisibility(View.GONE);
        } else if (demo.sex == 1) {
            viewBinding.sexLayout.setVisibility(View.VISIBLE);
            viewBinding.sexIcon.setBackgroundResource(2131231298);
        } else if (demo.sex == 2) {
            viewBinding.sexLayout.setVisibility(View.VISIBLE);
            viewBinding.sexIcon.setBackgroundResource(2131231296);
        }
        // The visitor count goes through CountFormatter and is placed into a format string; the
        // lint suppression on bindDemo covers this String.format call.
        viewBinding.textView8.setText(String.format(getString(2131822002), CountFormatter.format(demo.visitor_count)));
        // The new-visitor and new-follower dots appear only on the owner's own page and only when
        // the matching count is above zero.
        if (demo.new_visitor_count > 0 && isMine) {
            viewBinding.view_line_store3.setVisibility(View.VISIBLE);
        } else {
            viewBinding.view_line_store3.setVisibility(View.GONE);
        }
        if (demo.new_follower_count > 0 && isMine) {
            viewBinding.view_line_no_online.setVisibility(View.VISIBLE);
        } else {
            viewBinding.view_line_no_online.setVisibility(View.GONE);
        }
        // Both counts are written as plain integers. The follow handlers parse tv_use_time back
        // with Integer.parseInt, so that text must stay a bare number.
        viewBinding.tv_use_time_line_bg.setText("" + demo.following_count);
        viewBinding.tv_use_time.setText("" + demo.follower_count);
        // identity behaves like two flags: 1 shows imageView11, 2 shows imageView3, 3 shows both,
        // and 0 or any other value shows neither.
        if (demo.identity == 0) {
            viewBinding.imageView11.setVisibility(View.GONE);
            viewBinding.imageView3.setVisibility(View.GONE);
        } else if (demo.identity == 1) {
            viewBinding.imageView11.setVisibility(View.VISIBLE);
            viewBinding.imageView3.setVisibility(View.GONE);
        } else if (demo.identity == 2) {
            viewBinding.imageView11.setVisibility(View.GONE);
            viewBinding.imageView3.setVisibility(View.VISIBLE);
        } else if (demo.identity == 3) {
            viewBinding.imageView11.setVisibility(View.VISIBLE);
            viewBinding.imageView3.setVisibility(View.VISIBLE);
        } else {
            viewBinding.imageView11.setVisibility(View.GONE);
            viewBinding.imageView3.setVisibility(View.GONE);
        }
        if (demo.broker != null && !TextUtils.isEmpty(demo.broker.nick_name)) {
            viewBinding.linearLayout4.setVisibility(View.VISIBLE);
            viewBinding.tv_view_line.setText(demo.broker.nick_name);
        } else {
            viewBinding.linearLayout4.setVisibility(View.GONE);
        }

        // The flexbox keeps its last child as a fixed trailing view. Everything before it is
        // removed, and new tags are inserted just before it. Example: [tagA, tagB, X] becomes [X]
        // after removeViews(0, 2); adding two tags at childCount - 1 then gives [t1, t2, X].
        if (viewBinding.flexboxLayout.getChildCount() > 1) {
            viewBinding.flexboxLayout.removeViews(0, viewBinding.flexboxLayout.getChildCount() - 1);
        }
        if (demo.auth_tags != null && demo.auth_tags.size() > 0) {
            for (OtherUserDemo.AuthTagBean authTag : demo.auth_tags) {
                // Each auth tag inflates its own label view, and the text is taken from the tag's
                // name.
                View inflate = LayoutInflater.from(this).inflate(2131493298, null);
                TextView tvLabel = inflate.findViewById(2131298041);
                tvLabel.setText(authTag.name);
                viewBinding.flexboxLayout.addView(inflate, viewBinding.flexboxLayout.getChildCount() - 1);
            }
        } else {
            // When there are no auth tags, a plain "暂未认证" ("not yet certified") text takes their
            // place.
            TextView textView = new TextView(this);
            textView.setText("暂未认证");
            textView.setTextSize(12);
            textView.setTextColor(getColor(2131099815));
            viewBinding.flexboxLayout.addView(textView, viewBinding.flexboxLayout.getChildCount() - 1);
            // The layout params are read only after addView, because addView gives the child
            // default FlexboxLayout params. The 8dp right margin then matches the spacing next to
            // the trailing view.
            FlexboxLayout.LayoutParams params = (FlexboxLayout.LayoutParams) textView.getLayoutParams();
            int marginRight = DensityUtil.dp2px(AppContextHolder.getContext(), 8f);
            params.rightMargin = marginRight;
            textView.setLayoutParams(params);
        }
        // Every certification view is hidden first, so each branch below shows only its own set,
        // and a status change between loads leaves nothing stale.
        viewBinding.constraintLayout3.setVisibility(View.GONE);
        viewBinding.tv_store_bg.setVisibility(View.GONE);
        viewBinding.tv_store_time.setVisibility(View.GONE);
        viewBinding.imageView4.setVisibility(View.GONE);
        viewBinding.tv_store.setVisibility(View.GONE);
        // Only the owner sees certification state. With no auth_status, or with status 3 and
        // identity 0, the entry, the clickable status row and tv_store are shown. Status 0 shows
        // tv_store_bg and disables the row. Status 1 shows only the entry. is_white 1 hides the
        // status row in the first case.
        if (demo.is_mine == 1) {
            if (demo.auth_status == null) {
                viewBinding.linearLayout6.setVisibility(View.VISIBLE);
                viewBinding.constraintLayout3.setVisibility(View.VISIBLE);
                viewBinding.constraintLayout3.setEnabled(true);
                viewBinding.tv_store.setVisibility(View.VISIBLE);
                viewBinding.imageView4.setVisibility(View.VISIBLE);
                viewBinding.imageView14.setBackgroundResource(2131231377);
                if (demo.is_white == 1) {
                    viewBinding.constraintLayout3.setVisibility(View.GONE);
                }
            } else if (demo.auth_status.status == 0) {
                // The row stays visible with its click disabled, so openCertificationWithReason
                // cannot be reached from it in this state.
                viewBinding.linearLayout6.setVisibility(View.GONE);
                viewBinding.constraintLayout3.setVisibility(View.VISIBLE);
                viewBinding.constraintLayout3.setEnabled(false);
                viewBinding.tv_store_bg.setVisibility(View.VISIBLE);
                viewBinding.imageView14.setBackgroundResource(2131231203);
                viewBinding.tv_store_time.setVisibility(View.GONE);
                viewBinding.imageView4.setVisibility(View.GONE);
            } else if (demo.auth_status.status == 1) {
                viewBinding.linearLayout6.setVisibility(View.VISIBLE);
            } else if (demo.auth_status.status == 2) { //认证拒绝
                // Status 2 keeps the row clickable. openCertificationWithReason then passes
                // auth_status.reason on as REFUSE_REASON.
                viewBinding.linearLayout6.setVisibility(View.VISIBLE);
                viewBinding.constraintLayout3.setVisibility(View.VISIBLE);
                viewBinding.constraintLayout3.setEnabled(true);
                viewBinding.tv_store_bg.setVisibility(View.GONE);
                viewBinding.tv_store_time.setVisibility(View.VISIBLE);
                viewBinding.imageView14.setBackgroundResource(2131231377);
                viewBinding.imageView4.setVisibility(View.VISIBLE);
            } else if (demo.auth_status.status == 3) {
                // Status 3 with identity 0 is handled exactly like a missing auth_status. With any
                // other identity only the entry is shown.
                if (demo.identity == 0) {
                    viewBinding.linearLayout6.setVisibility(View.VISIBLE);
                    viewBinding.constraintLayout3.setVisibility(View.VISIBLE);
                    viewBinding.constraintLayout3.setEnabled(true);
                    viewBinding.tv_store.setVisibility(View.VISIBLE);
                    viewBinding.imageView4.setVisibility(View.VISIBLE);
                    viewBinding.imageView14.setBackgroundResource(2131231377);
                    if (demo.is_white == 1) {
                        viewBinding.constraintLayout3.setVisibility(View.GONE);
                    }
                } else {
                    viewBinding.linearLayout6.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Another user's page gets no certification entry at all. The resets above have
            // already hidden the status views.
            viewBinding.linearLayout6.setVisibility(View.GONE);
        }

        // 公司
        if (TextUtils.isEmpty(demo.company)) {
            // Both branches show the same two views and differ only in text; an empty company
            // shows "无" ("none").
            viewBinding.tv_store_line_bg.setVisibility(View.VISIBLE);
            viewBinding.imageView5.setVisibility(View.VISIBLE);
            viewBinding.tv_store_line_bg.setText("无");
        } else {
            viewBinding.tv_store_line_bg.setVisibility(View.VISIBLE);
            viewBinding.imageView5.setVisibility(View.VISIBLE);
            viewBinding.tv_store_line_bg.setText(demo.company);
        }

        // 地区
        String addressText = "";
        // Joins province and city with one space. Example: both set gives "Zhejiang Hangzhou",
        // only province gives "Zhejiang " with a trailing space, and neither falls back to string
        // resource 2131822011. The emptiness checks use the raw fields, while the text comes from
        // the getters.
        if (!TextUtils.isEmpty(demo.province)) {
            addressText += demo.getProvince() + " ";
        }
        if (!TextUtils.isEmpty(demo.city)) {
            addressText += demo.getCity();
        }
        if (!TextUtils.isEmpty(addressText)) {
            viewBinding.tv_on_line.setText(addressText);
        } else {
            viewBinding.tv_on_line.setText(getString(2131822011));
        }

        // A new LabelsAdapter2 and layout manager are attached on every bind. tv_view is the
        // empty-state text shown when there are no labels.
        List<String> labels = demo.getStyleLabelList();
        // 标签
        if (labels != null && labels.size() > 0) {
            viewBinding.recyclerView5.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            viewBinding.recyclerView5.setLayoutManager(layoutManager);
            LabelsAdapter2 floatAdapter = new LabelsAdapter2(labels);
            viewBinding.recyclerView5.setAdapter(floatAdapter);
            viewBinding.tv_view.setVisibility(View.GONE);
        } else {
            viewBinding.recyclerView5.setVisibility(View.GONE);
            viewBinding.tv_view.setVisibility(View.VISIBLE);
        }

        //介绍
        if (!TextUtils.isEmpty(demo.intro)) {
            viewBinding.tv_store_sigin.setText(demo.intro);
            // getLineCount returns 0 until the TextView is laid out, so the check is posted to run
            // after the next layout pass. More than 3 lines shows the toggle in its expanded state
            // with the 2131822031 label.
            viewBinding.tv_store_sigin.post(new Runnable() {
                @Override
                public void run() {
                    if (viewBinding.tv_store_sigin.getLineCount() > 3) {
                        viewBinding.linearLayout9.setVisibility(View.VISIBLE);
                        viewBinding.textView1.setText(getString(2131822031));
                        viewBinding.imageView7.setBackgroundResource(2131231405);
                    } else {
                        viewBinding.linearLayout9.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            // An empty intro shows a placeholder string, and the toggle row's visibility is left
            // as it was.
            viewBinding.tv_store_sigin.setText(getString(2131821916));
        }

        // The grid is rebuilt in display order. Three entries are always present, then team,
        // platform activity, platform demo and certification entries are added when their
        // conditions hold. Entries built with a third argument carry a count for the grid.
        menuItems.clear();
        menuItems.add(new HomePageOtherBean(2131231344, 2131821426));
        menuItems.add(new HomePageOtherBean(2131231343, 2131821425));
        menuItems.add(new HomePageOtherBean(2131231347, 2131821424));
        // Team feature
        if (demo.member_count > 0 && demo.is_mine == 1) {
            // Team entries appear only on the owner's page and only while the team has members.
            // This entry's count comes from demo.group.
            menuItems.add(new HomePageOtherBean(2131231345, 2131822199, demo.group.new_audition_count));
            menuItems.add(new HomePageOtherBean(2131231348, 2131822201));
        }

        // Platform features
        if (demo.show_platform_activity == 1 && demo.is_mine == 1) {
            // scope 1 picks the 2131821494 title and any other scope picks 2131821531. Both share
            // one icon, and onMenuItemClick and onEvent recognise both ids.
            if (demo.scope == 1) {
                menuItems.add(new HomePageOtherBean(2131231341, 2131821494, demo.new_platform_activity_count));
            } else {
                menuItems.add(new HomePageOtherBean(2131231341, 2131821531, demo.new_platform_activity_count));
            }
        }
        if (demo.show_platform_demo == 1) {
            menuItems.add(new HomePageOtherBean(2131231346, 2131821427));
        }

        // Certification feature
        if (demo.show_user_certify == 1) {
            menuItems.add(new HomePageOtherBean(2131231342, 2131821843, demo.new_user_certify_count));
        }

        // Determine relationship state
        relationState = determineRelationState(demo);

        // Before rebuildTabs has run, getSelectedTabPosition returns -1, which matches no branch
        // in updateActionButtons, so only the visibility set by determineRelationState applies.
        updateActionButtons(viewBinding.tabLayout.getSelectedTabPosition());
        otherAdapter.notifyDataSetChanged();
    }

    /**
     * Besides returning the code, this sets the invite/apply button (constraintLayout6) and the
     * invite prompt (constraintLayout14). Own page: 0 with a business id, 7 otherwise. Viewer has
     * a team: 2 if the target has neither team nor business, else 1. Viewer has a business: 3.
     * Target has a team: 4. Target has a business: 6. Everyone else: 5.
     */
    private int determineRelationState(OtherUserDemo demo) {
        if (demo.is_mine == 1) {
            viewBinding.constraintLayout14.setVisibility(View.GONE);
            if (demo.business_id > 0L) {
                viewBinding.constraintLayout6.setVisibility(View.GONE);
                return 0;
            }
            viewBinding.constraintLayout6.setVisibility(View.VISIBLE);
            viewBinding.tv_use_time_time.setText("邀请“我的关注”或“我的粉丝”用户加入我的团队");
            return 7;
        }

        // Get current user info
        UserInfoData userInfo = UserInfoManager.getUserInfo();

        if (userInfo.member_count > 0) {
            if (demo.member_count <= 0 && demo.business_id <= 0L) {
                viewBinding.constraintLayout6.setVisibility(View.GONE);
                // The prompt's visibility depends on the current tab only once the brand answer is
                // in; a tab of -1 counts as 0. bindDemo calls updateActionButtons right after
                // this, which can override it per tab.
                if (brandLoaded) {
                    int selectedTab = viewBinding.tabLayout.getSelectedTabPosition();
                    if (selectedTab < 0) selectedTab = 0;
                    if (hasBrand && selectedTab == 1) {
                        viewBinding.constraintLayout14.setVisibility(View.VISIBLE);
                    } else if (selectedTab == 0) {
                        viewBinding.constraintLayout14.setVisibility(View.VISIBLE);
                    } else {
                        viewBinding.constraintLayout14.setVisibility(View.GONE);
                    }
                }
                return 2;
            }
            viewBinding.constraintLayout6.setVisibility(View.GONE);
            viewBinding.constraintLayout14.setVisibility(View.GONE);
            return 1;
        }

        if (userInfo.business_id > 0) {
            viewBinding.constraintLayout6.setVisibility(View.GONE);
            viewBinding.constraintLayout14.setVisibility(View.GONE);
            return 3;
        }

        if (demo.member_count > 0) {
            // The apply button appears only when the page currently shown is the team tab. The tab
            // list is empty before the first rebuildTabs, and the size check guards against that.
            if (tabFragments.size() > 0) {
                Fragment currentFragment = tabFragments.get(viewBinding.viewPager.getCurrentItem());
                if (currentFragment instanceof MyTeamFragment) {
                    viewBinding.constraintLayout6.setVisibility(View.VISIBLE);
                }
            }
            viewBinding.tv_use_time_time.setText("申请加入Ta的团队");
            viewBinding.constraintLayout14.setVisibility(View.GONE);
            return 4;
        }

        if (demo.business_id > 0L) {
            viewBinding.constraintLayout6.setVisibility(View.GONE);
            viewBinding.constraintLayout14.setVisibility(View.GONE);
            return 6;
        }

        viewBinding.constraintLayout6.setVisibility(View.GONE);
        if (brandLoaded) {
            int selectedTab = viewBinding.tabLayout.getSelectedTabPosition();
            if (selectedTab < 0) selectedTab = 0;
            if (hasBrand && selectedTab == 1) {
                viewBinding.constraintLayout14.setVisibility(View.VISIBLE);
            } else if (selectedTab == 0) {
                viewBinding.constraintLayout14.setVisibility(View.VISIBLE);
            } else {
                viewBinding.constraintLayout14.setVisibility(View.GONE);
            }
        }
        return 5;
    }

    /**
     * The meaning of a tab index depends on hasBrand. With a brand the tabs are brand, team,
     * onsite works and Demo; without one they are team, onsite works and Demo. On the team tab,
     * constraintLayout6 shows for relation states 4 and 7 and constraintLayout14 for 2 and 5. On
     * the onsite tab, tv_view_time shows for the owner and is otherwise left as it was. Every
     * other tab hides all three views.
     */
    public final void updateActionButtons(int selectedTab) {
        if (hasBrand) {
            if (selectedTab == 0) {
                // 厂牌 tab
                viewBinding.constraintLayout6.setVisibility(View.GONE);
                viewBinding.tv_view_time.setVisibility(View.GONE);
                viewBinding.constraintLayout14.setVisibility(View.GONE);
            } else if (selectedTab == 1) {
                // 团队 tab
                if (relationState == 0 || relationState == 1 || relationState == 1 || relationState == 2 || relationState == 3 || relationState == 5 || relationState == 6) {
                    // A relationState of 0 is the starting value of the field, so this button
                    // stays hidden until bindDemo has computed a real state.
                    viewBinding.constraintLayout6.setVisibility(View.GONE);
                } else {
                    viewBinding.constraintLayout6.setVisibility(View.VISIBLE);
                }
                if (relationState == 2 || relationState == 5) {
                    viewBinding.constraintLayout14.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.constraintLayout14.setVisibility(View.GONE);
                }
                viewBinding.tv_view_time.setVisibility(View.GONE);
            } else if (selectedTab == 2) {
                // 站内作品 tab
                viewBinding.constraintLayout6.setVisibility(View.GONE);
                if (isMine) {
                    viewBinding.tv_view_time.setVisibility(View.VISIBLE);
                }
                viewBinding.constraintLayout14.setVisibility(View.GONE);
            } else if (selectedTab == 3) {
                // Demo库 tab
                viewBinding.constraintLayout6.setVisibility(View.GONE);
                viewBinding.tv_view_time.setVisibility(View.GONE);
                viewBinding.constraintLayout14.setVisibility(View.GONE);
            }
        } else {
            // Without a brand the team tab sits at index 0, so this branch repeats the hasBrand
            // team-tab rules for tab 0.
            if (selectedTab == 0) {
                if (relationState == 0 || relationState == 1 || relationState == 1 || relationState == 2 || relationState == 3 || relationState == 5 || relationState == 6) {
                    viewBinding.constraintLayout6.setVisibility(View.GONE);
                } else {
                    viewBinding.constraintLayout6.setVisibility(View.VISIBLE);
                }
                if (relationState == 2 || relationState == 5) {
                    viewBinding.constraintLayout14.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.constraintLayout14.setVisibility(View.GONE);
                }
                viewBinding.tv_view_time.setVisibility(View.GONE);
            } else if (selectedTab == 1) {
                viewBinding.constraintLayout6.setVisibility(View.GONE);
                if (isMine) {
                    viewBinding.tv_view_time.setVisibility(View.VISIBLE);
                }
                viewBinding.constraintLayout14.setVisibility(View.GONE);
            } else if (selectedTab == 2) {
                viewBinding.constraintLayout6.setVisibility(View.GONE);
                viewBinding.tv_view_time.setVisibility(View.GONE);
                viewBinding.constraintLayout14.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Gives each tab an inflated custom view. Tab 0 is styled as selected, which matches
     * rebuildTabs moving the pager to item 0. The index stored in the tag is available to code
     * that receives the view. This must run after every pager adapter change, because TabLayout
     * replaces its tabs then.
     */
    public final void setupTabViews() {
        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tab = viewBinding.tabLayout.getTabAt(i);
            View customTab = getLayoutInflater().inflate(2131493333, viewBinding.tabLayout, false);

            TextView tabTextView = customTab.findViewById(R.id.tv_tab_text);
            tabTextView.setText(tabTitles.get(i));

            View tabIndicatorView = customTab.findViewById(R.id.tabIndicatorView);
            // These styles repeat the ones set by the tab-selection listener in setupTabs.
            if (i == 0) {
                tabTextView.setSelected(true);
                tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tabIndicatorView.setVisibility(View.VISIBLE);
                tabTextView.setTextSize(15F);
            } else {
                tabTextView.setSelected(false);
                tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabIndicatorView.setVisibility(View.GONE);
                tabTextView.setTextSize(12F);
            }

            customTab.setTag(i);
            tab.setCustomView(customTab);
        }
    }

    public void updateHeaderAlpha(float alpha, int offset) {
        // The toolbar fades out as alpha rises to 0.5, then switches to the other navigation icon
        // and fades back in. Example: alpha 0.2 gives toolbar alpha 0.8 with the first icon, and
        // 0.8 gives 0.8 with the second icon. The title and its background follow alpha directly.
        if (alpha > 0.5) {
            toolbar.setNavigationIcon(2131231210);
            toolbar.setAlpha(alpha);
        } else {
            toolbar.setNavigationIcon(2131231445);
            toolbar.setAlpha(1 - alpha);
        }
        titleBarBackground.setAlpha(alpha);
        titleView.setAlpha(alpha);
    }

    /**
     * Rebuilds the tab and fragment lists from scratch with new fragment instances, all keyed by
     * userId. Callers run it only once both hasBrand and the profile are known. Example: another
     * user with a brand, viewed by a scope-1 user, when show_demo is positive, gives Ta的厂牌, Ta的团队,
     * 站内作品, Demo库.
     */
    public final void rebuildTabs() {
        tabTitles.clear();
        tabFragments.clear();

        if (hasBrand) {
            if (isMine) {
                tabTitles.add("我的厂牌");
            } else {
                tabTitles.add("Ta的厂牌");
                // When visiting a page that has a brand, tab 0 will be the brand tab, so the
                // invite/apply button is hidden at once.
                viewBinding.constraintLayout6.setVisibility(View.GONE);
            }
            tabFragments.add(MyBrandListFragment.newInstance(userId));
        }

        if (isMine) {
            tabTitles.add("我的团队");
        } else {
            tabTitles.add("Ta的团队");
        }
        tabFragments.add(MyTeamFragment.newInstance(userId));

        tabTitles.add("站内作品");
        tabFragments.add(OnsiteFragment.newInstance(userId));

        UserInfoData userInfo = UserInfoManager.getUserInfo();
        // The owner gets a Demo tab when the cached user info reports hasDemo(). Visitors get one
        // only when they are scope 1 and the target's profile set show_demo.
        if (isMine) {
            if (userInfo.hasDemo()) {
                tabTitles.add("Demo库");
                tabFragments.add(MyDemoFragment.newInstance(userId));
            }
        } else {
            if (userInfo.scope == 1 && hasDemo) {
                tabTitles.add("Demo库");
                tabFragments.add(MyDemoFragment.newInstance(userId));
            }
        }

        // The order matters: the adapter change makes TabLayout recreate its tabs, then
        // setupTabViews styles the new tabs, then the pager returns to the first page.
        searchPageAdapter.notifyDataSetChanged();
        setupTabViews();
        viewBinding.viewPager.setCurrentItem(0);
    }

    /**
     * Clears userInfoLoaded before the request, so a brand answer arriving meanwhile does not
     * rebuild with old state. Any response stops the refresh spinner. A non-200 code shows the
     * server message and closes the page.
     */
    public void loadUserInfo() {
        userInfoLoaded = false;
        ApiClient.getNewInstance().getOtherUserDemo(userId, (res) -> {
            viewBinding.smartRefreshLayout.finishRefresh();
            if (res.code == 200) {
                OtherUserDemo data = (OtherUserDemo) res.data;
                // hasDemo is set before bindDemo and before rebuildTabs, which reads it for the
                // Demo tab.
                if (data.show_demo > 0) {
                    hasDemo = true;
                }
                bindDemo(data);
                // The flag is set only after bindDemo has computed relationState, so a rebuild
                // started by the brand callback sees the new state.
                userInfoLoaded = true;
                if (brandLoaded) {
                    rebuildTabs();
                }
            } else {
                ToastUtils.getInstance().show(res.message);
                finish();
            }
        });
    }

    /**
     * Asks for the first page of 10 projects, but only the total count is used, to set hasBrand. A
     * non-200 code shows the message and counts as no brand, and still sets brandLoaded, so tabs
     * can be built without a brand.
     */
    public void loadBrandInfo() {
        brandLoaded = false;
        Map<String, String> params = new HashMap<>();
        params.put("id", userId);
        params.put("page", String.valueOf(1));
        params.put("size", String.valueOf(10));
        ApiClient.getNewInstance().getHomeProjectList(params, (res) -> {
            if (res.code == 200) {
                HomePageBrandResp data = (HomePageBrandResp) res.data;
                if (data.count > 0) {
                    hasBrand = true;
                } else {
                    hasBrand = false;
                }
            } else {
                ToastUtils.getInstance().show(res.message);
                hasBrand = false;
            }
            // brandLoaded is set on success and on failure alike, so a failed brand request does
            // not stop the tabs from being built.
            brandLoaded = true;
            if (userInfoLoaded) {
                rebuildTabs();
                // After the rebuild the tab index is read again, -1 counting as 0. The invite
                // prompt is then re-applied for relation states 2 and 5 on tab 0, or on tab 1 when
                // a brand tab exists.
                int selectedTab = viewBinding.tabLayout.getSelectedTabPosition();
                if (selectedTab < 0) selectedTab = 0;

                if (hasBrand && selectedTab == 1) {
                    if (relationState == 2 || relationState == 5) {
                        viewBinding.constraintLayout14.setVisibility(View.VISIBLE);
                    } else {
                        viewBinding.constraintLayout14.setVisibility(View.GONE);
                    }
                } else if (selectedTab == 0) {
                    if (relationState == 2 || relationState == 5) {
                        viewBinding.constraintLayout14.setVisibility(View.VISIBLE);
                    } else {
                        viewBinding.constraintLayout14.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Not run on the owner's page. The IM id gets the "test" prefix in the test environment, so
     * user 42 is queried as "test42". An error hides constraintLayout1, and showMoreMenu calls
     * this again whenever its popup closes.
     */
    public final void loadBrandStatus() {
        if (isMine) {
            return;
        }
        IMBlackListUtil.checkBlackList(DebugFlags.isTestEnv.booleanValue() ? "test" + userId : userId, new IMBlackListUtil.BlackListQueryCallback() {
            @Override
            public void onResult(boolean isBlacklisted) {
                viewBinding.constraintLayout1.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError() {
                viewBinding.constraintLayout1.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Observes a LiveEventBus key owned by MineFragment for as long as this Activity's lifecycle
     * is active. Any post, whatever its value, reloads the profile; brandLoaded is already set
     * then, so the tabs are rebuilt when the answer arrives.
     */
    @Override
    public void initData() {
        super.initData();
        LiveEventBus.get(MineFragment.USER_INFO_REFRESH_KEY, Boolean.TYPE).observe(this, (refresh) -> {
            loadUserInfo();
        });
    }

    /**
     * The order here matters. userId and isMine come first, because every later step reads them.
     * The header views are sized and looked up before the adapters and tabs are created, listeners
     * are bound after the adapters exist, and the brand request starts inside bindListeners,
     * before loadUserInfo.
     */
    @Override
    public void initView() {
        super.initView();
        userId = getIntent().getStringExtra("intent_id");
        UserInfoData userInfo = UserInfoManager.getUserInfo();
        // Compares the string extra with the numeric id turned into a string. Example: "1024"
        // against id 1024 gives an owner page, and a null or empty extra gives a visitor page.
        if (!TextUtils.isEmpty(userId) && userId.equals("" + userInfo.id)) {
            isMine = true;
        } else {
            isMine = false;
        }
        // Makes the status bar transparent with dark icons and treats the binding's toolbar as the
        // title bar, so the header image can extend behind the status bar.
        ImmersionBar.with(this).navigationBarColor(R.color.transparent).fitsSystemWindows(false).transparentStatusBar().titleBar(viewBinding.toolbar).statusBarDarkFont(true, 0.2f).init();
        // Two spacer views are set to the status bar height, so content laid out beneath them
        // starts below the status bar.
        ViewGroup.LayoutParams layoutParams = viewBinding.view_line_online2.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ImmersionBar.getStatusBarHeight(this);
        viewBinding.view_line_online2.setLayoutParams(layoutParams);

        titleView = findViewById(2131297901);
        titleBarBackground = findViewById(2131298275);
        toolbar = findViewById(2131297823);
        ViewGroup.LayoutParams layoutParams2 = viewBinding.view_line_online3.getLayoutParams();
        layoutParams2.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams2.height = ImmersionBar.getStatusBarHeight(this);
        viewBinding.view_line_online3.setLayoutParams(layoutParams2);
        ViewGroup.LayoutParams layoutParams3 = viewBinding.relativeLayout2.getLayoutParams();
        // The header bar and the toolbar are both sized to the status bar height plus the action
        // bar height, so the toolbar content sits below the transparent status bar.
        layoutParams3.height = ImmersionBar.getStatusBarHeight(this) + ImmersionBar.getActionBarHeight(this);
        viewBinding.relativeLayout2.setLayoutParams(layoutParams3);

        ViewGroup.LayoutParams layoutParams4 = viewBinding.toolbar.getLayoutParams();
        layoutParams4.height = ImmersionBar.getStatusBarHeight(this) + ImmersionBar.getActionBarHeight(this);
        viewBinding.toolbar.setLayoutParams(layoutParams4);
        // Touches on the toolbar and header are forwarded to the content underneath
        toolbar.setOnTouchListener((v, event) -> viewBinding.constraintLayout4.dispatchTouchEvent(event));
        // The listener returns whatever the content's dispatchTouchEvent returns, so the toolbar
        // consumes a touch only when the content underneath handled it.
        viewBinding.toolbar.setOnTouchListener((v, event) -> viewBinding.constraintLayout4.dispatchTouchEvent(event));
        // The header height is 156dp converted by DensityUtil plus the status bar height. It is
        // written into the existing params objects of relativeLayout3 and imageView15 without
        // calling setLayoutParams.
        int toolbarHeight = DensityUtil.dp2px(AppContextHolder.getContext(), 156) + ImmersionBar.getStatusBarHeight(this);
        ConstraintLayout.LayoutParams toolbarParams = (ConstraintLayout.LayoutParams) viewBinding.relativeLayout3.getLayoutParams();
        toolbarParams.height = toolbarHeight;
        toolbarParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

        ConstraintLayout.LayoutParams titleBarParams = (ConstraintLayout.LayoutParams) viewBinding.imageView15.getLayoutParams();
        titleBarParams.height = toolbarHeight;
        titleBarParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        setupAdapters();
        setupTabs();
        bindListeners();
        loadBrandStatus();
        // The profile request comes last. Its callback, or the brand callback, whichever arrives
        // second, builds the tabs.
        loadUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the page reloads the three media previews and resets the header. This
        // also covers the first resume right after initView.
        refreshView();
    }

    public final void refreshView() {
        applyHeaderState();
    }

    /**
     * EventBus subscriber. For "readPlatformMessage" it lowers the count of the first
     * platform-activity menu entry by one and redraws the grid. Other event strings are ignored.
     */
    @Subscribe
    public void onEvent(String eventType) {
        if (eventType.equals("readPlatformMessage")) {
            for (HomePageOtherBean item : menuItems) {
                // Both title ids are checked because bindDemo adds the platform entry under one of
                // two titles, depending on scope. The break stops after the first match.
                if (item.title == 2131821494 || item.title == 2131821531) {
                    item.count--;
                    break;
                }
            }
            if (otherAdapter != null) otherAdapter.notifyDataSetChanged();
        }
    }

    public final void showApplyTeamDialog() {
        // Confirming sends a type 2 group request for the target. 200 shows a toast and sends an
        // IM apply message. 403 offers to open a chat instead, and any other code shows the server
        // message.
        DialogHelper.showThreeLineDialog(this, getString(2131822288), "申请加入Ta的团队", "注意：待对方同意后，您将加入Ta的团队。", "我再想想", "申请加入", new DialogHelper.DialogActionListener() {
            @Override
            public void onConfirmClick() {
                GroupInviteReq req = new GroupInviteReq();
                req.user_id = demo.id;
                req.type = 2;
                ApiClient.getNewInstance().inviteGroupMember(req, (res) -> {
                    dismissProgressDialog();
                    if (res.code == 200) {
                        ToastUtils.getInstance().show("已向Ta发送申请");
                        sendApplyTeamMessage();
                    } else if (res.code == 403) {
                        showChatConfirm();
                    } else {
                        ToastUtils.getInstance().show(res.getMessage());
                    }
                });
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    public final void sendApplyTeamMessage() {
        ChatInfo chatInfo = new ChatInfo();
        // The IM id gets the "test" prefix in the test environment, so 42 becomes "test42". The
        // type 1 ChatInfo is passed to the message builder and to the presenter.
        String targetUserId = DebugFlags.isTestEnv.booleanValue() ? "test" + String.valueOf(demo.id) : String.valueOf(demo.id);
        chatInfo.setType(1);
        chatInfo.setId(targetUserId);
        chatInfo.setChatName(demo.nick_name);
        chatInfo.setFaceUrl(demo.avatar);
        TUIMessageBean message = ChatMessageBuilder.buildCustomApplyTeamMessage("团队申请", chatInfo);
        // A new presenter is created for each send and given its listeners and chat info before
        // sendMessage. Upload progress is forwarded to ProgressPresenter under the message's id.
        C2CChatPresenter presenter = new C2CChatPresenter();
        presenter.initListener();
        presenter.setChatInfo(chatInfo);
        presenter.sendMessage(message, false, new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onSuccess(TUIMessageBean data) {
            }

            @Override
            public void onProgress(Object progress) {
                ProgressPresenter.getInstance().updateProgress(message.getId(), (Integer) progress);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }

    /**
     * Reached when an apply request returns 403; confirming the dialog opens a chat with the
     * target through startChat.
     */
    public final void showChatConfirm() {
        DialogHelper2.showSaveDialog(this, new DialogHelper2.ConfirmListener() {
            @Override
            public void onConfirmClick() {
                startChat();
            }
        });
    }

    /**
     * Checks login, then whether the profile is loaded. An owner trying to chat with themselves
     * gets a toast instead. The target's id is passed as a plain number string with no "test"
     * prefix.
     */
    public final void startChat() {
        if (!LoginChecker.checkLogin(this)) return;
        if (demo == null) return;
        if (demo.is_mine == 1) {
            ToastUtils.getInstance().show(getString(2131821836));
            return;
        }
        String targetUserId = "" + demo.id;
        ChatLauncher.startChat(targetUserId, demo.nick_name, demo.avatar);
    }

    /**
     * is_intercept_auth 1 shows the complete-info dialog instead of opening certification. A null
     * info_source counts as not intercepted.
     */
    public final void openCertification() {
        // Check if user is blocked from certification
        if (demo.info_source != null && demo.info_source.is_intercept_auth == 1) {
            showNonMemberDialog();
        } else {
            Intent certificationIntent = new Intent(this, UserCertificationActivity.class);
            startActivity(certificationIntent);
        }
    }

    public final void openEditPersonalInfo() {
        Intent editInfoIntent = new Intent(this, EditPersonalInfoActivity.class);
        startActivity(editInfoIntent);
    }

    public final void openVisitors() {
        Intent visitorsIntent = new Intent(this, RecentVisitorsActivity.class);
        startActivity(visitorsIntent);
    }

    public final void openSettings() {
        Intent settingsIntent = new Intent(this, SettingActivity.class);
        startActivity(settingsIntent);
    }

    /**
     * Share and report pass the target's id string on to UserProfileNavigator.
     */
    public final void shareUser() {
        UserProfileNavigator.share(this, userId);
    }

    public final void reportUser() {
        UserProfileNavigator.report(this, userId);
    }

    public final void openAuditions() {
        Intent auditionIntent = new Intent(this, MyAuditionActivity.class);
        startActivity(auditionIntent);
    }

    public final void openCollection() {
        Intent collectionIntent = new Intent(this, MyCollectActivity.class);
        startActivity(collectionIntent);
    }

    public final void openHeard() {
        Intent heardIntent = new Intent(this, MyHeardActivity.class);
        startActivity(heardIntent);
    }

    public final void openMySingers() {
        Intent singersIntent = new Intent(this, MySingerActivity.class);
        startActivity(singersIntent);
    }

    /**
     * The owner opens the InviteTeamFragment dialog for their own id. A visitor applies when
     * relationState is 4 and invites when it is 5; any other state does nothing.
     */
    public final void onInviteClickedAction() {
        if (isMine) {
            new InviteTeamFragment(userId).show(getSupportFragmentManager(), "inviteTeam");
        } else {
            if (relationState == 4) {
                showApplyTeamDialog();//申请加入团队
            } else if (relationState == 5) {
                showInviteConfirm();//邀请加入团队
            }
        }
    }

    public final void openTeamStatistics() {
        Intent statsIntent = new Intent(this, TeamStatisticsActivity.class);
        startActivity(statsIntent);
    }

    /**
     * The album, audio and video list pages get the same "intent_id" extra this page was opened
     * with, so they show the same user.
     */
    public final void openAlbums() {
        Intent albumIntent = new Intent(this, MyAlbumActivity.class);
        albumIntent.putExtra("intent_id", userId);
        startActivity(albumIntent);
    }

    public final void openSounds() {
        Intent soundIntent = new Intent(this, MySoundActivity.class);
        soundIntent.putExtra("intent_id", userId);
        startActivity(soundIntent);
    }

    public final void openVideos() {
        Intent videoIntent = new Intent(this, MyVideoActivity.class);
        videoIntent.putExtra("intent_id", userId);
        startActivity(videoIntent);
    }

    /**
     * Requests the first 6 images. A 200 answer replaces the list contents. With no items, the
     * owner still sees the section with linearLayout1 shown in it, while a visitor loses the
     * section. A non-200 code hides the section for everyone.
     */
    public final void loadAlbums() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "image");
        params.put("user_id", userId);
        params.put("page", "1");
        params.put("pageSize", "6");
        ApiClient.getNewInstance().getDynamicsAlbum(params, (res) -> {
            if (res.code == 200) {
                albums.clear();
                List<DynamicsAlbumResultBean> data = (List<DynamicsAlbumResultBean>) res.data;
                albums.addAll(data);
                if (albums.size() == 0) {
                    if (isMine) {
                        viewBinding.linearLayout1.setVisibility(View.VISIBLE);
                        viewBinding.constraintLayout2.setVisibility(View.VISIBLE);
                        viewBinding.view_bg.setVisibility(View.VISIBLE);
                        viewBinding.imageView9.setVisibility(View.VISIBLE);
                        viewBinding.textView2.setVisibility(View.VISIBLE);
                    } else {
                        viewBinding.constraintLayout2.setVisibility(View.GONE);
                        viewBinding.view_bg.setVisibility(View.GONE);
                    }
                } else {
                    // With items, the section is shown, linearLayout1 is hidden and the adapter is
                    // told to redraw from the refilled list.
                    viewBinding.constraintLayout2.setVisibility(View.VISIBLE);
                    viewBinding.view_bg.setVisibility(View.VISIBLE);
                    viewBinding.linearLayout1.setVisibility(View.GONE);
                    viewBinding.imageView9.setVisibility(View.VISIBLE);
                    viewBinding.textView2.setVisibility(View.VISIBLE);
                    albumAdapter.notifyDataSetChanged();
                }
            } else {
                viewBinding.constraintLayout2.setVisibility(View.GONE);
                viewBinding.view_bg.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Same flow as loadAlbums for the first 6 "audio" items, using getDynamics and the audio
     * section's views.
     */
    public final void loadSounds() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "audio");
        params.put("user_id", userId);
        params.put("page", "1");
        params.put("pageSize", "6");
        ApiClient.getNewInstance().getDynamics(params, (res) -> {
            if (res.code == 200) {
                sounds.clear();
                List<DynamicsResultBean> data = (List<DynamicsResultBean>) res.data;
                sounds.addAll(data);
                if (sounds.size() == 0) {
                    if (isMine) {
                        viewBinding.linearLayout2.setVisibility(View.VISIBLE);
                        viewBinding.constraintLayout7.setVisibility(View.VISIBLE);
                        viewBinding.view_line_online.setVisibility(View.VISIBLE);
                        viewBinding.imageView12.setVisibility(View.VISIBLE);
                        viewBinding.textView3.setVisibility(View.VISIBLE);
                    } else {
                        viewBinding.constraintLayout7.setVisibility(View.GONE);
                        viewBinding.view_line_online.setVisibility(View.GONE);
                    }
                } else {
                    viewBinding.constraintLayout7.setVisibility(View.VISIBLE);
                    viewBinding.view_line_online.setVisibility(View.VISIBLE);
                    viewBinding.linearLayout2.setVisibility(View.GONE);
                    viewBinding.imageView12.setVisibility(View.VISIBLE);
                    viewBinding.textView3.setVisibility(View.VISIBLE);
                    soundAdapter.notifyDataSetChanged();
                }
            } else {
                viewBinding.constraintLayout7.setVisibility(View.GONE);
                viewBinding.view_line_online.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Same flow as loadAlbums for the first 6 "video" items. On a visitor's empty result,
     * linearLayout3 is hidden as well.
     */
    public final void loadVideos() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "video");
        params.put("user_id", userId);
        params.put("page", "1");
        params.put("pageSize", "6");
        ApiClient.getNewInstance().getDynamics(params, (res) -> {
            if (res.code == 200) {
                videos.clear();
                List<DynamicsResultBean> data = (List<DynamicsResultBean>) res.data;
                videos.addAll(data);
                if (videos.size() == 0) {
                    if (isMine) {
                        viewBinding.linearLayout3.setVisibility(View.VISIBLE);
                        viewBinding.constraintLayout8.setVisibility(View.VISIBLE);
                        viewBinding.view_line_store2.setVisibility(View.VISIBLE);
                        viewBinding.imageView16.setVisibility(View.VISIBLE);
                        viewBinding.textView6.setVisibility(View.VISIBLE);
                    } else {
                        viewBinding.linearLayout3.setVisibility(View.GONE);
                        viewBinding.constraintLayout8.setVisibility(View.GONE);
                        viewBinding.view_line_store2.setVisibility(View.GONE);
                    }
                } else {
                    viewBinding.constraintLayout8.setVisibility(View.VISIBLE);
                    viewBinding.view_line_store2.setVisibility(View.VISIBLE);
                    viewBinding.linearLayout3.setVisibility(View.GONE);
                    viewBinding.imageView16.setVisibility(View.VISIBLE);
                    viewBinding.textView6.setVisibility(View.VISIBLE);
                    videoAdapter.notifyDataSetChanged();
                }
            } else {
                viewBinding.constraintLayout8.setVisibility(View.GONE);
                viewBinding.view_line_store2.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Same path as sendApplyTeamMessage, but builds the invite message. It is sent after
     * showInviteConfirm's request succeeds.
     */
    public final void sendInviteTeamMessage() {
        ChatInfo chatInfo = new ChatInfo();
        String targetUserId = DebugFlags.isTestEnv.booleanValue() ? "test" + String.valueOf(demo.id) : String.valueOf(demo.id);
        chatInfo.setType(1);
        chatInfo.setId(targetUserId);
        chatInfo.setChatName(demo.nick_name);
        chatInfo.setFaceUrl(demo.avatar);
        TUIMessageBean message = ChatMessageBuilder.buildCustomInviteTeamMessage("团队邀请", chatInfo);
        C2CChatPresenter presenter = new C2CChatPresenter();
        presenter.initListener();
        presenter.setChatInfo(chatInfo);
        presenter.sendMessage(message, false, new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onSuccess(TUIMessageBean data) {
            }

            @Override
            public void onProgress(Object progress) {
                ProgressPresenter.getInstance().updateProgress(message.getId(), (Integer) progress);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }

    /**
     * Asks the server to remove the follow of the given numeric id. onUnfollowSuccess then updates
     * the button and the count.
     */
    public final void unfollowUser(long userId) {
        FollowRequest req = new FollowRequest();
        req.following_id = userId;

        ApiClient.getInstance().updateUserFollow(req, (res) -> {
            onUnfollowSuccess(res);
        });
    }

    public final void contactService() {
        // Confirming opens a chat with the customer-service account cached by UserInfoManager. On
        // the owner's own page the same toast as startChat is shown instead. showInviteConfirm
        // reaches this when its request returns 403.
        DialogHelper2.showInputDialog(this, new DialogHelper2.ConfirmListener() {
            @Override
            public void onConfirmClick() {
                CustomerServiceBean infoBean = UserInfoManager.getCustomerService();
                boolean isMineMember = demo.is_mine == 1;
                if (isMineMember) {
                    ToastUtils.getInstance().show(getString(2131821836));
                } else {
                    ChatLauncher.startChat(String.valueOf(infoBean.id), infoBean.nick_name, infoBean.avatar);
                }
            }
        });
    }

    public final void showInviteConfirm() {
        // Confirming sends a type 1 group request, the counterpart of the type 2 apply request.
        // 200 shows a toast and sends the IM invite message, 403 offers customer service, and
        // other codes show the server message.
        DialogHelper.showTitledDialog(this, getString(2131822288), "确定邀请Ta加入您的团队吗？", new DialogHelper.DialogActionListener() {
            @Override
            public void onConfirmClick() {
                GroupInviteReq req = new GroupInviteReq();
                req.user_id = demo.id;
                req.type = 1;
                ApiClient.getNewInstance().inviteGroupMember(req, (res) -> {
                    dismissProgressDialog();
                    if (res.code == 200) {
                        ToastUtils.getInstance().show("已向Ta发送邀请");
                        sendInviteTeamMessage();
                    } else if (res.code == 403) {
                        contactService();
                    } else {
                        ToastUtils.getInstance().show(res.getMessage());
                    }
                });
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    /**
     * Shown instead of the certification page when the profile has is_intercept_auth set.
     */
    public final void showNonMemberDialog() {
        DialogHelper.showCompleteInfoDialog(this);
    }

    public final void openCertificationAudit() {
        Intent intent = new Intent(this, CertificationAuditActivity.class);
        startActivity(intent);
    }

    /**
     * Starts UserCertificationActivity like openCertification does. When auth_status is 2 it adds
     * auth_status.reason as the "REFUSE_REASON" extra.
     */
    public final void openCertificationWithReason() {
        if (demo.info_source != null && demo.info_source.is_intercept_auth == 1) {
            showNonMemberDialog();
        } else {
            Intent intent = new Intent(this, UserCertificationActivity.class);
            if (demo != null && demo.auth_status != null) {
                OtherUserDemo.AuthStatusBean authStatus = demo.auth_status;
                if (authStatus.status == 2) {
                    intent.putExtra("REFUSE_REASON", authStatus.reason);
                }
            }
            startActivity(intent);
        }
    }

    /**
     * Switches the button back to the not-followed look and lowers the shown follower count by
     * one, parsed from the label. Example: "12" becomes "11", while "0" would give -1 and is left
     * as "0". The count is not fetched again.
     */
    private void onUnfollowSuccess(BaseEvent res) {
        viewBinding.linearLayout10.setBackgroundResource(2131230910);
        viewBinding.imageView8.setVisibility(View.VISIBLE);
        viewBinding.tv_use_time_line.setText(getString(2131821935));
        int followerCount = Integer.parseInt(viewBinding.tv_use_time.getText().toString().trim());
        int newCount = followerCount - 1;
        if (newCount >= 0) {
            viewBinding.tv_use_time.setText(newCount + "");
        }
        ToastUtils.getInstance().show(getString(2131821833));
    }

    public final void showUnfollowDialog() {
        // Confirming sends the unfollow for userIdLong, skipped while it is still 0. Cancelling
        // does nothing.
        DialogHelper.showCustomButtonDialog(this, getString(2131822227), getString(2131821965), getString(2131821006), getString(2131821065), new DialogHelper.DialogActionListener() {
            @Override
            public void onConfirmClick() {
                if (userIdLong > 0L) {
                    unfollowUser(userIdLong);
                }
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    /**
     * Asks the server to create a follow of the given numeric id. onFollowSuccess then updates the
     * button and the count.
     */
    public final void followUser(long userId) {
        FollowRequest req = new FollowRequest();
        req.following_id = userId;

        ApiClient.getInstance().createUserFollow(req, (res) -> {
            onFollowSuccess(res);
        });
    }

    /**
     * Switches the button to the followed look and raises the shown follower count by one from its
     * label. Example: "12" becomes "13". The label must be a plain integer, as bindDemo writes it.
     */
    private void onFollowSuccess(BaseEvent res) {
        viewBinding.linearLayout10.setBackgroundResource(2131230893);
        viewBinding.imageView8.setVisibility(View.GONE);
        viewBinding.tv_use_time_line.setText(getString(2131821938));
        int followerCount = Integer.parseInt(viewBinding.tv_use_time.getText().toString().trim());
        int newCount = followerCount + 1;
        if (newCount > 0) {
            viewBinding.tv_use_time.setText(newCount + "");
        }
        ToastUtils.getInstance().show(getString(2131821936));
    }

    /**
     * Removes the prefixed IM id from the blacklist and sets the switch off only when that
     * succeeds.
     */
    public final void unblockUser(String userId, SwitchView switchView) {
        IMBlackListUtil.removeFromBlackList(DebugFlags.isTestEnv.booleanValue() ? "test" + userId : userId, new IMBlackListUtil.BlackListOpCallback() {
            @Override
            public void onSuccess() {
                switchView.setOpened(false);
            }

            @Override
            public void onError() {

            }
        });
    }

    public final void showBlacklistDialog(String userId, SwitchView switchView) {
        // A confirmation dialog before blocking; confirming calls blockUser with the raw id, which
        // adds the test prefix itself.
        DialogHelper.showTitledDialog(this, "加入黑名单", "加入黑名单后您将不再收到对方的消息", new DialogHelper.DialogActionListener() {
            @Override
            public void onConfirmClick() {
                blockUser(userId, switchView);
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    /**
     * Adds the prefixed IM id to the blacklist and sets the switch on only when that succeeds.
     */
    public final void blockUser(String userId, SwitchView switchView) {
        IMBlackListUtil.addToBlackList(DebugFlags.isTestEnv.booleanValue() ? "test" + userId : userId, new IMBlackListUtil.BlackListOpCallback() {
            @Override
            public void onSuccess() {
                switchView.setOpened(true);
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Opens a popup with a close button and a blacklist switch. The switch starts from a blacklist
     * query, and an error shows it as off. Turning it on asks for confirmation, and turning it off
     * unblocks at once. Closing the popup re-runs loadBrandStatus.
     */
    public final void showMoreMenu() {
        View view = LayoutInflater.from(this).inflate(2131493450, null);
        ImageView closeBtn = view.findViewById(2131296867);
        SwitchView switchView = view.findViewById(2131297748);
        PopupDialog popupDialog = new PopupDialog(this, this, view);
        popupDialog.show();
        popupDialog.setOnDismissListener(new PopupDialog.OnDismissListener() {
            @Override
            public void onPopDismiss() {
                loadBrandStatus();
            }
        });
        closeBtn.setOnClickListener((v) -> {
            popupDialog.dismiss();
        });
        // Only this query adds the test prefix here. The confirm and unblock paths receive the raw
        // userId and add the prefix themselves, so the prefix is never added twice.
        String targetUserId = userId;
        String actualUserId = DebugFlags.isTestEnv.booleanValue() ? "test" + targetUserId : targetUserId;
        IMBlackListUtil.checkBlackList(actualUserId, new IMBlackListUtil.BlackListQueryCallback() {
            @Override
            public void onResult(boolean isBlacklisted) {
                switchView.setOpened(isBlacklisted);
            }

            @Override
            public void onError() {
                switchView.setOpened(false);
            }
        });
        switchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                showBlacklistDialog(userId, switchView);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                unblockUser(userId, switchView);
            }
        });
    }

    /**
     * The menu entry's title string is passed in the "title" extra, so one page serves both
     * platform-activity entries.
     */
    public final void openPlatformAudition(String title) {
        Intent intent = new Intent(this, PlatformAuditionActivity.class);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    public final void openPlatformDemo() {
        Intent intent = new Intent(this, PlatformDemoActivity.class);
        startActivity(intent);
    }
}
