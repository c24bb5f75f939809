/*
 * Binds the activity_my_collect layout: a divider, a Material TabLayout, a tip TextView and a
 * ViewPager2 under a LinearLayout root. inflate builds the views and passes the root to bind. bind
 * finds each child by ID in field order, returns a fully populated binding, and throws an
 * exception naming the first ID it cannot find.
 */
package com.valsavia.hising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.valsavia.hising.R;

/**
 * Binding for R.layout.activity_my_collect: tabs over a ViewPager2 and a tip line.
 */
public final class ActivityMyCollectBinding implements ViewBinding {
  /**
   * A LinearLayout, unlike most other activity roots here, so bind casts the given view to
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Material Components TabLayout. The view under R.id.tabLayout must be that class, or the lookup
   * cast fails.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final ViewPager2 pager;

  public ActivityMyCollectBinding(@NonNull LinearLayout rootView,
      @NonNull View divider,
      @NonNull TabLayout tabLayout,
      @NonNull TextView tipText,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.divider = divider;
    this.tabLayout = tabLayout;
    this.tipText = tipText;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The root is added to parent afterwards only when asked, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_my_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCollectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // R.id.pager is also used by the activity_main binding. The lookup is confined to this tree,
      // so the two never resolve to each other's view.
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Reached only when all four children were found. The root is cast last.
      return new ActivityMyCollectBinding((LinearLayout) rootView, divider, tabLayout, tipText, pager);
    }
    // For example, a missing tipText leaves id at R.id.tipText, and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
