/*
 * Binds a layout with a FrameLayout root to four child views: a list, a refresh layout, a linear
 * container and a plain View field. inflate builds the tree, and bind resolves each child by id.
 * bind returns a binding only when all four are present; otherwise it throws with the name of the
 * first one it did not find.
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

public final class ActivityDemoListenedBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout linearContainer;

  /**
   * Typed as plain View, so the layout may use any view class for this id, and callers get no
   * subclass methods without a cast.
   */
  @NonNull
  public final View emptyView;

  public ActivityDemoListenedBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout linearContainer, @NonNull View emptyView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.linearContainer = linearContainer;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemoListenedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the root is added to parent before bind runs, so a bind that fails
   * still leaves the root attached to parent.
   */
  @NonNull
  public static ActivityDemoListenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131492907, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, or the cast in the return throws ClassCastException after all
   * four lookups have passed.
   */
  @NonNull
  public static ActivityDemoListenedBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    missingId: {
      id = 2131297584;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131297754;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131297827;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = 2131298272;
      // Any view class satisfies this lookup, so only an absent id makes it fail.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      return new ActivityDemoListenedBinding((FrameLayout) rootView, recyclerView, refreshLayout,
          linearContainer, emptyView);
    }
    // id still holds the value of the lookup that failed; for example, it holds the refresh
    // layout's value when only the list was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
