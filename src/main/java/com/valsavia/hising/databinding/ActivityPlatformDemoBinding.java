/*
 * Binds the activity_platform_demo layout: two image views, a TabLayout, a ViewPager2, a linear
 * layout and a placeholder view under a FrameLayout root. inflate inflates the layout and passes
 * the root to bind. bind finds each child by id in order, builds the holder only when all six are
 * present and otherwise throws with the name of the first one missing.
 */
package com.valsavia.hising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valsavia.hising.R;

/**
 * Holds views only; pairing the tabs with the pager is left to whoever uses these fields.
 */
public final class ActivityPlatformDemoBinding implements ViewBinding {
  /**
   * The tree's top view; bind's cast requires a FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final View placeholderView;

  /**
   * Takes the six views that bind has already found, plus the root.
   */
  public ActivityPlatformDemoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView firstImageView, @NonNull ImageView secondImageView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager,
      @NonNull LinearLayout linearLayout, @NonNull View placeholderView) {
    this.rootView = rootView;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.linearLayout = linearLayout;
    this.placeholderView = placeholderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlatformDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlatformDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the return value is the inflated root; attaching happens through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_platform_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlatformDemoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so that a failure can name it.
    int id;
    // A lookup that returns null breaks to the exception below, with id holding that lookup's id.
    // For example, if only the ViewPager2 is missing, the four earlier lookups succeed and its id
    // is reported.
    missingId: {
      id = 2131296925;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = 2131296938;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = 2131297297;
      // findChildViewById returns the type the variable asks for; a view of another type under
      // this id would fail with a ClassCastException, not a null.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131297298;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = 2131297827;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131298272;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      // Reached only when none of the six lookups broke out.
      return new ActivityPlatformDemoBinding((FrameLayout) rootView, firstImageView, secondImageView,
          tabLayout, viewPager, linearLayout, placeholderView);
    }
    // Names the missing view by resource name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
