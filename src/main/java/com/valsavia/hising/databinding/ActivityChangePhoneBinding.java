/*
 * Gives typed access to a FrameLayout-rooted phone-change screen and eight views inside it: two
 * EditTexts, an ImageView, three TextView-based views and two LinearLayouts. The inflate overloads
 * inflate the layout resource and pass its root to bind, and bind can also be called on a view
 * that is already inflated. bind looks up each child by ID in a fixed order and builds an instance
 * only when all eight are found. Otherwise it throws a NullPointerException naming the first
 * missing ID.
 */
package com.valsavia.hising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavia.baselibrary.widget.NoDoubleClickTextView;

public final class ActivityChangePhoneBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the bound view to FrameLayout to fill it, so any other root
   * type throws ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * This view is declared as the library's NoDoubleClickTextView, so the view under this ID must
   * be of that type.
   */
  @NonNull
  public final NoDoubleClickTextView submitText;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final TextView sendCodeText;

  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final TextView confirmText;

  /**
   * Takes the references as given. bind has already checked each one for null before calling it.
   */
  public ActivityChangePhoneBinding(@NonNull FrameLayout rootView,
      @NonNull NoDoubleClickTextView submitText, @NonNull EditText phoneEdit,
      @NonNull ImageView clearImage, @NonNull EditText codeEdit, @NonNull TextView sendCodeText,
      @NonNull LinearLayout firstContainer, @NonNull LinearLayout secondContainer,
      @NonNull TextView confirmText) {
    this.rootView = rootView;
    this.submitText = submitText;
    this.phoneEdit = phoneEdit;
    this.clearImage = clearImage;
    this.codeEdit = codeEdit;
    this.sendCodeText = sendCodeText;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, and the branch below adds it only
    // when asked. If attachToParent is true, parent must be non-null, because addView is called on
    // it.
    View root = inflater.inflate(2131492904, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the ID that was missing.
    int id;
    // A failed lookup breaks out of this block. The lookups after it never run, and control goes
    // to the throw.
    missingId: {
      id = 2131296467;
      NoDoubleClickTextView submitText = ViewBindings.findChildViewById(rootView, 2131296467);
      if (submitText == null) {
        break missingId;
      }

      id = 2131296567;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, 2131296567);
      if (phoneEdit == null) {
        break missingId;
      }

      id = 2131296904;
      ImageView clearImage = ViewBindings.findChildViewById(rootView, 2131296904);
      if (clearImage == null) {
        break missingId;
      }

      id = 2131297381;
      EditText codeEdit = ViewBindings.findChildViewById(rootView, 2131297381);
      if (codeEdit == null) {
        break missingId;
      }

      id = 2131297645;
      TextView sendCodeText = ViewBindings.findChildViewById(rootView, 2131297645);
      if (sendCodeText == null) {
        break missingId;
      }

      id = 2131297685;
      LinearLayout firstContainer = ViewBindings.findChildViewById(rootView, 2131297685);
      if (firstContainer == null) {
        break missingId;
      }

      // The same ID number is looked up for linearContainer in ActivityCertificationAuditBinding.
      // Lookups run only under this binding's root, so the two do not clash.
      id = 2131297827;
      LinearLayout secondContainer = ViewBindings.findChildViewById(rootView, 2131297827);
      if (secondContainer == null) {
        break missingId;
      }

      id = 2131297910;
      TextView confirmText = ViewBindings.findChildViewById(rootView, 2131297910);
      if (confirmText == null) {
        break missingId;
      }

      // Reached only when all eight lookups have returned views.
      return new ActivityChangePhoneBinding((FrameLayout) rootView, submitText, phoneEdit,
          clearImage, codeEdit, sendCodeText, firstContainer, secondContainer, confirmText);
    }
    // Example: if sendCodeText is missing, id is 2131297645 at the break, and its resource name is
    // added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
