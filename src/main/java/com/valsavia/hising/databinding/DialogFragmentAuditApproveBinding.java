/*
 * Inflates or binds a layout whose root must be a RelativeLayout, keeping typed references to an
 * RTextView and a TextView found beneath it. inflate delegates to bind, which resolves the two ids
 * in order and builds the binding only when both are present; otherwise it throws.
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

import com.ruffian.library.widget.RTextView;

public final class DialogFragmentAuditApproveBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RTextView approveButton;

  @NonNull
  public final TextView messageText;

  public DialogFragmentAuditApproveBinding(@NonNull RelativeLayout rootView,
      @NonNull RTextView approveButton, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.approveButton = approveButton;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentAuditApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the manual addView below does it instead, so parent
    // may be null only when attachToParent is false.
    View root = inflater.inflate(2131493078, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAuditApproveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296576;
      // findChildViewById is generic, so the result is cast to RTextView by assignment; a view of
      // another type here would fail with ClassCastException.
      RTextView approveButton = ViewBindings.findChildViewById(rootView, id);
      if (approveButton == null) {
        break missingId;
      }

      id = 2131296583;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new DialogFragmentAuditApproveBinding((RelativeLayout) rootView, approveButton,
          messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
