/*
 * Gives typed access to a list-item layout rooted in a ConstraintLayout and to six of its child
 * views: three images, a rounded avatar image, a container layout and one text. inflate inflates
 * the layout unattached, optionally adds it to the parent, and hands the root to bind. bind looks
 * up the children by ID in a fixed order and builds the binding only if all six are found;
 * otherwise it throws a NullPointerException that names the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ruffian.library.widget.RRelativeLayout;

public final class ListItemWatchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final RRelativeLayout containerLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Takes the views as given, with no null checks; bind verifies them first.
   */
  public ListItemWatchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView firstImage,
      @NonNull RoundedImageView avatarImage, @NonNull ImageView thirdImage,
      @NonNull ImageView fourthImage, @NonNull RRelativeLayout containerLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.avatarImage = avatarImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the item root itself instead of the parent, so bind can
    // cast it.
    View root = inflater.inflate(2131493348, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWatchBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this block with id still holding that lookup's ID; if
    // only the text is missing, id is 2131298041 when the throw runs.
    missingId: {
      id = 2131296843;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131296887;
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131296951;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = 2131296958;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = 2131297558;
      RRelativeLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = 2131298041;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ListItemWatchBinding((ConstraintLayout) rootView, firstImage, avatarImage,
          thirdImage, fourthImage, containerLayout, titleText);
    }
    // The stored ID becomes a resource name for the message; an unknown ID makes getResourceName
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
