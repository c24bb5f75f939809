/*
 * A ViewBinding whose getRoot returns the public rootView field. Nothing here sets that field, so
 * it must be assigned externally.
 */
package com.valsavia.baselibrary.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogProxySingerBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
