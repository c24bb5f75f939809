/*
 * Binds the web-view screen layout. inflate loads the layout, and bind checks for one FrameLayout,
 * webviewContent, under a LinearLayout root, keeping both in an immutable holder. Nothing here
 * adds views to the frame.
 */
package com.valsavia.hising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout webviewContent;

  public ActivityWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout webviewContent) {
    this.rootView = rootView;
    this.webviewContent = webviewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a single lookup, id can only name webviewContent when the exception is thrown; a root
   * that is not a LinearLayout fails at the cast instead.
   */
  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131298330;
      FrameLayout webviewContent = ViewBindings.findChildViewById(rootView, id);
      if (webviewContent == null) {
        break missingId;
      }

      return new ActivityWebviewBinding((LinearLayout) rootView, webviewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; attaching is done separately and needs a non-null
    // parent.
    View root = inflater.inflate(2131492968, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
