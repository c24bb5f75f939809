/*
 * Exposes a RelativeLayout as the binding root; because rootView is public and not final, getRoot
 * reflects its latest value.
 */
package com.valsavia.hising.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutEmptyHomepageBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
