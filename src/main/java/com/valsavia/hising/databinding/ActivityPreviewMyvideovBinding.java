/*
 * Gives typed access to the activity_preview_myvideov layout: a RelativeLayout root and six views
 * below it, among them a JzvdStd player. inflate creates the layout and always routes the root
 * through bind. bind finds the six views by id in order and builds the instance, or throws a
 * NullPointerException naming the first one missing. Fields are final and set once, so a binding
 * keeps referring to the views of one inflation.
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

public final class ActivityPreviewMyvideovBinding implements ViewBinding {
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
  public final JzvdStd videoplayer;

  /**
   * Parameters follow bind's lookup order, not the order the fields are declared in.
   */
  public ActivityPreviewMyvideovBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull NoDoubleClickImageView pic,
      @NonNull LinearLayout linearLayout, @NonNull TextView name, @NonNull JzvdStd videoplayer,
      @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.name = name;
    this.pic = pic;
    this.videoplayer = videoplayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewMyvideovBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewMyvideovBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout's own root for bind; parent only
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_preview_myvideov, parent, false);
    if (attachToParent) {
      // Adding after inflation has the same effect as attaching in the inflater; a null parent
      // here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewMyvideovBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order and stop at the first null, so once one view is missing the
    // later ids are not checked.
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

      return new ActivityPreviewMyvideovBinding((RelativeLayout) rootView, imageView, pic,
          linearLayout, name, videoplayer, divider);
    }
    // If both the name view and the player were missing, the message would name only the name
    // view, since its lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
