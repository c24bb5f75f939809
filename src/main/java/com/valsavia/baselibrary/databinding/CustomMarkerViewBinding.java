/*
 * A ViewBinding whose getRoot only returns the public rootView field. Nothing here inflates a
 * layout, so the field must be assigned first.
 */
package com.valsavia.baselibrary.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CustomMarkerViewBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
