/*
 * Gives typed access to a dialog layout whose RelativeLayout root holds confirm and cancel
 * RTextView buttons and a LabelsView. inflate builds the layout and passes its root to bind. bind
 * finds the three children in the order confirm, cancel, labels. It throws a NullPointerException
 * naming the first one it cannot find instead of returning a partial binding.
 */
package com.valsavia.hising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.labels.LabelsView;
import com.ruffian.library.widget.RTextView;

public final class DialogFragmentSingTagBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RTextView confirmButton;

  @NonNull
  public final RTextView cancelButton;

  @NonNull
  public final LabelsView labelsView;

  public DialogFragmentSingTagBinding(@NonNull RelativeLayout rootView,
      @NonNull RTextView confirmButton, @NonNull RTextView cancelButton,
      @NonNull LabelsView labelsView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.labelsView = labelsView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSingTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493088, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSingTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so when a later lookup fails, id holds that
      // lookup's id rather than an earlier one. Example: if confirm and cancel are found but
      // labels is missing, the message names the labels id.
      id = 2131296366;
      RTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = 2131296576;
      RTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = 2131297055;
      LabelsView labelsView = ViewBindings.findChildViewById(rootView, id);
      if (labelsView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child has been found.
      return new DialogFragmentSingTagBinding((RelativeLayout) rootView, confirmButton, cancelButton,
          labelsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
