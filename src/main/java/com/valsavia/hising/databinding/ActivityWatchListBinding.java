/*
 * Binds the watch-list layout. inflate loads the layout resource and passes its root to bind,
 * which finds a RecyclerView, a SmartRefreshLayout, a LinearLayout and a divider View under it,
 * then stores them with the root in a final holder. A missing id aborts with an exception naming
 * that resource, and the root must be a FrameLayout.
 */
package com.valsavia.hising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityWatchListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout resTeamSettingFooter;

  @NonNull
  public final View viewDivider;

  public ActivityWatchListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView list,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout resTeamSettingFooter,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.resTeamSettingFooter = resTeamSettingFooter;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses the same labeled-block pattern: the four lookups run in the order list, refreshLayout,
   * resTeamSettingFooter, viewDivider. id holds the first one that returns null when the exception
   * is built.
   */
  @NonNull
  public static ActivityWatchListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131297584;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = 2131297754;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131297827;
      LinearLayout resTeamSettingFooter = ViewBindings.findChildViewById(rootView, id);
      if (resTeamSettingFooter == null) {
        break missingId;
      }

      id = 2131298272;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all four children are found, so a wrong root type
      // throws ClassCastException rather than the missing-view error.
      return new ActivityWatchListBinding((FrameLayout) rootView, list, refreshLayout,
          resTeamSettingFooter, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityWatchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind gets the layout root; attaching happens below
    // and needs a non-null parent.
    View root = inflater.inflate(2131492967, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
