/*
 * Binds a layout rooted in a RelativeLayout to fifteen typed children: two ConstraintLayouts, five
 * ImageViews, a LinearLayout, a nested RelativeLayout, five TextViews and a plain View. Either
 * inflate overload leads into bind, which resolves the children one by one in field order. It
 * constructs the binding only when every lookup succeeded. Some ids come from the imported R class
 * and others are integer literals; both kinds go through the same lookup and null check.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class ActivitySelectUploadTypeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clScan;

  @NonNull
  public final ConstraintLayout clWeixin;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView imSacn;

  @NonNull
  public final ImageView imScanVideo;

  @NonNull
  public final ImageView imWeixin;

  @NonNull
  public final ImageView imWeixinVideo;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * A RelativeLayout found below the root, a separate view from rootView even though both have the
   * same class.
   */
  @NonNull
  public final RelativeLayout rlLocal;

  @NonNull
  public final TextView tvCan;

  @NonNull
  public final TextView tvLocal;

  @NonNull
  public final TextView tvScanVideo;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final TextView tvWeixinVideo;

  /**
   * Typed as View, so bind accepts any view class at its id.
   */
  @NonNull
  public final View viewLine2;

  /**
   * Parameter order matches the lookup order in bind; values are stored unchanged.
   */
  public ActivitySelectUploadTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clScan, @NonNull ConstraintLayout clWeixin,
      @NonNull ImageView ivImage, @NonNull ImageView imSacn, @NonNull ImageView imScanVideo,
      @NonNull ImageView imWeixin, @NonNull ImageView imWeixinVideo,
      @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout rlLocal,
      @NonNull TextView tvCan, @NonNull TextView tvLocal, @NonNull TextView tvScanVideo,
      @NonNull TextView tvWechat, @NonNull TextView tvWeixinVideo, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.clScan = clScan;
    this.clWeixin = clWeixin;
    this.ivImage = ivImage;
    this.imSacn = imSacn;
    this.imScanVideo = imScanVideo;
    this.imWeixin = imWeixin;
    this.imWeixinVideo = imWeixinVideo;
    this.layoutBottom = layoutBottom;
    this.rlLocal = rlLocal;
    this.tvCan = tvCan;
    this.tvLocal = tvLocal;
    this.tvScanVideo = tvScanVideo;
    this.tvWechat = tvWechat;
    this.tvWeixinVideo = tvWeixinVideo;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectUploadTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectUploadTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching, when asked for, is the
    // separate addView call, which needs parent to be non-null.
    View root = inflater.inflate(2131492950, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectUploadTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // On the first null lookup, control leaves this block with id naming that view. Later views
    // are not looked up, so the error names one view even if several are absent.
    missingId: {
      id = R.id.cl_scan;
      // The generic lookup result is cast on assignment, so a view of the wrong class at this id
      // throws ClassCastException before the null check.
      ConstraintLayout clScan = ViewBindings.findChildViewById(rootView, id);
      if (clScan == null) {
        break missingId;
      }

      id = R.id.cl_weixin;
      ConstraintLayout clWeixin = ViewBindings.findChildViewById(rootView, id);
      if (clWeixin == null) {
        break missingId;
      }

      id = 2131296867;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.im_sacn;
      ImageView imSacn = ViewBindings.findChildViewById(rootView, id);
      if (imSacn == null) {
        break missingId;
      }

      id = R.id.im_scan_video;
      ImageView imScanVideo = ViewBindings.findChildViewById(rootView, id);
      if (imScanVideo == null) {
        break missingId;
      }

      id = R.id.im_weixin;
      ImageView imWeixin = ViewBindings.findChildViewById(rootView, id);
      if (imWeixin == null) {
        break missingId;
      }

      id = R.id.im_weixin_video;
      ImageView imWeixinVideo = ViewBindings.findChildViewById(rootView, id);
      if (imWeixinVideo == null) {
        break missingId;
      }

      id = 2131297111;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.rl_local;
      RelativeLayout rlLocal = ViewBindings.findChildViewById(rootView, id);
      if (rlLocal == null) {
        break missingId;
      }

      id = R.id.tv_can;
      TextView tvCan = ViewBindings.findChildViewById(rootView, id);
      if (tvCan == null) {
        break missingId;
      }

      id = R.id.tv_local;
      TextView tvLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvLocal == null) {
        break missingId;
      }

      id = R.id.tv_scan_video;
      TextView tvScanVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvScanVideo == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.tv_weixin_video;
      TextView tvWeixinVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvWeixinVideo == null) {
        break missingId;
      }

      // Final lookup; passing it means all fifteen children were found.
      id = 2131298277;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless bind was given a RelativeLayout.
      return new ActivitySelectUploadTypeBinding((RelativeLayout) rootView, clScan, clWeixin,
          ivImage, imSacn, imScanVideo, imWeixin, imWeixinVideo, layoutBottom, rlLocal, tvCan,
          tvLocal, tvScanVideo, tvWechat, tvWeixinVideo, viewLine2);
    }
    // Builds the message from the resource name, for example the name behind R.id.tv_can if that
    // lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
