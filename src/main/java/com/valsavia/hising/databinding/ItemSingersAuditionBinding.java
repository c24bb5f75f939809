/*
 * Binds a larger list item whose LinearLayout root holds a ConstraintLayout header, a
 * FlexboxLayout, a RecyclerView, image, text, layout and divider views. inflate creates the tree
 * from a fixed layout id and delegates to bind, which resolves fourteen children by id in a fixed
 * order. The ids are drawn from numeric resource values, from the imported R class and from a
 * second R class referenced by full name. Any absent child stops construction with a
 * NullPointerException that names it, so every field of a returned binding is set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.valsavia.baselibrary.widget.EllipsizeLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.qcloud.tuikit.tuichat.R;

public final class ItemSingersAuditionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final FlexboxLayout tagsLayout;

  @NonNull
  public final ImageView nextImage;

  @NonNull
  public final EllipsizeLayout infoLayout;

  @NonNull
  public final LinearLayout projectLayout;

  @NonNull
  public final RelativeLayout statusLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView genreView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final View divider;

  @NonNull
  public final RoundedImageView coverImage;

  /**
   * Every parameter is stored unchanged, and the constructor does no lookup of its own; a caller
   * using it directly instead of bind must pass views that belong to one tree.
   */
  public ItemSingersAuditionBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull FlexboxLayout tagsLayout,
      @NonNull ImageView nextImage, @NonNull EllipsizeLayout infoLayout,
      @NonNull LinearLayout projectLayout, @NonNull RelativeLayout statusLayout,
      @NonNull RecyclerView listView, @NonNull RoundedImageView avatarImage,
      @NonNull TextView nameView, @NonNull TextView genreView, @NonNull TextView countView,
      @NonNull View divider, @NonNull RoundedImageView coverImage) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.tagsLayout = tagsLayout;
    this.nextImage = nextImage;
    this.infoLayout = infoLayout;
    this.projectLayout = projectLayout;
    this.statusLayout = statusLayout;
    this.listView = listView;
    this.avatarImage = avatarImage;
    this.nameView = nameView;
    this.genreView = genreView;
    this.countView = countView;
    this.divider = divider;
    this.coverImage = coverImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingersAuditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so parent can still provide layout params; attachToParent
    // true adds it afterwards and then requires parent to be non-null.
    View root = inflater.inflate(2131493235, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingersAuditionBinding bind(@NonNull View rootView) {
    // The first child view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      // The header is looked up first, so its absence is reported even when later children are
      // also absent.
      id = 2131296501;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131296746;
      FlexboxLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      // This id comes from the imported R class rather than a numeric value, so the layout must
      // declare this exact resource for the lookup to succeed.
      id = R.id.im_producer_next;
      ImageView nextImage = ViewBindings.findChildViewById(rootView, id);
      if (nextImage == null) {
        break missingId;
      }

      id = 2131297152;
      EllipsizeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      // The project container id is also taken from the imported R class.
      id = R.id.ll_project;
      LinearLayout projectLayout = ViewBindings.findChildViewById(rootView, id);
      if (projectLayout == null) {
        break missingId;
      }

      id = 2131297559;
      RelativeLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = 2131297673;
      // Only the RecyclerView itself is bound here; an adapter or layout manager has to be set on
      // listView afterwards.
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = 2131297690;
      // The avatar and name use ids that sit one apart, 2131297690 and 2131297691; they are
      // separate resources and are looked up independently.
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131297691;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = 2131298075;
      TextView genreView = ViewBindings.findChildViewById(rootView, id);
      if (genreView == null) {
        break missingId;
      }

      id = 2131298081;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      // This R is written out in full because another class named R is already imported, and Java
      // cannot import two classes with the same simple name.
      id = com.tencent.qcloud.tuikit.tuigroup.R.id.view_line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131298304;
      RoundedImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout; a layout with any other root type fails here even
      // after all fourteen lookups have succeeded.
      return new ItemSingersAuditionBinding((LinearLayout) rootView, headerLayout, tagsLayout,
          nextImage, infoLayout, projectLayout, statusLayout, listView, avatarImage, nameView,
          genreView, countView, divider, coverImage);
    }
    // For example, if the genre view lookup breaks out, id is 2131298075, and that resource's name
    // is the one in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
