/*
 * Exposes a ConstraintLayout as a view binding's root, so getRoot returns the object last stored
 * in the public rootView field.
 */
package com.valsavia.hising.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutItemHomeSingerNewBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
