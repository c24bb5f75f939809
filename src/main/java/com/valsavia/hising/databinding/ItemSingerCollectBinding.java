/*
 * Holds typed references to the views of one inflated item layout: a ConstraintLayout root with
 * two text views, an EllipsizeLayout and two RoundedImageViews. inflate builds the view tree from
 * a fixed layout id and passes it to bind. bind looks up each child by id in a fixed order and
 * hands them all to the constructor. Either all five are found and a binding is returned, or a
 * NullPointerException names the first missing id, so a returned binding never holds a null child.
 */
package com.valsavia.hising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavia.baselibrary.widget.EllipsizeLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemSingerCollectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final EllipsizeLayout infoLayout;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final RoundedImageView coverImage;

  public ItemSingerCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleView, @NonNull EllipsizeLayout infoLayout,
      @NonNull RoundedImageView avatarImage, @NonNull TextView subtitleView,
      @NonNull RoundedImageView coverImage) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.infoLayout = infoLayout;
    this.avatarImage = avatarImage;
    this.subtitleView = subtitleView;
    this.coverImage = coverImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingerCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets parent supply layout params for the root without attaching it;
    // the add below happens only on request, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(2131493233, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingerCollectBinding bind(@NonNull View rootView) {
    // The first child view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = 2131296570;
      // The result is assigned to the declared type, so a view of another class under this id
      // fails with a ClassCastException instead of being reported as missing.
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131297152;
      EllipsizeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131297675;
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131297676;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = 2131298304;
      RoundedImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other root type throws ClassCastException
      // even when every child was found.
      return new ItemSingerCollectBinding((ConstraintLayout) rootView, titleView, infoLayout,
          avatarImage, subtitleView, coverImage);
    }
    // id still holds the value set before the failed lookup. For example, if the avatar lookup
    // fails, id is 2131297675, and getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
