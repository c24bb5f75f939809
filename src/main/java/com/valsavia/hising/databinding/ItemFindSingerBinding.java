/*
 * Wraps one inflated item_find_singer row. inflate builds the view tree from that layout and hands
 * the root to bind. bind looks up each of seventeen required children by id and stores them in
 * final typed fields, so callers read views through the fields instead of repeated findViewById
 * calls. bind can also be used alone on a view inflated elsewhere, as long as that root is a
 * ConstraintLayout holding every id it checks. A missing child aborts with a NullPointerException
 * that names the first absent id, so a partly filled binding is never returned.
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

import com.donkingliang.labels.LabelsView;
import com.valsavia.hising.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Every field is final and set once by the constructor, so an instance keeps the same view
 * references for its whole life.
 */
public final class ItemFindSingerBinding implements ViewBinding {
  /**
   * This is the layout root itself, not a child: bind fills it by casting the view it was given,
   * and getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final RoundedImageView roundedImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final LabelsView firstLabels;

  @NonNull
  public final LabelsView secondLabels;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final View bottomDivider;

  public ItemFindSingerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout detailLayout,
      @NonNull ImageView firstImage, @NonNull RoundedImageView roundedImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage, @NonNull View firstDivider,
      @NonNull View secondDivider, @NonNull AppCompatSeekBar seekBar,
      @NonNull LabelsView firstLabels, @NonNull LabelsView secondLabels,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView thirdText,
      @NonNull TextView fourthText, @NonNull TextView fifthText, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.detailLayout = detailLayout;
    this.firstImage = firstImage;
    this.roundedImage = roundedImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.seekBar = seekBar;
    this.firstLabels = firstLabels;
    this.secondLabels = secondLabels;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindSingerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params suited to the
    // parent's type while leaving the view detached; attaching, when asked for, happens in the
    // next step.
    View root = inflater.inflate(R.layout.item_find_singer, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only within root, so attaching before the lookups does not change what they
    // find.
    return bind(root);
  }

  @NonNull
  public static ItemFindSingerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed, and only a full run reaches the return inside it. Lookups run in the order below, so
    // if several views are absent, the earlier one is reported: if detailLayout and seekBar are
    // both missing, detailLayout is named.
    missingId: {
      id = R.id.contentLayout;
      // findChildViewById searches rootView's children and their descendants, not rootView itself,
      // and returns null if rootView is not a ViewGroup. A view found with this id but of the
      // wrong class fails with ClassCastException at this assignment instead of returning null.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.detailLayout;
      ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.firstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.roundedImage;
      RoundedImageView roundedImage = ViewBindings.findChildViewById(rootView, id);
      if (roundedImage == null) {
        break missingId;
      }

      id = R.id.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.thirdImage;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.firstDivider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.secondDivider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.firstLabels;
      LabelsView firstLabels = ViewBindings.findChildViewById(rootView, id);
      if (firstLabels == null) {
        break missingId;
      }

      id = R.id.secondLabels;
      LabelsView secondLabels = ViewBindings.findChildViewById(rootView, id);
      if (secondLabels == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.thirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.fourthText;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.fifthText;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all seventeen child lookups have already succeeded.
      return new ItemFindSingerBinding((ConstraintLayout) rootView, contentLayout, detailLayout,
          firstImage, roundedImage, secondImage, thirdImage, firstDivider, secondDivider, seekBar,
          firstLabels, secondLabels, titleText, subtitleText, thirdText, fourthText, fifthText,
          bottomDivider);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so a missing seekBar gives a message ending in id/seekBar.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a plain NullPointerException, so a caller that wants to recover from a
    // mismatched layout has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
