/*
 * Holds typed references to the views of the activity_brand_detail layout, so callers can reach
 * them as fields instead of repeating lookups. The inflate methods turn the layout resource into a
 * view tree and pass its root to bind. bind finds every required child by its R.id, checks that
 * none is missing, and hands them all to the constructor. The constructor only stores the
 * references, and getRoot returns the root ConstraintLayout. Every field is final, so a binding
 * stays tied to the one tree it was built from.
 */
package com.valsavia.hising.databinding;

import android.view.LayoutInflater;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.valsavia.hising.R;
import com.valsavia.hising.ui.widget.ArcImageView;
import com.valsavia.hising.ui.widget.EllipsisTextView;
import com.valsavia.hising.ui.widget.LrcView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding, whose one method shown here is getRoot. When the binding is built
 * through bind, every field points into the same tree as rootView for as long as the binding
 * lives.
 */
public final class ActivityBrandDetailBinding implements ViewBinding {
  /**
   * This is the root of the inflated tree and the value getRoot returns. bind casts its argument
   * to ConstraintLayout, so a layout whose root has another type fails with ClassCastException
   * during binding.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind looks this view up first, so if it is absent the error names it before any later view is
   * checked.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout containerTop;

  @NonNull
  public final ConstraintLayout containerBrand;

  @NonNull
  public final ConstraintLayout containerInfo;

  @NonNull
  public final ConstraintLayout containerSecond;

  @NonNull
  public final ConstraintLayout containerThird;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Refers to the same object as rootView. bind does not search for it by id but reuses the cast
   * root, so changes made through either field affect the same view.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * findChildViewById returns a generic type, so the layout must declare this id with ArcImageView
   * or a subclass. The implicit cast at the assignment in bind throws ClassCastException if the
   * inflated view has a different class. The same rule holds for every other typed field here.
   */
  @NonNull
  public final ArcImageView arcAvatar;

  @NonNull
  public final ImageView imageBanner;

  @NonNull
  public final RoundedImageView roundedAvatar;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final ImageView imageTop;

  @NonNull
  public final ImageView imageBottom;

  @NonNull
  public final RoundedImageView roundedLogo;

  @NonNull
  public final ImageView imageBadge;

  @NonNull
  public final LinearLayout linearOne;

  @NonNull
  public final LinearLayout linearTwo;

  @NonNull
  public final LinearLayout linearThree;

  @NonNull
  public final LinearLayout linearFour;

  @NonNull
  public final LinearLayout linearFive;

  @NonNull
  public final LinearLayout linearSix;

  @NonNull
  public final LinearLayout linearSeven;

  @NonNull
  public final ConstraintLayout containerFooter;

  @NonNull
  public final LinearLayout linearEight;

  @NonNull
  public final LinearLayout linearNine;

  @NonNull
  public final LinearLayout linearTen;

  @NonNull
  public final LrcView lyricView;

  @NonNull
  public final ConstraintLayout containerPanel;

  @NonNull
  public final RelativeLayout relativeOne;

  @NonNull
  public final RelativeLayout relativeTwo;

  @NonNull
  public final RelativeLayout relativeThree;

  @NonNull
  public final ConstraintLayout containerSection;

  @NonNull
  public final LinearLayout linearSection;

  @NonNull
  public final RelativeLayout relativeFour;

  @NonNull
  public final RelativeLayout relativeFive;

  @NonNull
  public final ConstraintLayout containerList;

  /**
   * bind checks the three RecyclerView fields separately, so any one of them missing stops the
   * whole binding.
   */
  @NonNull
  public final RecyclerView recyclerPrimary;

  @NonNull
  public final RecyclerView recyclerSecondary;

  @NonNull
  public final RecyclerView recyclerTertiary;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * This is the androidx.appcompat Toolbar, not the platform android.widget.Toolbar, and the
   * import decides which class the layout entry must inflate to.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  /**
   * Sits between textFour and textFive in field, parameter and lookup order. Keep it in that place
   * when editing so the positional constructor arguments still line up.
   */
  @NonNull
  public final EllipsisTextView ellipsisText;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textSeven;

  @NonNull
  public final TextView textEight;

  @NonNull
  public final TextView textNine;

  @NonNull
  public final TextView textTen;

  @NonNull
  public final TextView textEleven;

