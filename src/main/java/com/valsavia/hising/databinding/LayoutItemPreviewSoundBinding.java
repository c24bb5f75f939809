/*
 * Wraps an inflated list item whose root is a LinearLayout and holds final references to its
 * eleven required child views. inflate() builds the view tree detached, adds it to the parent when
 * asked, and passes the root to bind(). bind() resolves every child by id in a fixed order and
 * constructs the binding only once all of them are found. Otherwise it throws a
 * NullPointerException carrying the resource name of the first id that was not found.
 */
package com.valsavia.hising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.qcloud.tuicore.R;

public final class LayoutItemPreviewSoundBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final RelativeLayout rlCenter;

  @NonNull
  public final TextView textPrimary;

  @NonNull
  public final TextView textQuaternary;

  @NonNull
  public final TextView textSecondary;

  @NonNull
  public final TextView textTertiary;

  /**
   * Stores the given views without checking them; bind() is the path that ensures each was found
   * under the same root first.
   */
  public LayoutItemPreviewSoundBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull RoundedImageView coverImage,
      @NonNull ImageView imageFirst, @NonNull ImageView imageSecond,
      @NonNull ImageView imageThird, @NonNull AppCompatSeekBar seekBar,
      @NonNull RelativeLayout rlCenter, @NonNull TextView textPrimary,
      @NonNull TextView textQuaternary, @NonNull TextView textSecondary,
      @NonNull TextView textTertiary) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.coverImage = coverImage;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.seekBar = seekBar;
    this.rlCenter = rlCenter;
    this.textPrimary = textPrimary;
    this.textQuaternary = textQuaternary;
    this.textSecondary = textSecondary;
    this.textTertiary = textTertiary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the LinearLayout that bind() cast from its argument: the top of the inflated item,
    // not any parent it was added to.
    return rootView;
  }

  @NonNull
  public static LayoutItemPreviewSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent still supplies layout params, but the item itself is
    // returned, which bind() needs as its root.
    View root = inflater.inflate(2131493308, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here;
    // @Nullable only covers the detached case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPreviewSoundBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and leaves id
    // set to the view that was not found.
    missingId: {
      id = 2131296527;
      // findChildViewById searches below rootView and casts to the declared type, so a view with
      // this id but another class fails with ClassCastException.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = 2131296871;
      RoundedImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131296882;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = 2131296910;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = 2131296918;
      ImageView imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = 2131297291;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // This id comes from the imported R class rather than a literal, but it must still resolve
      // to a RelativeLayout inside this item.
      id = R.id.rl_center;
      RelativeLayout rlCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlCenter == null) {
        break missingId;
      }

      id = 2131297919;
      TextView textPrimary = ViewBindings.findChildViewById(rootView, id);
      if (textPrimary == null) {
        break missingId;
      }

      id = 2131297942;
      TextView textQuaternary = ViewBindings.findChildViewById(rootView, id);
      if (textQuaternary == null) {
        break missingId;
      }

      id = 2131298039;
      TextView textSecondary = ViewBindings.findChildViewById(rootView, id);
      if (textSecondary == null) {
        break missingId;
      }

      id = 2131298037;
      TextView textTertiary = ViewBindings.findChildViewById(rootView, id);
      if (textTertiary == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException even after
      // all the children were found.
      return new LayoutItemPreviewSoundBinding((LinearLayout) rootView, constraintLayout, coverImage,
          imageFirst, imageSecond, imageThird, seekBar, rlCenter, textPrimary, textQuaternary,
          textSecondary, textTertiary);
    }
    // id still holds the failed lookup. If only textPrimary is absent, the seven earlier lookups
    // succeed and its id is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
