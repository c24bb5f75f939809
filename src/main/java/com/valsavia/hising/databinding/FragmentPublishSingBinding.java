/*
 * Binds the fragment_publish_sing layout, whose root is a RelativeLayout rather than a
 * LinearLayout, holding a NestedScrollView, a RecyclerView and a third child stored as a plain
 * View. inflate and bind follow the usual steps: inflate without attaching, optionally add the
 * root to the parent, then look up each child in order and throw on the first gap.
 */
package com.valsavia.hising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valsavia.hising.R;

/**
 * Binding for R.layout.fragment_publish_sing: the published list in a scroll view and the bottom panel.
 */
public final class FragmentPublishSingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Kept as a plain View, so callers that need a specific widget type must cast it themselves.
   */
  @NonNull
  public final View panelView;

  public FragmentPublishSingBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView recyclerView,
      @NonNull View panelView) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.panelView = panelView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublishSingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublishSingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_publish_sing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublishSingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The three lookups run scroll view, list, panel; the first missing one stops the chain, and
      // its ID becomes the one reported.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.panelView;
      View panelView = ViewBindings.findChildViewById(rootView, id);
      if (panelView == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, and getRoot returns the same narrowed type.
      return new FragmentPublishSingBinding((RelativeLayout) rootView, scrollView, recyclerView, panelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
