/*
 * Binds the activity_preview_brand_videoh layout: an image view, a NoDoubleClickImageView, a
 * linear layout, two text views, a JzvdStd player and a placeholder view under a ConstraintLayout
 * root. inflate inflates the layout and calls bind. bind finds each child by id in a fixed order
 * and only then builds the holder. A missing child raises a NullPointerException that names it, so
 * no field is ever null.
 */
package com.valsavia.hising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jzvd.JzvdStd;

import com.valsavia.baselibrary.widget.NoDoubleClickImageView;
import com.valsavia.hising.R;

/**
 * Differs from the videov binding in its ConstraintLayout root and its second text view; the other
 * five child ids are the same.
 */
public final class ActivityPreviewBrandVideohBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout must have one at its top.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final NoDoubleClickImageView clickableImageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final JzvdStd videoPlayer;

  @NonNull
  public final View placeholderView;

  /**
   * Stores the eight views and the root; no checks happen here.
   */
  public ActivityPreviewBrandVideohBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull NoDoubleClickImageView clickableImageView,
      @NonNull LinearLayout linearLayout, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView, @NonNull JzvdStd videoPlayer,
      @NonNull View placeholderView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.clickableImageView = clickableImageView;
    this.linearLayout = linearLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.videoPlayer = videoPlayer;
    this.placeholderView = placeholderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewBrandVideohBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewBrandVideohBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns the new root, so bind gets the layout's own top
    // view; when attaching, addView is called on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_preview_brand_videoh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewBrandVideohBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so that a failure can name it.
    int id;
    // Lookups run from the image view to the placeholder view. A null result breaks out with id
    // still set, which skips the constructor and reaches the exception.
    missingId: {
      id = 2131296918;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131296995;
      // The variable's declared type decides what findChildViewById is asked to return; a plain
      // ImageView under this id would fail the cast.
      NoDoubleClickImageView clickableImageView = ViewBindings.findChildViewById(rootView, id);
      if (clickableImageView == null) {
        break missingId;
      }

      id = 2131297827;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131297919;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = 2131297973;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = 2131298266;
      // The player must be a JzvdStd view in the layout for this lookup to succeed.
      JzvdStd videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = 2131298272;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      // Runs only when all seven lookups returned views.
      return new ActivityPreviewBrandVideohBinding((ConstraintLayout) rootView, imageView,
          clickableImageView, linearLayout, firstTextView, secondTextView, videoPlayer,
          placeholderView);
    }
    // Turns the numeric id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
