/*
 * Produces a binding over a RelativeLayout root with three TextViews, either by inflating a layout
 * resource or by binding a view tree that already exists. bind looks the three ids up in field
 * order and stops at the first absent one, so the constructor only ever receives non-null views.
 */
package com.valsavia.hising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFragmentAuditUnderwayBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView titleText;

  public DialogFragmentAuditUnderwayBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentText, @NonNull TextView footerText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.footerText = footerText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentAuditUnderwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind runs on the new root alone; when attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(2131493079, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAuditUnderwayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296449;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // Example: if contentText is found but the lookup below returns null, id keeps the value set
      // here and the exception names that resource.
      id = 2131296576;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131296583;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the bound root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new DialogFragmentAuditUnderwayBinding((RelativeLayout) rootView, contentText,
          footerText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
