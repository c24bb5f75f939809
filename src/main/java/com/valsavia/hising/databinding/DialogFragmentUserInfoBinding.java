/*
 * Gives typed access to a form dialog layout with a RelativeLayout root: four EditText inputs,
 * four label TextViews, a title TextView and a LinearLayout content container. inflate builds the
 * layout and passes its root to bind. bind resolves the ten children in a fixed order and returns
 * a binding only when all are present; otherwise it throws a NullPointerException naming the first
 * missing id. The EditText fields give callers direct access to what the user typed, and this
 * class reads none of it.
 */
package com.valsavia.hising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class DialogFragmentUserInfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView nameLabel;

  /**
   * nameInput, ageInput, phoneInput and emailInput are typed EditText, so their lookups succeed
   * only if those ids resolve to an EditText or a subclass.
   */
  @NonNull
  public final EditText nameInput;

  @NonNull
  public final TextView ageLabel;

  @NonNull
  public final TextView genderLabel;

  @NonNull
  public final EditText ageInput;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final TextView titleText;

  public DialogFragmentUserInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView nameLabel, @NonNull EditText nameInput, @NonNull TextView ageLabel,
      @NonNull TextView genderLabel, @NonNull EditText ageInput,
      @NonNull LinearLayout contentLayout, @NonNull TextView phoneLabel,
      @NonNull EditText phoneInput, @NonNull EditText emailInput, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.nameLabel = nameLabel;
    this.nameInput = nameInput;
    this.ageLabel = ageLabel;
    this.genderLabel = genderLabel;
    this.ageInput = ageInput;
    this.contentLayout = contentLayout;
    this.phoneLabel = phoneLabel;
    this.phoneInput = phoneInput;
    this.emailInput = emailInput;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so the returned view is the layout root, which bind casts to
   * RelativeLayout. The parent receives the root afterwards only when attachToParent is true.
   */
  @NonNull
  public static DialogFragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493090, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so after a break it names the lookup that failed.
    // Example: if nameLabel and nameInput are found but ageLabel is not, the message names
    // ageLabel's id even when later views exist.
    missingId: {
      id = 2131296449;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = 2131296573;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = 2131296576;
      TextView ageLabel = ViewBindings.findChildViewById(rootView, id);
      if (ageLabel == null) {
        break missingId;
      }

      id = 2131296607;
      TextView genderLabel = ViewBindings.findChildViewById(rootView, id);
      if (genderLabel == null) {
        break missingId;
      }

      id = 2131296680;
      EditText ageInput = ViewBindings.findChildViewById(rootView, id);
      if (ageInput == null) {
        break missingId;
      }

      id = 2131297073;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131297213;
      TextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = 2131297474;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = 2131297719;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      // The final id comes from the imported R class instead of a literal; titleText is still
      // required like the others.
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogFragmentUserInfoBinding((RelativeLayout) rootView, nameLabel, nameInput,
          ageLabel, genderLabel, ageInput, contentLayout, phoneLabel, phoneInput, emailInput,
          titleText);
    }
    // Runs only when the block was left by break; the resource name makes the message readable
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
