/*
 * Holds direct references to the views of the home screen layout so callers can reach them without
 * repeated lookups. A caller either uses inflate, which creates the hierarchy and hands its root
 * to bind, or passes an already inflated root to bind directly. bind resolves each child by
 * resource id in a fixed order, and only when every one is found does it call the constructor,
 * which stores the references in final fields. getRoot then returns the top FrameLayout. A missing
 * child stops binding with an exception that names the first absent id.
 */
package com.valsavia.hising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.valsavia.hising.ui.widget.LrcView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuikit.tuiconversation.R;
import com.youth.banner.Banner;

/**
 * 首页容器 Fragment，对应布局 {@code fragment_home}。
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy. bind fills this field and rootFrame with the same FrameLayout
   * object.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout headerFrame;

  /**
   * Not looked up by id: bind casts the root into this field, so it is always the same instance as
   * rootView.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final RelativeLayout topBarLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivPlayAll;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout topConstraintLayout;

  @NonNull
  public final LrcView lrcView;

  @NonNull
  public final RelativeLayout leftRelativeLayout;

  @NonNull
  public final RelativeLayout rightRelativeLayout;

  @NonNull
  public final ConstraintLayout bottomConstraintLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RTextView tvFollow;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final View divider;

  /**
   * Only stores the given references and does no lookup or null check, so bind is what guarantees
   * every argument is a real view. The parameter order matches the argument list in bind, so
   * adding a view means changing the field, this signature and that call together.
   */
  public FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull Banner banner, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull FrameLayout headerFrame, @NonNull FrameLayout rootFrame,
      @NonNull RelativeLayout topBarLayout, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager, @NonNull ImageView ivLeftIcon, @NonNull ImageView ivRightIcon,
      @NonNull ImageView ivSearch, @NonNull ImageView ivShare, @NonNull ImageView ivMore,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivPlayAll, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout topConstraintLayout, @NonNull LrcView lrcView,
      @NonNull RelativeLayout leftRelativeLayout, @NonNull RelativeLayout rightRelativeLayout,
      @NonNull ConstraintLayout bottomConstraintLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RTextView tvFollow, @NonNull TextView tvTitle, @NonNull TextView tvSubtitle,
      @NonNull TextView tvCount, @NonNull View divider) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.banner = banner;
    this.collapsingToolbar = collapsingToolbar;
    this.headerFrame = headerFrame;
    this.rootFrame = rootFrame;
    this.topBarLayout = topBarLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.ivLeftIcon = ivLeftIcon;
    this.ivRightIcon = ivRightIcon;
    this.ivSearch = ivSearch;
    this.ivShare = ivShare;
    this.ivMore = ivMore;
    this.ivAvatar = ivAvatar;
    this.ivPlayAll = ivPlayAll;
    this.ivBack = ivBack;
    this.topConstraintLayout = topConstraintLayout;
    this.lrcView = lrcView;
    this.leftRelativeLayout = leftRelativeLayout;
    this.rightRelativeLayout = rightRelativeLayout;
    this.bottomConstraintLayout = bottomConstraintLayout;
    this.refreshLayout = refreshLayout;
    this.tvFollow = tvFollow;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvCount = tvCount;
    this.divider = divider;
  }

  /**
   * Returns the stored root typed as FrameLayout rather than View, so callers can use FrameLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it. The inflater is told not to attach, because with attach set
   * it would return the parent instead of the new root, and bind needs the root. The parent is
   * still passed so the root gets layout params suited to it.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493154, parent, false);
    // When attachToParent is true the root is added by hand, so parent must be non-null in that
    // case; addView on a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child of rootView by id and builds the binding only if every lookup
   * succeeds. ViewBindings.findChildViewById returns null when no child carries the id, and each
   * null leaves the labeled block for the error path. rootView must be a FrameLayout because it is
   * cast; if the first four lookups succeed, any other root type fails with ClassCastException.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block gives all failures one exit: each break skips the return below and falls
    // through to the single throw site after the block.
    missingId: {
      // id is set before each lookup and not reset, so after a break it still holds the value of
      // the view that was missing. For example, if appBar and banner are found but
      // collapsingToolbar is not, the exception reports collapsingToolbar's resource name.
      id = 2131296375;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131296399;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = 2131296569;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = 2131296738;
      FrameLayout headerFrame = ViewBindings.findChildViewById(rootView, id);
      if (headerFrame == null) {
        break missingId;
      }

      // Taken by a cast rather than a lookup, since findChildViewById searches only the root's
      // children and would not return the root itself.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = 2131296776;
      RelativeLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = 2131296821;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131296822;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = 2131296899;
      ImageView ivLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = 2131296911;
      ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = 2131296939;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = 2131296949;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.im_top_bg;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = 2131297022;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = 2131297026;
      ImageView ivPlayAll = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayAll == null) {
        break missingId;
      }

      id = 2131297029;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = 2131297160;
      ConstraintLayout topConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (topConstraintLayout == null) {
        break missingId;
      }

      id = 2131297185;
      LrcView lrcView = ViewBindings.findChildViewById(rootView, id);
      if (lrcView == null) {
        break missingId;
      }

      id = 2131297545;
      RelativeLayout leftRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftRelativeLayout == null) {
        break missingId;
      }

      id = 2131297552;
      RelativeLayout rightRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightRelativeLayout == null) {
        break missingId;
      }

      id = 2131297560;
      ConstraintLayout bottomConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomConstraintLayout == null) {
        break missingId;
      }

      id = 2131297754;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131298049;
      RTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = 2131298085;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131298122;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = 2131298150;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = 2131298272;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so no argument is null here.
      return new FragmentHomeBinding((FrameLayout) rootView, appBar, banner, collapsingToolbar,
          headerFrame, rootFrame, topBarLayout, tabLayout, viewPager, ivLeftIcon, ivRightIcon,
          ivSearch, ivShare, ivMore, ivAvatar, ivPlayAll, ivBack, topConstraintLayout, lrcView,
          leftRelativeLayout, rightRelativeLayout, bottomConstraintLayout, refreshLayout, tvFollow,
          tvTitle, tvSubtitle, tvCount, divider);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. If
    // the id is unknown to these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning a partial binding, so no
    // caller receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
