/*
 * Inflates a layout resource or binds an existing view tree, then holds typed references to a
 * RelativeLayout root, an EditText and two TextViews. inflate builds the tree and hands it to
 * bind, which looks up each child by id and only then calls the constructor, so every field is
 * non-null once an instance exists.
 */
package com.valsavia.hising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogEditAuditRefuseBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText reasonInput;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public DialogEditAuditRefuseBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText reasonInput, @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.reasonInput = reasonInput;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditAuditRefuseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only uses parent for layout params; attaching is done below,
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131493065, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditAuditRefuseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that was not
      // found.
      id = 2131296703;
      EditText reasonInput = ViewBindings.findChildViewById(rootView, id);
      if (reasonInput == null) {
        break missingId;
      }

      id = 2131297916;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131298050;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new DialogEditAuditRefuseBinding((RelativeLayout) rootView, reasonInput, firstText,
          secondText);
    }
    // Reached only on a break; turns the first missing id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
