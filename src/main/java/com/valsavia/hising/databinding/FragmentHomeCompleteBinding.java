/*
 * Wraps a NestedScrollView root without any inflate or bind. rootView is a mutable field that a
 * caller must assign before getRoot returns a view.
 */
package com.valsavia.hising.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * 对应布局 {@code fragment_home_complete}，根视图为 {@link NestedScrollView}。
 */
public final class FragmentHomeCompleteBinding implements ViewBinding {
  @NonNull
  public NestedScrollView rootView;

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
