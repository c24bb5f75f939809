/*
 * Exposes a ConstraintLayout as the binding root; getRoot returns the current value of the public,
 * reassignable rootView field.
 */
package com.valsavia.hising.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemStatisticsSingerBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