  @NonNull
  public final TextView textTwelve;

  @NonNull
  public final TextView textThirteen;

  @NonNull
  public final TextView textFourteen;

  @NonNull
  public final TextView textFifteen;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  @NonNull
  public final View viewThree;

  @NonNull
  public final View viewFour;

  @NonNull
  public final View viewFive;

  @NonNull
  public final View viewSix;

  @NonNull
  public final ArcImageView arcBackground;

  /**
   * Declared and looked up last, and also the last constructor argument, even though the
   * constructor assigns it first.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  public ActivityBrandDetailBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout containerTop, @NonNull ConstraintLayout containerBrand,
      @NonNull ConstraintLayout containerInfo, @NonNull ConstraintLayout containerSecond,
      @NonNull ConstraintLayout containerThird, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull FrameLayout frameContainer, @NonNull ConstraintLayout contentRoot,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager,
      @NonNull ArcImageView arcAvatar, @NonNull ImageView imageBanner,
      @NonNull RoundedImageView roundedAvatar, @NonNull ImageView imageLeft,
      @NonNull ImageView imageRight, @NonNull ImageView imageTop, @NonNull ImageView imageBottom,
      @NonNull RoundedImageView roundedLogo, @NonNull ImageView imageBadge,
      @NonNull LinearLayout linearOne, @NonNull LinearLayout linearTwo,
      @NonNull LinearLayout linearThree, @NonNull LinearLayout linearFour,
      @NonNull LinearLayout linearFive, @NonNull LinearLayout linearSix,
      @NonNull LinearLayout linearSeven, @NonNull ConstraintLayout containerFooter,
      @NonNull LinearLayout linearEight, @NonNull LinearLayout linearNine,
      @NonNull LinearLayout linearTen, @NonNull LrcView lyricView,
      @NonNull ConstraintLayout containerPanel, @NonNull RelativeLayout relativeOne,
      @NonNull RelativeLayout relativeTwo, @NonNull RelativeLayout relativeThree,
      @NonNull ConstraintLayout containerSection, @NonNull LinearLayout linearSection,
      @NonNull RelativeLayout relativeFour, @NonNull RelativeLayout relativeFive,
      @NonNull ConstraintLayout containerList, @NonNull RecyclerView recyclerPrimary,
      @NonNull RecyclerView recyclerSecondary, @NonNull RecyclerView recyclerTertiary,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull Toolbar toolbar,
      @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree,
      @NonNull TextView textFour, @NonNull EllipsisTextView ellipsisText, @NonNull TextView textFive,
      @NonNull TextView textSix, @NonNull TextView textSeven, @NonNull TextView textEight,
      @NonNull TextView textNine, @NonNull TextView textTen, @NonNull TextView textEleven,
      @NonNull TextView textTwelve, @NonNull TextView textThirteen, @NonNull TextView textFourteen,
      @NonNull TextView textFifteen, @NonNull View viewOne, @NonNull View viewTwo,
      @NonNull View viewThree, @NonNull View viewFour, @NonNull View viewFive,
      @NonNull View viewSix, @NonNull ArcImageView arcBackground,
      @NonNull CoordinatorLayout coordinatorLayout) {
    // Assignment order does not matter, because each line writes one independent final field and
    // Java only requires that each be assigned exactly once before the constructor returns.
    this.coordinatorLayout = coordinatorLayout;
    this.rootView = rootView;
    this.appBar = appBar;
    this.containerTop = containerTop;
    this.containerBrand = containerBrand;
    this.containerInfo = containerInfo;
    this.containerSecond = containerSecond;
    this.containerThird = containerThird;
    this.collapsingToolbar = collapsingToolbar;
    this.frameContainer = frameContainer;
    this.contentRoot = contentRoot;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.arcAvatar = arcAvatar;
    this.imageBanner = imageBanner;
    this.roundedAvatar = roundedAvatar;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.imageTop = imageTop;
    this.imageBottom = imageBottom;
    this.roundedLogo = roundedLogo;
    this.imageBadge = imageBadge;
    this.linearOne = linearOne;
    this.linearTwo = linearTwo;
    this.linearThree = linearThree;
    this.linearFour = linearFour;
    this.linearFive = linearFive;
    this.linearSix = linearSix;
    this.linearSeven = linearSeven;
    this.containerFooter = containerFooter;
    this.linearEight = linearEight;
    this.linearNine = linearNine;
    this.linearTen = linearTen;
    this.lyricView = lyricView;
    this.containerPanel = containerPanel;
    this.relativeOne = relativeOne;
    this.relativeTwo = relativeTwo;
    this.relativeThree = relativeThree;
    this.containerSection = containerSection;
    this.linearSection = linearSection;
    this.relativeFour = relativeFour;
    this.relativeFive = relativeFive;
    this.containerList = containerList;
    this.recyclerPrimary = recyclerPrimary;
    this.recyclerSecondary = recyclerSecondary;
    this.recyclerTertiary = recyclerTertiary;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.ellipsisText = ellipsisText;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
    this.textTen = textTen;
    this.textEleven = textEleven;
    this.textTwelve = textTwelve;
    this.textThirteen = textThirteen;
    this.textFourteen = textFourteen;
    this.textFifteen = textFifteen;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
    this.viewThree = viewThree;
    this.viewFour = viewFour;
    this.viewFive = viewFive;
    this.viewSix = viewSix;
    this.arcBackground = arcBackground;
  }

  /**
   * The covariant return type narrows ViewBinding's View to ConstraintLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same object as contentRoot.
    return rootView;
  }

  /**
   * The form to use when there is no parent.
   */
  @NonNull
  public static ActivityBrandDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root's layout attributes get
    // no parent to produce layout params from, and the root is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrandDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from the root's layout
    // attributes, but attaching is always false here. With attaching on, inflate would return the
    // parent instead of the layout's own root, and bind needs the layout's root.
    View root = inflater.inflate(R.layout.activity_brand_detail, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated tree. rootView must be a ConstraintLayout that
   * contains every id below. The method either returns a fully filled binding or throws; it never
   * returns one with some fields unset.
   */
  @NonNull
  public static ActivityBrandDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The labelled block lets each failed check jump straight to the error code with break. id is
    // declared outside the block, so it still holds the id that failed once control leaves it.
    // Only the final return exits the block any other way.
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches the subtrees of rootView's children and returns null when no
      // view there has the id. The result type is inferred from the local variable it is assigned
      // to.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.containerTop;
      ConstraintLayout containerTop = ViewBindings.findChildViewById(rootView, id);
      if (containerTop == null) {
        break missingId;
      }

      id = R.id.containerBrand;
      ConstraintLayout containerBrand = ViewBindings.findChildViewById(rootView, id);
      if (containerBrand == null) {
        break missingId;
      }

      id = R.id.containerInfo;
      ConstraintLayout containerInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerInfo == null) {
        break missingId;
      }

