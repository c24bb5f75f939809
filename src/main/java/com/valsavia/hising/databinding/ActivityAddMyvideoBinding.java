/*
 * Gives typed access to the eleven child views of the activity_add_myvideo layout plus its
 * RelativeLayout root. Both inflate overloads build the tree and finish in bind. bind looks up
 * each required ID under the root in declaration order and throws on the first one it cannot find,
 * so a returned binding always has every field set. Nothing is stored beyond the view references.
 */
package com.valsavia.hising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valsavia.hising.R;

/**
 * Binding for R.layout.activity_add_myvideo, shared by the personal and the brand add-video screens.
 */
public final class ActivityAddMyvideoBinding implements ViewBinding {
  /**
   * Set from the view handed to bind, which is cast to RelativeLayout before construction.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View titleBar;

  @NonNull
  public final LinearLayout addCover;

  @NonNull
  public final LinearLayout addVideo;

  @NonNull
  public final ImageView deleteVideo;

  @NonNull
  public final ImageView deleteCover;

  @NonNull
  public final TextView submit;

  @NonNull
  public final EditText etIntro;

  @NonNull
  public final TextView tvCount;

  /**
   * A RelativeLayout, so bind needs the view found under coverContainer to be one. Any other class
   * fails the cast.
   */
  @NonNull
  public final RelativeLayout coverContainer;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivVideo;

  /**
   * Keeps the references exactly as given. Only bind checks that each one exists, so direct
   * callers must supply non-null views.
   */
  public ActivityAddMyvideoBinding(@NonNull RelativeLayout rootView,
      @NonNull View titleBar,
      @NonNull LinearLayout addCover,
      @NonNull LinearLayout addVideo,
      @NonNull ImageView deleteVideo,
      @NonNull ImageView deleteCover,
      @NonNull TextView submit,
      @NonNull EditText etIntro,
      @NonNull TextView tvCount,
      @NonNull RelativeLayout coverContainer,
      @NonNull ImageView ivCover,
      @NonNull ImageView ivVideo) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.addCover = addCover;
    this.addVideo = addVideo;
    this.deleteVideo = deleteVideo;
    this.deleteCover = deleteCover;
    this.submit = submit;
    this.etIntro = etIntro;
    this.tvCount = tvCount;
    this.coverContainer = coverContainer;
    this.ivCover = ivCover;
    this.ivVideo = ivVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root then gets no layout params derived from XML until it is
   * added to a container.
   */
  @NonNull
  public static ActivityAddMyvideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMyvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. The root is added below only on request, so the value
    // passed to bind is always the layout root.
    View root = inflater.inflate(R.layout.activity_add_myvideo, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddMyvideoBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup leaves this block by break, with id still naming that lookup, and
    // control falls through to the throw.
    missingId: {
      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.addCover;
      LinearLayout addCover = ViewBindings.findChildViewById(rootView, id);
      if (addCover == null) {
        break missingId;
      }

      id = R.id.addVideo;
      LinearLayout addVideo = ViewBindings.findChildViewById(rootView, id);
      if (addVideo == null) {
        break missingId;
      }

      id = R.id.deleteVideo;
      ImageView deleteVideo = ViewBindings.findChildViewById(rootView, id);
      if (deleteVideo == null) {
        break missingId;
      }

      id = R.id.deleteCover;
      ImageView deleteCover = ViewBindings.findChildViewById(rootView, id);
      if (deleteCover == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.etIntro;
      EditText etIntro = ViewBindings.findChildViewById(rootView, id);
      if (etIntro == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.coverContainer;
      RelativeLayout coverContainer = ViewBindings.findChildViewById(rootView, id);
      if (coverContainer == null) {
        break missingId;
      }

      // R.id.iv_cover is also looked up by the add-sound layout's binding. The search covers only
      // views under rootView, so the shared ID does not mix the two layouts.
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      return new ActivityAddMyvideoBinding((RelativeLayout) rootView, titleBar, addCover, addVideo, deleteVideo, deleteCover, submit, etIntro, tvCount, coverContainer, ivCover, ivVideo);
    }
    // Builds the message from the failing ID's resource name. A tree without deleteVideo, for
    // example, reports a name ending in id/deleteVideo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
