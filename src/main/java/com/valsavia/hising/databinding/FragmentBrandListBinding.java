/*
 * Binds a NestedScrollView-rooted layout to its title layout, an image, a text view, a
 * RecyclerView and a footer view, with scrollView pointing at the root. inflate creates the view
 * tree and passes its root to bind. bind looks up the five children by id in a fixed order and
 * builds the binding only when every one of them is present; otherwise it throws a
 * NullPointerException naming the first id that failed.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class FragmentBrandListBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ImageView imEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same instance as rootView; bind sets both from one cast of the root.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final View viewFooter;

  public FragmentBrandListBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout titleLayout, @NonNull ImageView imEmpty,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvEmpty, @NonNull View viewFooter) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.imEmpty = imEmpty;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.tvEmpty = tvEmpty;
    this.viewFooter = viewFooter;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's own root rather than the
    // parent; a parent given with attachToParent set to true is then attached manually and must be
    // non-null.
    View root = inflater.inflate(2131493146, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrandListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = 2131296505;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.im_empty;
      ImageView imEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imEmpty == null) {
        break missingId;
      }

      id = 2131297584;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast happens after the title, image and RecyclerView lookups succeed; a root that is
      // not a NestedScrollView then throws ClassCastException before the remaining two ids are
      // checked.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = 2131297780;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = 2131298279;
      View viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }

      return new FragmentBrandListBinding((NestedScrollView) rootView, titleLayout, imEmpty,
          recyclerView, scrollView, tvEmpty, viewFooter);
    }
    // id holds whichever lookup broke out, so a missing footer, for example, leaves its id as the
    // last assignment, and the message names that resource; an id with no resource entry makes
    // getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
