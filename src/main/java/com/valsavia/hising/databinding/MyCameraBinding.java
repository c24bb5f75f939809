/*
 * Implements ViewBinding with a FrameLayout root, which getRoot returns straight from the public
 * rootView field.
 */
package com.valsavia.hising.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MyCameraBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
