/*
 * Gives typed access to the activity_my_audition layout's empty-state view, SmartRefreshLayout and
 * RecyclerView under a RelativeLayout root. inflate creates the tree and hands its root to bind.
 * bind resolves the three IDs in order and throws at the first one missing.
 */
package com.valsavia.hising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsavia.hising.R;

/**
 * Binding for R.layout.activity_my_audition: the refreshable list of my auditions.
 */
public final class ActivityMyAuditionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Plain View, so callers must cast it for anything more specific than View methods.
   */
  @NonNull
  public final View emptyLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView auditionList;

  public ActivityMyAuditionBinding(@NonNull RelativeLayout rootView,
      @NonNull View emptyLayout,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView auditionList) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.refreshLayout = refreshLayout;
    this.auditionList = auditionList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAuditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAuditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root handed to bind is the layout's own top view.
    View root = inflater.inflate(R.layout.activity_my_audition, parent, false);
    // Calls addView on parent, so parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAuditionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyLayout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means emptyLayout and refreshLayout were already
      // found.
      id = R.id.auditionList;
      RecyclerView auditionList = ViewBindings.findChildViewById(rootView, id);
      if (auditionList == null) {
        break missingId;
      }

      // The root cast happens after the lookups. A root that is not a RelativeLayout fails here
      // even when all children exist.
      return new ActivityMyAuditionBinding((RelativeLayout) rootView, emptyLayout, refreshLayout, auditionList);
    }
    // For example, if emptyLayout is absent, id is R.id.emptyLayout and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
