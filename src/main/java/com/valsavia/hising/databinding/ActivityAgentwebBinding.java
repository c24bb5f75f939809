/*
 * Binds the activity_agentweb layout, which has a LinearLayout root and one required child,
 * webContainer. inflate builds the tree and calls bind, which fails with an exception if that
 * child cannot be found.
 */
package com.valsavia.hising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valsavia.hising.R;

/**
 * Binding for R.layout.activity_agentweb: the container that hosts the web view.
 */
public final class ActivityAgentwebBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout webContainer;

  public ActivityAgentwebBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout webContainer) {
    this.rootView = rootView;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgentwebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgentwebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_agentweb, parent, false);
    // Needs a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgentwebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required view. If it is missing, id still holds R.id.webContainer when the block
      // is left, and that name appears in the message.
      id = R.id.webContainer;
      LinearLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout. Otherwise this cast throws ClassCastException.
      return new ActivityAgentwebBinding((LinearLayout) rootView, webContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
