/*
 * Wraps a LinearLayout root for ViewBinding; getRoot returns the public rootView field, with no
 * inflate or bind step.
 */
package com.valsavia.hising.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PopAddCoverBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
