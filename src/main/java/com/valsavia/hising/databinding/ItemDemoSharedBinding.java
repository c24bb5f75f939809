/*
 * getRoot returns whatever LinearLayout is currently stored in the public, non-final rootView
 * field.
 */
package com.valsavia.hising.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemDemoSharedBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
