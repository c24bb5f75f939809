/*
 * Gives the user-certification screen typed access to its views. inflate loads one layout resource
 * and passes the resulting root to bind, which looks up 49 child views by fixed resource ids and
 * wraps them, with the root, in an immutable holder. The lookups run in a fixed order inside one
 * labeled block. The first id that finds nothing aborts the whole bind with an exception naming
 * that resource, so a holder is only built by bind when every view exists. Callers read the public
 * final fields directly and use getRoot as the content view.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavia.baselibrary.widget.NoDoubleClickTextView;

/**
 * Holds references only: it keeps no listeners or data of its own, and each field keeps the view
 * it was given for the life of the object. Instances come either from bind, where every field has
 * been checked as non-null, or from the public constructor, which checks nothing.
 */
public final class ActivityUserCertificationBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind gets it by casting the view it is given, so the layout root
   * must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * bottomDivider and bottomView are typed as plain View, so callers can use only generic View
   * operations, such as visibility, without a cast.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View bottomView;

  /**
   * Seven ConstraintLayout sections (address, email, name, next, number, type, upload), each
   * looked up by its own id and each required by bind.
   */
  @NonNull
  public final ConstraintLayout certificationAddressLayout;

  @NonNull
  public final ConstraintLayout certificationEmailLayout;

  @NonNull
  public final ConstraintLayout certificationNameLayout;

  @NonNull
  public final ConstraintLayout certificationNextLayout;

  @NonNull
  public final ConstraintLayout certificationNumberLayout;

  @NonNull
  public final ConstraintLayout certificationTypeLayout;

  @NonNull
  public final ConstraintLayout certificationUploadLayout;

  @NonNull
  public final EditText certifictionNameEdittext;

  @NonNull
  public final EditText certifictionNumberEdittext;

  @NonNull
  public final ImageView certifictionNumberImageview;

  /**
   * Ten ImageViews share the type prefix: one without an ordinal, plus nine numbered first to
   * nine, each bound to its own id. The holder offers no array, so code that handles all of them
   * must list the ten fields by hand.
   */
  @NonNull
  public final ImageView certifictionTypeFirstImageview;

  @NonNull
  public final ImageView certifictionTypeImageview;

  @NonNull
  public final ImageView certifictionTypeSecondImageview;

  @NonNull
  public final ImageView certifictionTypeThirdImageview;

  @NonNull
  public final ImageView certifictionTypeFourImageview;

  @NonNull
  public final ImageView certifictionTypeFiveImageview;

  @NonNull
  public final ImageView certifictionTypeSixImageview;

  @NonNull
  public final ImageView certifictionTypeSevenImageview;

  @NonNull
  public final ImageView certifictionTypeEightImageview;

  @NonNull
  public final ImageView certifictionTypeNineImageview;

  @NonNull
  public final LinearLayout childHeaderLayout;

  @NonNull
  public final NestedScrollView contentScrollview;

  /**
   * rcvAdult, rcvChild and rcvGuar are only looked up here; nothing in this class sets an adapter
   * or layout manager, and a RecyclerView shows nothing until both are set.
   */
  @NonNull
  public final RecyclerView rcvAdult;

  @NonNull
  public final RecyclerView rcvChild;

  @NonNull
  public final RecyclerView rcvGuar;

  /**
   * seekBar and seekBarSmall are separate AppCompatSeekBar instances, and nothing here links their
   * progress.
   */
  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final AppCompatSeekBar seekBarSmall;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextView tvAdult;

  @NonNull
  public final TextView tvChildren;

  @NonNull
  public final TextView tvGuar;

  /**
   * tvNext is the only field typed as a project widget class rather than a platform or androidx
   * one, so its own methods are reachable without a cast. bind fails with ClassCastException if
   * the layout puts a different view type under that id.
   */
  @NonNull
  public final NoDoubleClickTextView tvNext;

  @NonNull
  public final TextView tvNumAdult;

  @NonNull
  public final TextView tvNumChildren;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUrl;

  @NonNull
  public final TextView tvUserTextAdult;

  @NonNull
  public final TextView tvUserTextChild;

  @NonNull
  public final TextView tvUserTextGuar;

  @NonNull
  public final TextView tvUse;

  @NonNull
  public final TextView tvVasAdult;

  @NonNull
  public final TextView tvVasChildren;

  @NonNull
  public final TextView tvVasGuar;

  @NonNull
  public final View vAdult;

  @NonNull
  public final View vChild;

  @NonNull
  public final View vGuar;

  public ActivityUserCertificationBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomDivider, @NonNull View bottomView,
      @NonNull ConstraintLayout certificationAddressLayout,
      @NonNull ConstraintLayout certificationEmailLayout,
      @NonNull ConstraintLayout certificationNameLayout,
      @NonNull ConstraintLayout certificationNextLayout,
      @NonNull ConstraintLayout certificationNumberLayout,
      @NonNull ConstraintLayout certificationTypeLayout,
      @NonNull ConstraintLayout certificationUploadLayout,
      @NonNull EditText certifictionNameEdittext, @NonNull EditText certifictionNumberEdittext,
      @NonNull ImageView certifictionNumberImageview,
      @NonNull ImageView certifictionTypeFirstImageview,
      @NonNull ImageView certifictionTypeImageview,
      @NonNull ImageView certifictionTypeSecondImageview,
      @NonNull ImageView certifictionTypeThirdImageview,
      @NonNull ImageView certifictionTypeFourImageview,
      @NonNull ImageView certifictionTypeFiveImageview,
      @NonNull ImageView certifictionTypeSixImageview,
      @NonNull ImageView certifictionTypeSevenImageview,
      @NonNull ImageView certifictionTypeEightImageview,
      @NonNull ImageView certifictionTypeNineImageview, @NonNull LinearLayout childHeaderLayout,
      @NonNull NestedScrollView contentScrollview, @NonNull RecyclerView rcvAdult,
      @NonNull RecyclerView rcvChild, @NonNull RecyclerView rcvGuar,
      @NonNull AppCompatSeekBar seekBar, @NonNull AppCompatSeekBar seekBarSmall,
      @NonNull LinearLayout tabLayout, @NonNull TextView tvAdult, @NonNull TextView tvChildren,
      @NonNull TextView tvGuar, @NonNull NoDoubleClickTextView tvNext,
      @NonNull TextView tvNumAdult, @NonNull TextView tvNumChildren, @NonNull TextView tvTip,
      @NonNull TextView tvTotal, @NonNull TextView tvUrl, @NonNull TextView tvUserTextAdult,
      @NonNull TextView tvUserTextChild, @NonNull TextView tvUserTextGuar,
      @NonNull TextView tvUse, @NonNull TextView tvVasAdult, @NonNull TextView tvVasChildren,
      @NonNull TextView tvVasGuar, @NonNull View vAdult, @NonNull View vChild,
      @NonNull View vGuar) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.bottomView = bottomView;
    this.certificationAddressLayout = certificationAddressLayout;
    this.certificationEmailLayout = certificationEmailLayout;
    this.certificationNameLayout = certificationNameLayout;
    this.certificationNextLayout = certificationNextLayout;
    this.certificationNumberLayout = certificationNumberLayout;
    this.certificationTypeLayout = certificationTypeLayout;
    this.certificationUploadLayout = certificationUploadLayout;
    this.certifictionNameEdittext = certifictionNameEdittext;
    this.certifictionNumberEdittext = certifictionNumberEdittext;
    this.certifictionNumberImageview = certifictionNumberImageview;
    this.certifictionTypeFirstImageview = certifictionTypeFirstImageview;
    this.certifictionTypeImageview = certifictionTypeImageview;
    this.certifictionTypeSecondImageview = certifictionTypeSecondImageview;
    this.certifictionTypeThirdImageview = certifictionTypeThirdImageview;
    this.certifictionTypeFourImageview = certifictionTypeFourImageview;
    this.certifictionTypeFiveImageview = certifictionTypeFiveImageview;
    this.certifictionTypeSixImageview = certifictionTypeSixImageview;
    this.certifictionTypeSevenImageview = certifictionTypeSevenImageview;
    this.certifictionTypeEightImageview = certifictionTypeEightImageview;
    this.certifictionTypeNineImageview = certifictionTypeNineImageview;
    this.childHeaderLayout = childHeaderLayout;
    this.contentScrollview = contentScrollview;
    this.rcvAdult = rcvAdult;
    this.rcvChild = rcvChild;
    this.rcvGuar = rcvGuar;
    this.seekBar = seekBar;
    this.seekBarSmall = seekBarSmall;
    this.tabLayout = tabLayout;
    this.tvAdult = tvAdult;
    this.tvChildren = tvChildren;
    this.tvGuar = tvGuar;
    this.tvNext = tvNext;
    this.tvNumAdult = tvNumAdult;
    this.tvNumChildren = tvNumChildren;
    this.tvTip = tvTip;
    this.tvTotal = tvTotal;
    this.tvUrl = tvUrl;
    this.tvUserTextAdult = tvUserTextAdult;
    this.tvUserTextChild = tvUserTextChild;
    this.tvUserTextGuar = tvUserTextGuar;
    this.tvUse = tvUse;
    this.tvVasAdult = tvVasAdult;
    this.tvVasChildren = tvVasChildren;
    this.tvVasGuar = tvVasGuar;
    this.vAdult = vAdult;
    this.vChild = vChild;
    this.vGuar = vGuar;
  }

  /**
   * Returns the stored root with its narrower RelativeLayout type, which the interface's View
   * return type allows as a covariant override.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the holder from a view tree that has already been inflated. Every one of the 49 ids
   * must be found under rootView, otherwise a NullPointerException is thrown. If all are found but
   * rootView is not a RelativeLayout, the cast at the end throws ClassCastException instead.
   */
  @NonNull
  public static ActivityUserCertificationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it stays in scope after a break and still holds
    // the id of the lookup that failed.
    int id;
    // Each failed lookup breaks out of this block, and the only normal exit is the return at its
    // end, so reaching the code after the block always means a view was missing.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. Example: if bottomDivider is
      // found but bottomView is not, id has just been set to the second constant when the break
      // runs. The exception then names bottomView's resource, and the later views are never
      // searched.
      id = 2131296417;
      // findChildViewById searches the children of rootView and returns null when nothing matches;
      // the generic result is cast to the declared variable type on assignment.
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = 2131296418;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = 2131296524;
      ConstraintLayout certificationAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (certificationAddressLayout == null) {
        break missingId;
      }

      id = 2131296529;
      ConstraintLayout certificationEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (certificationEmailLayout == null) {
        break missingId;
      }

      id = 2131296530;
      ConstraintLayout certificationNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (certificationNameLayout == null) {
        break missingId;
      }

      id = 2131296534;
      ConstraintLayout certificationNextLayout = ViewBindings.findChildViewById(rootView, id);
      if (certificationNextLayout == null) {
        break missingId;
      }

      id = 2131296535;
      ConstraintLayout certificationNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (certificationNumberLayout == null) {
        break missingId;
      }

      id = 2131296536;
      ConstraintLayout certificationTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (certificationTypeLayout == null) {
        break missingId;
      }

      id = 2131296537;
      ConstraintLayout certificationUploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (certificationUploadLayout == null) {
        break missingId;
      }

      id = 2131296696;
      // The EditText lookups follow the same pattern. A view that exists under this id but is not
      // an EditText throws ClassCastException here, rather than breaking out with the missing-view
      // message.
      EditText certifictionNameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (certifictionNameEdittext == null) {
        break missingId;
      }

      id = 2131296706;
      EditText certifictionNumberEdittext = ViewBindings.findChildViewById(rootView, id);
      if (certifictionNumberEdittext == null) {
        break missingId;
      }

      id = 2131296853;
      ImageView certifictionNumberImageview = ViewBindings.findChildViewById(rootView, id);
      if (certifictionNumberImageview == null) {
        break missingId;
      }

      id = 2131296891;
      ImageView certifictionTypeFirstImageview = ViewBindings.findChildViewById(rootView, id);
      if (certifictionTypeFirstImageview == null) {
        break missingId;
      }

      id = 2131296898;
      ImageView certifictionTypeImageview = ViewBindings.findChildViewById(rootView, id);
      if (certifictionTypeImageview == null) {
        break missingId;
      }

      id = 2131296912;
      ImageView certifictionTypeSecondImageview = ViewBindings.findChildViewById(rootView, id);
      if (certifictionTypeSecondImageview == null) {
        break missingId;
      }

      id = 2131296913;
      ImageView certifictionTypeThirdImageview = ViewBindings.findChildViewById(rootView, id);
      if (certifictionTypeThirdImageview == null) {
        break missingId;
      }

      id = 2131296919;
      ImageView certifictionTypeFourImageview = ViewBindings.findChildViewById(rootView, id);
      if (certifictionTypeFourImageview == null) {
        break missingId;
      }

      id = 2131296920;
      ImageView certifictionTypeFiveImageview = ViewBindings.findChildViewById(rootView, id);
      if (certifictionTypeFiveImageview == null) {
        break missingId;
      }

      id = 2131296931;
      ImageView certifictionTypeSixImageview = ViewBindings.findChildViewById(rootView, id);
      if (certifictionTypeSixImageview == null) {
        break missingId;
      }

      id = 2131296932;
      ImageView certifictionTypeSevenImageview = ViewBindings.findChildViewById(rootView, id);
      if (certifictionTypeSevenImageview == null) {
        break missingId;
      }

      id = 2131296969;
      ImageView certifictionTypeEightImageview = ViewBindings.findChildViewById(rootView, id);
      if (certifictionTypeEightImageview == null) {
        break missingId;
      }

      id = 2131296973;
      ImageView certifictionTypeNineImageview = ViewBindings.findChildViewById(rootView, id);
      if (certifictionTypeNineImageview == null) {
        break missingId;
      }

      id = 2131297102;
      LinearLayout childHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (childHeaderLayout == null) {
        break missingId;
      }

      id = 2131297330;
      NestedScrollView contentScrollview = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollview == null) {
        break missingId;
      }

      id = 2131297578;
      RecyclerView rcvAdult = ViewBindings.findChildViewById(rootView, id);
      if (rcvAdult == null) {
        break missingId;
      }

      id = 2131297587;
      RecyclerView rcvChild = ViewBindings.findChildViewById(rootView, id);
      if (rcvChild == null) {
        break missingId;
      }

      id = 2131297589;
      RecyclerView rcvGuar = ViewBindings.findChildViewById(rootView, id);
      if (rcvGuar == null) {
        break missingId;
      }

      id = 2131297630;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = 2131297631;
      AppCompatSeekBar seekBarSmall = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSmall == null) {
        break missingId;
      }

      id = 2131297827;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131297850;
      TextView tvAdult = ViewBindings.findChildViewById(rootView, id);
      if (tvAdult == null) {
        break missingId;
      }

      id = 2131297877;
      TextView tvChildren = ViewBindings.findChildViewById(rootView, id);
      if (tvChildren == null) {
        break missingId;
      }

      id = 2131297907;
      TextView tvGuar = ViewBindings.findChildViewById(rootView, id);
      if (tvGuar == null) {
        break missingId;
      }

      id = 2131297914;
      NoDoubleClickTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = 2131297935;
      TextView tvNumAdult = ViewBindings.findChildViewById(rootView, id);
      if (tvNumAdult == null) {
        break missingId;
      }

      id = 2131297936;
      TextView tvNumChildren = ViewBindings.findChildViewById(rootView, id);
      if (tvNumChildren == null) {
        break missingId;
      }

      id = 2131298016;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = 2131298017;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = 2131298022;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      id = 2131298052;
      TextView tvUserTextAdult = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTextAdult == null) {
        break missingId;
      }

      id = 2131298055;
      TextView tvUserTextChild = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTextChild == null) {
        break missingId;
      }

      id = 2131298062;
      TextView tvUserTextGuar = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTextGuar == null) {
        break missingId;
      }

      id = 2131298066;
      TextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      id = 2131298100;
      TextView tvVasAdult = ViewBindings.findChildViewById(rootView, id);
      if (tvVasAdult == null) {
        break missingId;
      }

      id = 2131298174;
      TextView tvVasChildren = ViewBindings.findChildViewById(rootView, id);
      if (tvVasChildren == null) {
        break missingId;
      }

      id = 2131298209;
      TextView tvVasGuar = ViewBindings.findChildViewById(rootView, id);
      if (tvVasGuar == null) {
        break missingId;
      }

      id = 2131298279;
      View vAdult = ViewBindings.findChildViewById(rootView, id);
      if (vAdult == null) {
        break missingId;
      }

      id = 2131298288;
      View vChild = ViewBindings.findChildViewById(rootView, id);
      if (vChild == null) {
        break missingId;
      }

      id = 2131298297;
      View vGuar = ViewBindings.findChildViewById(rootView, id);
      if (vGuar == null) {
        break missingId;
      }

      // Reached only when all 49 lookups succeeded; this cast is the one point where the root's
      // own type is checked.
      return new ActivityUserCertificationBinding((RelativeLayout) rootView, bottomDivider,
          bottomView, certificationAddressLayout, certificationEmailLayout,
          certificationNameLayout, certificationNextLayout, certificationNumberLayout,
          certificationTypeLayout, certificationUploadLayout, certifictionNameEdittext,
          certifictionNumberEdittext, certifictionNumberImageview, certifictionTypeFirstImageview,
          certifictionTypeImageview, certifictionTypeSecondImageview,
          certifictionTypeThirdImageview, certifictionTypeFourImageview,
          certifictionTypeFiveImageview, certifictionTypeSixImageview,
          certifictionTypeSevenImageview, certifictionTypeEightImageview,
          certifictionTypeNineImageview, childHeaderLayout, contentScrollview, rcvAdult, rcvChild,
          rcvGuar, seekBar, seekBarSmall, tabLayout, tvAdult, tvChildren, tvGuar, tvNext,
          tvNumAdult, tvNumChildren, tvTip, tvTotal, tvUrl, tvUserTextAdult, tvUserTextChild,
          tvUserTextGuar, tvUse, tvVasAdult, tvVasChildren, tvVasGuar, vAdult, vChild, vGuar);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message; if
    // these resources do not know the id, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so a caller that catches only
    // inflation or resource exceptions will not catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates without a parent and without attaching, so the root's layout width and height
   * attributes are not turned into LayoutParams.
   */
  @NonNull
  public static ActivityUserCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given. The parent only lets the
    // inflater build matching LayoutParams, and attaching is done separately below. Passing true
    // would make inflate return the parent, so bind would not receive the layout's own root.
    View root = inflater.inflate(2131492966, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // view is added before bind runs, so if bind then throws, the view is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the freshly inflated tree, so any missing id surfaces from this call as the
    // exception described in bind.
    return bind(root);
  }
}
