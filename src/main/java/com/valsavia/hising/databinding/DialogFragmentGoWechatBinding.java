/*
 * Binds a RelativeLayout root with an RTextView and two TextViews, either from an inflated layout
 * resource or from an existing view tree. bind resolves the button first, then the two texts, and
 * constructs the binding only when all three exist; a missing one raises NullPointerException with
 * its resource name.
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
import com.tencent.qcloud.tuikit.tuichat.R;

public final class DialogFragmentGoWechatBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RTextView wechatButton;

  /**
   * Parameter order puts wechatButton second, ahead of the text views, which differs from the
   * field declaration order; callers must pass arguments in this order.
   */
  public DialogFragmentGoWechatBinding(@NonNull RelativeLayout rootView,
      @NonNull RTextView wechatButton, @NonNull TextView contentText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.titleText = titleText;
    this.wechatButton = wechatButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentGoWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the addView below, so parent may be null only when attachToParent
    // is false.
    View root = inflater.inflate(2131493083, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentGoWechatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296576;
      RTextView wechatButton = ViewBindings.findChildViewById(rootView, id);
      if (wechatButton == null) {
        break missingId;
      }

      id = 2131296583;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // titleText's id comes from the imported library R class; the other two are int literals.
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogFragmentGoWechatBinding((RelativeLayout) rootView, wechatButton, contentText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
