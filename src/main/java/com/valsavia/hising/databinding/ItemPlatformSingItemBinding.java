/*
 * Maps the item_platform_sing_item layout, rooted at a ConstraintLayout, to fourteen final fields
 * so a row can be filled without further lookups. In field order, the children are a plain View, a
 * RoundedImageView, another plain View, four TextViews, three ImageViews, an AppCompatSeekBar, two
 * more TextViews and a final plain View. inflate builds the row and passes it to bind, which
 * checks all fourteen IDs in that order and throws on the first absent one.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.valsavia.hising.R;

/**
 * Binding for R.layout.item_platform_sing_item: one submission with avatar, texts, badges and its player row.
 */
public final class ItemPlatformSingItemBinding implements ViewBinding {
  /**
   * Unlike most bindings here, the root is a ConstraintLayout, so getRoot and the cast in bind use
   * that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Three fields, sectionHeader, lockMask and bottomDivider, are plain Views, so callers can use
   * only the generic View API on them without a cast.
   */
  @NonNull
  public final View sectionHeader;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final View lockMask;

  @NonNull
  public final TextView nickNameText;

  @NonNull
  public final TextView submitTimeText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView newBadge;

  @NonNull
  public final ImageView selectedBadge;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView currentTimeText;

  @NonNull
  public final TextView totalDurationText;

  @NonNull
  public final View bottomDivider;

  /**
   * Parameter order fixes which view lands in which field, and bind passes its arguments in
   * exactly this order.
   */
  public ItemPlatformSingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View sectionHeader,
      @NonNull RoundedImageView avatarImage,
      @NonNull View lockMask,
      @NonNull TextView nickNameText,
      @NonNull TextView submitTimeText,
      @NonNull TextView typeText,
      @NonNull TextView descText,
      @NonNull ImageView newBadge,
      @NonNull ImageView selectedBadge,
      @NonNull ImageView playButton,
      @NonNull AppCompatSeekBar seekBar,
      @NonNull TextView currentTimeText,
      @NonNull TextView totalDurationText,
      @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.sectionHeader = sectionHeader;
    this.avatarImage = avatarImage;
    this.lockMask = lockMask;
    this.nickNameText = nickNameText;
    this.submitTimeText = submitTimeText;
    this.typeText = typeText;
    this.descText = descText;
    this.newBadge = newBadge;
    this.selectedBadge = selectedBadge;
    this.playButton = playButton;
    this.seekBar = seekBar;
    this.currentTimeText = currentTimeText;
    this.totalDurationText = totalDurationText;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlatformSingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlatformSingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added by addView afterwards when attachToParent is
    // true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_platform_sing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlatformSingItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Fourteen lookups follow, each storing its ID in id first so the error path can name it;
      // the first miss ends the chain.
      id = R.id.sectionHeader;
      View sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      // A view of another class declared under avatarImage throws ClassCastException at this
      // assignment, not the missing-view exception.
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.lockMask;
      View lockMask = ViewBindings.findChildViewById(rootView, id);
      if (lockMask == null) {
        break missingId;
      }

      id = R.id.nickNameText;
      TextView nickNameText = ViewBindings.findChildViewById(rootView, id);
      if (nickNameText == null) {
        break missingId;
      }

      id = R.id.submitTimeText;
      TextView submitTimeText = ViewBindings.findChildViewById(rootView, id);
      if (submitTimeText == null) {
        break missingId;
      }

      id = R.id.typeText;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.descText;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.newBadge;
      ImageView newBadge = ViewBindings.findChildViewById(rootView, id);
      if (newBadge == null) {
        break missingId;
      }

      id = R.id.selectedBadge;
      ImageView selectedBadge = ViewBindings.findChildViewById(rootView, id);
      if (selectedBadge == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.seekBar;
      // The declared type is AppCompatSeekBar, so the layout must use that class or a subclass
      // under seekBar.
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.currentTimeText;
      TextView currentTimeText = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeText == null) {
        break missingId;
      }

      id = R.id.totalDurationText;
      TextView totalDurationText = ViewBindings.findChildViewById(rootView, id);
      if (totalDurationText == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // Every local is non-null here, matching the constructor's @NonNull parameters; a root that
      // is not a ConstraintLayout fails the cast.
      return new ItemPlatformSingItemBinding((ConstraintLayout) rootView, sectionHeader, avatarImage, lockMask, nickNameText, submitTimeText, typeText, descText, newBadge, selectedBadge, playButton, seekBar, currentTimeText, totalDurationText, bottomDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only bottomDivider is absent, thirteen lookups pass, id ends as
    // R.id.bottomDivider and the exception names that ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
