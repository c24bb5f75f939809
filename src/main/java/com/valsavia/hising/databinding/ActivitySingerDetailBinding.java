/*
 * Gives typed, final fields for the views of the singer-detail layout, so callers can reach them
 * without their own lookups. The one-argument inflate calls the three-argument inflate, which
 * inflates the layout resource, attaches the root only when asked, and passes the root to bind.
 * bind looks up twenty-five required children by resource ID under the root, and only when every
 * one is found does it call the constructor with them and the root cast to FrameLayout. If any
 * child is absent, bind throws a NullPointerException naming that view, so a layout that drops or
 * renames one of them fails at bind time.
 */
package com.valsavia.hising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.valsavia.baselibrary.widget.EllipsizeLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ruffian.library.widget.RRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuikit.tuigroup.R;

public final class ActivitySingerDetailBinding implements ViewBinding {
  /**
   * The layout root handed to bind and returned by getRoot; bind casts it to FrameLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FlexboxLayout tagsLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final EllipsizeLayout ellipsizeLayout;

  @NonNull
  public final RRelativeLayout roundedRelativeLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RoundedImageView roundedImageView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View separatorView;

  /**
   * Only stores the references it is given and does no lookup or checking itself, so bind is the
   * path that ensures every child actually exists.
   */
  public ActivitySingerDetailBinding(@NonNull FrameLayout rootView, @NonNull TextView headerText,
      @NonNull AppBarLayout appBar, @NonNull TextView subtitleText,
      @NonNull ConstraintLayout contentLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull FlexboxLayout tagsLayout, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull EllipsizeLayout ellipsizeLayout, @NonNull RRelativeLayout roundedRelativeLayout,
      @NonNull RelativeLayout relativeLayout, @NonNull RoundedImageView roundedImageView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout linearLayout,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull View viewLine, @NonNull View separatorView) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.appBar = appBar;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.tagsLayout = tagsLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.ellipsizeLayout = ellipsizeLayout;
    this.roundedRelativeLayout = roundedRelativeLayout;
    this.relativeLayout = relativeLayout;
    this.roundedImageView = roundedImageView;
    this.refreshLayout = refreshLayout;
    this.linearLayout = linearLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.viewLine = viewLine;
    this.separatorView = separatorView;
  }

  /**
   * Returns the same root instance bind received, typed as FrameLayout rather than the plain View
   * that ViewBinding declares.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent and
   * the caller decides where it goes.
   */
  @NonNull
  public static ActivitySingerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are generated for it, but attachToRoot is
    // false so the inflater returns the root itself rather than the parent; attaching is done
    // explicitly below.
    View root = inflater.inflate(2131492958, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a child is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Works for any root holding this layout, whether it came from inflate above or was inflated
   * elsewhere; findChildViewById searches the root's descendants for each ID.
   */
  @NonNull
  public static ActivitySingerDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the ID just tried,
    // which skips the return. For example, if headerText is found but appBar is not, control
    // reaches the throw with id equal to appBar's ID, and the later views are never looked up.
    missingId: {
      id = 2131296359;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = 2131296375;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131296384;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131296501;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131296569;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = 2131296746;
      FlexboxLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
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

      id = 2131296843;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = 2131296951;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131296958;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = 2131297152;
      EllipsizeLayout ellipsizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (ellipsizeLayout == null) {
        break missingId;
      }

      id = 2131297558;
      RRelativeLayout roundedRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundedRelativeLayout == null) {
        break missingId;
      }

      id = 2131297560;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = 2131297675;
      RoundedImageView roundedImageView = ViewBindings.findChildViewById(rootView, id);
      if (roundedImageView == null) {
        break missingId;
      }

      id = 2131297753;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131297827;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131297863;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131298036;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131298041;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131298047;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = 2131298181;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = 2131298203;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // This ID is read from the imported R class instead of being written as a number, but the
      // lookup and the null check work the same way.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = 2131298272;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups succeed; the FrameLayout cast throws
      // ClassCastException if the root is a different view type.
      return new ActivitySingerDetailBinding((FrameLayout) rootView, headerText, appBar,
          subtitleText, contentLayout, collapsingToolbar, tagsLayout, tabLayout, viewPager,
          imageView1, imageView2, imageView3, ellipsizeLayout, roundedRelativeLayout,
          relativeLayout, roundedImageView, refreshLayout, linearLayout, textView1, textView2,
          textView3, textView4, textView5, textView6, viewLine, separatorView);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the missing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Because this throws, a binding with a null field is never returned to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
