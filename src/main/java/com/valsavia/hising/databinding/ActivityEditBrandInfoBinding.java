/*
 * Binds a layout with a ConstraintLayout root to sixteen children: four nested ConstraintLayouts,
 * two rounded images, an icon, a linear container and eight text views. inflate creates the tree,
 * optionally attaches it and passes it to bind. bind looks up each id in order and builds the
 * binding from all of them, or throws, naming the first id it did not find. The fields are final
 * and set once, so a binding never changes which views it points to.
 */
package com.valsavia.hising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityEditBrandInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same ConstraintLayout class as rootView but a separate child view; bind finds it below the
   * root, never as the root itself.
   */
  @NonNull
  public final ConstraintLayout firstContainer;

  @NonNull
  public final ConstraintLayout secondContainer;

  @NonNull
  public final ConstraintLayout thirdContainer;

  @NonNull
  public final ConstraintLayout fourthContainer;

  /**
   * Typed as RoundedImageView, so the layout must use that class for this id, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView logoImage;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final LinearLayout linearContainer;

  /**
   * The eight text fields are numbered in lookup order, which is also their order in the
   * constructor.
   */
  @NonNull
  public final TextView infoText1;

  @NonNull
  public final TextView infoText2;

  @NonNull
  public final TextView infoText3;

  @NonNull
  public final TextView infoText4;

  @NonNull
  public final TextView infoText5;

  @NonNull
  public final TextView infoText6;

  @NonNull
  public final TextView infoText7;

  @NonNull
  public final TextView infoText8;

  /**
   * Takes the root and sixteen views in one fixed order. Swapping two arguments of the same type,
   * such as two ConstraintLayouts or two TextViews, still compiles but binds the wrong view to the
   * field.
   */
  public ActivityEditBrandInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout firstContainer, @NonNull ConstraintLayout secondContainer,
      @NonNull ConstraintLayout thirdContainer, @NonNull ConstraintLayout fourthContainer,
      @NonNull RoundedImageView logoImage, @NonNull RoundedImageView coverImage,
      @NonNull ImageView arrowIcon, @NonNull LinearLayout linearContainer,
      @NonNull TextView infoText1, @NonNull TextView infoText2, @NonNull TextView infoText3,
      @NonNull TextView infoText4, @NonNull TextView infoText5, @NonNull TextView infoText6,
      @NonNull TextView infoText7, @NonNull TextView infoText8) {
    this.rootView = rootView;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
    this.fourthContainer = fourthContainer;
    this.logoImage = logoImage;
    this.coverImage = coverImage;
    this.arrowIcon = arrowIcon;
    this.linearContainer = linearContainer;
    this.infoText1 = infoText1;
    this.infoText2 = infoText2;
    this.infoText3 = infoText3;
    this.infoText4 = infoText4;
    this.infoText5 = infoText5;
    this.infoText6 = infoText6;
    this.infoText7 = infoText7;
    this.infoText8 = infoText8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditBrandInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The value passed to inflate and the ids checked in bind must belong to the same layout, or
   * bind throws for the first id that is absent from the tree.
   */
  @NonNull
  public static ActivityEditBrandInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131492910, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run from firstContainer through infoText8; a tree missing several views reports only
   * the earliest of them in that order.
   */
  @NonNull
  public static ActivityEditBrandInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    missingId: {
      id = 2131296503;
      ConstraintLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = 2131296516;
      ConstraintLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = 2131296525;
      ConstraintLayout thirdContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirdContainer == null) {
        break missingId;
      }

      id = 2131296528;
      ConstraintLayout fourthContainer = ViewBindings.findChildViewById(rootView, id);
      if (fourthContainer == null) {
        break missingId;
      }

      id = 2131296871;
      RoundedImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = 2131296887;
      RoundedImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131296966;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = 2131297827;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = 2131297888;
      TextView infoText1 = ViewBindings.findChildViewById(rootView, id);
      if (infoText1 == null) {
        break missingId;
      }

      id = 2131297930;
      TextView infoText2 = ViewBindings.findChildViewById(rootView, id);
      if (infoText2 == null) {
        break missingId;
      }

      id = 2131297992;
      TextView infoText3 = ViewBindings.findChildViewById(rootView, id);
      if (infoText3 == null) {
        break missingId;
      }

      id = 2131298026;
      TextView infoText4 = ViewBindings.findChildViewById(rootView, id);
      if (infoText4 == null) {
        break missingId;
      }

      id = 2131298041;
      TextView infoText5 = ViewBindings.findChildViewById(rootView, id);
      if (infoText5 == null) {
        break missingId;
      }

      id = 2131298192;
      TextView infoText6 = ViewBindings.findChildViewById(rootView, id);
      if (infoText6 == null) {
        break missingId;
      }

      id = 2131298194;
      TextView infoText7 = ViewBindings.findChildViewById(rootView, id);
      if (infoText7 == null) {
        break missingId;
      }

      id = 2131298196;
      TextView infoText8 = ViewBindings.findChildViewById(rootView, id);
      if (infoText8 == null) {
        break missingId;
      }

      // Runs only after all sixteen lookups return non-null; rootView must be a ConstraintLayout
      // for this cast to succeed.
      return new ActivityEditBrandInfoBinding((ConstraintLayout) rootView, firstContainer,
          secondContainer, thirdContainer, fourthContainer, logoImage, coverImage, arrowIcon,
          linearContainer, infoText1, infoText2, infoText3, infoText4, infoText5, infoText6,
          infoText7, infoText8);
    }
    // Example: with the four containers found but logoImage absent, the break leaves id at the
    // fifth value, and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
