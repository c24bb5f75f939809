/*
 * Binds the singer page layout, a NestedScrollView root holding a RecyclerView and one more view
 * located by id. inflate creates the hierarchy unattached and hands the root to bind. bind looks
 * up both children, casts the root for the scroll field, and throws NullPointerException with the
 * missing child's resource name if a lookup fails.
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

/**
 * 歌手页 Fragment，对应布局 {@code fragment_home_singer}。
 *
 * <p>可滚动容器，包含列表 RecyclerView 和一个占位视图。</p>
 */
public final class FragmentHomeSingerBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Refers to the same NestedScrollView as rootView, obtained by casting the root in bind rather
   * than by an id lookup.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View emptyView;

  public FragmentHomeSingerBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull View emptyView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeSingerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the new root. If attachToParent is
    // true, parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(2131493159, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeSingerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups stop at the first null. If both children are absent, only the RecyclerView's id
    // reaches the exception message.
    missingId: {
      id = 2131297584;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = 2131298279;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      return new FragmentHomeSingerBinding((NestedScrollView) rootView, recyclerView, scrollView,
          emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
