/*
 * Gives typed access to the views of one inflated layout whose root is a RelativeLayout. inflate
 * builds the tree and passes its root to bind, which finds eight descendants by id, uses the root
 * itself as relativeLayout3, and gives all ten references to the constructor. The first lookup
 * that returns null ends bind with an exception naming that id, so bind returns only a binding
 * whose lookups all succeeded.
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

import com.tencent.qcloud.tuikit.tuigroup.R;

public final class FragmentEditPersonalCoverBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout cslheader;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout linearLayout61;

  @NonNull
  public final ConstraintLayout header;

  /**
   * Refers to the same object as rootView, because bind takes both from the root.
   */
  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView tvTitle;

  public FragmentEditPersonalCoverBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout cslheader, @NonNull ConstraintLayout footer,
      @NonNull ImageView imageView3, @NonNull LinearLayout linearLayout61,
      @NonNull ConstraintLayout header, @NonNull RelativeLayout relativeLayout3,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView12,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cslheader = cslheader;
    this.footer = footer;
    this.imageView3 = imageView3;
    this.linearLayout61 = linearLayout61;
    this.header = header;
    this.relativeLayout3 = relativeLayout3;
    this.recyclerView = recyclerView;
    this.textView12 = textView12;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditPersonalCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachment makes the inflater return this layout's root rather than
    // parent, which bind needs; parent still supplies layout parameters, and the view is added to
    // it by hand only when attachToParent is true.
    View root = inflater.inflate(2131493151, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first missing id; a later missing id is only
   * reported once the earlier ones exist.
   */
  @NonNull
  public static FragmentEditPersonalCoverBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131296494;
      ConstraintLayout cslheader = ViewBindings.findChildViewById(rootView, id);
      if (cslheader == null) {
        break missingId;
      }

      id = 2131296497;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = 2131296867;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = 2131297107;
      LinearLayout linearLayout61 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout61 == null) {
        break missingId;
      }

      id = 2131297111;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only beneath
      // the root. A root of another type throws ClassCastException here, once the first five
      // lookups have passed.
      RelativeLayout relativeLayout3 = (RelativeLayout) rootView;

      id = 2131297587;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131298060;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentEditPersonalCoverBinding((RelativeLayout) rootView, cslheader, footer,
          imageView3, linearLayout61, header, relativeLayout3, recyclerView, textView12, tvTitle);
    }
    // id still holds the failed lookup, and its resource name goes into the message. For example,
    // if footer is absent, cslheader passes, the second lookup fails and that id's name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
