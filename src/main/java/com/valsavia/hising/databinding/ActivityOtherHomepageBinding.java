/*
 * Binds the views of the activity_other_homepage layout to typed final fields, so callers can
 * reach each one without doing their own lookups. inflate turns the layout resource into a view
 * tree, optionally adds it to a parent, and hands the tree's root to bind. bind looks up every
 * required child by id in a fixed order. Only when all of them are found does it pass them
 * positionally to the constructor, which stores them. If any child is absent, bind throws a
 * NullPointerException naming the first missing view's resource, so a constructed instance never
 * holds a null field.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.valsavia.baselibrary.widget.EllipsizeLayout;
import com.valsavia.baselibrary.widget.NoDoubleClickImageView;
import com.valsavia.hising.R;
import com.valsavia.hising.ui.widget.EllipsisTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ruffian.library.widget.RRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds one final reference per bound view, each set exactly once in the constructor. It
 * implements ViewBinding, whose single method getRoot exposes rootView, so an instance can go
 * wherever a ViewBinding is expected, for example into setContentView(binding.getRoot()).
 */
public final class ActivityOtherHomepageBinding implements ViewBinding {
  /**
   * The top view of the inflated layout. bind casts the view it receives to RelativeLayout, so a
   * layout whose root is another class fails with ClassCastException at that cast, not with the
   * missing-view error.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Checked first in bind. If it is absent, the exception names its id, and no later lookup runs.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The ConstraintLayout fields numbered 1 to 15 differ only by the id they come from. In the
   * constructor, 1 to 8 arrive as one run. 9 to 15 are interleaved with linear and relative
   * layouts, so bind's argument list must keep that exact order.
   */
  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final ConstraintLayout constraintLayout11;

  @NonNull
  public final ConstraintLayout constraintLayout12;

  @NonNull
  public final ConstraintLayout constraintLayout13;

  @NonNull
  public final ConstraintLayout constraintLayout14;

  @NonNull
  public final ConstraintLayout constraintLayout15;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * Typed as the base library's EllipsizeLayout rather than a plain ViewGroup. The view found
   * under its id must be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final EllipsizeLayout ellipsizeLayout;

  /**
   * Typed as FlexboxLayout, so callers can use its API directly without a cast.
   */
  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * This is the androidx ViewPager. The binding only stores the reference; any adapter or link to
   * tabLayout has to be set up by the caller.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * The ImageView fields numbered 1 to 16 are all plain ImageView. In the constructor and in
   * bind's return, imageView_cover sits between imageView8 and imageView9, so the numbering does
   * not match the positional order.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  /**
   * Unlike the other numbered image views, this one is found in bind through an id constant taken
   * from a resource class outside this app's own R. The same null check and error path apply to
   * it.
   */
  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  /**
   * Declared as RoundedImageView, so the view with its id must be that class or a subclass. It is
   * passed right after imageView8 in the constructor.
   */
  @NonNull
  public final RoundedImageView imageView_cover;

  /**
   * Declared as the base library's NoDoubleClickImageView. It is the last image-typed constructor
   * parameter before the LinearLayout run begins.
   */
  @NonNull
  public final NoDoubleClickImageView imageView_isContactView;

  /**
   * The LinearLayout fields numbered 1 to 14 differ only by id. linearLayout10 to 14 come after
   * constraintLayout9 and 10 in constructor order, with constraintLayout11 between linearLayout10
   * and linearLayout11.
   */
  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final LinearLayout linearLayout12;

  @NonNull
  public final LinearLayout linearLayout13;

  @NonNull
  public final LinearLayout linearLayout14;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout linearLayout9;

  /**
   * A nested RelativeLayout, distinct from rootView. In the constructor, relativeLayout1 to 3
   * alternate with constraintLayout12 to 15 and roundRelativeLayout4.
   */
  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  /**
   * Declared as RRelativeLayout, not RelativeLayout. bind's local of the same type is where a
   * mismatched view class would throw ClassCastException.
   */
  @NonNull
  public final RRelativeLayout roundRelativeLayout4;

  /**
   * The five RecyclerView fields are only stored here. Nothing in this class sets an adapter or a
   * layout manager, so callers must do both before any items can show.
   */
  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final RecyclerView recyclerView3;

  @NonNull
  public final RecyclerView recyclerView4;

  @NonNull
  public final RecyclerView recyclerView5;

