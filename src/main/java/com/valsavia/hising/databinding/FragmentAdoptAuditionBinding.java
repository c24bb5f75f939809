/*
 * Binds a layout rooted at a NestedScrollView to its RecyclerView and a footer view, with
 * scrollView pointing at the root itself. inflate builds the tree and defers to bind, which finds
 * the two children by id and throws a NullPointerException naming the first one it does not find.
 */
package com.valsavia.hising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAdoptAuditionBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same instance as rootView, filled by casting the root in bind rather than by looking up an id.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View viewFooter;

  public FragmentAdoptAuditionBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull View viewFooter) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.viewFooter = viewFooter;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdoptAuditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root that bind expects; when
    // attachToParent is true, attaching is done by hand below and requires a non-null parent.
    View root = inflater.inflate(2131493144, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdoptAuditionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = 2131297584;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast runs only after the RecyclerView is found, so a root of another type still
      // reports a missing RecyclerView first and otherwise throws ClassCastException here.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = 2131298279;
      View viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }

      return new FragmentAdoptAuditionBinding((NestedScrollView) rootView, recyclerView, scrollView,
          viewFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
