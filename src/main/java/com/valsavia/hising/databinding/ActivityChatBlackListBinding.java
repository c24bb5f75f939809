/*
 * Gives typed access to a ConstraintLayout-rooted list screen and six views inside it: a search
 * EditText, a clear ImageView, a RecyclerView, a SmartRefreshLayout, a title TextView and a
 * divider. The inflate overloads inflate the layout resource and pass its root to bind. bind looks
 * up the children by ID in a fixed order and returns an instance only when all six exist. The
 * first one missing triggers a NullPointerException that names its ID.
 */
package com.valsavia.hising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityChatBlackListBinding implements ViewBinding {
  /**
   * getRoot returns this. bind casts the bound view to ConstraintLayout, so that has to be its
   * actual type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  /**
   * Stores the views with no checks of its own. bind makes sure none of them is null before
   * calling it.
   */
  public ActivityChatBlackListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText searchEdit, @NonNull ImageView clearImage,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView titleText, @NonNull View divider) {
    this.rootView = rootView;
    this.searchEdit = searchEdit;
    this.clearImage = clearImage;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller has to add the root to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. If attachToParent is true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(2131492905, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBlackListBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it identifies the view that was missing.
    int id;
    // A null result breaks out of this block past the return, so no later lookup runs.
    missingId: {
      id = 2131296704;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, 2131296704);
      if (searchEdit == null) {
        break missingId;
      }

      id = 2131296866;
      ImageView clearImage = ViewBindings.findChildViewById(rootView, 2131296866);
      if (clearImage == null) {
        break missingId;
      }

      id = 2131297582;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, 2131297582);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131297754;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, 2131297754);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131298118;
      TextView titleText = ViewBindings.findChildViewById(rootView, 2131298118);
      if (titleText == null) {
        break missingId;
      }

      id = 2131298272;
      View divider = ViewBindings.findChildViewById(rootView, 2131298272);
      if (divider == null) {
        break missingId;
      }

      // Reached only when all six lookups have returned views.
      return new ActivityChatBlackListBinding((ConstraintLayout) rootView, searchEdit, clearImage,
          recyclerView, refreshLayout, titleText, divider);
    }
    // Example: if recyclerView is missing, id is 2131297582, and its resource name is added to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
