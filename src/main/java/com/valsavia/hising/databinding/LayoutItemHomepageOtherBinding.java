/*
 * Exposes a RelativeLayout as a view binding's root; getRoot returns whatever the public rootView
 * field currently holds.
 */
package com.valsavia.hising.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutItemHomepageOtherBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
