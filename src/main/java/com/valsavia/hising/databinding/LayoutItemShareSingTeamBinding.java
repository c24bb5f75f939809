/*
 * Minimal ConstraintLayout binding; nothing here creates or finds views, so rootView must be
 * assigned by callers before getRoot is used.
 */
package com.valsavia.hising.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutItemShareSingTeamBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
