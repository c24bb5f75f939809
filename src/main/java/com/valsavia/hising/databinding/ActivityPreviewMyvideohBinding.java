/*
 * Binds the activity_preview_myvideoh layout, whose root is a ConstraintLayout, to seven typed
 * fields for its child views. Calls run from inflate to bind to the constructor: inflate creates
 * the views, bind resolves each id below the root in a fixed order, and the constructor stores the
 * results. A missing view ends bind with a NullPointerException naming the first missing resource.
 * When every view is found, the caller gets a ready instance.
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

public final class ActivityPreviewMyvideohBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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

  public ActivityPreviewMyvideohBinding(@NonNull ConstraintLayout rootView,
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
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout passed to the constructor, typed narrower than the View
    // the interface promises, so callers can use it as a ConstraintLayout without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityPreviewMyvideohBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, which leaves the root detached and
    // without layout params taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewMyvideohBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false whatever the caller asks, because with true it would
    // return parent instead of the layout root and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_preview_myvideoh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewMyvideohBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup reuses id, so on a break it still holds the value that failed: if the first two
    // lookups succeed and the third is null, id keeps the third value and that name goes into the
    // message.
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

      id = 2131297973;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = 2131298266;
      JzvdStd videoplayer = ViewBindings.findChildViewById(rootView, id);
      if (videoplayer == null) {
        break missingId;
      }

      id = 2131298272;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; a root that is not a ConstraintLayout
      // makes this cast throw ClassCastException.
      return new ActivityPreviewMyvideohBinding((ConstraintLayout) rootView, imageView, pic,
          linearLayout, name, time, videoplayer, divider);
    }
    // The message carries the resource name rather than the raw number, so a log shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
