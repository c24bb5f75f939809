/*
 * Binds a layout rooted in a LinearLayout to thirty typed child references: six EditTexts, six
 * ImageViews, three LinearLayouts, one RelativeLayout, one ConstraintLayout, eleven TextViews, a
 * NoDoubleClickTextView and a plain View. Both inflate overloads lead into bind, which resolves
 * each child in a fixed sequence, passes the results to the constructor and returns the new
 * binding. If any child is absent, binding stops there and a NullPointerException names that id,
 * so a partly filled binding is never returned. Fields are final and public, and the root is
 * reached through getRoot.
 */
package com.valsavia.hising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavia.baselibrary.widget.NoDoubleClickTextView;

public final class ActivityRegisterNewBinding implements ViewBinding {
  /**
   * Top of the view tree, taken from the view bind receives; it must be a LinearLayout or the cast
   * in bind fails.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  /**
   * A ConstraintLayout found among the root's descendants like every other child here; it is a
   * separate view from rootView.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText inputCode;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final EditText confirmPasswordInput;

  @NonNull
  public final EditText nicknameInput;

  /**
   * Typed as EditText, so the view at its id must be an EditText for bind to succeed.
   */
  @NonNull
  public final EditText ivInviteCode;

  @NonNull
  public final ImageView clearPhone;

  @NonNull
  public final ImageView clearCode;

  @NonNull
  public final ImageView togglePasswordVisibility;

  @NonNull
  public final ImageView toggleConfirmPasswordVisibility;

  @NonNull
  public final ImageView checkboxAgreement;

  @NonNull
  public final LinearLayout phoneInputLayout;

  @NonNull
  public final LinearLayout verificationCodeLayout;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final RelativeLayout layoutAgreement;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView sendVerificationCodeText;

  @NonNull
  public final NoDoubleClickTextView registerButton;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvPhoneHint;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvTip;

  /**
   * A plain View, so bind accepts any view class at its id.
   */
  @NonNull
  public final View viewGuide;

