/*
 * Binds an item layout whose ConstraintLayout root holds a nested ConstraintLayout, three text
 * views, an EllipsizeLayout, a plain divider view and two RoundedImageViews. inflate builds the
 * tree from a fixed layout id and always goes through bind. bind resolves the eight children one
 * at a time and either constructs the binding or throws on the first absent id. Several ids match
 * those bound by ItemSingerCollectBinding, so code that reads those views by id can treat both
 * layouts alike.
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
import com.tencent.qcloud.tuikit.tuigroup.R;

public final class ItemSingerShareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final EllipsizeLayout infoLayout;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final View divider;

  @NonNull
  public final RoundedImageView shareImage;

  public ItemSingerShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView titleView,
      @NonNull EllipsizeLayout infoLayout, @NonNull RoundedImageView avatarImage,
      @NonNull TextView nameView, @NonNull TextView detailView, @NonNull View divider,
      @NonNull RoundedImageView shareImage) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.infoLayout = infoLayout;
    this.avatarImage = avatarImage;
    this.nameView = nameView;
    this.detailView = detailView;
    this.divider = divider;
    this.shareImage = shareImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingerShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached so that parent only contributes layout params; it is added
    // afterwards only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(2131493234, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingerShareBinding bind(@NonNull View rootView) {
    // The first child view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, and the first failure decides which id the error names. If two
      // views are absent, only the earlier one is reported.
      id = 2131296546;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131296570;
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
      // This reuses the id that ItemSingerCollectBinding binds as its subtitle view; here the view
      // is exposed as nameView.
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = 2131298133;
      TextView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      // Unlike the numeric ids, this one is read from the imported R class, so the layout must use
      // that resource's id for the divider to be found.
      id = R.id.view_line;
      // The divider is typed as View, so any view class under this id is accepted without a cast
      // failure.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131298304;
      RoundedImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      // Casting the root requires the outer view to be a ConstraintLayout; the nested
      // contentLayout is a separate child found above.
      return new ItemSingerShareBinding((ConstraintLayout) rootView, contentLayout, titleView,
          infoLayout, avatarImage, nameView, detailView, divider, shareImage);
    }
    // The name comes from whichever id was assigned last before the break. For example, a missing
    // divider reports the view_line name, and a missing share image reports the name for
    // 2131298304.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
