/*
 * getRoot returns the public rootView field unchanged. No layout is inflated in this class, so the
 * field must be set before use.
 */
package com.valsavia.baselibrary.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogShowImproveInfoBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
