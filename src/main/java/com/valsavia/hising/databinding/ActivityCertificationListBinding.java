/*
 * Gives typed access to a RelativeLayout-rooted list screen and five views inside it. The inflate
 * overloads inflate the layout resource and pass its root to bind, and bind can also wrap a view
 * that is already inflated. bind looks up each child by ID in a fixed order and returns an
 * instance only when all five are found. The first one missing triggers a NullPointerException
 * that names its ID.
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

public final class ActivityCertificationListBinding implements ViewBinding {
  /**
   * getRoot returns this. bind fills it with a cast, so the bound view has to be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final TextView titleText;

  /**
   * Assigns the references without checks. bind makes sure none of them is null before it calls
   * this.
   */
  public ActivityCertificationListBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout constraintContainer, @NonNull ImageView imageView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout linearContainer,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.constraintContainer = constraintContainer;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.linearContainer = linearContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is not added to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params, and the view is added below only on request. If
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(2131492903, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificationListBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress, so the error below names the view that was missing.
    int id;
    // Every null result breaks out of this block. The lookups that follow it are skipped, and
    // control falls to the throw.
    missingId: {
      id = 2131296498;
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, 2131296498);
      if (constraintContainer == null) {
        break missingId;
      }

      id = 2131296887;
      ImageView imageView = ViewBindings.findChildViewById(rootView, 2131296887);
      if (imageView == null) {
        break missingId;
      }

      id = 2131297578;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, 2131297578);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131297827;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, 2131297827);
      if (linearContainer == null) {
        break missingId;
      }

      id = 2131298160;
      TextView titleText = ViewBindings.findChildViewById(rootView, 2131298160);
      if (titleText == null) {
        break missingId;
      }

      // Runs only after all five lookups have returned views.
      return new ActivityCertificationListBinding((RelativeLayout) rootView, constraintContainer,
          imageView, recyclerView, linearContainer, titleText);
    }
    // Example: if imageView is missing, id is 2131296887, and its resource name completes the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
