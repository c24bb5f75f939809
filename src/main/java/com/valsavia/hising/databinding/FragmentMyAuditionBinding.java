/*
 * Exposes a LinearLayout root through getRoot. rootView is a plain mutable field with no inflate
 * or bind, so a caller must set it before reading it.
 */
package com.valsavia.hising.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 我的试听页 Fragment，对应布局 {@code fragment_my_audition}。
 */
public final class FragmentMyAuditionBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
