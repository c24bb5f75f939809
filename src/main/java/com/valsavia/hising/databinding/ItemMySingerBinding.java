/*
 * Binds one inflated item_my_singer row. inflate creates the tree from that layout, and bind
 * resolves thirteen required children by id, in a fixed order, into final typed fields. Most ids
 * carry a singer prefix that the fields drop. secondText reads extraText, the same id name that
 * ItemMyAuditionBinding uses for its thirdText; each lookup is confined to its own root, so the
 * shared name does not clash. An absent child raises a NullPointerException naming the first
 * missing id.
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

import com.google.android.flexbox.FlexboxLayout;
import com.valsavia.baselibrary.widget.EllipsizeLayout;
import com.valsavia.hising.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ruffian.library.widget.RRelativeLayout;

public final class ItemMySingerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FlexboxLayout tagsLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final EllipsizeLayout ellipsizeLayout;

  @NonNull
  public final RRelativeLayout badgeLayout;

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
   * Assigns the references in parameter order. bind passes them in its lookup order, so a new view
   * means keeping the fields, this signature and the call in bind in step.
   */
  public ItemMySingerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull FlexboxLayout tagsLayout,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull EllipsizeLayout ellipsizeLayout, @NonNull RRelativeLayout badgeLayout,
      @NonNull RoundedImageView roundedImage, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText,
      @NonNull RoundedImageView secondRoundedImage) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tagsLayout = tagsLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.ellipsizeLayout = ellipsizeLayout;
    this.badgeLayout = badgeLayout;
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
  public static ItemMySingerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent supplying only layout params. The view is added to parent
    // afterwards when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_my_singer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches within root alone, so whether root was attached has no effect on the lookups.
    return bind(root);
  }

  @NonNull
  public static ItemMySingerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null lookup breaks out with id left at that view's id, bypassing the return. Because
    // the checks run in this order, a layout missing both singerFirstImage and badgeLayout reports
    // only singerFirstImage.
    missingId: {
      id = R.id.contentLayout;
      // findChildViewById looks through rootView's children and their descendants, not rootView
      // itself. A view that has the id but not the declared type throws ClassCastException here
      // rather than giving null.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tagsLayout;
      FlexboxLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.singerFirstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.singerSecondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.singerThirdImage;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.ellipsizeLayout;
      EllipsizeLayout ellipsizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (ellipsizeLayout == null) {
        break missingId;
      }

      id = R.id.badgeLayout;
      // RRelativeLayout is the exact type required, so a plain RelativeLayout with this id fails
      // the assignment with ClassCastException.
      RRelativeLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.singerRoundedImage;
      RoundedImageView roundedImage = ViewBindings.findChildViewById(rootView, id);
      if (roundedImage == null) {
        break missingId;
      }

      id = R.id.singerFirstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      // secondText is the only text field read from an id without the singer prefix, so renaming
      // it to match its neighbours requires changing the layout as well.
      id = R.id.extraText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.singerThirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.singerFourthText;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.secondRoundedImage;
      RoundedImageView secondRoundedImage = ViewBindings.findChildViewById(rootView, id);
      if (secondRoundedImage == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and runs only after all thirteen lookups succeed.
      return new ItemMySingerBinding((ConstraintLayout) rootView, contentLayout, tagsLayout,
          firstImage, secondImage, thirdImage, ellipsizeLayout, badgeLayout, roundedImage,
          firstText, secondText, thirdText, fourthText, secondRoundedImage);
    }
    // Reached only through a break. The message carries the id's resource name, such as
    // id/extraText, rather than the field name secondText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
