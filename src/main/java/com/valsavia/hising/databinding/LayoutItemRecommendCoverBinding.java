/*
 * Bare binding around a RelativeLayout root; without a bind method, rootView stays null until a
 * caller assigns it.
 */
package com.valsavia.hising.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutItemRecommendCoverBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
