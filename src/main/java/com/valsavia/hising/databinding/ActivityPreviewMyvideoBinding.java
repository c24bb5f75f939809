/*
 * Gives typed access to the activity_preview_myvideo layout: a RelativeLayout root and seven views
 * below it, including a JzvdStd player and a NoDoubleClickImageView. inflate builds the layout and
 * passes the root to bind. bind finds each view by id in a fixed order and stops at the first miss
 * with a NullPointerException naming that resource. Otherwise it casts the root to RelativeLayout
 * and builds the binding.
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

public final class ActivityPreviewMyvideoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final NoDoubleClickImageView pic;

  @NonNull
  public final TextView time;

  @NonNull
  public final JzvdStd videoplayer;

  /**
   * Arguments come in bind's lookup order rather than the order the fields are declared in.
   */
  public ActivityPreviewMyvideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull NoDoubleClickImageView pic,
      @NonNull LinearLayout linearLayout, @NonNull TextView name, @NonNull TextView time,
      @NonNull JzvdStd videoplayer, @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.name = name;
    this.pic = pic;
    this.time = time;
    this.videoplayer = videoplayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewMyvideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller must add
    // getRoot() to a container or set it as content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewMyvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_preview_myvideo, parent, false);
    // Attaching is done here rather than by the inflater because with attachToRoot true the
    // inflater returns parent instead of the layout root, and bind would search the wrong view;
    // with a null parent this branch throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewMyvideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131296918;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131296995;
      NoDoubleClickImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = 2131297827;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131297919;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = 2131297942;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = 2131298266;
      // Reading the view as JzvdStd means a view of another class under this id fails with
      // ClassCastException instead of breaking out to the missing-view message.
      JzvdStd videoplayer = ViewBindings.findChildViewById(rootView, id);
      if (videoplayer == null) {
        break missingId;
      }

      id = 2131298272;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a RelativeLayout, even
      // when all seven views were found.
      return new ActivityPreviewMyvideoBinding((RelativeLayout) rootView, imageView, pic,
          linearLayout, name, time, videoplayer, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
