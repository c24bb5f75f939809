/*
 * Wraps the activity_platform_audition layout in a holder of eight child views plus the
 * FrameLayout root. inflate creates the tree and hands it to bind. bind searches for each child by
 * id in a set order and builds the holder only when all are found. Any missing child ends in a
 * NullPointerException that names its resource, so callers never see a partly filled holder.
 */
package com.valsavia.hising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavia.hising.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holder with final fields that is made once per inflated tree; its views belong to that tree.
 */
public final class ActivityPlatformAuditionBinding implements ViewBinding {
  /**
   * Must be a FrameLayout, because bind casts the root to that type.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final View placeholderView;

  /**
   * Plain assignment of the nine views; the checks happen in bind before this is called.
   */
  public ActivityPlatformAuditionBinding(@NonNull FrameLayout rootView,
      @NonNull EditText editText, @NonNull ImageView imageView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout linearLayout,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull View placeholderView) {
    this.rootView = rootView;
    this.editText = editText;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.linearLayout = linearLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.placeholderView = placeholderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlatformAuditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlatformAuditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the inflater returns the new root itself; with attachToParent
    // true, the root is added to parent by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_platform_audition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlatformAuditionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so that a failure can name it.
    int id;
    // Lookups go from the edit text to the placeholder view. On the first null result the loop
    // breaks out with id still naming that view, so later lookups never run.
    missingId: {
      id = 2131296704;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = 2131296866;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131297673;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131297753;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131297827;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The two text views are found one after the other; a missing first one is reported even
      // when the second one is missing too.
      id = 2131298118;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = 2131298119;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = 2131298272;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      // Runs only when all eight lookups found their views; a root that is not a FrameLayout
      // throws ClassCastException here.
      return new ActivityPlatformAuditionBinding((FrameLayout) rootView, editText, imageView,
          recyclerView, refreshLayout, linearLayout, firstTextView, secondTextView,
          placeholderView);
    }
    // Maps the failing id back to its resource name so the message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
