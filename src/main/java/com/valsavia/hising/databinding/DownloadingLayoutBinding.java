/*
 * Holds a public, reassignable LinearLayout as this view binding's root; getRoot returns whatever
 * rootView currently references.
 */
package com.valsavia.hising.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DownloadingLayoutBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
