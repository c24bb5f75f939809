/*
 * Minimal binding exposing a LinearLayout root; callers must set the public, non-final rootView
 * before getRoot returns non-null.
 */
package com.valsavia.hising.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutItemRecommendBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
