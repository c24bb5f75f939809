/*
 * Exposes a LinearLayout as this binding's root; getRoot returns the current value of the public,
 * reassignable rootView field.
 */
package com.valsavia.hising.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutCenterDynamicItemBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
