/*
 * getRoot simply returns the public rootView field. This class performs no inflation or view
 * lookup, so the creator must assign the field.
 */
package com.valsavia.baselibrary.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogProxyBusinessBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
