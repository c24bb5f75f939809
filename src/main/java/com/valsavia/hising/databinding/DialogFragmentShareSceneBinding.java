/*
 * Gives typed access to a dialog layout whose LinearLayout root holds a RecyclerView and two
 * TextViews. inflate builds the layout and hands its root to bind. bind looks up sceneList,
 * titleText and closeText in that order and returns a binding only when all three exist. Otherwise
 * it throws a NullPointerException carrying the resource name of the first id not found.
 */
package com.valsavia.hising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFragmentShareSceneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView sceneList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView closeText;

  public DialogFragmentShareSceneBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView sceneList, @NonNull TextView titleText, @NonNull TextView closeText) {
    this.rootView = rootView;
    this.sceneList = sceneList;
    this.titleText = titleText;
    this.closeText = closeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes false to the inflater so the result is the layout root, not parent. When attachToParent
   * is set, the root is added afterwards, and bind still receives the layout root.
   */
  @NonNull
  public static DialogFragmentShareSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493087, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentShareSceneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131297658;
      RecyclerView sceneList = ViewBindings.findChildViewById(rootView, id);
      if (sceneList == null) {
        break missingId;
      }

      id = 2131297661;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297898;
      TextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails here with a
      // ClassCastException before a binding exists.
      return new DialogFragmentShareSceneBinding((LinearLayout) rootView, sceneList, titleText,
          closeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
