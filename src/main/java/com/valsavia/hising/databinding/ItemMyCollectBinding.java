/*
 * Binds one inflated item_my_collect row. inflate builds the tree from that layout, and bind
 * resolves seven required children by id into final typed fields, throwing a NullPointerException
 * for the first one missing. Three field names differ from their ids: roundedImage reads
 * itemRoundedImage, titleText reads firstText and subtitleText reads itemSubtitleText.
 */
package com.valsavia.hising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.valsavia.hising.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemMyCollectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FlexboxLayout tagsLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RoundedImageView roundedImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RoundedImageView secondRoundedImage;

  /**
   * Keeps the references in parameter order. bind supplies them in its lookup order, so any new
   * view needs the field, this signature and the constructor call kept in step.
   */
  public ItemMyCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull FlexboxLayout tagsLayout,
      @NonNull RelativeLayout headerLayout, @NonNull RoundedImageView roundedImage,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull RoundedImageView secondRoundedImage) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tagsLayout = tagsLayout;
    this.headerLayout = headerLayout;
    this.roundedImage = roundedImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.secondRoundedImage = secondRoundedImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, using parent only for layout params, and then added to parent
    // when attachToParent is true; that path requires a non-null parent.
    View root = inflater.inflate(R.layout.item_my_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCollectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out with id naming the view that failed, which skips the return
    // below. With several views absent, the earliest in this order is the one reported.
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tagsLayout;
      FlexboxLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.itemRoundedImage;
      RoundedImageView roundedImage = ViewBindings.findChildViewById(rootView, id);
      if (roundedImage == null) {
        break missingId;
      }

      id = R.id.firstText;
      // The id named firstText fills titleText, so the text that callers set through titleText
      // lands in the layout's firstText view.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.itemSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.secondRoundedImage;
      RoundedImageView secondRoundedImage = ViewBindings.findChildViewById(rootView, id);
      if (secondRoundedImage == null) {
        break missingId;
      }

      // The cast assumes the item layout's root is a ConstraintLayout. It runs only after all
      // seven lookups succeed, so a wrong root type fails with ClassCastException rather than the
      // message below.
      return new ItemMyCollectBinding((ConstraintLayout) rootView, contentLayout, tagsLayout,
          headerLayout, roundedImage, titleText, subtitleText, secondRoundedImage);
    }
    // Built only after a break. It reports the id's resource name, so a missing itemSubtitleText
    // shows as id/itemSubtitleText, not subtitleText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
