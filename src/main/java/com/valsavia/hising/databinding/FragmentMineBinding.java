/*
 * Wraps the inflated fragment_mine view tree in one object whose final fields point at its root
 * RelativeLayout and at every named descendant. inflate builds the tree from
 * R.layout.fragment_mine and passes the root to bind. bind resolves each ID in the order listed
 * and stops at the first view it cannot find; otherwise it passes all of them to the constructor
 * in the same order. Nothing is looked up again later, so if a view in the tree is replaced at
 * runtime, the field keeps pointing at the old one.
 */
package com.valsavia.hising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsavia.hising.ui.widget.EllipsisTextView;
import com.valsavia.hising.R;

/**
 * Binding for R.layout.fragment_mine: the profile header (avatar, counts, certification, intro), media sections, tabs and pager.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to RelativeLayout. All other fields are descendants
   * that bind found beneath it.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found by searching the whole subtree, so its depth under the root does not matter. The views
   * below it, including coordinatorLayout and appBarLayout, are also resolved from the root, not
   * from this container.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView headerBackground;

  @NonNull
  public final View headerMask;

  @NonNull
  public final ImageView coverImage;

  /**
   * Declared as plain View, so only View methods are available through this field. Code needing a
   * more specific widget must cast, and that cast fails if the layout's element type differs.
   */
  @NonNull
  public final View titleBar;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final View titleStatusBarView;

  @NonNull
  public final View toolbarBackground;

  @NonNull
  public final ImageView settingButton;

  @NonNull
  public final ImageView chatButton;

  @NonNull
  public final TextView editInfoButton;

  @NonNull
  public final ImageView avatarImage;

  /**
   * Comes from the com.ruffian widget library rather than from the platform or AndroidX.
   */
  @NonNull
  public final RRelativeLayout userTagIcon;

  @NonNull
  public final ImageView userTagFrame;

  @NonNull
  public final TextView nickNameText;

  @NonNull
  public final LinearLayout sexLayout;

  @NonNull
  public final View sexIcon;

  @NonNull
  public final ImageView primaryIdentityTag;

  @NonNull
  public final ImageView secondaryIdentityTag;

  @NonNull
  public final FlexboxLayout authTagLayout;

  @NonNull
  public final LinearLayout followLayout;

  @NonNull
  public final ImageView followIcon;

  @NonNull
  public final TextView followText;

  @NonNull
  public final LinearLayout visitorLayout;

  @NonNull
  public final LinearLayout visitorCountLayout;

  @NonNull
  public final TextView visitorCountText;

  @NonNull
  public final TextView visitorLabel;

  @NonNull
  public final View newVisitorDot;

  @NonNull
  public final LinearLayout fansLayout;

  @NonNull
  public final TextView followerCountText;

  @NonNull
  public final TextView fansLabel;

  @NonNull
  public final View newFollowerDot;

  @NonNull
  public final LinearLayout followingLayout;

  @NonNull
  public final TextView followingCountText;

  @NonNull
  public final TextView followingLabel;

  @NonNull
  public final LinearLayout brokerLayout;

  @NonNull
  public final TextView brokerNameText;

  @NonNull
  public final ImageView companyIcon;

  @NonNull
  public final TextView companyText;

  @NonNull
  public final TextView areaText;

  @NonNull
  public final RelativeLayout certifyLayout;

  @NonNull
  public final View certifyBackground;

  @NonNull
  public final TextView certifyButton;

  @NonNull
  public final TextView certifyPendingText;

  @NonNull
  public final TextView certifyRefusedText;

  @NonNull
  public final TextView certifyEntryText;

  @NonNull
  public final ImageView certifyArrow;

  @NonNull
  public final RecyclerView styleLabelRecycler;

  @NonNull
  public final TextView styleLabelEmptyText;

  /**
   * Typed as the app's own EllipsisTextView. A plain TextView in the layout under this ID would
   * fail at bind time rather than at compile time.
   */
  @NonNull
  public final EllipsisTextView introText;

  @NonNull
  public final LinearLayout introExpandLayout;

  @NonNull
  public final TextView introExpandText;

  @NonNull
  public final View introExpandIcon;

  @NonNull
  public final RecyclerView menuRecycler;

  @NonNull
  public final View teamEmptyView;

  @NonNull
  public final LinearLayout inviteTeamLayout;

  @NonNull
  public final TextView inviteTeamText;

  @NonNull
  public final TextView onsiteHintView;

  @NonNull
  public final LinearLayout guestActionLayout;

  @NonNull
  public final LinearLayout albumSection;

  @NonNull
  public final TextView albumTitle;

  @NonNull
  public final LinearLayout albumEntry;

  @NonNull
  public final TextView albumMoreText;

  @NonNull
  public final ImageView albumMoreIcon;

  @NonNull
  public final View albumEmptyView;

  @NonNull
  public final RecyclerView albumRecycler;

  @NonNull
  public final LinearLayout soundSection;

  @NonNull
  public final TextView soundTitle;

  @NonNull
  public final LinearLayout soundEntry;

  @NonNull
  public final TextView soundMoreText;

  @NonNull
  public final ImageView soundMoreIcon;

  @NonNull
  public final View soundEmptyView;

  @NonNull
  public final RecyclerView soundRecycler;

  @NonNull
  public final LinearLayout videoSection;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final LinearLayout videoEntry;

  @NonNull
  public final TextView videoMoreText;

  @NonNull
  public final ImageView videoMoreIcon;

  @NonNull
  public final View videoEmptyView;

  @NonNull
  public final RecyclerView videoRecycler;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * A plain View placed last. bind searches for it after every other view, so if it is the only
   * one missing, the error still names it.
   */
  @NonNull
  public final View guideMaskView;

  /**
   * Stores each argument as given without checking it. bind is the path that guarantees none is
   * null, so calling this directly skips that guarantee, and the argument order must match the
   * field list.
   */
  public FragmentMineBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView headerBackground,
      @NonNull View headerMask,
      @NonNull ImageView coverImage,
      @NonNull View titleBar,
      @NonNull View statusBarView,
      @NonNull View titleStatusBarView,
      @NonNull View toolbarBackground,
      @NonNull ImageView settingButton,
      @NonNull ImageView chatButton,
      @NonNull TextView editInfoButton,
      @NonNull ImageView avatarImage,
      @NonNull RRelativeLayout userTagIcon,
      @NonNull ImageView userTagFrame,
      @NonNull TextView nickNameText,
      @NonNull LinearLayout sexLayout,
      @NonNull View sexIcon,
      @NonNull ImageView primaryIdentityTag,
      @NonNull ImageView secondaryIdentityTag,
      @NonNull FlexboxLayout authTagLayout,
      @NonNull LinearLayout followLayout,
      @NonNull ImageView followIcon,
      @NonNull TextView followText,
      @NonNull LinearLayout visitorLayout,
      @NonNull LinearLayout visitorCountLayout,
      @NonNull TextView visitorCountText,
      @NonNull TextView visitorLabel,
      @NonNull View newVisitorDot,
      @NonNull LinearLayout fansLayout,
      @NonNull TextView followerCountText,
      @NonNull TextView fansLabel,
      @NonNull View newFollowerDot,
      @NonNull LinearLayout followingLayout,
      @NonNull TextView followingCountText,
      @NonNull TextView followingLabel,
      @NonNull LinearLayout brokerLayout,
      @NonNull TextView brokerNameText,
      @NonNull ImageView companyIcon,
      @NonNull TextView companyText,
      @NonNull TextView areaText,
      @NonNull RelativeLayout certifyLayout,
      @NonNull View certifyBackground,
      @NonNull TextView certifyButton,
      @NonNull TextView certifyPendingText,
      @NonNull TextView certifyRefusedText,
      @NonNull TextView certifyEntryText,
      @NonNull ImageView certifyArrow,
      @NonNull RecyclerView styleLabelRecycler,
      @NonNull TextView styleLabelEmptyText,
      @NonNull EllipsisTextView introText,
      @NonNull LinearLayout introExpandLayout,
      @NonNull TextView introExpandText,
      @NonNull View introExpandIcon,
      @NonNull RecyclerView menuRecycler,
      @NonNull View teamEmptyView,
      @NonNull LinearLayout inviteTeamLayout,
      @NonNull TextView inviteTeamText,
      @NonNull TextView onsiteHintView,
      @NonNull LinearLayout guestActionLayout,
      @NonNull LinearLayout albumSection,
      @NonNull TextView albumTitle,
      @NonNull LinearLayout albumEntry,
      @NonNull TextView albumMoreText,
      @NonNull ImageView albumMoreIcon,
      @NonNull View albumEmptyView,
      @NonNull RecyclerView albumRecycler,
      @NonNull LinearLayout soundSection,
      @NonNull TextView soundTitle,
      @NonNull LinearLayout soundEntry,
      @NonNull TextView soundMoreText,
      @NonNull ImageView soundMoreIcon,
      @NonNull View soundEmptyView,
      @NonNull RecyclerView soundRecycler,
      @NonNull LinearLayout videoSection,
      @NonNull TextView videoTitle,
      @NonNull LinearLayout videoEntry,
      @NonNull TextView videoMoreText,
      @NonNull ImageView videoMoreIcon,
      @NonNull View videoEmptyView,
      @NonNull RecyclerView videoRecycler,
      @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager,
      @NonNull View guideMaskView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.appBarLayout = appBarLayout;
    this.headerBackground = headerBackground;
    this.headerMask = headerMask;
    this.coverImage = coverImage;
    this.titleBar = titleBar;
    this.statusBarView = statusBarView;
    this.titleStatusBarView = titleStatusBarView;
    this.toolbarBackground = toolbarBackground;
    this.settingButton = settingButton;
    this.chatButton = chatButton;
    this.editInfoButton = editInfoButton;
    this.avatarImage = avatarImage;
    this.userTagIcon = userTagIcon;
    this.userTagFrame = userTagFrame;
    this.nickNameText = nickNameText;
    this.sexLayout = sexLayout;
    this.sexIcon = sexIcon;
    this.primaryIdentityTag = primaryIdentityTag;
    this.secondaryIdentityTag = secondaryIdentityTag;
    this.authTagLayout = authTagLayout;
    this.followLayout = followLayout;
    this.followIcon = followIcon;
    this.followText = followText;
    this.visitorLayout = visitorLayout;
    this.visitorCountLayout = visitorCountLayout;
    this.visitorCountText = visitorCountText;
    this.visitorLabel = visitorLabel;
    this.newVisitorDot = newVisitorDot;
    this.fansLayout = fansLayout;
    this.followerCountText = followerCountText;
    this.fansLabel = fansLabel;
    this.newFollowerDot = newFollowerDot;
    this.followingLayout = followingLayout;
    this.followingCountText = followingCountText;
    this.followingLabel = followingLabel;
    this.brokerLayout = brokerLayout;
    this.brokerNameText = brokerNameText;
    this.companyIcon = companyIcon;
    this.companyText = companyText;
    this.areaText = areaText;
    this.certifyLayout = certifyLayout;
    this.certifyBackground = certifyBackground;
    this.certifyButton = certifyButton;
    this.certifyPendingText = certifyPendingText;
    this.certifyRefusedText = certifyRefusedText;
    this.certifyEntryText = certifyEntryText;
    this.certifyArrow = certifyArrow;
    this.styleLabelRecycler = styleLabelRecycler;
    this.styleLabelEmptyText = styleLabelEmptyText;
    this.introText = introText;
    this.introExpandLayout = introExpandLayout;
    this.introExpandText = introExpandText;
    this.introExpandIcon = introExpandIcon;
    this.menuRecycler = menuRecycler;
    this.teamEmptyView = teamEmptyView;
    this.inviteTeamLayout = inviteTeamLayout;
    this.inviteTeamText = inviteTeamText;
    this.onsiteHintView = onsiteHintView;
    this.guestActionLayout = guestActionLayout;
    this.albumSection = albumSection;
    this.albumTitle = albumTitle;
    this.albumEntry = albumEntry;
    this.albumMoreText = albumMoreText;
    this.albumMoreIcon = albumMoreIcon;
    this.albumEmptyView = albumEmptyView;
    this.albumRecycler = albumRecycler;
    this.soundSection = soundSection;
    this.soundTitle = soundTitle;
    this.soundEntry = soundEntry;
    this.soundMoreText = soundMoreText;
    this.soundMoreIcon = soundMoreIcon;
    this.soundEmptyView = soundEmptyView;
    this.soundRecycler = soundRecycler;
    this.videoSection = videoSection;
    this.videoTitle = videoTitle;
    this.videoEntry = videoEntry;
    this.videoMoreText = videoMoreText;
    this.videoMoreIcon = videoMoreIcon;
    this.videoEmptyView = videoEmptyView;
    this.videoRecycler = videoRecycler;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.guideMaskView = guideMaskView;
  }

  /**
   * Returns rootView as a RelativeLayout, narrowing the View return type that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the tree with no parent, so the root's own layout_width and layout_height attributes
   * have no container to resolve against. Use the three-argument form when a parent is available.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that layout parameters for the root are created; attaching is left
    // false and done by the next step on request. When attachToParent is true, a null parent
    // cannot take the view, so callers must supply one.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required IDs and whose own class is RelativeLayout. A
   * root of any other class passes every lookup but fails the cast in the final constructor call.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching and leaves the labeled block on a null result. When
    // control reaches the lines after the block, id names the first missing view in lookup order,
    // and later views are not searched at all.
    missingId: {
      // The lookup order decides which ID the error reports when several are absent. For example,
      // if refreshLayout and guideMaskView were both missing, only refreshLayout would be named.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The header views are looked up from the root like everything else, not from appBarLayout.
      // Moving them into or out of the app bar in the layout therefore needs no change here.
      id = R.id.headerBackground;
      ImageView headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.headerMask;
      View headerMask = ViewBindings.findChildViewById(rootView, id);
      if (headerMask == null) {
        break missingId;
      }

      // R.id.cover_image is one constant shared by every layout that uses that ID name. Bindings
      // of other layouts in this package look up the same integer, each only inside its own tree.
      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      // titleStatusBarView is a separate ID from status_bar_view above. Both must exist, and each
      // is typed only as View.
      id = R.id.titleStatusBarView;
      View titleStatusBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleStatusBarView == null) {
        break missingId;
      }

      id = R.id.toolbarBackground;
      View toolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackground == null) {
        break missingId;
      }

      // bind attaches no click listener to this or any other view; that is left to the caller.
      id = R.id.settingButton;
      ImageView settingButton = ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
        break missingId;
      }

      id = R.id.chatButton;
      ImageView chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.editInfoButton;
      TextView editInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (editInfoButton == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.userTagIcon;
      // The assignment to RRelativeLayout casts the generic result. An element of another class
      // with this ID throws ClassCastException here, before the null check runs.
      RRelativeLayout userTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (userTagIcon == null) {
        break missingId;
      }

      id = R.id.userTagFrame;
      ImageView userTagFrame = ViewBindings.findChildViewById(rootView, id);
      if (userTagFrame == null) {
        break missingId;
      }

      id = R.id.nickNameText;
      TextView nickNameText = ViewBindings.findChildViewById(rootView, id);
      if (nickNameText == null) {
        break missingId;
      }

      id = R.id.sexLayout;
      LinearLayout sexLayout = ViewBindings.findChildViewById(rootView, id);
      if (sexLayout == null) {
        break missingId;
      }

      id = R.id.sexIcon;
      // Looked up as plain View, so any element class with this ID satisfies it; only a missing ID
      // stops bind.
      View sexIcon = ViewBindings.findChildViewById(rootView, id);
      if (sexIcon == null) {
        break missingId;
      }

      id = R.id.primaryIdentityTag;
      ImageView primaryIdentityTag = ViewBindings.findChildViewById(rootView, id);
      if (primaryIdentityTag == null) {
        break missingId;
      }

      id = R.id.secondaryIdentityTag;
      ImageView secondaryIdentityTag = ViewBindings.findChildViewById(rootView, id);
      if (secondaryIdentityTag == null) {
        break missingId;
      }

      id = R.id.authTagLayout;
      // FlexboxLayout comes from the Google flexbox library. As with every typed lookup, the
      // returned view is cast on assignment and must be of this class.
      FlexboxLayout authTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (authTagLayout == null) {
        break missingId;
      }

      id = R.id.followLayout;
      LinearLayout followLayout = ViewBindings.findChildViewById(rootView, id);
      if (followLayout == null) {
        break missingId;
      }

      id = R.id.followIcon;
      ImageView followIcon = ViewBindings.findChildViewById(rootView, id);
      if (followIcon == null) {
        break missingId;
      }

      id = R.id.followText;
      TextView followText = ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      // The visitor, fans and following blocks each resolve a container, a count text, a label
      // and, for the first two, an extra plain View. All of them are required, so a block hidden
      // in the layout must keep its views rather than remove them.
      id = R.id.visitorLayout;
      LinearLayout visitorLayout = ViewBindings.findChildViewById(rootView, id);
      if (visitorLayout == null) {
        break missingId;
      }

      id = R.id.visitorCountLayout;
      LinearLayout visitorCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (visitorCountLayout == null) {
        break missingId;
      }

      id = R.id.visitorCountText;
      TextView visitorCountText = ViewBindings.findChildViewById(rootView, id);
      if (visitorCountText == null) {
        break missingId;
      }

      id = R.id.visitorLabel;
      TextView visitorLabel = ViewBindings.findChildViewById(rootView, id);
      if (visitorLabel == null) {
        break missingId;
      }

      id = R.id.newVisitorDot;
      View newVisitorDot = ViewBindings.findChildViewById(rootView, id);
      if (newVisitorDot == null) {
        break missingId;
      }

      id = R.id.fansLayout;
      LinearLayout fansLayout = ViewBindings.findChildViewById(rootView, id);
      if (fansLayout == null) {
        break missingId;
      }

      // followerCountText sits between fansLayout and fansLabel in lookup order. The order only
      // affects which ID an error names, not the result when all are present.
      id = R.id.followerCountText;
      TextView followerCountText = ViewBindings.findChildViewById(rootView, id);
      if (followerCountText == null) {
        break missingId;
      }

      id = R.id.fansLabel;
      TextView fansLabel = ViewBindings.findChildViewById(rootView, id);
      if (fansLabel == null) {
        break missingId;
      }

      id = R.id.newFollowerDot;
      View newFollowerDot = ViewBindings.findChildViewById(rootView, id);
      if (newFollowerDot == null) {
        break missingId;
      }

      id = R.id.followingLayout;
      LinearLayout followingLayout = ViewBindings.findChildViewById(rootView, id);
      if (followingLayout == null) {
        break missingId;
      }

      id = R.id.followingCountText;
      TextView followingCountText = ViewBindings.findChildViewById(rootView, id);
      if (followingCountText == null) {
        break missingId;
      }

      id = R.id.followingLabel;
      TextView followingLabel = ViewBindings.findChildViewById(rootView, id);
      if (followingLabel == null) {
        break missingId;
      }

      // The broker, company and area views are required like the rest. Changing their visibility
      // at runtime does not affect bind, because findViewById also finds views that are GONE.
      id = R.id.brokerLayout;
      LinearLayout brokerLayout = ViewBindings.findChildViewById(rootView, id);
      if (brokerLayout == null) {
        break missingId;
      }

      id = R.id.brokerNameText;
      TextView brokerNameText = ViewBindings.findChildViewById(rootView, id);
      if (brokerNameText == null) {
        break missingId;
      }

      id = R.id.companyIcon;
      ImageView companyIcon = ViewBindings.findChildViewById(rootView, id);
      if (companyIcon == null) {
        break missingId;
      }

      id = R.id.companyText;
      TextView companyText = ViewBindings.findChildViewById(rootView, id);
      if (companyText == null) {
        break missingId;
      }

      id = R.id.areaText;
      TextView areaText = ViewBindings.findChildViewById(rootView, id);
      if (areaText == null) {
        break missingId;
      }

      // The certify group binds a container, a background View, four TextViews and an ImageView
      // side by side. Which of them shows is decided by the calling code, not by this binding.
      id = R.id.certifyLayout;
      RelativeLayout certifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (certifyLayout == null) {
        break missingId;
      }

      id = R.id.certifyBackground;
      View certifyBackground = ViewBindings.findChildViewById(rootView, id);
      if (certifyBackground == null) {
        break missingId;
      }

      id = R.id.certifyButton;
      TextView certifyButton = ViewBindings.findChildViewById(rootView, id);
      if (certifyButton == null) {
        break missingId;
      }

      id = R.id.certifyPendingText;
      TextView certifyPendingText = ViewBindings.findChildViewById(rootView, id);
      if (certifyPendingText == null) {
        break missingId;
      }

      id = R.id.certifyRefusedText;
      TextView certifyRefusedText = ViewBindings.findChildViewById(rootView, id);
      if (certifyRefusedText == null) {
        break missingId;
      }

      id = R.id.certifyEntryText;
      TextView certifyEntryText = ViewBindings.findChildViewById(rootView, id);
      if (certifyEntryText == null) {
        break missingId;
      }

      id = R.id.certifyArrow;
      ImageView certifyArrow = ViewBindings.findChildViewById(rootView, id);
      if (certifyArrow == null) {
        break missingId;
      }

      // Both the style list and its empty text are required, so the layout must contain both. This
      // binding does not choose between them.
      id = R.id.styleLabelRecycler;
      RecyclerView styleLabelRecycler = ViewBindings.findChildViewById(rootView, id);
      if (styleLabelRecycler == null) {
        break missingId;
      }

      id = R.id.styleLabelEmptyText;
      TextView styleLabelEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (styleLabelEmptyText == null) {
        break missingId;
      }

      // Cast to EllipsisTextView on assignment. An element of another class with this ID throws
      // ClassCastException at this line instead of the missing-view error below.
      id = R.id.introText;
      EllipsisTextView introText = ViewBindings.findChildViewById(rootView, id);
      if (introText == null) {
        break missingId;
      }

      id = R.id.introExpandLayout;
      LinearLayout introExpandLayout = ViewBindings.findChildViewById(rootView, id);
      if (introExpandLayout == null) {
        break missingId;
      }

      id = R.id.introExpandText;
      TextView introExpandText = ViewBindings.findChildViewById(rootView, id);
      if (introExpandText == null) {
        break missingId;
      }

      id = R.id.introExpandIcon;
      View introExpandIcon = ViewBindings.findChildViewById(rootView, id);
      if (introExpandIcon == null) {
        break missingId;
      }

      // menuRecycler is found but not configured here; the adapter and layout manager are left to
      // the caller.
      id = R.id.menuRecycler;
      RecyclerView menuRecycler = ViewBindings.findChildViewById(rootView, id);
      if (menuRecycler == null) {
        break missingId;
      }

      id = R.id.teamEmptyView;
      View teamEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (teamEmptyView == null) {
        break missingId;
      }

      id = R.id.inviteTeamLayout;
      LinearLayout inviteTeamLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteTeamLayout == null) {
        break missingId;
      }

      id = R.id.inviteTeamText;
      TextView inviteTeamText = ViewBindings.findChildViewById(rootView, id);
      if (inviteTeamText == null) {
        break missingId;
      }

      id = R.id.onsiteHintView;
      TextView onsiteHintView = ViewBindings.findChildViewById(rootView, id);
      if (onsiteHintView == null) {
        break missingId;
      }

      id = R.id.guestActionLayout;
      LinearLayout guestActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (guestActionLayout == null) {
        break missingId;
      }

      // The album, sound and video sections each follow the same seven-ID pattern: section, title,
      // entry, more text, more icon, empty View and RecyclerView. They are searched in that order,
      // so a broken sound section is reported only if the album section is complete.
      id = R.id.albumSection;
      LinearLayout albumSection = ViewBindings.findChildViewById(rootView, id);
      if (albumSection == null) {
        break missingId;
      }

      id = R.id.albumTitle;
      TextView albumTitle = ViewBindings.findChildViewById(rootView, id);
      if (albumTitle == null) {
        break missingId;
      }

      id = R.id.albumEntry;
      LinearLayout albumEntry = ViewBindings.findChildViewById(rootView, id);
      if (albumEntry == null) {
        break missingId;
      }

      id = R.id.albumMoreText;
      TextView albumMoreText = ViewBindings.findChildViewById(rootView, id);
      if (albumMoreText == null) {
        break missingId;
      }

      id = R.id.albumMoreIcon;
      ImageView albumMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (albumMoreIcon == null) {
        break missingId;
      }

      // Each empty View in the media sections is found as a plain View, so the layout may use any
      // element class there without changing this code.
      id = R.id.albumEmptyView;
      View albumEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (albumEmptyView == null) {
        break missingId;
      }

      id = R.id.albumRecycler;
      RecyclerView albumRecycler = ViewBindings.findChildViewById(rootView, id);
      if (albumRecycler == null) {
        break missingId;
      }

      // Start of the sound group; its IDs differ from the album group only by prefix. Copying a
      // section in the layout needs new IDs, because with duplicate IDs only one of the copies
      // would be bound.
      id = R.id.soundSection;
      LinearLayout soundSection = ViewBindings.findChildViewById(rootView, id);
      if (soundSection == null) {
        break missingId;
      }

      id = R.id.soundTitle;
      TextView soundTitle = ViewBindings.findChildViewById(rootView, id);
      if (soundTitle == null) {
        break missingId;
      }

      id = R.id.soundEntry;
      LinearLayout soundEntry = ViewBindings.findChildViewById(rootView, id);
      if (soundEntry == null) {
        break missingId;
      }

      id = R.id.soundMoreText;
      TextView soundMoreText = ViewBindings.findChildViewById(rootView, id);
      if (soundMoreText == null) {
        break missingId;
      }

      id = R.id.soundMoreIcon;
      ImageView soundMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (soundMoreIcon == null) {
        break missingId;
      }

      id = R.id.soundEmptyView;
      View soundEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (soundEmptyView == null) {
        break missingId;
      }

      id = R.id.soundRecycler;
      RecyclerView soundRecycler = ViewBindings.findChildViewById(rootView, id);
      if (soundRecycler == null) {
        break missingId;
      }

      // Start of the video group. As in the two groups before it, its empty View and RecyclerView
      // are both required.
      id = R.id.videoSection;
      LinearLayout videoSection = ViewBindings.findChildViewById(rootView, id);
      if (videoSection == null) {
        break missingId;
      }

      id = R.id.videoTitle;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.videoEntry;
      LinearLayout videoEntry = ViewBindings.findChildViewById(rootView, id);
      if (videoEntry == null) {
        break missingId;
      }

      id = R.id.videoMoreText;
      TextView videoMoreText = ViewBindings.findChildViewById(rootView, id);
      if (videoMoreText == null) {
        break missingId;
      }

      id = R.id.videoMoreIcon;
      ImageView videoMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoMoreIcon == null) {
        break missingId;
      }

      id = R.id.videoEmptyView;
      View videoEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (videoEmptyView == null) {
        break missingId;
      }

      id = R.id.videoRecycler;
      RecyclerView videoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (videoRecycler == null) {
        break missingId;
      }

      // tabLayout and viewPager are found independently, and bind does not link them. Any setup
      // that pairs the tabs with the pager's pages belongs to the caller.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // This is the classic androidx.viewpager ViewPager, not the ViewPager2 used in
      // ActivityMyHeardBinding. Adapters written for one cannot be set on the other.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor below means every earlier search returned non-null.
      id = R.id.guideMaskView;
      View guideMaskView = ViewBindings.findChildViewById(rootView, id);
      if (guideMaskView == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, after every lookup succeeds. The argument
      // list must keep the constructor's parameter order, because many neighbouring arguments
      // share a type and a swap would still compile.
      return new FragmentMineBinding((RelativeLayout) rootView, refreshLayout, coordinatorLayout, appBarLayout, headerBackground, headerMask, coverImage, titleBar, statusBarView, titleStatusBarView, toolbarBackground, settingButton, chatButton, editInfoButton, avatarImage, userTagIcon, userTagFrame, nickNameText, sexLayout, sexIcon, primaryIdentityTag, secondaryIdentityTag, authTagLayout, followLayout, followIcon, followText, visitorLayout, visitorCountLayout, visitorCountText, visitorLabel, newVisitorDot, fansLayout, followerCountText, fansLabel, newFollowerDot, followingLayout, followingCountText, followingLabel, brokerLayout, brokerNameText, companyIcon, companyText, areaText, certifyLayout, certifyBackground, certifyButton, certifyPendingText, certifyRefusedText, certifyEntryText, certifyArrow, styleLabelRecycler, styleLabelEmptyText, introText, introExpandLayout, introExpandText, introExpandIcon, menuRecycler, teamEmptyView, inviteTeamLayout, inviteTeamText, onsiteHintView, guestActionLayout, albumSection, albumTitle, albumEntry, albumMoreText, albumMoreIcon, albumEmptyView, albumRecycler, soundSection, soundTitle, soundEntry, soundMoreText, soundMoreIcon, soundEmptyView, soundRecycler, videoSection, videoTitle, videoEntry, videoMoreText, videoMoreIcon, videoEmptyView, videoRecycler, tabLayout, viewPager, guideMaskView);
    }
    // Reached only after a break. getResourceName turns the integer ID into its package:id/name
    // form, so the message reads "Missing required view with ID: " followed by, for example, the
    // name for R.id.tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
