/*
 * Binds the views of a layout whose root is a RelativeLayout: inflate creates the root, bind looks
 * up three RelativeLayout children and one LinearLayout by id, and the constructor keeps them in
 * final fields. A missing child makes bind throw a NullPointerException naming the first id not
 * found.
 */
package com.valsavia.hising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding, with getRoot narrowed to return the RelativeLayout root.
 */
public final class ActivityHomepageSettingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlImageSetting;

  @NonNull
  public final RelativeLayout rlProfileSetting;

  @NonNull
  public final RelativeLayout rlAdvanceSetting;

  @NonNull
  public final LinearLayout liEditArea;

  /**
   * Assigns the four children and the root without checks; bind is the only shown caller and has
   * already verified each one.
   */
  public ActivityHomepageSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlImageSetting, @NonNull RelativeLayout rlProfileSetting,
      @NonNull RelativeLayout rlAdvanceSetting, @NonNull LinearLayout liEditArea) {
    this.rootView = rootView;
    this.rlImageSetting = rlImageSetting;
    this.rlProfileSetting = rlProfileSetting;
    this.rlAdvanceSetting = rlAdvanceSetting;
    this.liEditArea = liEditArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomepageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomepageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching happens afterwards, and only
    // if attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(2131492921, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomepageSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is set before its lookup so that, after a break, it names the view that was
      // missing; the first absent one in this order is the one reported.
      id = 2131297521;
      RelativeLayout rlImageSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlImageSetting == null) {
        break missingId;
      }

      id = 2131297557;
      RelativeLayout rlProfileSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlProfileSetting == null) {
        break missingId;
      }

      id = 2131297567;
      RelativeLayout rlAdvanceSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlAdvanceSetting == null) {
        break missingId;
      }

      id = 2131297827;
      LinearLayout liEditArea = ViewBindings.findChildViewById(rootView, id);
      if (liEditArea == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if bind is given a view of
      // another class.
      return new ActivityHomepageSettingBinding((RelativeLayout) rootView, rlImageSetting,
          rlProfileSetting, rlAdvanceSetting, liEditArea);
    }
    // Converts the failed int id to its resource name so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
