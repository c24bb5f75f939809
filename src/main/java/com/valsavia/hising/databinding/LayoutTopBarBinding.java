/*
 * Implements ViewBinding for a Toolbar root; getRoot returns the public rootView field without any
 * lookup or check.
 */
package com.valsavia.hising.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class LayoutTopBarBinding implements ViewBinding {
  @NonNull
  public Toolbar rootView;

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }
}
