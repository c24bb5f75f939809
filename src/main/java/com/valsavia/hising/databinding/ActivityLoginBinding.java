/*
 * Holds typed references to the thirteen child views of the activity_login layout and its
 * RelativeLayout root. A caller inflates the layout, or passes an existing root to bind, and gets
 * a binding whose fields are all non-null. bind looks up the IDs one after another in field order
 * and stops at the first missing one, raising an exception named after it. The class keeps no
 * state besides these final references.
 */
package com.valsavia.hising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valsavia.hising.R;

/**
 * Binding for R.layout.activity_login: phone and code inputs, agreement row and login buttons.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Declared as plain View, so callers must cast it for anything more specific.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final ImageView ivWechatLogin;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final ImageView ivAreaArrow;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Assigns each parameter to its field unchanged. The null checks happen only in bind, not here.
   */
  public ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull View statusBarView,
      @NonNull TextView btnLogin,
      @NonNull TextView tvRegister,
      @NonNull TextView tvGetCode,
      @NonNull ImageView ivAgree,
      @NonNull EditText etPhone,
      @NonNull EditText etCode,
      @NonNull TextView tvAgree,
      @NonNull ImageView ivWechatLogin,
      @NonNull TextView tvUserAgreement,
      @NonNull TextView tvAreaCode,
      @NonNull ImageView ivAreaArrow,
      @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.statusBarView = statusBarView;
    this.btnLogin = btnLogin;
    this.tvRegister = tvRegister;
    this.tvGetCode = tvGetCode;
    this.ivAgree = ivAgree;
    this.etPhone = etPhone;
    this.etCode = etCode;
    this.tvAgree = tvAgree;
    this.ivWechatLogin = ivWechatLogin;
    this.tvUserAgreement = tvUserAgreement;
    this.tvAreaCode = tvAreaCode;
    this.ivAreaArrow = ivAreaArrow;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. The parent, when present, is used only for layout params, so the
    // view returned is the layout root itself.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // If this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Keeps the last ID attempted, so the code after the labeled block knows which lookup failed.
    int id;
    missingId: {
      // First in the chain. A tree lacking status_bar_view is reported for that ID even if later
      // views are also missing.
      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.ivAgree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      // Like every lookup here, the found view is cast to the local's declared type. A view with
      // this ID that is not an EditText throws ClassCastException.
      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.ivWechatLogin;
      ImageView ivWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatLogin == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tvAreaCode;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.ivAreaArrow;
      ImageView ivAreaArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAreaArrow == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups return non-null. The root cast to RelativeLayout
      // happens last, just before construction.
      return new ActivityLoginBinding((RelativeLayout) rootView, statusBarView, btnLogin, tvRegister, tvGetCode, ivAgree, etPhone, etCode, tvAgree, ivWechatLogin, tvUserAgreement, tvAreaCode, ivAreaArrow, tvPrivacy);
    }
    // Converts the failing ID into its resource name. For example, a missing tvPrivacy yields a
    // message ending in id/tvPrivacy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