  /**
   * Stored as found. Refresh and load listeners are not attached by this class.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. That matches the type
   * AppCompatActivity.setSupportActionBar accepts.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tv_on_line;

  @NonNull
  public final TextView tv_on_line_bg;

  @NonNull
  public final TextView tv_store;

  @NonNull
  public final TextView tv_store_bg;

  @NonNull
  public final TextView tv_store_line;

  @NonNull
  public final TextView tv_store_line_bg;

  /**
   * The only text field typed as a custom subclass, EllipsisTextView. Its lookup in bind fails
   * with ClassCastException if the view under that id is a plain TextView.
   */
  @NonNull
  public final EllipsisTextView tv_store_sigin;

  @NonNull
  public final TextView tv_store_time;

  /**
   * In the constructor it is passed between tv_store_time and tv_use_time, not alongside textView2
   * to textView8.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tv_use_time;

  @NonNull
  public final TextView tv_use_time_bg;

  @NonNull
  public final TextView tv_use_time_line;

  @NonNull
  public final TextView tv_use_time_line_bg;

  @NonNull
  public final TextView tv_use_time_sigin;

  @NonNull
  public final TextView tv_use_time_time;

  @NonNull
  public final TextView tv_view;

  @NonNull
  public final TextView tv_view_line;

  @NonNull
  public final TextView tv_view_sigin;

  @NonNull
  public final TextView tv_view_time;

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
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  /**
   * Typed as plain View. Any view class under its id satisfies bind, because the only check made
   * is for null.
   */
  @NonNull
  public final View view_bg;

  @NonNull
  public final View view_bg_line;

  @NonNull
  public final View view_line_no_online;

  @NonNull
  public final View view_line_online;

  @NonNull
  public final View view_line_online2;

  @NonNull
  public final View view_line_online3;

  @NonNull
  public final View view_line_store;

  @NonNull
  public final View view_line_store2;

  @NonNull
  public final View view_line_store3;

  /**
   * This is the first of the five fields looked up through named R.id constants (ll_sex, im_sex,
   * im_share, im_report, ll_visitor_count). They are also the last five constructor parameters and
   * the last five lookups in bind.
   */
  @NonNull
  public final LinearLayout sexLayout;

  @NonNull
  public final ImageView sexIcon;

  /**
   * A plain ImageView. This class attaches no click handling, so any share or report action is
   * wired up by the code that uses the binding.
   */
  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageView reportButton;

  /**
   * Looked up last in bind. It is reported missing only after every earlier view has been found.
   */
  @NonNull
  public final LinearLayout visitorLayout;

