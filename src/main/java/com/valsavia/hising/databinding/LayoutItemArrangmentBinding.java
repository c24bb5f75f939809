/*
 * Exposes a ConstraintLayout as the binding root; since rootView is public and not final, getRoot
 * returns its most recent assignment.
 */
package com.valsavia.hising.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutItemArrangmentBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
