/*
 * Holds typed references into the activity_sing_save_or_submit tree: a LinearLayout root, a plain
 * View, an ImageView, two LinearLayout containers and three TextViews. inflate builds the tree and
 * calls bind. bind finds each ID under the root in order and throws NullPointerException naming
 * the first one that is missing; otherwise it returns a binding whose fields never change.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valsavia.hising.R;

/**
 * Binding for R.layout.activity_sing_save_or_submit: cover, submitted or saved state and the two buttons.
 */
public final class ActivitySingSaveOrSubmitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View titleBar;

  @NonNull
  public final ImageView coverImage;

  /**
   * submitLayout and saveLayout are both required and both held. This binding does not choose
   * which one is visible.
   */
  @NonNull
  public final LinearLayout submitLayout;

  @NonNull
  public final LinearLayout saveLayout;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final TextView publishButton;

  @NonNull
  public final TextView resetButton;

  public ActivitySingSaveOrSubmitBinding(@NonNull LinearLayout rootView,
      @NonNull View titleBar,
      @NonNull ImageView coverImage,
      @NonNull LinearLayout submitLayout,
      @NonNull LinearLayout saveLayout,
      @NonNull TextView countdownText,
      @NonNull TextView publishButton,
      @NonNull TextView resetButton) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.coverImage = coverImage;
    this.submitLayout = submitLayout;
    this.saveLayout = saveLayout;
    this.countdownText = countdownText;
    this.publishButton = publishButton;
    this.resetButton = resetButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingSaveOrSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingSaveOrSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters for the root come from parent when one is given. Attaching is left to the
    // next step, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_sing_save_or_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingSaveOrSubmitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // cover_image is the same R.id constant that other layouts in this package use. The search
      // stays inside this tree, so the shared name causes no clash here.
      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.submitLayout;
      LinearLayout submitLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitLayout == null) {
        break missingId;
      }

      id = R.id.saveLayout;
      LinearLayout saveLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveLayout == null) {
        break missingId;
      }

      id = R.id.countdownText;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.publishButton;
      TextView publishButton = ViewBindings.findChildViewById(rootView, id);
      if (publishButton == null) {
        break missingId;
      }

      // resetButton is the last lookup. If it alone were missing, every earlier view would have
      // been found and the message would name resetButton.
      id = R.id.resetButton;
      TextView resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      // The LinearLayout cast runs only here. The three TextViews share a type, so their order in
      // this call must match the constructor, or fields would silently point at the wrong views.
      return new ActivitySingSaveOrSubmitBinding((LinearLayout) rootView, titleBar, coverImage, submitLayout, saveLayout, countdownText, publishButton, resetButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
