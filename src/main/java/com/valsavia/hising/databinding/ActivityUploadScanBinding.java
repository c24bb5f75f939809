/*
 * Binds the root of R.layout.activity_upload_scan and five named children to fields, after
 * inflating the layout and checking each child by ID. bind either returns a binding that holds all
 * five views or throws a NullPointerException naming the first ID it could not find. When
 * attachToParent is true, inflate adds the root to parent before binding.
 */
package com.valsavia.hising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavia.hising.R;

public final class ActivityUploadScanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flCameraLayout;

  @NonNull
  public final ImageView ivScanPreview;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvPreviewHint;

  public ActivityUploadScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flCameraLayout, @NonNull ImageView ivScanPreview,
      @NonNull LinearLayout llHeader, @NonNull TextView title, @NonNull TextView tvPreviewHint) {
    this.rootView = rootView;
    this.flCameraLayout = flCameraLayout;
    this.ivScanPreview = ivScanPreview;
    this.llHeader = llHeader;
    this.title = title;
    this.tvPreviewHint = tvPreviewHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so the returned view is the layout root even when a parent is given.
    // parent only supplies the root's LayoutParams, and attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_upload_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadScanBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // IDs come from named R.id constants. If this first lookup fails, the message names
      // fl_camera_layout and no other view is checked.
      id = R.id.fl_camera_layout;
      FrameLayout flCameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (flCameraLayout == null) {
        break missingId;
      }

      id = R.id.iv_scan_preview;
      ImageView ivScanPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivScanPreview == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      // This lookup and the other TextView lookups also accept TextView subclasses. A view under
      // this ID that is not a TextView throws ClassCastException on assignment.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_preview_hint;
      TextView tvPreviewHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewHint == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ActivityUploadScanBinding((ConstraintLayout) rootView, flCameraLayout, ivScanPreview,
          llHeader, title, tvPreviewHint);
    }
    // For a failed step the message ends in the entry name, such as id/tv_preview_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
