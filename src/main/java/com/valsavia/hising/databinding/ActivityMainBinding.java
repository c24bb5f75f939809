/*
 * Exposes the activity_main layout's ViewPager2, two divider views and three tab TextViews as
 * final fields on a RelativeLayout root. inflate builds the tree and delegates to bind, which
 * resolves each ID in field order. bind returns only when all six are found and throws at the
 * first one absent.
 */
package com.valsavia.hising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valsavia.hising.R;

/**
 * Binding for R.layout.activity_main: the page pager and the three bottom tabs.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * ViewPager2 from AndroidX. The view found under R.id.pager must be of that class, or the lookup
   * cast fails.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView navHomeTab;

  @NonNull
  public final TextView navDiscoverTab;

  @NonNull
  public final TextView navMineTab;

  /**
   * Stores the given views without validation. bind is the path that guarantees none are null.
   */
  public ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager2 pager,
      @NonNull View topDivider,
      @NonNull View bottomDivider,
      @NonNull TextView navHomeTab,
      @NonNull TextView navDiscoverTab,
      @NonNull TextView navMineTab) {
    this.rootView = rootView;
    this.pager = pager;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.navHomeTab = navHomeTab;
    this.navDiscoverTab = navDiscoverTab;
    this.navMineTab = navMineTab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. The parent, if given, only shapes layout params, and adding
    // to it happens separately on request.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go in field order, and the first null leaves the labeled block with id pointing at
      // it.
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.navHomeTab;
      TextView navHomeTab = ViewBindings.findChildViewById(rootView, id);
      if (navHomeTab == null) {
        break missingId;
      }

      id = R.id.navDiscoverTab;
      TextView navDiscoverTab = ViewBindings.findChildViewById(rootView, id);
      if (navDiscoverTab == null) {
        break missingId;
      }

      id = R.id.navMineTab;
      TextView navMineTab = ViewBindings.findChildViewById(rootView, id);
      if (navMineTab == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only here, after every child has been found.
      return new ActivityMainBinding((RelativeLayout) rootView, pager, topDivider, bottomDivider, navHomeTab, navDiscoverTab, navMineTab);
    }
    // For example, a layout without navMineTab fails on the last lookup, and the message names
    // R.id.navMineTab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
