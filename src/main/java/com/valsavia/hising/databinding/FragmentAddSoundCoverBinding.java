/*
 * Binds a layout whose root is a RelativeLayout to typed, final references for eight child views,
 * with containerLayout holding the root itself. inflate creates the view tree from a layout
 * resource and hands its root to bind. bind resolves each child by id in a fixed order and either
 * builds the binding through the constructor or throws naming the first id it could not find.
 * Callers then read the public fields directly, and getRoot returns the RelativeLayout so it can
 * be placed in or returned as the visible hierarchy.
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

public final class FragmentAddSoundCoverBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * Same object as rootView; bind fills it by casting the root rather than through an id lookup,
   * so it can never be missing.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the given references without checking them or their relationship to one another; bind
   * is the path that guarantees each one is non-null and found under the same root.
   */
  public FragmentAddSoundCoverBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout topLayout,
      @NonNull ImageView imageView, @NonNull LinearLayout linearLayout,
      @NonNull ConstraintLayout footerLayout, @NonNull RelativeLayout containerLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.topLayout = topLayout;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.footerLayout = footerLayout;
    this.containerLayout = containerLayout;
    this.recyclerView = recyclerView;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddSoundCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here because inflating with true would return the parent instead of
    // the inflated root, and bind needs the root; a non-null parent still supplies the correct
    // layout params.
    View root = inflater.inflate(2131493143, parent, false);
    // attachToParent set to true needs a non-null parent, otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddSoundCoverBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = 2131296494;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131296497;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = 2131296867;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131297107;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131297111;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The root doubles as containerLayout; this cast throws ClassCastException if the root is
      // not a RelativeLayout, but only after the five lookups above have succeeded, so a missing
      // earlier child is reported first.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = 2131297587;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131298060;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentAddSoundCoverBinding((RelativeLayout) rootView, bottomLayout, topLayout,
          imageView, linearLayout, footerLayout, containerLayout, recyclerView, tvDescription,
          tvTitle);
    }
    // Reached only through a break, so id still holds the last value assigned; for example, if
    // imageView is absent, the message names the id set just before its lookup. getResourceName
    // throws Resources.NotFoundException instead if that id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
