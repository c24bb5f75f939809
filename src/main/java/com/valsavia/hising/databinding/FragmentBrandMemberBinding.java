/*
 * Gives typed access to the views of one inflated layout whose root is a NestedScrollView. inflate
 * builds the tree and hands its root to bind, which finds five descendants by id, reuses the root
 * itself for the scrollview field, and passes them all to the constructor. A missing id stops bind
 * with an exception that names it, so bind returns only fully populated bindings.
 */
package com.valsavia.hising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class FragmentBrandMemberBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the same object as rootView, because bind fills both from the root.
   */
  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View viewSplite;

  public FragmentBrandMemberBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView emptyImage,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollview,
      @NonNull TextView titleText, @NonNull View viewSplite) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.emptyImage = emptyImage;
    this.recyclerView = recyclerView;
    this.scrollview = scrollview;
    this.titleText = titleText;
    this.viewSplite = viewSplite;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrandMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns this layout's root rather than parent, which the cast in
    // bind depends on; parent is still used for the layout parameters.
    View root = inflater.inflate(2131493148, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, so the first absent id is the one reported, even if later ids
   * are also missing.
   */
  @NonNull
  public static FragmentBrandMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131296505;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.im_empty;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = 2131297584;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The scroll view is the root, not a descendant, so it is cast rather than looked up, since
      // findChildViewById searches only below the root. A root of another type throws
      // ClassCastException here, after the first three lookups have passed.
      NestedScrollView scrollview = (NestedScrollView) rootView;

      id = 2131297780;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131298279;
      View viewSplite = ViewBindings.findChildViewById(rootView, id);
      if (viewSplite == null) {
        break missingId;
      }

      return new FragmentBrandMemberBinding((NestedScrollView) rootView, constraintLayout,
          emptyImage, recyclerView, scrollview, titleText, viewSplite);
    }
    // id is left at the failed lookup, and its resource name makes the message readable. For
    // example, if recyclerView is absent, the first two lookups pass and the message names the
    // third id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