      id = R.id.containerSecond;
      ConstraintLayout containerSecond = ViewBindings.findChildViewById(rootView, id);
      if (containerSecond == null) {
        break missingId;
      }

      id = R.id.containerThird;
      ConstraintLayout containerThird = ViewBindings.findChildViewById(rootView, id);
      if (containerThird == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, and the cast throws ClassCastException if
      // the root is not a ConstraintLayout. It comes after the first eight lookups, so a missing
      // view among those is reported before a wrong root type.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.arcAvatar;
      ArcImageView arcAvatar = ViewBindings.findChildViewById(rootView, id);
      if (arcAvatar == null) {
        break missingId;
      }

      id = R.id.imageBanner;
      ImageView imageBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageBanner == null) {
        break missingId;
      }

      id = R.id.roundedAvatar;
      RoundedImageView roundedAvatar = ViewBindings.findChildViewById(rootView, id);
      if (roundedAvatar == null) {
        break missingId;
      }

      id = R.id.imageLeft;
      ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.imageRight;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.imageTop;
      ImageView imageTop = ViewBindings.findChildViewById(rootView, id);
      if (imageTop == null) {
        break missingId;
      }

      id = R.id.imageBottom;
      ImageView imageBottom = ViewBindings.findChildViewById(rootView, id);
      if (imageBottom == null) {
        break missingId;
      }

      id = R.id.roundedLogo;
      RoundedImageView roundedLogo = ViewBindings.findChildViewById(rootView, id);
      if (roundedLogo == null) {
        break missingId;
      }