  /**
   * Takes the root followed by the children in the same order bind looks them up; it stores each
   * reference as given and does no checks of its own.
   */
  public ActivityRegisterNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull ConstraintLayout main, @NonNull EditText phoneInput, @NonNull EditText inputCode,
      @NonNull EditText passwordInput, @NonNull EditText confirmPasswordInput,
      @NonNull EditText nicknameInput, @NonNull EditText ivInviteCode,
      @NonNull ImageView clearPhone, @NonNull ImageView clearCode,
      @NonNull ImageView togglePasswordVisibility,
      @NonNull ImageView toggleConfirmPasswordVisibility, @NonNull ImageView checkboxAgreement,
      @NonNull LinearLayout phoneInputLayout, @NonNull LinearLayout verificationCodeLayout,
      @NonNull LinearLayout passwordLayout, @NonNull RelativeLayout layoutAgreement,
      @NonNull TextView tvTitle, @NonNull TextView tvSubtitle,
      @NonNull TextView sendVerificationCodeText,
      @NonNull NoDoubleClickTextView registerButton, @NonNull TextView loginText,
      @NonNull TextView tvAgreement, @NonNull TextView tvUserAgreement,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvCountryCode,
      @NonNull TextView tvPhoneHint, @NonNull TextView tvErrorMessage, @NonNull TextView tvTip,
      @NonNull View viewGuide) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.main = main;
    this.phoneInput = phoneInput;
    this.inputCode = inputCode;
    this.passwordInput = passwordInput;
    this.confirmPasswordInput = confirmPasswordInput;
    this.nicknameInput = nicknameInput;
    this.ivInviteCode = ivInviteCode;
    this.clearPhone = clearPhone;
    this.clearCode = clearCode;
    this.togglePasswordVisibility = togglePasswordVisibility;
    this.toggleConfirmPasswordVisibility = toggleConfirmPasswordVisibility;
    this.checkboxAgreement = checkboxAgreement;
    this.phoneInputLayout = phoneInputLayout;
    this.verificationCodeLayout = verificationCodeLayout;
    this.passwordLayout = passwordLayout;
    this.layoutAgreement = layoutAgreement;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.sendVerificationCodeText = sendVerificationCodeText;
    this.registerButton = registerButton;
    this.loginText = loginText;
    this.tvAgreement = tvAgreement;
    this.tvUserAgreement = tvUserAgreement;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvCountryCode = tvCountryCode;
    this.tvPhoneHint = tvPhoneHint;
    this.tvErrorMessage = tvErrorMessage;
    this.tvTip = tvTip;
    this.viewGuide = viewGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to that parent
    // but leaves it unattached. The addView below then attaches it, and that path throws if parent
    // is null.
    View root = inflater.inflate(2131492949, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Thirty lookups run top to bottom. A null at any of them leaves this block via break with id
    // holding that view's id, and the rest are never tried.
    missingId: {
      id = 2131296454;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = 2131296543;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = 2131296693;
      // Assigning the generic lookup result to an EditText local casts it, so a view of another
      // class at this id throws ClassCastException instead of reaching the null check.
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = 2131296695;
      EditText inputCode = ViewBindings.findChildViewById(rootView, id);
      if (inputCode == null) {
        break missingId;
      }

      id = 2131296697;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = 2131296700;
      EditText confirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      id = 2131296702;
      EditText nicknameInput = ViewBindings.findChildViewById(rootView, id);
      if (nicknameInput == null) {
        break missingId;
      }

      id = 2131296705;
      EditText ivInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteCode == null) {
        break missingId;
      }

      id = 2131296835;
      ImageView clearPhone = ViewBindings.findChildViewById(rootView, id);
      if (clearPhone == null) {
        break missingId;
      }

      id = 2131296866;
      ImageView clearCode = ViewBindings.findChildViewById(rootView, id);
      if (clearCode == null) {
        break missingId;
      }

      id = 2131296904;
      ImageView togglePasswordVisibility = ViewBindings.findChildViewById(rootView, id);
      if (togglePasswordVisibility == null) {
        break missingId;
      }

      id = 2131296928;
      ImageView toggleConfirmPasswordVisibility = ViewBindings.findChildViewById(rootView, id);
      if (toggleConfirmPasswordVisibility == null) {
        break missingId;
      }

      id = 2131296940;
      // Checked like the others: if this view is missing, every lookup after it is skipped and the
      // exception below names this id.
      ImageView checkboxAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAgreement == null) {
        break missingId;
      }

      id = 2131297109;
      LinearLayout phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = 2131297148;
      LinearLayout verificationCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeLayout == null) {
        break missingId;
      }

      id = 2131297154;
      LinearLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = 2131297538;
      RelativeLayout layoutAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgreement == null) {
        break missingId;
      }

      id = 2131297856;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131297869;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = 2131297910;
      TextView sendVerificationCodeText = ViewBindings.findChildViewById(rootView, id);
      if (sendVerificationCodeText == null) {
        break missingId;
      }

      id = 2131297914;
      // The cast on assignment requires the layout to hold a NoDoubleClickTextView, or a subclass
      // of it, at this id.
      NoDoubleClickTextView registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = 2131298051;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = 2131298059;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = 2131298074;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = 2131298083;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = 2131298093;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = 2131298095;
      TextView tvPhoneHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneHint == null) {
        break missingId;
      }

      id = 2131298097;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = 2131298125;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = 2131298272;
      // Last lookup; getting past it means all thirty children exist.
      View viewGuide = ViewBindings.findChildViewById(rootView, id);
      if (viewGuide == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the root cast throws
      // ClassCastException if the inflated root is not a LinearLayout.
      return new ActivityRegisterNewBinding((LinearLayout) rootView, ivLogo, main, phoneInput,
          inputCode, passwordInput, confirmPasswordInput, nicknameInput, ivInviteCode, clearPhone,
          clearCode, togglePasswordVisibility, toggleConfirmPasswordVisibility, checkboxAgreement,
          phoneInputLayout, verificationCodeLayout, passwordLayout, layoutAgreement, tvTitle,
          tvSubtitle, sendVerificationCodeText, registerButton, loginText, tvAgreement,
          tvUserAgreement, tvPrivacyPolicy, tvCountryCode, tvPhoneHint, tvErrorMessage, tvTip,
          viewGuide);
    }
    // Reports the first missing view by resource name rather than raw integer. For example, if
    // tvTitle's lookup fails after the seventeen before it passed, the name for that id appears in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
