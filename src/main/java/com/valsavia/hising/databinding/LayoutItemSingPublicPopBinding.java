/*
 * Gives typed access to a layout rooted in a ConstraintLayout and to thirteen of its child views,
 * from the seek bar down to the divider. inflate builds the view tree from a layout resource,
 * optionally attaches it to a parent, and hands the root to bind. bind finds each child by ID in a
 * fixed order and builds the binding only when all thirteen are present; otherwise it reports the
 * first missing ID by its resource name. All fields are final and set once in the constructor, so
 * an instance always points at the same views.
 */
package com.valsavia.hising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavia.baselibrary.widget.EllipsizeLayout;
import com.valsavia.baselibrary.widget.NoDoubleClickImageView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ruffian.library.widget.RRelativeLayout;
import com.tencent.qcloud.tuikit.tuigroup.R;

public final class LayoutItemSingPublicPopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final NoDoubleClickImageView clickImage;

  @NonNull
  public final RoundedImageView roundedImage;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final EllipsizeLayout ellipsizeLayout;

  @NonNull
  public final RRelativeLayout roundedLayout;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final View dividerView;

  /**
   * Stores the given views as they are, with no lookup or null check; bind is the route that
   * confirms each view exists before calling this.
   */
  public LayoutItemSingPublicPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatSeekBar seekBar, @NonNull ConstraintLayout contentLayout,
      @NonNull NoDoubleClickImageView clickImage, @NonNull RoundedImageView roundedImage,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull EllipsizeLayout ellipsizeLayout, @NonNull RRelativeLayout roundedLayout,
      @NonNull ImageView thirdImage, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView captionText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.contentLayout = contentLayout;
    this.clickImage = clickImage;
    this.roundedImage = roundedImage;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.ellipsizeLayout = ellipsizeLayout;
    this.roundedLayout = roundedLayout;
    this.thirdImage = thirdImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSingPublicPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attach makes inflate return the layout's own root rather than the parent,
    // which bind needs so it can cast it to ConstraintLayout; parent still supplies the layout
    // params.
    View root = inflater.inflate(2131493322, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSingPublicPopBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A null from any lookup breaks out of this labeled block, which skips the return below and
    // falls through to the exception with id still set to the failed lookup.
    missingId: {
      // Lookups run in this order and stop at the first null, so only the earliest missing view is
      // reported; for example, if seekBar and contentLayout are found but clickImage is not, the
      // block exits with id equal to 2131296884.
      id = 2131296385;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = 2131296532;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131296884;
      NoDoubleClickImageView clickImage = ViewBindings.findChildViewById(rootView, id);
      if (clickImage == null) {
        break missingId;
      }

      id = 2131296887;
      RoundedImageView roundedImage = ViewBindings.findChildViewById(rootView, id);
      if (roundedImage == null) {
        break missingId;
      }

      id = 2131296918;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131296958;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131297143;
      EllipsizeLayout ellipsizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (ellipsizeLayout == null) {
        break missingId;
      }

      id = 2131297558;
      RRelativeLayout roundedLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundedLayout == null) {
        break missingId;
      }

      id = 2131297733;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = 2131297935;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131298039;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131298041;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // Unlike the other lookups, this ID comes from the imported tuigroup R class rather than
      // from a numeric literal.
      id = R.id.view_line;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // here with a ClassCastException instead of the missing-view message.
      return new LayoutItemSingPublicPopBinding((ConstraintLayout) rootView, seekBar, contentLayout,
          clickImage, roundedImage, firstImage, secondImage, ellipsizeLayout, roundedLayout,
          thirdImage, titleText, subtitleText, captionText, dividerView);
    }
    // getResourceName turns the stored numeric ID into a resource name for the message, and throws
    // Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
