/*
 * Holds references to the views of a layout whose root is a scroll container holding a list and a
 * divider view. inflate builds the tree and hands it to bind, which finds each child by id and
 * throws on the first one missing. The root is stored twice, as rootView and as nscrollView.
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

public final class FragmentSingerTaAuditionBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView nscrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View splitLine;

  /**
   * bind passes the same scroll view for rootView and nscrollView, so both fields refer to one
   * object.
   */
  public FragmentSingerTaAuditionBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView nscrollView,
      @NonNull View splitLine) {
    this.rootView = rootView;
    this.nscrollView = nscrollView;
    this.recyclerView = recyclerView;
    this.splitLine = splitLine;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingerTaAuditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the view is added to parent here, so parent must then be
    // non-null.
    View root = inflater.inflate(2131493180, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingerTaAuditionBinding bind(@NonNull View rootView) {
    // Breaking out of this block reports the id of the first missing view.
    int id;
    missingId: {
      id = 2131297584;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so it is never reported missing; the cast
      // requires a NestedScrollView root.
      NestedScrollView nscrollView = (NestedScrollView) rootView;

      id = 2131298279;
      // Typed as a plain View, so any widget with this id satisfies the lookup.
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      return new FragmentSingerTaAuditionBinding(nscrollView, recyclerView, nscrollView,
          splitLine);
    }
    // The message names only the first missing id, e.g. the list's name if the list is absent,
    // even when the divider is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
