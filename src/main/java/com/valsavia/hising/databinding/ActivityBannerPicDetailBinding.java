/*
 * Connects the activity_banner_pic_detail layout, whose root is a LinearLayout, to typed fields.
 * The inflate methods create the tree and pass it to bind, which looks up two child ids in order.
 * It then constructs the holder or throws a NullPointerException naming the first absent id.
 */
package com.valsavia.hising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.valsavia.hising.R;

public final class ActivityBannerPicDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SubsamplingScaleImageView imgContent;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final View viewTop;

  public ActivityBannerPicDetailBinding(@NonNull LinearLayout rootView,
      @NonNull SubsamplingScaleImageView imgContent, @NonNull LinearLayout llContent,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.imgContent = imgContent;
    this.llContent = llContent;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBannerPicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBannerPicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent only supplies LayoutParams here. Passing attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_banner_pic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBannerPicDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgContent;
      SubsamplingScaleImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      // The root itself serves as llContent, so it is cast rather than looked up, and rootView and
      // llContent refer to the same object. No null check is needed, but a root of another type
      // throws ClassCastException.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      return new ActivityBannerPicDetailBinding((LinearLayout) rootView, imgContent, llContent,
          viewTop);
    }
    // id still holds whichever of the two lookups failed, imgContent being checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
