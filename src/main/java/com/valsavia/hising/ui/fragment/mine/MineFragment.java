/*
 * Builds and fills the current user's profile page: a header with avatar, counts, tags and
 * certification state, a menu grid, album, sound and video previews, and a tab pager. initView
 * sizes the views that depend on the status bar, creates the adapters and tabs, and wires the
 * listeners. If a token exists, it then starts the network loads, and each callback writes into
 * shared lists and flags and updates the views. The pager's tabs are rebuilt only after both the
 * brand request and the permission request have returned. groupState, set while binding the
 * profile, drives what applyTabMode shows whenever the selected tab changes.
 */
package com.valsavia.hising.ui.fragment.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.baselibrary.bean.DynamicsAlbumResultBean;
import com.valsavia.baselibrary.bean.DynamicsResultBean;
import com.valsavia.baselibrary.bean.FollowRequest;
import com.valsavia.baselibrary.bean.HomePageBrandResp;
import com.valsavia.baselibrary.bean.OtherUserDemo;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.bean.UserPermissionBean;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.net.DataListener;
import com.valsavia.baselibrary.widget.CustomRefreshView;
import com.valsavia.hising.databinding.FragmentMineBinding;
import com.valsavia.hising.model.entity.HomePageOtherBean;
import com.valsavia.hising.model.event.RefushMainTabEvent;
import com.valsavia.hising.ui.activity.MySingerActivity;
import com.valsavia.hising.ui.activity.RecentVisitorsActivity;
import com.valsavia.hising.ui.activity.SettingActivity;
import com.valsavia.hising.ui.activity.TeamStatisticsActivity;
import com.valsavia.hising.ui.activity.homepage.EditPersonalInfoActivity;
import com.valsavia.hising.ui.activity.homepage.MyAlbumActivity;
import com.valsavia.hising.ui.activity.homepage.MyBrandListFragment;
import com.valsavia.hising.ui.activity.homepage.MySoundActivity;
import com.valsavia.hising.ui.activity.homepage.MyVideoActivity;
import com.valsavia.hising.ui.activity.homepage.PreviewAlbumActivity;
import com.valsavia.hising.ui.activity.homepage.PreviewMyVideoActivityH;
import com.valsavia.hising.ui.activity.homepage.PreviewMyVideoActivityV;
import com.valsavia.hising.ui.activity.homepage.PreviewSoundActivity;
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
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.previewlibrary.GPreviewBuilder;
import com.tencent.qcloud.tuikit.tuiconversation.R;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppContextHolder;
import unnamed.AvatarFrameBinder;
import unnamed.ApiClient;
import unnamed.BaseBindingFragment;
import unnamed.ChatLauncher;
import unnamed.CountFormatter;
import unnamed.DensityUtil;
import unnamed.DialogHelper;
import unnamed.LoginChecker;
import unnamed.ToastUtils;
import unnamed.UserInfoManager;
import unnamed.UserProfileNavigator;
import org.greenrobot.eventbus.EventBus;
import com.bumptech.glide.request.BaseRequestOptions;
import org.greenrobot.eventbus.Subscribe;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class MineFragment
  extends BaseBindingFragment<FragmentMineBinding> {

  /**
   * Key observed in initData; any boolean posted on LiveEventBus under this key makes
   * onUserInfoChanged reload both the profile and the app user.
   */
  public static String USER_INFO_REFRESH_KEY = "USERINFO_REFRESH";

  /**
   * Set in onResume and cleared in onPause; showUserInfo and showMorePopup return early while it
   * is false, so the guide popups only appear on a resumed page.
   */
  public boolean resumed;

  /**
   * hasBrand adds a leading brand tab and hasDemo a trailing demo tab, so together they decide
   * which position each tab has; applyTabMode relies on that layout.
   */
  public boolean hasBrand = false;
  public boolean hasDemo = false;
  /**
   * Each loader resets its own flag before its request, and each callback sets its flag and
   * rebuilds the tabs only if the other flag is already true. The rebuild therefore happens once
   * per round, whichever answer arrives last.
   */
  public boolean permissionLoaded = false;
  public boolean brandLoaded = false;

  /**
   * Profile last passed to bindUserInfo; it stays null until the first successful profile load,
   * and the certification, broker, avatar and chat handlers read it.
   */
  public OtherUserDemo viewedUser;
  /**
   * Team-relation code written by bindUserInfo. applyTabMode hides the invite layout for codes 0,
   * 1, 2, 3, 5 and 6, which leaves it visible for 4 and 7, and shows the team empty view only for
   * 2 and 5.
   */
  public int groupState;

  /**
   * Starts true. While true, empty media sections stay visible with their empty views, and
   * onFollowClick returns without doing anything.
   */
  public boolean isMine = true;
  /**
   * Copied from the bound profile's id; follow and unfollow requests are sent only when it is
   * above 0.
   */
  public long viewedUserId = 0;
  /**
   * Kept so that dismissPopup can close the first guide popup from outside showUserInfo.
   */
  public EasyPopup guidePopup;
  /**
   * Current user's id as text, filled in initView from UserInfoManager. It is the id sent with the
   * profile, brand, media and tab-fragment requests.
   */
  public String userId = "";
  public HomePageOtherAdapter otherAdapter;
  public HomePageAlbumAdapter albumAdapter;
  public HomePageSoundAdapter soundAdapter;
  public HomePageVideoAdapter videoAdapter;
  /**
   * The load callbacks clear and refill these same list objects instead of replacing them, then
   * notify the adapter that initAdapters built from them.
   */
  public List<DynamicsAlbumResultBean> albumList = new ArrayList<>();
  public List<DynamicsResultBean> soundList = new ArrayList<>();
  public List<DynamicsResultBean> videoList = new ArrayList<>();
  public List<HomePageOtherBean> menuItems = new ArrayList<>();
  public Toolbar toolbar;
  public TextView titleView;

  /**
   * Handed to the pager adapter in initTabs; refreshTabFragments empties and refills both lists in
   * place and then notifies that adapter.
   */
  public List<Fragment> tabFragments = new ArrayList<>();
  public ArrayList<String> tabTitles = new ArrayList<>();
  public HomeSearchPageAdapter pagerAdapter;

  @Override
  public void initData() {
    super.initData();
    // The observer is bound to this fragment as lifecycle owner, so delivery follows the
    // fragment's lifecycle.
    LiveEventBus.get(USER_INFO_REFRESH_KEY, boolean.class)
        .observe(this, this::onUserInfoChanged);
  }

  @Override
  public void initView() {
    super.initView();
    // Reads the cached user's id; appending "" turns the number into the text used for every
    // request.
    userId = UserInfoManager.getUserInfo().id+"";

    ImmersionBar.with(this)
        .navigationBarColor(R.color.transparent)// 导航栏颜色
        .fitsSystemWindows(false)
        .transparentStatusBar()
        .titleBar(getBinding().titleBar) //解决状态栏和布局重叠问题
        .statusBarDarkFont(true, 0.2f) //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，
        // 会使当前状态栏加上透明度，否则不执行透明度
        .init();

    // This spacer gets exactly the status bar's height, so the content below it starts under the
    // transparent status bar.
    ViewGroup.LayoutParams layoutParams = getBinding().statusBarView.getLayoutParams();
    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
    layoutParams.height = ImmersionBar.getStatusBarHeight(this);
    getBinding().statusBarView.setLayoutParams(layoutParams);

    titleView = getView().findViewById(R.id.tv_title);
    toolbar = getView().findViewById(R.id.tb_mine);
    ViewGroup.LayoutParams titleStatusBarParams = getBinding().titleStatusBarView.getLayoutParams();
    titleStatusBarParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
    titleStatusBarParams.height = ImmersionBar.getStatusBarHeight(this);
    getBinding().titleStatusBarView.setLayoutParams(titleStatusBarParams);

    ViewGroup.LayoutParams toolbarBackgroundParams = getBinding().toolbarBackground.getLayoutParams();
    // The toolbar background spans the status bar plus the action bar; onScrollAlpha later fades
    // it in as the header collapses.
    toolbarBackgroundParams.height = ImmersionBar.getStatusBarHeight(this) + ImmersionBar.getActionBarHeight(this);
    getBinding().toolbarBackground.setLayoutParams(toolbarBackgroundParams);

    // touches on the toolbar and title bar are passed on to the layout below them
    toolbar.setOnTouchListener((v, ev) -> getBinding().coordinatorLayout.dispatchTouchEvent(ev));

    getBinding().titleBar.setOnTouchListener((v, ev) -> getBinding().coordinatorLayout.dispatchTouchEvent(ev));

    // Header image and mask share one height: 156dp plus the status bar. For example, if 156dp
    // converts to 468px and the status bar is 72px, both views get 540px.
    int headerHeight =
        DensityUtil.dp2px(AppContextHolder.getContext(), 156f) + ImmersionBar.getStatusBarHeight(this);
    ConstraintLayout.LayoutParams headerParams =
        (ConstraintLayout.LayoutParams) getBinding().headerBackground.getLayoutParams();
    // These params objects are changed in place without setLayoutParams, so the sizes apply when
    // the header is next laid out.
    headerParams.height = headerHeight;
    headerParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

    ConstraintLayout.LayoutParams maskParams =
        (ConstraintLayout.LayoutParams) getBinding().headerMask.getLayoutParams();
    maskParams.height = headerHeight;
    maskParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

    // Order matters here. initListener attaches click listeners to the adapters made by
    // initAdapters, and refreshTabFragments, reached from the callbacks of the loads started in
    // initListener, needs the pager adapter made by initTabs.
    initAdapters();
    initTabs();
    initListener();

    // Without a token no profile or media request is made, although initListener has already
    // started the brand request and the permission check.
    if (hasToken()) {
      loadOtherUser();

      refreshPage();
    }
  }

  /**
   * Clears brandLoaded so the tab rebuild waits for this answer. It asks for the first page of 10
   * brands, and onBrandLoaded uses only the total count.
   */
  public void loadBrands() {
    brandLoaded = false;
    Map map = new HashMap();
    map.put("id", userId + "");
    map.put("page", String.valueOf(1));
    map.put("size", String.valueOf(10));
    ApiClient.getNewInstance().getHomeProjectList(map, event -> onBrandLoaded(event));
  }

  /**
   * Fetches the full profile for userId; onUserInfoLoaded stops the pull-to-refresh animation and
   * binds the result on success.
   */
  public void loadOtherUser() {
    ApiClient.getNewInstance()
        .getOtherUserDemo(userId+"",
            event -> onUserInfoLoaded(event));
  }

  /**
   * Called only for successful profile responses. It writes every header view, rebuilds menuItems
   * and groupState, then reapplies the tab mode and refreshes the menu grid. The follow text it
   * sets is what onFollowClick later reads as the follow state.
   */
  @SuppressLint("StringFormatMatches")
  public void bindUserInfo(OtherUserDemo object) {

    viewedUser = object;
    viewedUserId = object.id;

    // Both tag views are reset to gone before AvatarFrameBinder receives user_tag, so a previous
    // profile's tag does not linger.
    getBinding().userTagFrame.setVisibility(View.GONE);
    getBinding().userTagIcon.setVisibility(View.GONE);

    AvatarFrameBinder.bindIconAndFrame(object.user_tag, getBinding().userTagIcon, getBinding().userTagFrame);

    // is_follow 1 shows the followed style; any other value shows the add-follow style with its
    // icon.
    if (object.is_follow == 1) {
      getBinding().followLayout.setBackgroundResource(R.mipmap.psyim_btn_green);
      getBinding().followIcon.setVisibility(View.GONE);
      getBinding().followText.setText(getString(R.string.followed));
    } else {
      getBinding().followLayout.setBackgroundResource(R.mipmap.psyim_btn_red);
      getBinding().followIcon.setVisibility(View.VISIBLE);
      getBinding().followText.setText(getString(R.string.add_follow));
    }

    // Avatar and cover fall back to their default drawables both while loading and on error, and
    // both are kept in Glide's disk cache.
    BaseRequestOptions builder =
        Glide.with(this)
            .load(object.avatar)
            .placeholder(R.drawable.default_head)
            .error(R.drawable.default_head);
    ((RequestBuilder) builder.diskCacheStrategy(DiskCacheStrategy.ALL)).into(getBinding().avatarImage);

    Glide.with(this)
        .load(object.cover)
        .placeholder(R.drawable.homepage_default_bg)
        .error(R.drawable.homepage_default_bg)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(getBinding().coverImage);

    getBinding().nickNameText.setText(object.nick_name);
    titleView.setText(object.nick_name);

    // sex 0 hides the badge, 1 and 2 pick the two badge backgrounds, and any other value leaves
    // the badge as it was.
    if (object.sex == 0) {
      getBinding().sexLayout.setVisibility(View.GONE);
    } else if (object.sex == 1) {
      getBinding().sexLayout.setVisibility(View.VISIBLE);
      getBinding().sexIcon.setBackgroundResource(R.drawable.tag_male_bg);
    } else if (object.sex == 2) {
      getBinding().sexLayout.setVisibility(View.VISIBLE);
      getBinding().sexIcon.setBackgroundResource(R.drawable.tag_female_bg);
    }
    // The visitor total goes through CountFormatter before it fills the visitor_count format
    // string.
    getBinding().visitorCountText.setText(String.format(getString(R.string.visitor_count),
        CountFormatter.format(object.visitor_count)));
    // Dots flag unseen visitors and followers; any count above zero shows them.
    if (object.new_visitor_count > 0) {
      getBinding().newVisitorDot.setVisibility(View.VISIBLE);
    } else {
      getBinding().newVisitorDot.setVisibility(View.GONE);
    }
    if (object.new_follower_count > 0) {
      getBinding().newFollowerDot.setVisibility(View.VISIBLE);
    } else {
      getBinding().newFollowerDot.setVisibility(View.GONE);
    }
    getBinding().followingCountText.setText(object.following_count+"");
    getBinding().followerCountText.setText(object.follower_count + "");
    // identity works like two bits: 1 shows the primary tag, 2 the secondary, 3 both, and 0 or any
    // other value neither.
    if (object.identity == 0) {
      getBinding().primaryIdentityTag.setVisibility(View.GONE);
      getBinding().secondaryIdentityTag.setVisibility(View.GONE);
    } else if (object.identity == 1) {
      getBinding().primaryIdentityTag.setVisibility(View.VISIBLE);
      getBinding().secondaryIdentityTag.setVisibility(View.GONE);
    } else if (object.identity == 2) {
      getBinding().primaryIdentityTag.setVisibility(View.GONE);
      getBinding().secondaryIdentityTag.setVisibility(View.VISIBLE);
    } else if (object.identity == 3) {
      getBinding().primaryIdentityTag.setVisibility(View.VISIBLE);
      getBinding().secondaryIdentityTag.setVisibility(View.VISIBLE);
    } else {
      getBinding().primaryIdentityTag.setVisibility(View.GONE);
      getBinding().secondaryIdentityTag.setVisibility(View.GONE);
    }

    // The broker row appears only with a non-empty broker nickname; onBrokerClick then opens the
    // profile for broker.id.
    if (object.broker != null && !TextUtils.isEmpty(object.broker.nick_name)) {
      getBinding().brokerLayout.setVisibility(View.VISIBLE);
      getBinding().brokerNameText.setText(object.broker.nick_name);
    } else {
      getBinding().brokerLayout.setVisibility(View.GONE);
    }

    // keep only the last child of the tag layout before adding the new tags
    if (getBinding().authTagLayout.getChildCount() > 1) {
      // The loop below fills the space that this removal leaves in front of the remaining child.
      getBinding().authTagLayout.removeViews(0, getBinding().authTagLayout.getChildCount() - 1);
    }
    if (object.auth_tags != null && object.auth_tags.size() > 0) {
      for (OtherUserDemo.AuthTagBean tag : object.auth_tags) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_person_tag, null);
        ((TextView) view.findViewById(R.id.tv_textview)).setText(tag.name);
        // Each tag goes in just before the kept last child. With one child, the first tag lands at
        // index 0 and the next at index 1, so tags keep their order and the fixed child stays
        // last.
        getBinding().authTagLayout.addView(view, getBinding().authTagLayout.getChildCount() - 1);
      }
    } else {
      // Placeholder text shown when the profile has no certification tags.
      TextView textView = new TextView(getContext());
      textView.setText("暂未认证");
      textView.setTextSize(12);
      textView.setTextColor(getContext().getColor(R.color.color_999999));
      getBinding().authTagLayout.addView(textView, getBinding().authTagLayout.getChildCount() - 1);
      // The margin is set after addView because the FlexboxLayout.LayoutParams cast only works
      // once the layout has given the view its params.
      FlexboxLayout.LayoutParams params = (FlexboxLayout.LayoutParams) textView.getLayoutParams();
      params.rightMargin = DensityUtil.dp2px(AppContextHolder.getContext(), 8f);
      textView.setLayoutParams(params);
    }


    // All five certification controls start hidden, and each state below shows only the ones it
    // needs.
    getBinding().certifyButton.setVisibility(View.GONE);
    getBinding().certifyPendingText.setVisibility(View.GONE);
    getBinding().certifyRefusedText.setVisibility(View.GONE);
    getBinding().certifyArrow.setVisibility(View.GONE);
    getBinding().certifyEntryText.setVisibility(View.GONE);

    // On one's own page: no auth_status means no application yet, so the entry, arrow and button
    // are shown, with the button hidden when is_white is 1. Status 0 hides the layout and shows a
    // disabled button with pending text. Status 2 shows the refused text and an enabled button.
    // Status 3 with identity 0 behaves like no application. Statuses 1 and 3 otherwise show only
    // the layout, and any other status leaves certifyLayout unchanged.
    if (object.is_mine == 1) {
      if (object.auth_status == null) {
        getBinding().certifyLayout.setVisibility(View.VISIBLE);

        getBinding().certifyButton.setVisibility(View.VISIBLE);
        getBinding().certifyButton.setEnabled(true);
        getBinding().certifyEntryText.setVisibility(View.VISIBLE);
        getBinding().certifyArrow.setVisibility(View.VISIBLE);
        getBinding().certifyBackground.setBackgroundResource(R.drawable.bg_certification_edit);
        if (object.is_white == 1) {
          getBinding().certifyButton.setVisibility(View.GONE);
        }
      } else {
        if (object.auth_status.status == 0) {
          getBinding().certifyLayout.setVisibility(View.GONE);

          getBinding().certifyButton.setVisibility(View.VISIBLE);
          getBinding().certifyButton.setEnabled(false);
          getBinding().certifyPendingText.setVisibility(View.VISIBLE);
          getBinding().certifyBackground.setBackgroundResource(R.drawable.shape_58000000_circle);
          getBinding().certifyRefusedText.setVisibility(View.GONE);
          getBinding().certifyArrow.setVisibility(View.GONE);
        } else if (object.auth_status.status == 1) {
          getBinding().certifyLayout.setVisibility(View.VISIBLE);
        } else if (object.auth_status.status == 2) {
          getBinding().certifyLayout.setVisibility(View.VISIBLE);

          getBinding().certifyButton.setVisibility(View.VISIBLE);
          getBinding().certifyButton.setEnabled(true);
          getBinding().certifyPendingText.setVisibility(View.GONE);
          getBinding().certifyRefusedText.setVisibility(View.VISIBLE);
          getBinding().certifyBackground.setBackgroundResource(R.drawable.bg_certification_edit);
          getBinding().certifyArrow.setVisibility(View.VISIBLE);
        } else if (object.auth_status.status == 3) {
          if (object.identity == 0) {
            getBinding().certifyLayout.setVisibility(View.VISIBLE);

            getBinding().certifyButton.setVisibility(View.VISIBLE);
            getBinding().certifyButton.setEnabled(true);
            getBinding().certifyEntryText.setVisibility(View.VISIBLE);
            getBinding().certifyArrow.setVisibility(View.VISIBLE);
            getBinding().certifyBackground.setBackgroundResource(R.drawable.bg_certification_edit);

            if (object.is_white == 1) {
              getBinding().certifyButton.setVisibility(View.GONE);
            }
          } else {
            getBinding().certifyLayout.setVisibility(View.VISIBLE);
          }
        }
      }
    } else {
      getBinding().certifyLayout.setVisibility(View.GONE);
    }

    // The company row is visible in both branches; an empty company shows a fixed placeholder
    // instead.
    if (TextUtils.isEmpty(object.company)) {
      getBinding().companyText.setVisibility(View.VISIBLE);
      getBinding().companyIcon.setVisibility(View.VISIBLE);
      getBinding().companyText.setText("无");
    } else {
      getBinding().companyText.setVisibility(View.VISIBLE);
      getBinding().companyIcon.setVisibility(View.VISIBLE);
      getBinding().companyText.setText(object.company);
    }

    // Province and city are joined with a space. For example, province "A" and city "B" give "A
    // B", only city gives "B", and only province gives "A " with a trailing space. When both are
    // empty, the no_fill string is shown.
    String area = "";
    if (!TextUtils.isEmpty(object.province)) {
      area = object.getProvince() + " ";
    }
    if (!TextUtils.isEmpty(object.city)) {
      area += object.getCity();
    }
    if (!TextUtils.isEmpty(area)) {
      getBinding().areaText.setText(area);
    } else {
      getBinding().areaText.setText(getString(R.string.no_fill));
    }

    // A fresh horizontal LabelsAdapter2 is built on each bind. Without labels, the list is hidden
    // and the empty text is shown.
    List<String> stringList = object.getStyleLabelList();
    if (stringList != null && stringList.size() > 0) {
      getBinding().styleLabelRecycler.setVisibility(View.VISIBLE);
      LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
      layoutManager.setOrientation(RecyclerView.HORIZONTAL);
      getBinding().styleLabelRecycler.setLayoutManager(layoutManager);
      LabelsAdapter2 labelsAdapter2 = new LabelsAdapter2(stringList);
      getBinding().styleLabelRecycler.setAdapter(labelsAdapter2);
      getBinding().styleLabelEmptyText.setVisibility(View.GONE);
    } else {
      getBinding().styleLabelRecycler.setVisibility(View.GONE);
      getBinding().styleLabelEmptyText.setVisibility(View.VISIBLE);
    }

    if (!TextUtils.isEmpty(object.intro)) {
      getBinding().introText.setText(object.intro);

      // post defers the check until the text has been laid out, so getLineCount counts wrapped
      // lines. More than 3 lines shows the expand control in its "hide" state, which
      // onExpandIntroClick reads as fully expanded.
      getBinding().introText.post(new Runnable() {
        @Override
        public void run() {

          if (getBinding().introText.getLineCount() > 3) {
            getBinding().introExpandLayout.setVisibility(View.VISIBLE);
            getBinding().introExpandText.setText(getString(R.string.text_desc_hide));
            getBinding().introExpandIcon.setBackgroundResource(R.drawable.ic_text_desc_hide);
          } else {
            getBinding().introExpandLayout.setVisibility(View.GONE);
          }
        }
      });
    } else {
      getBinding().introText.setText(getString(R.string.hising_nothing));
    }

    // The menu is rebuilt on every bind: three fixed entries, then the entries switched on by
    // profile flags. The third constructor argument is the badge count.
    menuItems.clear();
    menuItems.add(new HomePageOtherBean(R.drawable.ic_story_heard, R.string.my_heard));
    menuItems.add(new HomePageOtherBean(R.drawable.ic_favorite, R.string.myfavorite));
    menuItems.add(new HomePageOtherBean(R.drawable.ic_audition, R.string.my_audition));

    // Members above zero add the singer entry, with the group's new audition count as its badge,
    // and the team statistics entry.
    if (object.member_count > 0) {
      menuItems.add(
          new HomePageOtherBean(R.drawable.ic_singer, R.string.my_singer, object.group.new_audition_count));
      menuItems.add(new HomePageOtherBean(R.drawable.ic_team, R.string.team_statistics));
    }

    // Shown only on one's own page when the platform flag is 1. scope 1 picks the
    // platform_activity label, and anything else picks hising_activities; onEvent and
    // onMenuItemClick handle both labels.
    if (object.show_platform_activity == 1 && object.is_mine == 1) {
      if (object.scope == 1) {
        menuItems.add(new HomePageOtherBean(R.drawable.ic_platform_activity, R.string.platform_activity,
            object.new_platform_activity_count));
      } else {
        menuItems.add(new HomePageOtherBean(R.drawable.ic_platform_activity, R.string.hising_activities,
            object.new_platform_activity_count));
      }
    }

    if (object.show_platform_demo == 1) {
      menuItems.add(new HomePageOtherBean(R.drawable.ic_platform_demo, R.string.platform_demo));
    }

    if (object.show_user_certify == 1) {
      menuItems.add(
          new HomePageOtherBean(R.drawable.ic_user_certify, R.string.user_certify, object.new_user_certify_count));
    }

    // Own page: a business_id above 0 gives code 0 with the invite hidden, and otherwise code 7
    // shows the team invite text. For other users the codes are 1 or 2 when they have members, 3
    // when they have a business_id, and otherwise 4, 6 or 5.
    if (object.is_mine == 1) {
      getBinding().teamEmptyView.setVisibility(View.GONE);
      if (object.business_id > 0) {
        getBinding().inviteTeamLayout.setVisibility(View.GONE);
        groupState = 0;
      } else {
        getBinding().inviteTeamLayout.setVisibility(View.VISIBLE);
        getBinding().inviteTeamText.setText("邀请“我的关注”或“我的粉丝”用户加入我的团队");
        groupState = 7;
      }
    } else {//不是自己
      if (object.member_count > 0) {
        if (viewedUser.member_count <= 0 && viewedUser.business_id <= 0) {
          getBinding().inviteTeamLayout.setVisibility(View.VISIBLE);
          getBinding().inviteTeamLayout.setVisibility(View.GONE);
          groupState = 2;
        } else {
          getBinding().inviteTeamLayout.setVisibility(View.GONE);
          getBinding().teamEmptyView.setVisibility(View.GONE);
          groupState = 1;
        }
      } else if (object.business_id > 0) {
        getBinding().inviteTeamLayout.setVisibility(View.GONE);
        getBinding().teamEmptyView.setVisibility(View.GONE);
        groupState = 3;
      } else {
        if (viewedUser.member_count > 0) {
          getBinding().inviteTeamLayout.setVisibility(View.VISIBLE);
          getBinding().inviteTeamText.setText("申请加入Ta的团队");
          getBinding().teamEmptyView.setVisibility(View.GONE);
          groupState = 4;
        } else if (viewedUser.business_id > 0) {
          getBinding().inviteTeamLayout.setVisibility(View.GONE);
          getBinding().teamEmptyView.setVisibility(View.GONE);
          groupState = 6;
        } else {
          getBinding().inviteTeamLayout.setVisibility(View.GONE);
          groupState = 5;
        }
      }
    }

    // groupState may have just changed, so the visibility rules are reapplied for the selected
    // tab. If no tab is selected, the position is -1 and no branch in applyTabMode matches.
    applyTabMode(getBinding().tabLayout.getSelectedTabPosition());

    otherAdapter.notifyDataSetChanged();
  }

  private void onBrandLoaded(BaseEvent<HomePageBrandResp> event) {
    if (event.code == 200) {
      HomePageBrandResp brandResp = event.data;
      // Only the total count matters: count 0 means no brand tab. A failed request shows the
      // server message and also removes the tab.
      hasBrand = brandResp.count > 0;
    } else {
      ToastUtils.getInstance().show(event.message);
      hasBrand = false;
    }
    brandLoaded = true;
    // the tabs are rebuilt once both the brand and the permission requests are done
    if (permissionLoaded) {
      refreshTabFragments();
    }
  }

  private void onUserInfoLoaded(BaseEvent<OtherUserDemo> event) {
    // The refresh animation is stopped before the result is checked, so it ends on failure too.
    getBinding().refreshLayout.finishRefresh();
    if (event.code == 200) {
      bindUserInfo(event.data);
    } else {
      ToastUtils.getInstance().show(event.message);
    }
  }

  private void onPermissionLoaded(BaseEvent<UserPermissionBean> event) {
    if (event.code == 200) {
      // The demo tab depends on demo being above zero. On failure hasDemo keeps its previous
      // value, but permissionLoaded is still set, so the tabs are still rebuilt once brands have
      // arrived.
      hasDemo = event.data.demo > 0;
      UserInfoManager.savePermission(event.data);
    }
    permissionLoaded = true;
    if (brandLoaded) {
      refreshTabFragments();
    }
  }

  /**
   * Without a token this returns before clearing permissionLoaded, so the flag keeps its last
   * value and onBrandLoaded alone decides whether the tabs are rebuilt.
   */
  public final void loadPermissions() {
    if (!hasToken()) {
      return;
    }
    permissionLoaded = false;
    ApiClient.getNewInstance().getPermissions(event -> onPermissionLoaded(event));
  }

  /**
   * On success the album list is replaced. An empty result keeps the section visible with its
   * empty view on one's own page and hides the section for others. A failed request hides the
   * section. The adapter is notified only in the non-empty branch.
   */
  private void onAlbumsLoaded(BaseEvent<List<DynamicsAlbumResultBean>> event) {
    if (event.code == 200) {
      albumList.clear();
      albumList.addAll(event.data);
      if (albumList.size() == 0) {
        if (isMine) {
          getBinding().albumEmptyView.setVisibility(View.VISIBLE);
          getBinding().albumSection.setVisibility(View.VISIBLE);
          getBinding().albumTitle.setVisibility(View.VISIBLE);
          getBinding().albumMoreIcon.setVisibility(View.VISIBLE);
          getBinding().albumMoreText.setVisibility(View.VISIBLE);
        } else {
          getBinding().albumSection.setVisibility(View.GONE);
          getBinding().albumTitle.setVisibility(View.GONE);
        }
      } else {
        getBinding().albumSection.setVisibility(View.VISIBLE);
        getBinding().albumTitle.setVisibility(View.VISIBLE);

        getBinding().albumEmptyView.setVisibility(View.GONE);
        getBinding().albumMoreIcon.setVisibility(View.VISIBLE);
        getBinding().albumMoreText.setVisibility(View.VISIBLE);

        albumAdapter.notifyDataSetChanged();
      }
    } else {
      getBinding().albumSection.setVisibility(View.GONE);
      getBinding().albumTitle.setVisibility(View.GONE);
    }
  }

  /**
   * Same rules as onAlbumsLoaded, applied to the sound section and soundList.
   */
  private void onSoundsLoaded(BaseEvent<List<DynamicsResultBean>> event) {
    if (event.code == 200) {
      soundList.clear();
      soundList.addAll(event.data);

      if (soundList.size() == 0) {
        if (isMine) {
          getBinding().soundEmptyView.setVisibility(View.VISIBLE);
          getBinding().soundSection.setVisibility(View.VISIBLE);
          getBinding().soundTitle.setVisibility(View.VISIBLE);
          getBinding().soundMoreIcon.setVisibility(View.VISIBLE);
          getBinding().soundMoreText.setVisibility(View.VISIBLE);
        } else {
          getBinding().soundSection.setVisibility(View.GONE);
          getBinding().soundTitle.setVisibility(View.GONE);
        }
      } else {
        getBinding().soundSection.setVisibility(View.VISIBLE);
        getBinding().soundTitle.setVisibility(View.VISIBLE);

        getBinding().soundEmptyView.setVisibility(View.GONE);
        getBinding().soundMoreIcon.setVisibility(View.VISIBLE);
        getBinding().soundMoreText.setVisibility(View.VISIBLE);

        soundAdapter.notifyDataSetChanged();
      }
    } else {
      getBinding().soundSection.setVisibility(View.GONE);
      getBinding().soundTitle.setVisibility(View.GONE);
    }
  }

  /**
   * Same rules as onAlbumsLoaded for videos, except that the empty-for-others branch also hides
   * the video empty view.
   */
  private void onVideosLoaded(BaseEvent<List<DynamicsResultBean>> event) {
    if (event.code == 200) {
      videoList.clear();
      videoList.addAll(event.data);

      if (videoList.size() == 0) {
        if (isMine) {
          getBinding().videoEmptyView.setVisibility(View.VISIBLE);
          getBinding().videoSection.setVisibility(View.VISIBLE);
          getBinding().videoTitle.setVisibility(View.VISIBLE);
          getBinding().videoMoreIcon.setVisibility(View.VISIBLE);
          getBinding().videoMoreText.setVisibility(View.VISIBLE);
        } else {
          getBinding().videoEmptyView.setVisibility(View.GONE);
          getBinding().videoSection.setVisibility(View.GONE);
          getBinding().videoTitle.setVisibility(View.GONE);
        }
      } else {
        getBinding().videoSection.setVisibility(View.VISIBLE);
        getBinding().videoTitle.setVisibility(View.VISIBLE);

        getBinding().videoEmptyView.setVisibility(View.GONE);
        getBinding().videoMoreIcon.setVisibility(View.VISIBLE);
        getBinding().videoMoreText.setVisibility(View.VISIBLE);

        videoAdapter.notifyDataSetChanged();
      }
    } else {
      getBinding().videoSection.setVisibility(View.GONE);
      getBinding().videoTitle.setVisibility(View.GONE);
    }
  }

  /**
   * Binds every click and scroll handler to the views and adapters, which must already exist, and
   * ends by starting the brand and permission requests. Of the two, only loadPermissions checks
   * for a token.
   */
  public final void initListener() {
    getBinding().albumEntry.setOnClickListener(v -> onAlbumsEntryClick(v));
    getBinding().soundEntry.setOnClickListener(v -> onSoundsEntryClick(v));
    getBinding().videoEntry.setOnClickListener(v -> onVideosEntryClick(v));
    getBinding().editInfoButton.setOnClickListener(v -> onEditInfoClick(v));
    getBinding().settingButton.setOnClickListener(v -> onSettingClick(v));
    getBinding().visitorLayout.setOnClickListener(v -> onVisitorsClick(v));
    getBinding().fansLayout.setOnClickListener(v -> onFansClick(v));
    getBinding().followingLayout.setOnClickListener(v -> onFollowingClick(v));
    // The three empty views open the same list pages as their section entries, so an empty own
    // section still leads somewhere.
    getBinding().videoEmptyView.setOnClickListener(v -> onVideoEntryClick(v));
    getBinding().soundEmptyView.setOnClickListener(v -> onSoundEntryClick(v));
    getBinding().albumEmptyView.setOnClickListener(v -> onAlbumEntryClick(v));
    getBinding().certifyLayout.setOnClickListener(v -> onCertifyBadgeClick(v));
    getBinding().certifyEntryText.setOnClickListener(v -> onCertifyEntryClick(v));
    getBinding().inviteTeamLayout.setOnClickListener(v -> onInviteClick(v));
    getBinding().certifyButton.setOnClickListener(v -> onCertifyDetailClick(v));

    otherAdapter.setOnItemClickListener((adapter, view, position) -> onMenuItemClick(adapter, view, position));
    // introText reports whether its text is cut off; onEllipsisChanged uses that to reveal the
    // expand control.
    getBinding().introText.setOnEllipsisListener((isEllipsized, maxLine) -> onEllipsisChanged(isEllipsized, maxLine));
    getBinding().introExpandLayout.setOnClickListener(v -> onExpandIntroClick(v));
    getBinding().brokerLayout.setOnClickListener(v -> onBrokerClick(v));
    getBinding().avatarImage.setOnClickListener(v -> onAvatarClick(v));
    albumAdapter.setOnItemClickListener((adapter, view, position) -> onAlbumItemClick(adapter, view, position));

    soundAdapter.setOnItemClickListener((adapter, view, position) -> onSoundItemClick(adapter, view, position));
    videoAdapter.setOnItemClickListener((adapter, view, position) -> onVideoItemClick(adapter, view, position));

    getBinding().refreshLayout.setRefreshHeader(new CustomRefreshView(getContext()));
    getBinding().refreshLayout.setOnRefreshListener((RefreshLayout refreshLayout) -> onRefresh(refreshLayout));

    getBinding().appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> onAppBarOffset(appBarLayout, verticalOffset));

    getBinding().followLayout.setOnClickListener(v -> onFollowClick(v));
    // chatButton leads to onShareClick, which through shareUser starts a chat with the viewed
    // user.
    getBinding().chatButton.setOnClickListener(v -> onShareClick(v));
    loadBrands();
    loadPermissions();
  }

  public final void openAuditions() {
    Intent intent = new Intent(getContext(), MyAuditionActivity.class);
    startActivity(intent);
  }

  public final void openCollects() {
    Intent intent = new Intent(getContext(), MyCollectActivity.class);
    startActivity(intent);
  }

  public final void openHeard() {
    Intent intent = new Intent(getContext(), MyHeardActivity.class);
    startActivity(intent);
  }

  public final void openPlatformDemo() {
    Intent intent = new Intent(getContext(), PlatformDemoActivity.class);
    startActivity(intent);
  }

  public final void openSinger() {
    Intent intent = new Intent(getContext(), MySingerActivity.class);
    startActivity(intent);
  }

  public final void openTeamStatistics() {
    Intent intent = new Intent(getContext(), TeamStatisticsActivity.class);
    startActivity(intent);
  }

  /**
   * Requires a loaded profile. If its info_source intercepts certification, the complete-info
   * dialog is shown instead. A refused application (status 2) passes its reason under
   * REFUSE_REASON.
   */
  public final void openCertificationDetail() {
    if (null != viewedUser.info_source
        && viewedUser.info_source.is_intercept_auth == 1) {
      showInterceptToast();
      return;
    }
    Intent intent = new Intent(getContext(), UserCertificationActivity.class);
    if (viewedUser != null && viewedUser.auth_status != null && viewedUser.auth_status.status == 2) {
      intent.putExtra("REFUSE_REASON", viewedUser.auth_status.reason);
    }
    startActivity(intent);
  }

  public final void openCertificationAudit() {
    Intent intent = new Intent(getContext(), CertificationAuditActivity.class);
    startActivity(intent);
  }

  /**
   * The title extra is the label of the menu entry that was tapped, platform_activity or
   * hising_activities.
   */
  public final void openPlatformPage(String title) {
    Intent intent = new Intent(getContext(), PlatformAuditionActivity.class);
    intent.putExtra("title", title);
    startActivity(intent);
  }

  /**
   * Same interception check as openCertificationDetail, but it opens the certification page
   * without a refuse reason.
   */
  public final void openCertificationEntry() {
    if (null != viewedUser.info_source
        && viewedUser.info_source.is_intercept_auth == 1) {
      showInterceptToast();
      return;
    }
    Intent intent = new Intent(getContext(), UserCertificationActivity.class);
    startActivity(intent);
  }

  /**
   * Builds the menu grid with 3 columns and horizontal lists for albums, sounds and videos, each
   * adapter taking the matching field list.
   */
  public final void initAdapters() {
    otherAdapter = new HomePageOtherAdapter(menuItems);
    GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
    getBinding().menuRecycler.setLayoutManager(gridLayoutManager);
    getBinding().menuRecycler.setAdapter(otherAdapter);

    getBinding().albumRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    albumAdapter = new HomePageAlbumAdapter(albumList);
    getBinding().albumRecycler.setAdapter(albumAdapter);

    getBinding().soundRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    soundAdapter = new HomePageSoundAdapter(soundList);
    getBinding().soundRecycler.setAdapter(soundAdapter);

    getBinding().videoRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    videoAdapter = new HomePageVideoAdapter(videoList);
    getBinding().videoRecycler.setAdapter(videoAdapter);
  }

  public final void initTabs() {
    // Tabs without a custom view are skipped, so restyling only works after refreshTabs has
    // installed views. Selected tabs get bold 15sp text and a visible indicator; unselected tabs
    // get normal 12sp text and no indicator.
    getBinding().tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        if (tab == null) {
          return;
        }
        View view = tab.getCustomView();
        if (view == null) {
          return;
        }
        TextView mTv = view.findViewById(R.id.tv_tab_text);
        //选中
        mTv.setSelected(true);
        mTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mTv.setTextSize(15);
        View indicatorView = view.findViewById(R.id.tabIndicatorView);
        indicatorView.setVisibility(View.VISIBLE);
        // Each selection reapplies the invite, team-empty and onsite-hint visibility for the new
        // position.
        applyTabMode(tab.getPosition());
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
        if (tab == null) {
          return;
        }
        View view = tab.getCustomView();
        if (view == null) {
          return;
        }
        TextView mTv = view.findViewById(R.id.tv_tab_text);
        //未选中
        mTv.setSelected(false);
        mTv.setTextSize(12);
        mTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        View indicatorView = view.findViewById(R.id.tabIndicatorView);
        indicatorView.setVisibility(View.GONE);
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });

    getBinding().viewPager.setOffscreenPageLimit(1);
    tabFragments.clear();
    pagerAdapter = new HomeSearchPageAdapter(getChildFragmentManager(), tabFragments, tabTitles);
    getBinding().viewPager.setAdapter(pagerAdapter);
    // setupWithViewPager makes TabLayout recreate its tabs from the adapter titles whenever the
    // adapter changes, which is why refreshTabFragments calls refreshTabs after notifying.
    getBinding().tabLayout.setupWithViewPager(getBinding().viewPager);
  }

  /**
   * Tab order is an optional brand tab, then team, then onsite works, then an optional demo tab.
   * For example, hasBrand false and hasDemo true give team 0, onsite 1 and demo 2. Each rebuild
   * creates new fragment instances for userId.
   */
  public final void refreshTabFragments() {
    tabTitles.clear();
    tabFragments.clear();
    if (hasBrand) {
      tabTitles.add("我的厂牌");
      tabFragments.add(MyBrandListFragment.newInstance(userId + ""));
    }
    tabTitles.add("我的团队");
    tabFragments.add(MyTeamFragment.newInstance(userId + ""));
    tabTitles.add("站内作品");
    tabFragments.add(OnsiteFragment.newInstance(userId + ""));
    if (hasDemo) {
      tabTitles.add("Demo库");
      tabFragments.add(MyDemoFragment.newInstance(userId + ""));
    }

    // The adapter must be notified first so the TabLayout has a tab for each title before
    // refreshTabs calls getTabAt.
    pagerAdapter.notifyDataSetChanged();

    refreshTabs();
    // Returns to the first tab, which refreshTabs has already styled as selected.
    getBinding().viewPager.setCurrentItem(0);
  }

  /**
   * Positions shift by one when the brand tab leads. With a brand tab, position 1 is the team tab.
   * For example, groupState 4 there shows the invite layout and hides the team empty view, and
   * position 2 shows the onsite hint. Without a brand tab the team tab is 0 and the onsite tab is
   * 1.
   */
  public final void applyTabMode(int position) {

    if (hasBrand) {
      if (position == 0) {
        getBinding().inviteTeamLayout.setVisibility(View.GONE);
        getBinding().onsiteHintView.setVisibility(View.GONE);
        getBinding().teamEmptyView.setVisibility(View.GONE);
      } else if (position == 1) {
        if (groupState == 0 || groupState == 1 || groupState == 1 || groupState == 2 ||
            groupState == 3 || groupState == 5 ||
            groupState == 6) {
          getBinding().inviteTeamLayout.setVisibility(View.GONE);
        } else {
          getBinding().inviteTeamLayout.setVisibility(View.VISIBLE);
        }
        if (groupState == 2 || groupState == 5) {
          getBinding().teamEmptyView.setVisibility(View.VISIBLE);
        } else {
          getBinding().teamEmptyView.setVisibility(View.GONE);
        }
        getBinding().onsiteHintView.setVisibility(View.GONE);
      } else if (position == 2) {
        getBinding().inviteTeamLayout.setVisibility(View.GONE);
        getBinding().onsiteHintView.setVisibility(View.VISIBLE);
        getBinding().teamEmptyView.setVisibility(View.GONE);
      } else if (position == 3) {
        getBinding().inviteTeamLayout.setVisibility(View.GONE);
        getBinding().onsiteHintView.setVisibility(View.GONE);
        getBinding().teamEmptyView.setVisibility(View.GONE);
      }
    } else {
      if (position == 0) {
        if (groupState == 0 || groupState == 1 || groupState == 1 || groupState == 2 ||
            groupState == 3 || groupState == 5 ||
            groupState == 6) {
          getBinding().inviteTeamLayout.setVisibility(View.GONE);
        } else {
          getBinding().inviteTeamLayout.setVisibility(View.VISIBLE);
        }
        if (groupState == 2 || groupState == 5) {
          getBinding().teamEmptyView.setVisibility(View.VISIBLE);
        } else {
          getBinding().teamEmptyView.setVisibility(View.GONE);
        }
        getBinding().onsiteHintView.setVisibility(View.GONE);
      } else if (position == 1) {
        getBinding().inviteTeamLayout.setVisibility(View.GONE);
        getBinding().onsiteHintView.setVisibility(View.VISIBLE);
        getBinding().teamEmptyView.setVisibility(View.GONE);
      } else if (position == 2) {
        getBinding().inviteTeamLayout.setVisibility(View.GONE);
        getBinding().onsiteHintView.setVisibility(View.GONE);
        getBinding().teamEmptyView.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Replaces each tab's view with the custom tab layout, styling index 0 as selected to match
   * setCurrentItem(0). The tag stores the tab's index.
   */
  public final void refreshTabs() {
    for (int i = 0; i < tabTitles.size(); i++) {
      TabLayout.Tab tab = getBinding().tabLayout.getTabAt(i);
      View view = getLayoutInflater().inflate(R.layout.tab_layout_item, getBinding().tabLayout, false);

      TextView mTv = view.findViewById(R.id.tv_tab_text);
      mTv.setText(tabTitles.get(i));
      View indicatorView = view.findViewById(R.id.tabIndicatorView);
      if (i == 0) {
        //选中
        mTv.setSelected(true);
        mTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        indicatorView.setVisibility(View.VISIBLE);
        mTv.setTextSize(15);
      } else {
        //未选中
        mTv.setSelected(false);
        mTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        indicatorView.setVisibility(View.GONE);
        mTv.setTextSize(12);
      }

      view.setTag(i);
      tab.setCustomView(view);
    }
  }

  /**
   * Width and height are parsed as doubles and only a strictly wider video opens the horizontal
   * player. For example, "1920" by "1080" goes horizontal, while equal or missing sizes go
   * vertical. Non-numeric text makes parseDouble throw NumberFormatException.
   */
  private void onVideoItemClick(BaseQuickAdapter adapter, View view, int position) {
    DynamicsResultBean item = (DynamicsResultBean) adapter.getItem(position);
    if (!TextUtils.isEmpty(item.properties.width) &&
        !TextUtils.isEmpty(item.properties.height) &&
        Double.parseDouble(item.properties.width) > Double.parseDouble(item.properties.height)) {
      Intent intent = new Intent(getContext(), PreviewMyVideoActivityH.class);
      intent.putExtra("item", item);
      startActivity(intent);
    } else {
      Intent intent = new Intent(getContext(), PreviewMyVideoActivityV.class);
      intent.putExtra("item", item);
      startActivity(intent);
    }
  }

  private void onSoundItemClick(BaseQuickAdapter adapter, View view, int position) {
    DynamicsResultBean item = (DynamicsResultBean) adapter.getItem(position);
    Intent intent = new Intent(getContext(), PreviewSoundActivity.class);
    intent.putExtra("item", item);
    startActivity(intent);
  }

  /**
   * Opens the preview on the whole albumList, starting at the tapped position, with a dot
   * indicator.
   */
  private void onAlbumItemClick(BaseQuickAdapter adapter, View view, int position) {
    GPreviewBuilder.from(MineFragment.this)
        .to(PreviewAlbumActivity.class)
        .setData(albumList)
        .setCurrentIndex(position)
        .setSingleFling(true)
        .isDisableDrag(false)
        .setType(GPreviewBuilder.IndicatorType.Dot)
        .start();
  }

  /**
   * The avatar URL is wrapped in a DynamicsResultBean so the same preview screen can show it.
   * Nothing happens before a profile is loaded or when it has no avatar.
   */
  private void onAvatarClick(View view) {
    if (null != viewedUser && !TextUtils.isEmpty(viewedUser.avatar)) {
      DynamicsResultBean item = new DynamicsResultBean();
      DynamicsResultBean.PropertiesBean propertiesBean = new DynamicsResultBean.PropertiesBean();
      propertiesBean.url = viewedUser.avatar;
      item.properties = propertiesBean;
      GPreviewBuilder.from(MineFragment.this)
          .setSingleData(item)
          .setCurrentIndex(0)
          .setSingleFling(true)
          .isDisableDrag(false)
          .setType(GPreviewBuilder.IndicatorType.Dot)
          .start();
    }
  }

  private void onBrokerClick(View view) {
    UserProfileNavigator.openUserProfile(getContext(), viewedUser.broker.id);
  }

  /**
   * The expand control's label holds the state. The "hide" label means the text is fully shown, so
   * a tap collapses it to 3 lines; otherwise the tap removes the line limit.
   */
  private void onExpandIntroClick(View view) {
    if (getBinding().introExpandText.getText().toString().equals(getString(R.string.text_desc_hide))) {
      getBinding().introText.setMaxLines(3);
      getBinding().introExpandText.setText(getString(R.string.text_desc_open));
      getBinding().introExpandIcon.setBackgroundResource(R.drawable.ic_text_desc_open);
    } else {
      getBinding().introText.setMaxLines(Integer.MAX_VALUE);
      getBinding().introExpandText.setText(getString(R.string.text_desc_hide));
      getBinding().introExpandIcon.setBackgroundResource(R.drawable.ic_text_desc_hide);
    }
  }

  /**
   * Only a cut-off intro reveals the control, labelled for opening; a false report changes
   * nothing.
   */
  private void onEllipsisChanged(boolean isEllipsized, int maxLine) {
    if (isEllipsized) {
      getBinding().introExpandLayout.setVisibility(View.VISIBLE);
      getBinding().introExpandText.setText(getString(R.string.text_desc_open));
      getBinding().introExpandIcon.setBackgroundResource(R.drawable.ic_text_desc_open);
    }
  }

  /**
   * Dispatches on the entry's title resource id, so each menu label maps to one screen. An unknown
   * id does nothing.
   */
  private void onMenuItemClick(BaseQuickAdapter adapter, View view, int position) {
    HomePageOtherBean item = (HomePageOtherBean) adapter.getItem(position);
    switch (item.title) {
      case R.string.my_audition:
        openAuditions();
        break;
      case R.string.my_singer:
        openSinger();
        break;
      case R.string.user_certify:
        openCertificationAudit();
        break;
      case R.string.hising_activities:
        openPlatformPage(getContext().getString(R.string.hising_activities));
        break;
      case R.string.platform_activity:
        openPlatformPage(getContext().getString(R.string.platform_activity));
        break;
      case R.string.team_statistics:
        openTeamStatistics();
        break;
      case R.string.platform_demo:
        openPlatformDemo();
        break;
      case R.string.myfavorite:
        openCollects();
        break;
      case R.string.my_heard:
        openHeard();
        break;
      default:
        break;
    }
  }

  /**
   * Opens the invite dialog for the current user under the fragment tag "inviteTeam".
   */
  private void onInviteClick(View view) {
    InviteTeamFragment inviteTeamFragment = new InviteTeamFragment(userId + "");
    inviteTeamFragment.show(getChildFragmentManager(), "inviteTeam");
  }

  private void onCertifyDetailClick(View view) {
    openCertificationDetail();
  }

  private void onCertifyEntryClick(View view) {
    openCertificationEntry();
  }

  private void onCertifyBadgeClick(View view) {
    openCertificationEntry();
  }

  private void onSoundsEntryClick(View view) {
    openMySounds();
  }

  private void onVideoEntryClick(View view) {
    openMyVideos();
  }

  private void onSoundEntryClick(View view) {
    openMySounds();
  }

  private void onVideosEntryClick(View view) {
    openMyVideos();
  }

  private void onAlbumEntryClick(View view) {
    openMyAlbums();
  }

  private void onShareClick(View view) {
    shareUser();
  }

  /**
   * Requires login and does nothing on one's own page. The follow text set by bindUserInfo or the
   * follow callbacks decides the action: followed asks for confirmation before unfollowing,
   * otherwise a follow is sent if the id is positive.
   */
  private void onFollowClick(View view) {
    if (!LoginChecker.checkLogin(getContext())) {
      return;
    }
    if (isMine) {
      return;
    }
    if (getBinding().followText.getText().toString().equals(getString(R.string.followed))) {
      confirmUnfollow();
    } else {
      if (viewedUserId > 0) {
        sendFollowRequest(viewedUserId);
      }
    }
  }

  /**
   * Only the confirm button acts, sending the unfollow request when viewedUserId is positive;
   * cancel closes the dialog with no request.
   */
  public final void confirmUnfollow() {
    DialogHelper.showCustomButtonDialog(getContext(), getString(2131822227), getString(2131821965),
        getString(2131821006), getString(2131821065),
        new DialogHelper.DialogActionListener() {
          @Override
          public void onConfirmClick() {
            if (viewedUserId > 0) {
              sendUnfollowRequest(viewedUserId);
            }
          }

          @Override
          public void onCancelClick() {
          }
        });
  }

  /**
   * The collapse fraction is tripled, so the toolbar is fully opaque after a third of the scroll
   * range. For example, with a range of 600, an offset of -100 gives 0.5 and -200 gives 1.0.
   */
  private void onAppBarOffset(AppBarLayout appBarLayout, int verticalOffset) {
    float fraction =
        Math.abs(verticalOffset) / (float) appBarLayout.getTotalScrollRange();
    onScrollAlpha(fraction * 3f, 0);
  }

  /**
   * refreshPage runs whether or not there is a token. The brand and permission loads reset their
   * flags, so the tabs are rebuilt once both answer, and the profile load ends the refresh
   * animation.
   */
  private void onRefresh(RefreshLayout refreshLayout) {

    refreshPage();
    loadBrands();
    loadPermissions();

    if (hasToken()) {
      loadOtherUser();
    }
  }

  private void onVisitorsClick(View view) {
    openRecentVisitors();
  }

  private void onSettingClick(View view) {
    openSettings();
  }

  private void onEditInfoClick(View view) {
    openEditInfo();
  }

  private void onAlbumsEntryClick(View view) {
    openMyAlbums();
  }

  private void onFollowingClick(View view) {
    openFollowing();
  }

  private void onFansClick(View view) {
    openFans();
  }

  /**
   * The posted boolean is not read; any post reloads the profile and the app user.
   */
  private void onUserInfoChanged(Boolean isNeedLogin) {
    loadOtherUser();
    loadUserInfo();
  }

  public final void openEditInfo() {
    Intent intent = new Intent(getContext(), EditPersonalInfoActivity.class);
    startActivity(intent);
  }

  public final void openSettings() {
    Intent intent = new Intent(getContext(), SettingActivity.class);
    startActivity(intent);
  }

  public final void openRecentVisitors() {
    Intent intent = new Intent(getContext(), RecentVisitorsActivity.class);
    startActivity(intent);
  }

  /**
   * Only the toolbar background follows the scroll; the title is kept fully opaque.
   */
  public void onScrollAlpha(float alpha, int verticalOffset) {
    getBinding().toolbarBackground.setAlpha(alpha);
    titleView.setAlpha(1f);
  }

  public final void refreshPage() {
    loadAll();
  }

  /**
   * Puts the header in own-profile mode: follow, chat and guest actions hidden, settings, edit and
   * visitor stats shown, toolbar background transparent. It then starts the three media loads.
   */
  public void loadAll() {
    loadUserInfo();

    getBinding().toolbarBackground.setAlpha(0);
    getBinding().followLayout.setVisibility(View.GONE);
    getBinding().chatButton.setVisibility(View.GONE);
    getBinding().visitorLayout.setVisibility(View.VISIBLE);
    getBinding().visitorCountLayout.setVisibility(View.VISIBLE);
    getBinding().visitorLabel.setText(getString(R.string.visitors));
    getBinding().fansLabel.setText(getString(R.string.fans));
    getBinding().followingLabel.setText(getString(R.string.following));
    getBinding().settingButton.setVisibility(View.VISIBLE);
    getBinding().editInfoButton.setVisibility(View.VISIBLE);
    getBinding().guestActionLayout.setVisibility(View.GONE);

    loadAlbums();
    loadSounds();
    loadVideos();
  }

  public final void sendUnfollowRequest(long followingId) {
    FollowRequest request = new FollowRequest();
    request.following_id = followingId;
    // On return the follow button switches to its add-follow style whatever the event holds.
    ApiClient.getInstance().updateUserFollow(request, event -> onUnfollowSuccess(event));
  }

  private void onFollowSuccess(BaseEvent<String> event) {
    getBinding().followLayout.setBackgroundResource(R.mipmap.psyim_btn_green);
    getBinding().followIcon.setVisibility(View.GONE);
    getBinding().followText.setText(getString(R.string.followed));
    // The new follower count comes from the displayed text, which bindUserInfo filled with a plain
    // integer. For example, "12" becomes 13.
    int count = Integer.parseInt(getBinding().followerCountText.getText().toString().trim()) + 1;
    if (count > 0) {
      getBinding().followerCountText.setText(count + "");
    }
    ToastUtils.getInstance().show(getString(R.string.text_hising_followed));
  }

  public final void sendFollowRequest(long followingId) {
    FollowRequest request = new FollowRequest();
    request.following_id = followingId;
    ApiClient.getInstance().createUserFollow(request, event -> onFollowSuccess(event));
  }

  private void onUnfollowSuccess(BaseEvent<String> event) {
    getBinding().followLayout.setBackgroundResource(R.mipmap.psyim_btn_red);
    getBinding().followIcon.setVisibility(View.VISIBLE);
    getBinding().followText.setText(getString(R.string.add_follow));
    // Derived the same way as in onFollowSuccess, one lower, and written only when the result
    // stays above zero.
    int count = Integer.parseInt(getBinding().followerCountText.getText().toString().trim()) - 1;
    if (count > 0) {
      getBinding().followerCountText.setText(count + "");
    }
    ToastUtils.getInstance().show(getString(R.string.text_hising_add_followed));
  }

  /**
   * The album, sound and video list pages all receive userId as intent_id.
   */
  public final void openMyVideos() {
    Intent intent = new Intent(getContext(), MyVideoActivity.class);
    intent.putExtra("intent_id", userId);
    startActivity(intent);
  }

  public final void openMyAlbums() {
    Intent intent = new Intent(getContext(), MyAlbumActivity.class);
    intent.putExtra("intent_id", userId);
    startActivity(intent);
  }

  public final void openMySounds() {
    Intent intent = new Intent(getContext(), MySoundActivity.class);
    intent.putExtra("intent_id", userId);
    startActivity(intent);
  }

  public final void openFans() {
    UserProfileNavigator.openFans(getContext(), (userId + ""));
  }

  public final void openFollowing() {
    UserProfileNavigator.openFollowing(getContext(), (userId + ""));
  }

  /**
   * Requires login and a loaded profile. On one's own profile it shows a toast instead of opening
   * a chat. Otherwise it starts a chat with the viewed user's id, nickname and avatar.
   */
  public final void shareUser() {
    if (!LoginChecker.checkLogin(getContext())) {
      return;
    }

    if (viewedUser == null) {
      return;
    }
    if (viewedUser.is_mine == 1) {
      ToastUtils.getInstance().show(getString(R.string.cant_follow_self));
      return;
    }
    ChatLauncher.startChat((viewedUser.id + ""), viewedUser.nick_name,
        viewedUser.avatar);
  }

  /**
   * Both certification openers call this when the profile's info_source intercepts.
   */
  public final void showInterceptToast() {
    DialogHelper.showCompleteInfoDialog(getContext());
  }

  /**
   * Asks for the first 6 image dynamics of userId; loadSounds and loadVideos differ only in the
   * type ("audio" and "video") and use getDynamics.
   */
  public final void loadAlbums() {
    Map map = new HashMap<>();
    map.put("type", "image");
    map.put("user_id", userId + "");
    map.put("page", "1");
    map.put("pageSize", "6");
    ApiClient.getNewInstance().getDynamicsAlbum(map, event -> onAlbumsLoaded(event));
  }

  public final void loadSounds() {
    Map map = new HashMap<>();
    map.put("type", "audio");
    map.put("user_id", userId + "");
    map.put("page", "1");
    map.put("pageSize", "6");
    ApiClient.getNewInstance().getDynamics(map, event -> onSoundsLoaded(event));
  }

  public final void loadVideos() {
    Map map = new HashMap<>();
    map.put("type", "video");
    map.put("user_id", userId + "");
    map.put("page", "1");
    map.put("pageSize", "6");
    ApiClient.getNewInstance().getDynamics(map, event -> onVideosLoaded(event));
  }

  /**
   * On success the user info is saved before it is shown, and a RefushMainTabEvent is then handed
   * to EventBus.
   */
  public final void loadUserInfo() {
    ApiClient.getNewInstance().getAppUser(new DataListener<UserInfoData>() {
      @Override
      public void onDataReturn(BaseEvent<UserInfoData> event) {
        if (event.code == 200) {
          UserInfoData userData = event.data;
          UserInfoManager.saveUserInfo(userData);
          showUserInfo(userData);

          // RefushMainTabEvent is posted only after a successful load; failures are dropped
          // without a message.
          EventBus.getDefault()
              .post(new RefushMainTabEvent());
        }
      }
    });
  }

  /**
   * The guide appears only while resumed, for a user who has neither the listen nor the sing role,
   * and only if the per-user flag is still unset.
   */
  public final void showUserInfo(UserInfoData info) {

    if (!resumed) {
      return;
    }
    if (info.hasListen() || info.hasSing()) {
      return;
    }
    // the guide is shown only once per user
    if (UserInfoManager.getBoolean(AppContextHolder.getContext(),
        "first_show_mine_guide" + info.id, false)) {
      return;
    }

    // The popup spans the full screen width, and guideMaskView covers the page until the second
    // popup is dismissed.
    int screenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
    guidePopup = EasyPopup.create()
        .setContentView(getContext(), R.layout.popup_mine_guide)
        .setFocusAndOutsideEnable(true)
        .setBackgroundDimEnable(true)
        .setWidth(screenWidth)
        .setDimValue(0f)
        .setDimColor(Color.TRANSPARENT)
        .setDimView(getBinding().refreshLayout);

    getBinding().guideMaskView.setVisibility(View.VISIBLE);

    guidePopup.showAtAnchorView(getBinding().avatarImage, 2, 0, 0, 0);
    guidePopup.showAsDropDown(getBinding().avatarImage);

    ImageView ivClose = guidePopup.findViewById(R.id.iv_onback);
    ivClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        guidePopup.dismiss();
      }
    });

    // Dismissing the first guide chains to showMorePopup and then records the flag under
    // "first_show_mine_guide" plus the user id, for example "first_show_mine_guide42". Because the
    // flag is written only here, a guide that is never dismissed comes back on the next load.
    guidePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        guidePopup.setBackgroundDimEnable(false);
        getActivity().runOnUiThread(new Runnable() {
          @Override
          public void run() {
            showMorePopup();
          }
        });
        UserInfoManager.putBoolean(AppContextHolder.getContext(),
            "first_show_mine_guide" + info.id, true);
      }
    });
  }

  /**
   * Second step of the guide, anchored to the nickname. Its close icon opens the edit page, and
   * its dismissal hides the mask that showUserInfo made visible.
   */
  public final void showMorePopup() {
    if (!resumed) {
      return;
    }
    int screenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
    EasyPopup easyPopup = EasyPopup.create()
        .setContentView(getContext(), R.layout.popup_mine_more)
        .setFocusAndOutsideEnable(true)
        .setBackgroundDimEnable(false)
        .setWidth(screenWidth)
        .setDimValue(0f)
        .setDimColor(Color.TRANSPARENT)
        .setDimView(getBinding().refreshLayout);

    easyPopup.showAtAnchorView(getBinding().nickNameText, 2, 0, 0, 0);
    easyPopup.showAsDropDown(getBinding().nickNameText);

    ImageView ivClose = easyPopup.findViewById(R.id.iv_onback);
    ivClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        openEditInfo();
        easyPopup.dismiss();
      }
    });

    easyPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        getBinding().guideMaskView.setVisibility(View.GONE);
        easyPopup.setBackgroundDimEnable(true);
      }
    });
  }

  /**
   * Only the first guide popup is tracked in a field, so only it can be closed from here.
   */
  public void dismissPopup() {
    if (guidePopup != null && guidePopup.isShowing()) {
      guidePopup.dismiss();
    }
  }

  /**
   * For the "readPlatformMessage" string, the badge of the first platform-activity entry, under
   * either label, drops by one and the grid is refreshed; other strings are ignored.
   */
  @Subscribe
  public void onEvent(String event) {
    if (event.equals("readPlatformMessage")) {
      for (HomePageOtherBean homePageOtherBean : menuItems) {
        if (homePageOtherBean.title == R.string.platform_activity ||
            homePageOtherBean.title == R.string.hising_activities) {
          homePageOtherBean.count--;
          break;
        }
      }
      if (otherAdapter != null) {
        otherAdapter.notifyDataSetChanged();
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    resumed = true;
  }

  @Override
  public void onPause() {
    super.onPause();
    resumed = false;
  }

  /**
   * Inflates the page binding without attaching it to the container; getBinding returns the views
   * created here.
   */
  @Override
  public FragmentMineBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
    return FragmentMineBinding.inflate(inflater, container, false);
  }
}
