/*
 * Single-field binding: getRoot returns the public ConstraintLayout rootView, which has no
 * initializer and defaults to null until callers set it.
 */
package com.valsavia.hising.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutItemSelectPersonBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
