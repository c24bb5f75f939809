/*
 * A ViewBinding exposing the public rootView field through getRoot. The field has to be assigned
 * before getRoot is called.
 */
package com.valsavia.baselibrary.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogNoAuditBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
