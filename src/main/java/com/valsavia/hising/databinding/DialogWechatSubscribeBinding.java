/*
 * Keeps a publicly settable RelativeLayout as the binding root, and getRoot returns that field's
 * current value directly.
 */
package com.valsavia.hising.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogWechatSubscribeBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
