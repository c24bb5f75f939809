/*
 * Gives typed access to the views of one inflated layout whose root is a LinearLayout. inflate
 * builds the view tree and passes its root to bind, which looks up eight descendant views by id
 * and hands them, with the root, to the constructor. Callers then read the public final fields or
 * getRoot. If any lookup returns null, bind throws an exception that names the missing id, so bind
 * returns a binding only when every lookup has succeeded.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class FragmentBrandListDemoBinding implements ViewBinding {
  /**
   * The same view that getRoot returns, and the view from which every lookup in bind starts.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final View viewSplite;

  public FragmentBrandListDemoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView emptyImage,
      @NonNull RelativeLayout relativeLayout, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull View viewSplite) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.emptyImage = emptyImage;
    this.relativeLayout = relativeLayout;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.viewSplite = viewSplite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrandListDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so it returns this layout's own root
    // instead of parent, which is what bind must receive; parent still supplies the layout
    // parameters, and attaching is done by hand below only when asked.
    View root = inflater.inflate(2131493147, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and the first missing id ends the search. Only when all eight are
   * found is rootView cast to LinearLayout, which throws ClassCastException for a root of any
   * other type.
   */
  @NonNull
  public static FragmentBrandListDemoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each break leaves this labeled block with id still holding the lookup that failed, which
    // skips the constructor call and falls through to the error report.
    missingId: {
      id = 2131296505;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.im_empty;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = 2131297552;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = 2131297584;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131297751;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131297780;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = 2131298182;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = 2131298279;
      View viewSplite = ViewBindings.findChildViewById(rootView, id);
      if (viewSplite == null) {
        break missingId;
      }

      return new FragmentBrandListDemoBinding((LinearLayout) rootView, constraintLayout, emptyImage,
          relativeLayout, recyclerView, scrollView, textView6, textView7, viewSplite);
    }
    // getResourceName turns the numeric id into its package, type and entry name. For example, if
    // the first two lookups succeed and the third returns null, the message names the third id,
    // not the first two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
