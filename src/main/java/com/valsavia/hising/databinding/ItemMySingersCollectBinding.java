/*
 * Holds the eight child views of the item_my_singers_collect layout, under a LinearLayout root, as
 * final fields for filling one item. A ConstraintLayout, a RoundedImageView, three TextViews, a
 * FlexboxLayout, a RelativeLayout and a nested RecyclerView are all required. inflate creates the
 * item view, optionally adds it to parent and calls bind, which resolves the IDs in field order
 * and throws on the first one it cannot find.
 */
package com.valsavia.hising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valsavia.hising.R;

/**
 * Binding for R.layout.item_my_singers_collect: singer header, tags and the collected works list.
 */
public final class ItemMySingersCollectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView genreView;

  @NonNull
  public final TextView countView;

  /**
   * FlexboxLayout comes from the flexbox library, so its children wrap onto new lines as space
   * runs out.
   */
  @NonNull
  public final FlexboxLayout tagsLayout;

  @NonNull
  public final RelativeLayout statusLayout;

  /**
   * A RecyclerView nested inside this item; it needs its own adapter and layout manager.
   */
  @NonNull
  public final RecyclerView listView;

  public ItemMySingersCollectBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout headerLayout,
      @NonNull RoundedImageView avatarImage,
      @NonNull TextView nameView,
      @NonNull TextView genreView,
      @NonNull TextView countView,
      @NonNull FlexboxLayout tagsLayout,
      @NonNull RelativeLayout statusLayout,
      @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.avatarImage = avatarImage;
    this.nameView = nameView;
    this.genreView = genreView;
    this.countView = countView;
    this.tagsLayout = tagsLayout;
    this.statusLayout = statusLayout;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMySingersCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMySingersCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout parameters from parent,
    // while the decision to add it is left to attachToParent.
    View root = inflater.inflate(R.layout.item_my_singers_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMySingersCollectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is header, avatar, name, genre, count, tags, status, list; when several IDs
      // are absent, only the earliest in this order appears in the exception.
      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      // The layout must declare a RoundedImageView or a subclass under avatarImage; otherwise this
      // assignment throws ClassCastException rather than reporting a missing ID.
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.genreView;
      TextView genreView = ViewBindings.findChildViewById(rootView, id);
      if (genreView == null) {
        break missingId;
      }

      id = R.id.countView;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.tagsLayout;
      FlexboxLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      RelativeLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // Arguments follow constructor order; swapping two of the TextViews would compile but bind
      // them to the wrong fields.
      return new ItemMySingersCollectBinding((LinearLayout) rootView, headerLayout, avatarImage, nameView, genreView, countView, tagsLayout, statusLayout, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here signals a mismatch between layout and binding, not a null
    // dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
