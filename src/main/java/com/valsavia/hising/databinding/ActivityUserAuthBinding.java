/*
 * Binds the ConstraintLayout root of R.layout.activity_user_auth, together with the FrameLayout
 * and LinearLayout found under fl_camera_layout and ll_header. The inflate methods pass the new
 * root to bind, which checks both children by ID and throws a NullPointerException naming the
 * first one that is absent.
 */
package com.valsavia.hising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavia.hising.R;

public final class ActivityUserAuthBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flCameraLayout;

  @NonNull
  public final LinearLayout llHeader;

  public ActivityUserAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flCameraLayout, @NonNull LinearLayout llHeader) {
    this.rootView = rootView;
    this.flCameraLayout = flCameraLayout;
    this.llHeader = llHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only provides LayoutParams here. The root is added to parent
    // separately below, so the returned view is always the layout root.
    View root = inflater.inflate(R.layout.activity_user_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAuthBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookup order decides the report: if both children are missing, only fl_camera_layout is
      // named.
      id = R.id.fl_camera_layout;
      FrameLayout flCameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (flCameraLayout == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      // Both children exist at this point. The cast of rootView is the remaining check, and it
      // throws ClassCastException for a root of another type.
      return new ActivityUserAuthBinding((ConstraintLayout) rootView, flCameraLayout, llHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
