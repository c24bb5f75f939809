/*
 * Binds a LinearLayout root together with three plain Views and four TextViews located beneath it.
 * inflate creates the tree from a layout resource and forwards it to bind, which resolves seven
 * ids in a fixed order and calls the constructor only once all of them are found. The ids are
 * drawn from two library R classes as well as int literals.
 */
package com.valsavia.hising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daasuu.ei.R;

public final class DialogFragmentDeleteCommunityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * line1 to line3 are typed as plain View, so the lookups for them accept any view class with a
   * matching id.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvReport;

  public DialogFragmentDeleteCommunityBinding(@NonNull LinearLayout rootView, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull TextView messageText,
      @NonNull TextView subTitleText, @NonNull TextView titleText, @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.messageText = messageText;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentDeleteCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; attachToParent true requires a non-null parent because addView
    // is called on it directly.
    View root = inflater.inflate(2131493082, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentDeleteCommunityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before the lookup; on a break, id holds the id of the first missing
      // view, which the exception then names.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = 2131297077;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = 2131297898;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131297945;
      TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = 2131298007;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This id is read from a different library's R class than line1 and line3; lookup depends
      // only on its int value.
      id = com.tencent.qcloud.tuikit.tuigroup.R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new DialogFragmentDeleteCommunityBinding((LinearLayout) rootView, line1, line2, line3,
          messageText, subTitleText, titleText, tvReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
