/*
 * Binds the activity_preview_upload layout: a RelativeLayout root holding an ImageView, a
 * LinearLayout, a MyJzvdStd player and a divider view. inflate creates the layout and passes the
 * root to bind. bind finds the four views by id in order and either builds the instance or throws
 * a NullPointerException naming the first id not found.
 */
package com.valsavia.hising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavia.hising.R;
import com.valsavia.hising.utils.MyJzvdStd;

public final class ActivityPreviewUploadBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Typed as MyJzvdStd, so bind needs a view of that class under its id; a view of another class
   * there throws ClassCastException.
   */
  @NonNull
  public final MyJzvdStd videoPlayer;

  /**
   * Arguments follow bind's lookup order: imageView, linearLayout, videoPlayer, divider.
   */
  public ActivityPreviewUploadBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull LinearLayout linearLayout,
      @NonNull MyJzvdStd videoPlayer, @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching happens below, so the layout
    // root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_preview_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewUploadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, a layout with every view but the player passes the first two lookups and breaks
    // at the third, so id still holds the player's value for the message.
    missingId: {
      id = 2131296918;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131297827;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131298266;
      MyJzvdStd videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = 2131298272;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ActivityPreviewUploadBinding((RelativeLayout) rootView, imageView, linearLayout,
          videoPlayer, divider);
    }
    // Only the first missing view is reported; if every view is found but the root is not a
    // RelativeLayout, the cast above throws ClassCastException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
