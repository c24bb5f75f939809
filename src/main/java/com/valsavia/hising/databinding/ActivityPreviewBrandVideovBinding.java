/*
 * Wraps the activity_preview_brand_videov layout: an image view, a NoDoubleClickImageView, a
 * linear layout, one text view, a JzvdStd player and a placeholder view under a RelativeLayout
 * root. inflate creates the tree and passes its root to bind. bind fills the fields only when all
 * six children are found by id. Otherwise it throws a NullPointerException naming the first
 * missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jzvd.JzvdStd;

import com.valsavia.baselibrary.widget.NoDoubleClickImageView;
import com.valsavia.hising.R;

/**
 * Shares five child ids with the videoh binding but has one text view instead of two and a
 * RelativeLayout root.
 */
public final class ActivityPreviewBrandVideovBinding implements ViewBinding {
  /**
   * The layout root; bind's cast requires a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final NoDoubleClickImageView clickableImageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final JzvdStd videoPlayer;

  @NonNull
  public final View placeholderView;

  /**
   * Takes views that bind has already checked.
   */
  public ActivityPreviewBrandVideovBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull NoDoubleClickImageView clickableImageView,
      @NonNull LinearLayout linearLayout, @NonNull TextView textView,
      @NonNull JzvdStd videoPlayer, @NonNull View placeholderView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.clickableImageView = clickableImageView;
    this.linearLayout = linearLayout;
    this.textView = textView;
    this.videoPlayer = videoPlayer;
    this.placeholderView = placeholderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewBrandVideovBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewBrandVideovBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root is returned; attaching is then done by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_preview_brand_videov, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewBrandVideovBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so that a failure can name it.
    int id;
    // Each null lookup leaves the block early. If the text view and the player are both missing,
    // only the text view's id reaches the message.
    missingId: {
      id = 2131296918;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131296995;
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
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131298266;
      JzvdStd videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = 2131298272;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      // Built only after all six lookups succeed; a root of another type throws ClassCastException
      // here.
      return new ActivityPreviewBrandVideovBinding((RelativeLayout) rootView, imageView,
          clickableImageView, linearLayout, textView, videoPlayer, placeholderView);
    }
    // Gives the message the resource name of the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
