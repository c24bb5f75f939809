/*
 * Binds a layout whose root is a RelativeLayout to three children: an image, a linear container
 * and a text view. inflate creates the tree, and bind resolves the three ids in order, so the
 * binding is built only when all three are present.
 */
package com.valsavia.hising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityEditBrandCoverBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the given views without checks; bind is the path that guarantees they were all found
   * under rootView.
   */
  public ActivityEditBrandCoverBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView coverImage, @NonNull LinearLayout linearContainer,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.linearContainer = linearContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditBrandCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build the root's layout params from it even when
   * attachToParent is false and nothing is attached.
   */
  @NonNull
  public static ActivityEditBrandCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131492909, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in the order coverImage, linearContainer, titleText, and the first absent one
   * is named in a NullPointerException. rootView must be a RelativeLayout for the final cast.
   */
  @NonNull
  public static ActivityEditBrandCoverBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    missingId: {
      id = 2131296871;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131297827;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = 2131298128;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivityEditBrandCoverBinding((RelativeLayout) rootView, coverImage,
          linearContainer, titleText);
    }
    // Example: if coverImage is found but linearContainer is not, id still holds the second value
    // when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
