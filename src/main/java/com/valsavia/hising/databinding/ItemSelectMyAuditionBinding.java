/*
 * Holds direct references to the ten views of one audition row, so an adapter can fill them
 * without looking them up again. Both inflate overloads end in bind, which looks up each required
 * child by id in a fixed order and passes them all to the constructor. The first id that is not
 * found stops the lookup and is reported by its resource name in a NullPointerException. The root
 * must be a ConstraintLayout because bind casts it. The fields are final and set once, so a
 * binding stays tied to the view it was made from.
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

import com.donkingliang.labels.LabelsView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valsavia.hising.R;

/**
 * Binding for R.layout.item_select_my_audition: one audition to pick, with cover, texts, labels and counts.
 */
public final class ItemSelectMyAuditionBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. The cast in bind requires the layout's top view to be
   * a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final RoundedImageView coverImage;

  /**
   * Typed as a plain View, so only View methods such as visibility are available without a cast.
   */
  @NonNull
  public final View statusImage;

  @NonNull
  public final TextView projectNameText;

  @NonNull
  public final TextView songNameText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LabelsView labelView;

  @NonNull
  public final TextView submitCountText;

  @NonNull
  public final TextView saveCountText;

  public ItemSelectMyAuditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout,
      @NonNull RoundedImageView coverImage,
      @NonNull View statusImage,
      @NonNull TextView projectNameText,
      @NonNull TextView songNameText,
      @NonNull TextView subtitleText,
      @NonNull LabelsView labelView,
      @NonNull TextView submitCountText,
      @NonNull TextView saveCountText) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.coverImage = coverImage;
    this.statusImage = statusImage;
    this.projectNameText = projectNameText;
    this.songNameText = songNameText;
    this.subtitleText = subtitleText;
    this.labelView = labelView;
    this.submitCountText = submitCountText;
    this.saveCountText = saveCountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectMyAuditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectMyAuditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only supplies layout params. Attaching happens
    // below through addView when asked, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_my_audition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectMyAuditionBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump past the constructor call while id still
    // holds the missing id. For example, if cover_image is absent, id equals R.id.cover_image when
    // the break lands below.
    missingId: {
      id = R.id.item_layout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.cover_image;
      RoundedImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.statusImage;
      View statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.projectNameText;
      TextView projectNameText = ViewBindings.findChildViewById(rootView, id);
      if (projectNameText == null) {
        break missingId;
      }

      id = R.id.songNameText;
      TextView songNameText = ViewBindings.findChildViewById(rootView, id);
      if (songNameText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.label_view;
      LabelsView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.submitCountText;
      TextView submitCountText = ViewBindings.findChildViewById(rootView, id);
      if (submitCountText == null) {
        break missingId;
      }

      id = R.id.saveCountText;
      TextView saveCountText = ViewBindings.findChildViewById(rootView, id);
      if (saveCountText == null) {
        break missingId;
      }

      return new ItemSelectMyAuditionBinding((ConstraintLayout) rootView, itemLayout, coverImage, statusImage, projectNameText, songNameText, subtitleText, labelView, submitCountText, saveCountText);
    }
    // Converts the numeric id to its resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
