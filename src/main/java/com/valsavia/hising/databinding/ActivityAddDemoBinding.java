/*
 * Holds typed references to the root and four child views of the activity_add_demo layout. It is
 * made either by inflating that layout or by binding an already inflated root. bind throws with
 * the missing view's resource name if any of the four IDs is not found under the root.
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
import com.valsavia.hising.R;

/**
 * Binding for R.layout.activity_add_demo: title bar, the demo text and its copy and share buttons.
 */
public final class ActivityAddDemoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View titleBarView;

  @NonNull
  public final View copyButton;

  @NonNull
  public final View shareButton;

  @NonNull
  public final TextView demoTextView;

  public ActivityAddDemoBinding(@NonNull RelativeLayout rootView,
      @NonNull View titleBarView,
      @NonNull View copyButton,
      @NonNull View shareButton,
      @NonNull TextView demoTextView) {
    this.rootView = rootView;
    this.titleBarView = titleBarView;
    this.copyButton = copyButton;
    this.shareButton = shareButton;
    this.demoTextView = demoTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, then added by hand, so the binding's root is the
    // inflated view and never the parent.
    View root = inflater.inflate(R.layout.activity_add_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDemoBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup. So when a lookup fails and breaks out, id still names the
    // view that was missing.
    missingId: {
      id = R.id.titleBarView;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.copyButton;
      View copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.shareButton;
      View shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.demoTextView;
      TextView demoTextView = ViewBindings.findChildViewById(rootView, id);
      if (demoTextView == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityAddDemoBinding((RelativeLayout) rootView, titleBarView, copyButton, shareButton, demoTextView);
    }
    // getResourceName turns the missing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