  public ActivityOtherHomepageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout constraintLayout1,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3,
      @NonNull ConstraintLayout constraintLayout4, @NonNull ConstraintLayout constraintLayout5,
      @NonNull ConstraintLayout constraintLayout6, @NonNull ConstraintLayout constraintLayout7,
      @NonNull ConstraintLayout constraintLayout8, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull EllipsizeLayout ellipsizeLayout, @NonNull FlexboxLayout flexboxLayout,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView imageView7,
      @NonNull ImageView imageView8, @NonNull RoundedImageView imageView_cover,
      @NonNull ImageView imageView9, @NonNull ImageView imageView10, @NonNull ImageView imageView11,
      @NonNull ImageView imageView12, @NonNull ImageView imageView13, @NonNull ImageView imageView14,
      @NonNull ImageView imageView15, @NonNull ImageView imageView16,
      @NonNull NoDoubleClickImageView imageView_isContactView, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout linearLayout6, @NonNull LinearLayout linearLayout7,
      @NonNull LinearLayout linearLayout8, @NonNull LinearLayout linearLayout9,
      @NonNull ConstraintLayout constraintLayout9, @NonNull ConstraintLayout constraintLayout10,
      @NonNull LinearLayout linearLayout10, @NonNull ConstraintLayout constraintLayout11,
      @NonNull LinearLayout linearLayout11, @NonNull LinearLayout linearLayout12,
      @NonNull LinearLayout linearLayout13, @NonNull LinearLayout linearLayout14,
      @NonNull RelativeLayout relativeLayout1, @NonNull ConstraintLayout constraintLayout12,
      @NonNull RelativeLayout relativeLayout2, @NonNull ConstraintLayout constraintLayout13,
      @NonNull RRelativeLayout roundRelativeLayout4, @NonNull ConstraintLayout constraintLayout14,
      @NonNull RelativeLayout relativeLayout3, @NonNull ConstraintLayout constraintLayout15,
      @NonNull RecyclerView recyclerView1, @NonNull RecyclerView recyclerView2,
      @NonNull RecyclerView recyclerView3, @NonNull RecyclerView recyclerView4,
      @NonNull RecyclerView recyclerView5, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tv_on_line, @NonNull TextView tv_on_line_bg,
      @NonNull TextView tv_store, @NonNull TextView tv_store_bg, @NonNull TextView tv_store_line,
      @NonNull TextView tv_store_line_bg, @NonNull EllipsisTextView tv_store_sigin,
      @NonNull TextView tv_store_time, @NonNull TextView textView1, @NonNull TextView tv_use_time,
      @NonNull TextView tv_use_time_bg, @NonNull TextView tv_use_time_line,
      @NonNull TextView tv_use_time_line_bg, @NonNull TextView tv_use_time_sigin,
      @NonNull TextView tv_use_time_time, @NonNull TextView tv_view, @NonNull TextView tv_view_line,
      @NonNull TextView tv_view_sigin, @NonNull TextView tv_view_time, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull View view_bg,
      @NonNull View view_bg_line, @NonNull View view_line_no_online,
      @NonNull View view_line_online, @NonNull View view_line_online2,
      @NonNull View view_line_online3, @NonNull View view_line_store,
      @NonNull View view_line_store2, @NonNull View view_line_store3,
      @NonNull LinearLayout sexLayout,
      @NonNull ImageView sexIcon,
      @NonNull ImageView shareButton,
      @NonNull ImageView reportButton,
      @NonNull LinearLayout visitorLayout) {
    // The order of these assignments has no effect. Each final field is written once, and no
    // statement reads another field.
    this.visitorLayout = visitorLayout;
    this.reportButton = reportButton;
    this.shareButton = shareButton;
    this.sexIcon = sexIcon;
    this.sexLayout = sexLayout;
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout10 = constraintLayout10;
    this.constraintLayout11 = constraintLayout11;
    this.constraintLayout12 = constraintLayout12;
    this.constraintLayout13 = constraintLayout13;
    this.constraintLayout14 = constraintLayout14;
    this.constraintLayout15 = constraintLayout15;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout6 = constraintLayout6;
    this.constraintLayout7 = constraintLayout7;
    this.constraintLayout8 = constraintLayout8;
    this.constraintLayout9 = constraintLayout9;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.ellipsizeLayout = ellipsizeLayout;
    this.flexboxLayout = flexboxLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.imageView1 = imageView1;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.imageView_cover = imageView_cover;
    this.imageView_isContactView = imageView_isContactView;
    this.linearLayout1 = linearLayout1;
    this.linearLayout10 = linearLayout10;
    this.linearLayout11 = linearLayout11;
    this.linearLayout12 = linearLayout12;
    this.linearLayout13 = linearLayout13;
    this.linearLayout14 = linearLayout14;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.linearLayout9 = linearLayout9;
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.roundRelativeLayout4 = roundRelativeLayout4;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.recyclerView3 = recyclerView3;
    this.recyclerView4 = recyclerView4;
    this.recyclerView5 = recyclerView5;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbar = toolbar;
    this.tv_on_line = tv_on_line;
    this.tv_on_line_bg = tv_on_line_bg;
    this.tv_store = tv_store;
    this.tv_store_bg = tv_store_bg;
    this.tv_store_line = tv_store_line;
    this.tv_store_line_bg = tv_store_line_bg;
    this.tv_store_sigin = tv_store_sigin;
    this.tv_store_time = tv_store_time;
    this.textView1 = textView1;
    this.tv_use_time = tv_use_time;
    this.tv_use_time_bg = tv_use_time_bg;
    this.tv_use_time_line = tv_use_time_line;
    this.tv_use_time_line_bg = tv_use_time_line_bg;
    this.tv_use_time_sigin = tv_use_time_sigin;
    this.tv_use_time_time = tv_use_time_time;
    this.tv_view = tv_view;
    this.tv_view_line = tv_view_line;
    this.tv_view_sigin = tv_view_sigin;
    this.tv_view_time = tv_view_time;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.view_bg = view_bg;
    this.view_bg_line = view_bg_line;
    this.view_line_no_online = view_line_no_online;
    this.view_line_online = view_line_online;
    this.view_line_online2 = view_line_online2;
    this.view_line_online3 = view_line_online3;
    this.view_line_store = view_line_store;
    this.view_line_store2 = view_line_store2;
    this.view_line_store3 = view_line_store3;
  }

  /**
   * Returns the same RelativeLayout on every call. The covariant return type narrows ViewBinding's
   * View, so callers that need RelativeLayout methods need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false. The root is inflated without layout params
   * derived from a parent and is not added anywhere, which suits passing getRoot() to an
   * activity's setContentView.
   */
  @NonNull
  public static ActivityOtherHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, attaches it to parent only on request, and then builds the binding
   * through bind, so the same lookup rules and errors apply here as to bind.
   */
  @NonNull
  public static ActivityOtherHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToRoot false. With true, inflate would return the
    // parent rather than the layout's own root, and bind needs that root. A non-null parent still
    // supplies the layout params that the root is given.
    View root = inflater.inflate(R.layout.activity_other_homepage, parent, false);
    // When attachToParent is true, parent is used directly, so callers passing true must also pass
    // a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If a required view is missing, the exception is thrown
    // after root has already been added to parent.
    return bind(root);
  }

  /**
   * Does no inflating. It works on any view tree already built from this layout, such as a
   * fragment's view, and returns a binding only if every required child is present.
   */
  @NonNull
  public static ActivityOtherHomepageBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup first writes the id it is about to search for, then breaks out of this labelled
    // block when the result is null. After the break, id still holds the failing view's id, which
    // is how the code after the block knows what to report. Only the return inside the block
    // produces a binding.
    missingId: {
      id = 2131296375;
      // findChildViewById is generic, so the declared type of each local decides the cast. A view
      // found under this id but of another class throws ClassCastException at the assignment
      // instead of taking the missing-view path. If several descendants share an id, the first
      // match found is bound.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = 2131296491;
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = 2131296494;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = 2131296496;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = 2131296512;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = 2131296513;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = 2131296518;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = 2131296548;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = 2131296553;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = 2131296569;
      // As with every lookup here, a null result skips every later lookup, so at most one missing
      // view is ever reported per call.
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = 2131296677;
      EllipsizeLayout ellipsizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (ellipsizeLayout == null) {
        break missingId;
      }

      id = 2131296746;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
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

      id = 2131296842;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = 2131296843;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131296845;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = 2131296849;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = 2131296870;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = 2131296871;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = 2131296878;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = 2131296880;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      // The RoundedImageView local is what requires the view under this id to be that class. The
      // null check only covers absence.
      id = 2131296887;
      RoundedImageView imageView_cover = ViewBindings.findChildViewById(rootView, id);
      if (imageView_cover == null) {
        break missingId;
      }

      id = 2131296917;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = 2131296946;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = 2131296954;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = 2131296957;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = 2131296959;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = 2131296963;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      // The id comes from another module's R class rather than from a literal. findChildViewById
      // treats it like any other int, and a null result breaks out in the same way.
      id = com.tencent.qcloud.tuikit.tuiconversation.R.id.im_top_bg;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = 2131296972;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = 2131296995;
      // Typed as NoDoubleClickImageView, so a plain ImageView under this id would throw
      // ClassCastException here rather than being reported as missing.
      NoDoubleClickImageView imageView_isContactView = ViewBindings.findChildViewById(rootView, id);
      if (imageView_isContactView == null) {
        break missingId;
      }

      id = 2131297095;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = 2131297096;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = 2131297097;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = 2131297098;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = 2131297101;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = 2131297106;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = 2131297115;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = 2131297118;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = 2131297119;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = 2131297120;
      // constraintLayout9 and 10 are looked up between linearLayout9 and linearLayout10. This is
      // the same interleaving the constructor's parameter list uses.
      ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout9 == null) {
        break missingId;
      }

      id = 2131297123;
      ConstraintLayout constraintLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout10 == null) {
        break missingId;
      }

      id = 2131297124;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = 2131297134;
      ConstraintLayout constraintLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout11 == null) {
        break missingId;
      }

      id = 2131297146;
      LinearLayout linearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = 2131297147;
      LinearLayout linearLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout12 == null) {
        break missingId;
      }

      id = 2131297166;
      LinearLayout linearLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout13 == null) {
        break missingId;
      }

      id = 2131297176;
      LinearLayout linearLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout14 == null) {
        break missingId;
      }

      id = 2131297520;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = 2131297521;
      ConstraintLayout constraintLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout12 == null) {
        break missingId;
      }

      id = 2131297524;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = 2131297557;
      ConstraintLayout constraintLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout13 == null) {
        break missingId;
      }

      id = 2131297558;
      // The one RRelativeLayout lookup. It sits between constraintLayout13 and constraintLayout14
      // both here and in the constructor.
      RRelativeLayout roundRelativeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (roundRelativeLayout4 == null) {
        break missingId;
      }

      id = 2131297561;
      ConstraintLayout constraintLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout14 == null) {
        break missingId;
      }

      id = 2131297564;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = 2131297567;
      ConstraintLayout constraintLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout15 == null) {
        break missingId;
      }

      id = 2131297580;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = 2131297586;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = 2131297594;
      RecyclerView recyclerView3 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView3 == null) {
        break missingId;
      }

      id = 2131297598;
      RecyclerView recyclerView4 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView4 == null) {
        break missingId;
      }

      id = 2131297737;
      RecyclerView recyclerView5 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView5 == null) {
        break missingId;
      }

      id = 2131297754;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = 2131297824;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131297862;
      TextView tv_on_line = ViewBindings.findChildViewById(rootView, id);
      if (tv_on_line == null) {
        break missingId;
      }

      id = 2131297872;
      TextView tv_on_line_bg = ViewBindings.findChildViewById(rootView, id);
      if (tv_on_line_bg == null) {
        break missingId;
      }

      id = 2131297880;
      TextView tv_store = ViewBindings.findChildViewById(rootView, id);
      if (tv_store == null) {
        break missingId;
      }

      id = 2131297881;
      TextView tv_store_bg = ViewBindings.findChildViewById(rootView, id);
      if (tv_store_bg == null) {
        break missingId;
      }

      id = 2131297904;
      TextView tv_store_line = ViewBindings.findChildViewById(rootView, id);
      if (tv_store_line == null) {
        break missingId;
      }

      id = 2131297915;
      TextView tv_store_line_bg = ViewBindings.findChildViewById(rootView, id);
      if (tv_store_line_bg == null) {
        break missingId;
      }

      id = 2131297951;
      // The local's EllipsisTextView type is the only thing separating this lookup from the plain
      // TextView lookups around it.
      EllipsisTextView tv_store_sigin = ViewBindings.findChildViewById(rootView, id);
      if (tv_store_sigin == null) {
        break missingId;
      }

      id = 2131297955;
      TextView tv_store_time = ViewBindings.findChildViewById(rootView, id);
      if (tv_store_time == null) {
        break missingId;
      }

      id = 2131297964;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131297965;
      TextView tv_use_time = ViewBindings.findChildViewById(rootView, id);
      if (tv_use_time == null) {
        break missingId;
      }

      id = 2131297966;
      TextView tv_use_time_bg = ViewBindings.findChildViewById(rootView, id);
      if (tv_use_time_bg == null) {
        break missingId;
      }

      id = 2131297969;
      TextView tv_use_time_line = ViewBindings.findChildViewById(rootView, id);
      if (tv_use_time_line == null) {
        break missingId;
      }

      id = 2131297970;
      TextView tv_use_time_line_bg = ViewBindings.findChildViewById(rootView, id);
      if (tv_use_time_line_bg == null) {
        break missingId;
      }

      id = 2131297971;
      TextView tv_use_time_sigin = ViewBindings.findChildViewById(rootView, id);
      if (tv_use_time_sigin == null) {
        break missingId;
      }

      id = 2131297993;
      TextView tv_use_time_time = ViewBindings.findChildViewById(rootView, id);
      if (tv_use_time_time == null) {
        break missingId;
      }

      id = 2131298002;
      TextView tv_view = ViewBindings.findChildViewById(rootView, id);
      if (tv_view == null) {
        break missingId;
      }

      id = 2131298040;
      TextView tv_view_line = ViewBindings.findChildViewById(rootView, id);
      if (tv_view_line == null) {
        break missingId;
      }

      id = 2131298044;
      TextView tv_view_sigin = ViewBindings.findChildViewById(rootView, id);
      if (tv_view_sigin == null) {
        break missingId;
      }

      id = 2131298054;
      TextView tv_view_time = ViewBindings.findChildViewById(rootView, id);
      if (tv_view_time == null) {
        break missingId;
      }

      id = 2131298061;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131298153;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131298156;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = 2131298182;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = 2131298212;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = 2131298214;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = 2131298216;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = 2131298274;
      // Typed as View, so this lookup fails only when no descendant carries the id.
      View view_bg = ViewBindings.findChildViewById(rootView, id);
      if (view_bg == null) {
        break missingId;
      }

      id = 2131298275;
      View view_bg_line = ViewBindings.findChildViewById(rootView, id);
      if (view_bg_line == null) {
        break missingId;
      }

      id = 2131298283;
      View view_line_no_online = ViewBindings.findChildViewById(rootView, id);
      if (view_line_no_online == null) {
        break missingId;
      }

      id = 2131298307;
      View view_line_online = ViewBindings.findChildViewById(rootView, id);
      if (view_line_online == null) {
        break missingId;
      }

      // Looked up right after view_line_online. The order of lookups matters only for which view
      // is named when more than one is missing.
      id = 2131298272;
      View view_line_online2 = ViewBindings.findChildViewById(rootView, id);
      if (view_line_online2 == null) {
        break missingId;
      }

      id = 2131298273;
      View view_line_online3 = ViewBindings.findChildViewById(rootView, id);
      if (view_line_online3 == null) {
        break missingId;
      }

      id = 2131298310;
      View view_line_store = ViewBindings.findChildViewById(rootView, id);
      if (view_line_store == null) {
        break missingId;
      }

      id = 2131298318;
      View view_line_store2 = ViewBindings.findChildViewById(rootView, id);
      if (view_line_store2 == null) {
        break missingId;
      }

      id = 2131298319;
      View view_line_store3 = ViewBindings.findChildViewById(rootView, id);
      if (view_line_store3 == null) {
        break missingId;
      }

      // From here on, ids come from this app's R.id constants. The five views found below are
      // passed as the last five constructor arguments, in this same order.
      id = R.id.ll_sex;
      LinearLayout sexLayout = ViewBindings.findChildViewById(rootView, id);
      if (sexLayout == null) {
        break missingId;
      }

      id = R.id.im_sex;
      ImageView sexIcon = ViewBindings.findChildViewById(rootView, id);
      if (sexIcon == null) {
        break missingId;
      }

      id = R.id.im_share;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.im_report;
      ImageView reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.ll_visitor_count;
      // The last required view. Reaching the return below means every lookup succeeded.
      LinearLayout visitorLayout = ViewBindings.findChildViewById(rootView, id);
      if (visitorLayout == null) {
        break missingId;
      }

      // Arguments are positional and must follow the constructor's parameter order, not the order
      // the fields are declared in. Same-typed neighbours, such as the ImageView run, can be
      // swapped without any compile error. The cast of rootView throws ClassCastException if the
      // root is not a RelativeLayout, even when all children were found.
      return new ActivityOtherHomepageBinding((RelativeLayout) rootView, appBarLayout,
          constraintLayout1, constraintLayout2, constraintLayout3, constraintLayout4,
          constraintLayout5, constraintLayout6, constraintLayout7, constraintLayout8,
          collapsingToolbarLayout, ellipsizeLayout, flexboxLayout, tabLayout, viewPager,
          imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7,
          imageView8, imageView_cover, imageView9, imageView10, imageView11, imageView12,
          imageView13, imageView14, imageView15, imageView16, imageView_isContactView,
          linearLayout1, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6,
          linearLayout7, linearLayout8, linearLayout9, constraintLayout9, constraintLayout10,
          linearLayout10, constraintLayout11, linearLayout11, linearLayout12, linearLayout13,
          linearLayout14, relativeLayout1, constraintLayout12, relativeLayout2, constraintLayout13,
          roundRelativeLayout4, constraintLayout14, relativeLayout3, constraintLayout15,
          recyclerView1, recyclerView2, recyclerView3, recyclerView4, recyclerView5,
          smartRefreshLayout, toolbar, tv_on_line, tv_on_line_bg, tv_store, tv_store_bg,
          tv_store_line, tv_store_line_bg, tv_store_sigin, tv_store_time, textView1, tv_use_time,
          tv_use_time_bg, tv_use_time_line, tv_use_time_line_bg, tv_use_time_sigin,
          tv_use_time_time, tv_view, tv_view_line, tv_view_sigin, tv_view_time, textView2,
          textView3, textView4, textView5, textView6, textView7, textView8, view_bg, view_bg_line,
          view_line_no_online, view_line_online, view_line_online2, view_line_online3,
          view_line_store, view_line_store2, view_line_store3, sexLayout, sexIcon, shareButton, reportButton, visitorLayout);
    }
    // Reached only through a break, with id holding the failed lookup's id. getResourceName turns
    // that number into a full name of the form package:type/entry, and throws
    // Resources.NotFoundException instead if rootView's resources have no entry for it.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with the resource name. For a missing im_share view
    // it would end in a name of the form package:id/im_share, telling the maintainer which view
    // the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
