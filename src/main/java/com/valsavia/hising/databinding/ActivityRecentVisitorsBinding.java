/*
 * Binds a layout whose root is a FrameLayout and exposes five of its children as final fields: a
 * RecyclerView, a SmartRefreshLayout, a LinearLayout, a TextView and a plain View. The child ids
 * and the bind logic match ActivityRecentVisitors1Binding; only the inflated layout resource
 * differs. Callers use either inflate overload, which ends in bind, or call bind directly on a
 * tree they inflated themselves. bind fails with a NullPointerException naming the first child id
 * it cannot find.
 */
package com.valsavia.hising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuikit.tuigroup.R;

public final class ActivityRecentVisitorsBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to FrameLayout; getRoot returns it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout rootView2;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View view;

  public ActivityRecentVisitorsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout rootView2, @NonNull TextView tvTip, @NonNull View view) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootView2 = rootView2;
    this.tvTip = tvTip;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecentVisitorsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecentVisitorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be generated for it. The view is added by
    // hand afterwards when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(2131492947, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecentVisitorsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each null result jumps past the constructor call to the error path below, with id naming the
    // view that was missing.
    missingId: {
      id = 2131297584;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131297754;
      // Lookups run in this order, so if several views are absent, the message names whichever
      // comes first here.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131297827;
      LinearLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = 2131298272;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // All five lookups succeeded; a root that is not a FrameLayout fails this cast with
      // ClassCastException.
      return new ActivityRecentVisitorsBinding((FrameLayout) rootView, recyclerView, refreshLayout,
          rootView2, tvTip, view);
    }
    // The message carries the resource name, not the raw integer; for example, a missing tvTip is
    // reported by the name of R.id.tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
