/*
 * Holds references to the views of one list row whose root is a ConstraintLayout: two rounded
 * images, an ellipsizing layout and two text views. inflate builds the row and passes it to bind,
 * which looks up five children by id in a fixed order. bind builds the holder when all are found
 * and otherwise throws, naming the first id that failed. Every field is final, so a holder stays
 * bound to one row.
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

public final class ItemDemoSharePersonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView avatarImageView;

  @NonNull
  public final RoundedImageView badgeImageView;

  @NonNull
  public final EllipsizeLayout ellipsizeLayout;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView subtitleTextView;

  /**
   * Parameters follow the lookup order in bind, not the field order: name text, ellipsize layout,
   * avatar, subtitle, badge.
   */
  public ItemDemoSharePersonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nameTextView, @NonNull EllipsizeLayout ellipsizeLayout,
      @NonNull RoundedImageView avatarImageView, @NonNull TextView subtitleTextView,
      @NonNull RoundedImageView badgeImageView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.badgeImageView = badgeImageView;
    this.ellipsizeLayout = ellipsizeLayout;
    this.nameTextView = nameTextView;
    this.subtitleTextView = subtitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDemoSharePersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the row is added to parent here, so parent must not be null
    // then.
    View root = inflater.inflate(2131493209, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDemoSharePersonBinding bind(@NonNull View rootView) {
    // Breaking out of this block reports the id of the first missing view.
    int id;
    missingId: {
      id = 2131296570;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = 2131297152;
      // The result is cast to EllipsizeLayout, so a view of another type with this id fails with a
      // ClassCastException instead of being reported missing.
      EllipsizeLayout ellipsizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (ellipsizeLayout == null) {
        break missingId;
      }

      id = 2131297675;
      // The avatar and badge fields share the RoundedImageView type; only their ids tell them
      // apart.
      RoundedImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = 2131297676;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = 2131298304;
      RoundedImageView badgeImageView = ViewBindings.findChildViewById(rootView, id);
      if (badgeImageView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new ItemDemoSharePersonBinding((ConstraintLayout) rootView, nameTextView,
          ellipsizeLayout, avatarImageView, subtitleTextView, badgeImageView);
    }
    // id holds the failed lookup; e.g. if the subtitle and badge are both missing, only the
    // subtitle's resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