      id = R.id.imageBadge;
      ImageView imageBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageBadge == null) {
        break missingId;
      }

      id = R.id.linearOne;
      LinearLayout linearOne = ViewBindings.findChildViewById(rootView, id);
      if (linearOne == null) {
        break missingId;
      }

      id = R.id.linearTwo;
      LinearLayout linearTwo = ViewBindings.findChildViewById(rootView, id);
      if (linearTwo == null) {
        break missingId;
      }

      id = R.id.linearThree;
      LinearLayout linearThree = ViewBindings.findChildViewById(rootView, id);
      if (linearThree == null) {
        break missingId;
      }

      id = R.id.linearFour;
      LinearLayout linearFour = ViewBindings.findChildViewById(rootView, id);
      if (linearFour == null) {
        break missingId;
      }

      id = R.id.linearFive;
      LinearLayout linearFive = ViewBindings.findChildViewById(rootView, id);
      if (linearFive == null) {
        break missingId;
      }

      id = R.id.linearSix;
      LinearLayout linearSix = ViewBindings.findChildViewById(rootView, id);
      if (linearSix == null) {
        break missingId;
      }

      id = R.id.linearSeven;
      LinearLayout linearSeven = ViewBindings.findChildViewById(rootView, id);
      if (linearSeven == null) {
        break missingId;
      }

      id = R.id.containerFooter;
      ConstraintLayout containerFooter = ViewBindings.findChildViewById(rootView, id);
      if (containerFooter == null) {
        break missingId;
      }

      id = R.id.linearEight;
      LinearLayout linearEight = ViewBindings.findChildViewById(rootView, id);
      if (linearEight == null) {
        break missingId;
      }

      id = R.id.linearNine;
      LinearLayout linearNine = ViewBindings.findChildViewById(rootView, id);
      if (linearNine == null) {
        break missingId;
      }

      id = R.id.linearTen;
      LinearLayout linearTen = ViewBindings.findChildViewById(rootView, id);
      if (linearTen == null) {
        break missingId;
      }

      id = R.id.lyricView;
      // If the view under this id is not an LrcView, the implicit cast throws ClassCastException
      // instead of the missing-view error below.
      LrcView lyricView = ViewBindings.findChildViewById(rootView, id);
      if (lyricView == null) {
        break missingId;
      }

      id = R.id.containerPanel;
      ConstraintLayout containerPanel = ViewBindings.findChildViewById(rootView, id);
      if (containerPanel == null) {
        break missingId;
      }

      id = R.id.relativeOne;
      RelativeLayout relativeOne = ViewBindings.findChildViewById(rootView, id);
      if (relativeOne == null) {
        break missingId;
      }

      id = R.id.relativeTwo;
      RelativeLayout relativeTwo = ViewBindings.findChildViewById(rootView, id);
      if (relativeTwo == null) {
        break missingId;
      }

      id = R.id.relativeThree;
      RelativeLayout relativeThree = ViewBindings.findChildViewById(rootView, id);
      if (relativeThree == null) {
        break missingId;
      }

      id = R.id.containerSection;
      ConstraintLayout containerSection = ViewBindings.findChildViewById(rootView, id);
      if (containerSection == null) {
        break missingId;
      }

      id = R.id.linearSection;
      LinearLayout linearSection = ViewBindings.findChildViewById(rootView, id);
      if (linearSection == null) {
        break missingId;
      }

      id = R.id.relativeFour;
      RelativeLayout relativeFour = ViewBindings.findChildViewById(rootView, id);
      if (relativeFour == null) {
        break missingId;
      }

      id = R.id.relativeFive;
      RelativeLayout relativeFive = ViewBindings.findChildViewById(rootView, id);
      if (relativeFive == null) {
        break missingId;
      }

      id = R.id.containerList;
      ConstraintLayout containerList = ViewBindings.findChildViewById(rootView, id);
      if (containerList == null) {
        break missingId;
      }

      id = R.id.recyclerPrimary;
      RecyclerView recyclerPrimary = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPrimary == null) {
        break missingId;
      }

      id = R.id.recyclerSecondary;
      RecyclerView recyclerSecondary = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSecondary == null) {
        break missingId;
      }

      id = R.id.recyclerTertiary;
      RecyclerView recyclerTertiary = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTertiary == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // As with every lookup, a null here skips all later lookups, so one missing view hides any
      // others that are also missing.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.textOne;
      // For example, if textOne and viewSix were both absent, control breaks here with id set to
      // R.id.textOne. viewSix is never checked, so the message names only textOne.
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.textTwo;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.textThree;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.textFour;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.ellipsisText;
      EllipsisTextView ellipsisText = ViewBindings.findChildViewById(rootView, id);
      if (ellipsisText == null) {
        break missingId;
      }

      id = R.id.textFive;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.textSix;
      TextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.textSeven;
      TextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = R.id.textEight;
      TextView textEight = ViewBindings.findChildViewById(rootView, id);
      if (textEight == null) {
        break missingId;
      }

      id = R.id.textNine;
      TextView textNine = ViewBindings.findChildViewById(rootView, id);
      if (textNine == null) {
        break missingId;
      }

      id = R.id.textTen;
      TextView textTen = ViewBindings.findChildViewById(rootView, id);
      if (textTen == null) {
        break missingId;
      }

      id = R.id.textEleven;
      TextView textEleven = ViewBindings.findChildViewById(rootView, id);
      if (textEleven == null) {
        break missingId;
      }

      id = R.id.textTwelve;
      TextView textTwelve = ViewBindings.findChildViewById(rootView, id);
      if (textTwelve == null) {
        break missingId;
      }

      id = R.id.textThirteen;
      TextView textThirteen = ViewBindings.findChildViewById(rootView, id);
      if (textThirteen == null) {
        break missingId;
      }

      id = R.id.textFourteen;
      TextView textFourteen = ViewBindings.findChildViewById(rootView, id);
      if (textFourteen == null) {
        break missingId;
      }

      id = R.id.textFifteen;
      TextView textFifteen = ViewBindings.findChildViewById(rootView, id);
      if (textFifteen == null) {
        break missingId;
      }

      id = R.id.viewOne;
      // Only presence is checked here, since the declared type is View and any view class carrying
      // the id is accepted.
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.viewTwo;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      id = R.id.viewThree;
      View viewThree = ViewBindings.findChildViewById(rootView, id);
      if (viewThree == null) {
        break missingId;
      }

      id = R.id.viewFour;
      View viewFour = ViewBindings.findChildViewById(rootView, id);
      if (viewFour == null) {
        break missingId;
      }

      id = R.id.viewFive;
      View viewFive = ViewBindings.findChildViewById(rootView, id);
      if (viewFive == null) {
        break missingId;
      }

      id = R.id.viewSix;
      View viewSix = ViewBindings.findChildViewById(rootView, id);
      if (viewSix == null) {
        break missingId;
      }

      id = R.id.arcBackground;
      ArcImageView arcBackground = ViewBindings.findChildViewById(rootView, id);
      if (arcBackground == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      // This is the last check, so getting past it means every required view was found.
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly. rootView is cast again
      // here, and this cannot fail, because the same cast already succeeded when contentRoot was
      // set.
      return new ActivityBrandDetailBinding((ConstraintLayout) rootView, appBar, containerTop,
          containerBrand, containerInfo, containerSecond, containerThird, collapsingToolbar,
          frameContainer, contentRoot, tabLayout, viewPager, arcAvatar, imageBanner, roundedAvatar,
          imageLeft, imageRight, imageTop, imageBottom, roundedLogo, imageBadge, linearOne,
          linearTwo, linearThree, linearFour, linearFive, linearSix, linearSeven, containerFooter,
          linearEight, linearNine, linearTen, lyricView, containerPanel, relativeOne, relativeTwo,
          relativeThree, containerSection, linearSection, relativeFour, relativeFive, containerList,
          recyclerPrimary, recyclerSecondary, recyclerTertiary, refreshLayout, toolbar, textOne,
          textTwo, textThree, textFour, ellipsisText, textFive, textSix, textSeven, textEight,
          textNine, textTen, textEleven, textTwelve, textThirteen, textFourteen, textFifteen,
          viewOne, viewTwo, viewThree, viewFour, viewFive, viewSix, arcBackground, coordinatorLayout);
    }
    // id always holds an R.id value here, so the name comes back in the usual "package:type/entry"
    // form. For example, a missing appBar would be reported as "com.valsavia.hising:id/appBar".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the full resource name. The
    // caller gets no binding at all, so no field is ever left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
