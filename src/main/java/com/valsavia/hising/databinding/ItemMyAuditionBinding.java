/*
 * Binds one inflated item_my_audition row. inflate creates the view tree from that layout and
 * passes the root to bind. bind resolves eleven required children by id in a fixed order and keeps
 * them in final typed fields. If any child is absent, bind throws a NullPointerException naming
 * the first missing id. A root that is not a ConstraintLayout fails at the final cast instead.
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
import com.valsavia.baselibrary.widget.EllipsizeLayout;
import com.valsavia.hising.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemMyAuditionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FlexboxLayout tagsLayout;

  @NonNull
  public final EllipsizeLayout ellipsizeLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RoundedImageView roundedImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final RoundedImageView secondRoundedImage;

  /**
   * Assigns the references in parameter order, and bind passes them in the order it resolved them.
   * Adding a view therefore means changing the field, this signature and the call in bind
   * together.
   */
  public ItemMyAuditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull FlexboxLayout tagsLayout,
      @NonNull EllipsizeLayout ellipsizeLayout, @NonNull RelativeLayout headerLayout,
      @NonNull TextView titleText, @NonNull RoundedImageView roundedImage,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull TextView fourthText, @NonNull RoundedImageView secondRoundedImage) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tagsLayout = tagsLayout;
    this.ellipsizeLayout = ellipsizeLayout;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.roundedImage = roundedImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.secondRoundedImage = secondRoundedImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyAuditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from the parent's
    // type. Attaching is a separate, optional step, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_audition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen after any attach but search only inside root, so attaching does not affect
    // them.
    return bind(root);
  }

  @NonNull
  public static ItemMyAuditionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves this block with id set to the lookup that failed. Only when all eleven
    // succeed does control reach the return inside. The order below decides which id is reported
    // when more than one is absent.
    missingId: {
      id = R.id.contentLayout;
      // Returns null when no child or descendant of rootView has this id, and also when rootView
      // is not a ViewGroup. A matching view of another class throws ClassCastException here
      // instead.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tagsLayout;
      FlexboxLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.ellipsizeLayout;
      EllipsizeLayout ellipsizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (ellipsizeLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // From here on, field names and ids diverge. titleText reads auditionTitleText, roundedImage
      // reads itemRoundedImage, thirdText reads extraText and fourthText (the status tag
      // that MyAuditionActivity listens to) reads statusTextView.
      // Check both sides before renaming either.
      id = R.id.auditionTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.itemRoundedImage;
      RoundedImageView roundedImage = ViewBindings.findChildViewById(rootView, id);
      if (roundedImage == null) {
        break missingId;
      }

      id = R.id.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.extraText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.secondRoundedImage;
      RoundedImageView secondRoundedImage = ViewBindings.findChildViewById(rootView, id);
      if (secondRoundedImage == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. The lookups above never
      // check this, so a different root type fails only at this point.
      return new ItemMyAuditionBinding((ConstraintLayout) rootView, contentLayout, tagsLayout,
          ellipsizeLayout, headerLayout, titleText, roundedImage, firstText, secondText, thirdText,
          fourthText, secondRoundedImage);
    }
    // The message names the resource id, not the field. If statusTextView is absent, the message
    // ends in id/statusTextView even though the field is fourthText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
