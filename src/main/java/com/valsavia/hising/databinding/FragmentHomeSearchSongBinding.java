/*
 * Binds the song search layout, a LinearLayout root with one RecyclerView. inflate creates the
 * hierarchy unattached and passes the root to bind. bind finds the RecyclerView by id and casts
 * the root, or throws NullPointerException naming the id if the list is missing.
 */
package com.valsavia.hising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 搜索单曲 Fragment，对应布局 {@code fragment_home_search_song}。
 *
 * <p>包含一个列表 RecyclerView。</p>
 */
public final class FragmentHomeSearchSongBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentHomeSearchSongBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeSearchSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the new root. When attachToParent is true the root
    // is added by hand, and parent must then be non-null.
    View root = inflater.inflate(2131493157, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeSearchSongBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131297584;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails here with ClassCastException after
      // the list was found.
      return new FragmentHomeSearchSongBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
