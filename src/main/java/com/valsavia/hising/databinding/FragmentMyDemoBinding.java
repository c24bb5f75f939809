/*
 * Binds a demo-list screen whose RelativeLayout root holds a LinearLayout, search and add views, a
 * RecyclerView and an empty view. inflate builds the tree and bind resolves the five views by ID
 * in a fixed order, returning a binding only when all five exist; otherwise it throws with the
 * resource name of the first ID it could not find. Callers reach the views through the public
 * final fields, which are set once in the constructor.
 */
package com.valsavia.hising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valsavia.hising.R;

/**
 * Binding for R.layout.fragment_my_demo: the owner's search and add buttons, the demo list and its empty view.
 */
public final class FragmentMyDemoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ownerOnlyView;

  /**
   * Typed only as View, so callers need a cast for any button-specific API.
   */
  @NonNull
  public final View searchButton;

  @NonNull
  public final View addButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Looked up under the ID empty_view, whose spelling differs from this field's name.
   */
  @NonNull
  public final View emptyView;

  public FragmentMyDemoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ownerOnlyView,
      @NonNull View searchButton,
      @NonNull View addButton,
      @NonNull RecyclerView recyclerView,
      @NonNull View emptyView) {
    this.rootView = rootView;
    this.ownerOnlyView = ownerOnlyView;
    this.searchButton = searchButton;
    this.addButton = addButton;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets inflate return the new root; the optional addView below then
    // attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDemoBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in sequence and the first null breaks out with id set to that view's ID, so
    // a layout lacking addButton reports R.id.addButton even though ownerOnlyView and searchButton
    // were found.
    missingId: {
      id = R.id.ownerOnlyView;
      LinearLayout ownerOnlyView = ViewBindings.findChildViewById(rootView, id);
      if (ownerOnlyView == null) {
        break missingId;
      }

      id = R.id.searchButton;
      View searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.addButton;
      View addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout requires the layout's top element to be one; otherwise
      // a ClassCastException is thrown here.
      return new FragmentMyDemoBinding((RelativeLayout) rootView, ownerOnlyView, searchButton, addButton, recyclerView, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the full resource name, even
    // though no null was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
