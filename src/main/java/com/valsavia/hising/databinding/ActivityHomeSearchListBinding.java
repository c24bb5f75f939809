/*
 * Gives typed access to the views of a screen layout holding an EditText, a TabLayout, a
 * ViewPager, a TagFlowLayout and several image and text views. Either inflate overload creates the
 * root and passes it to bind, which resolves each child by id in code order and throws a
 * NullPointerException naming the first absent one. The constructor stores what bind found in
 * final fields, and getRoot returns the ConstraintLayout root.
 */
package com.valsavia.hising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Implements ViewBinding so the root is available through getRoot to code that handles any
 * binding.
 */
public final class ActivityHomeSearchListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final EditText etSearch;

  /**
   * The tabs and pager are kept as separate references; nothing here links them, so any wiring
   * between them must be done by the caller.
   */
  @NonNull
  public final TabLayout mTabLayout;

  @NonNull
  public final ViewPager mViewPager;

  /**
   * Type comes from an imported library; the generic lookup result is assigned to it, so a view of
   * another class at this id throws ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final TagFlowLayout mTagLayout;

  @NonNull
  public final ImageView imClear;

  @NonNull
  public final ImageView imSearch;

  @NonNull
  public final ImageView imEmpty;

  @NonNull
  public final ImageView imClose;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvHit;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final View viewDivide;

  /**
   * Stores each view as passed with no null checks; only bind guarantees that all of them were
   * found.
   */
  public ActivityHomeSearchListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHead, @NonNull ConstraintLayout clBottom,
      @NonNull EditText etSearch, @NonNull TabLayout mTabLayout, @NonNull ViewPager mViewPager,
      @NonNull TagFlowLayout mTagLayout, @NonNull ImageView imClear, @NonNull ImageView imSearch,
      @NonNull ImageView imEmpty, @NonNull ImageView imClose, @NonNull LinearLayout llResult,
      @NonNull TextView tvTitle, @NonNull TextView tvHit, @NonNull TextView tvEmpty,
      @NonNull View viewDivide) {
    this.rootView = rootView;
    this.clHead = clHead;
    this.clBottom = clBottom;
    this.etSearch = etSearch;
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
    this.mTagLayout = mTagLayout;
    this.imClear = imClear;
    this.imSearch = imSearch;
    this.imEmpty = imEmpty;
    this.imClose = imClose;
    this.llResult = llResult;
    this.tvTitle = tvTitle;
    this.tvHit = tvHit;
    this.tvEmpty = tvEmpty;
    this.viewDivide = viewDivide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the new root, not the parent, is returned; attachToParent true
   * then adds it by hand and needs a non-null parent.
   */
  @NonNull
  public static ActivityHomeSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131492920, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires the given view to be a ConstraintLayout because it is cast in the final constructor
   * call; the children are searched below it, never the root itself.
   */
  @NonNull
  public static ActivityHomeSearchListBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the error path with id still set to that view's id; the return
    // is reached only after all fifteen lookups succeed.
    missingId: {
      id = 2131296505;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = 2131296542;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = 2131296704;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = 2131296821;
      TabLayout mTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = 2131296822;
      ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = 2131296829;
      TagFlowLayout mTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTagLayout == null) {
        break missingId;
      }

      id = 2131296851;
      ImageView imClear = ViewBindings.findChildViewById(rootView, id);
      if (imClear == null) {
        break missingId;
      }

      id = 2131296866;
      ImageView imSearch = ViewBindings.findChildViewById(rootView, id);
      if (imSearch == null) {
        break missingId;
      }

      // Id read by field name from the imported R class rather than a literal; lookup and failure
      // handling are unchanged.
      id = R.id.im_empty;
      ImageView imEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imEmpty == null) {
        break missingId;
      }

      id = 2131296888;
      ImageView imClose = ViewBindings.findChildViewById(rootView, id);
      if (imClose == null) {
        break missingId;
      }

      id = 2131297113;
      LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }

      id = 2131297780;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131297985;
      TextView tvHit = ViewBindings.findChildViewById(rootView, id);
      if (tvHit == null) {
        break missingId;
      }

      id = 2131298118;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Same literal id as viewDivideTwo uses in ActivityFreeOfferBinding's bind, so both layouts
      // resolve a divider through one id.
      id = 2131298272;
      View viewDivide = ViewBindings.findChildViewById(rootView, id);
      if (viewDivide == null) {
        break missingId;
      }

      return new ActivityHomeSearchListBinding((ConstraintLayout) rootView, clHead, clBottom,
          etSearch, mTabLayout, mViewPager, mTagLayout, imClear, imSearch, imEmpty, imClose,
          llResult, tvTitle, tvHit, tvEmpty, viewDivide);
    }
    // Turns the failed id into its resource name for the message; an id unknown to these resources
    // makes getResourceName throw NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
