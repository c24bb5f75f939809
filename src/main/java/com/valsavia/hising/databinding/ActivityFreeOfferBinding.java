/*
 * Gives typed, final references to the views of one inflated screen layout, so callers reach them
 * without repeated lookups. Either inflate overload builds the root view and hands it to bind.
 * bind looks up each required child by id in a fixed order and throws on the first one absent,
 * then passes everything to the constructor. The constructor only stores the references, so a
 * binding holds exactly the views found at bind time. getRoot returns the root, which
 * containerLayout also exposes.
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

import com.tencent.qcloud.tuikit.tuiconversation.R;

/**
 * Implements ViewBinding, so code that accepts any binding can get this layout's root through
 * getRoot without knowing the concrete class.
 */
public final class ActivityFreeOfferBinding implements ViewBinding {
  /**
   * The inflated root; bind casts the view it is given to ConstraintLayout and stores it here, and
   * the same object is also stored in containerLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Typed as EditText because bind assigns the generic lookup result to this type; a view of
   * another class at that id throws ClassCastException there, not the missing-view message.
   */
  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final EditText codeEditText;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final ImageView iconFive;

  @NonNull
  public final ImageView iconSix;

  @NonNull
  public final ImageView iconSeven;

  @NonNull
  public final ImageView iconEight;

  @NonNull
  public final ImageView iconNine;

  @NonNull
  public final ImageView iconTen;

  @NonNull
  public final ImageView iconEleven;

  @NonNull
  public final ImageView imTopBg;

  @NonNull
  public final ImageView iconTwelve;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final RelativeLayout rowLayoutOne;

  @NonNull
  public final RelativeLayout rowLayoutTwo;

  @NonNull
  public final RelativeLayout rowLayoutThree;

  /**
   * Not found by id: bind fills it with the root itself, so it is the same object as rootView and
   * changes to one are visible through the other.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFor;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textSeven;

  @NonNull
  public final TextView textEight;

  @NonNull
  public final TextView textNine;

  @NonNull
  public final TextView textTen;

  @NonNull
  public final TextView textEleven;

  @NonNull
  public final TextView textTwele;

  @NonNull
  public final TextView textThirteen;

  @NonNull
  public final TextView textFourteen;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView textFifteen;

  @NonNull
  public final TextView textSixteen;

  @NonNull
  public final TextView textSeventeen;

  /**
   * Declared as plain View, so bind accepts a view of any class at these two ids without a cast
   * failure.
   */
  @NonNull
  public final View viewDivideOne;

  @NonNull
  public final View viewDivideTwo;

  public ActivityFreeOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImage, @NonNull ConstraintLayout contentLayout,
      @NonNull EditText nameEditText, @NonNull EditText codeEditText, @NonNull ImageView iconOne,
      @NonNull ImageView iconTwo, @NonNull ImageView iconThree, @NonNull ImageView iconFour,
      @NonNull ImageView iconFive, @NonNull ImageView iconSix, @NonNull ImageView iconSeven,
      @NonNull ImageView iconEight, @NonNull ImageView iconNine, @NonNull ImageView iconTen,
      @NonNull ImageView iconEleven, @NonNull ImageView imTopBg, @NonNull ImageView iconTwelve,
      @NonNull LinearLayout listLayout, @NonNull RelativeLayout rowLayoutOne,
      @NonNull RelativeLayout rowLayoutTwo, @NonNull RelativeLayout rowLayoutThree,
      @NonNull ConstraintLayout containerLayout, @NonNull TextView textOne,
      @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull TextView textFor,
      @NonNull TextView textFive, @NonNull TextView textSix, @NonNull TextView textSeven,
      @NonNull TextView textEight, @NonNull TextView textNine, @NonNull TextView textTen,
      @NonNull TextView textEleven, @NonNull TextView textTwele, @NonNull TextView textThirteen,
      @NonNull TextView textFourteen, @NonNull TextView tvTip, @NonNull TextView textFifteen,
      @NonNull TextView textSixteen, @NonNull TextView textSeventeen, @NonNull View viewDivideOne,
      @NonNull View viewDivideTwo) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.contentLayout = contentLayout;
    this.nameEditText = nameEditText;
    this.codeEditText = codeEditText;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.iconSeven = iconSeven;
    this.iconEight = iconEight;
    this.iconNine = iconNine;
    this.iconTen = iconTen;
    this.iconEleven = iconEleven;
    this.imTopBg = imTopBg;
    this.iconTwelve = iconTwelve;
    this.listLayout = listLayout;
    this.rowLayoutOne = rowLayoutOne;
    this.rowLayoutTwo = rowLayoutTwo;
    this.rowLayoutThree = rowLayoutThree;
    this.containerLayout = containerLayout;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFor = textFor;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
    this.textTen = textTen;
    this.textEleven = textEleven;
    this.textTwele = textTwele;
    this.textThirteen = textThirteen;
    this.textFourteen = textFourteen;
    this.tvTip = tvTip;
    this.textFifteen = textFifteen;
    this.textSixteen = textSixteen;
    this.textSeventeen = textSeventeen;
    this.viewDivideOne = viewDivideOne;
    this.viewDivideTwo = viewDivideTwo;
  }

  /**
   * Narrows the interface's View return type to ConstraintLayout, so callers get layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout attributes have no container to build layout
   * parameters from, and the root is left unattached.
   */
  @NonNull
  public static ActivityFreeOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the new root rather than the parent; the parent
    // is still given so the root's layout parameters are built for that container type.
    View root = inflater.inflate(2131492914, parent, false);
    // Attaches by hand after inflation; with attachToParent true the parent must be non-null,
    // since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Can also be called directly on a view inflated elsewhere; that view must be a
   * ConstraintLayout, since it is cast both for containerLayout and in the final constructor call.
   */
  @NonNull
  public static ActivityFreeOfferBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the first view that was
    // not found, which the error path reports.
    int id;
    // Labeled block: any failed lookup breaks out past the return to the error path, so the return
    // is reached only when every lookup succeeds.
    missingId: {
      // Each id is assigned before its lookup so the error path knows which one failed. For
      // example, if backImage is found but contentLayout is not, id still holds the contentLayout
      // id when the block is left, and the message names that resource.
      id = 2131296454;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, so the root's own id could not be matched this way.
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = 2131296499;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131296692;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = 2131296701;
      EditText codeEditText = ViewBindings.findChildViewById(rootView, id);
      if (codeEditText == null) {
        break missingId;
      }

      id = 2131296834;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = 2131296857;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = 2131296858;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = 2131296859;
      ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = 2131296860;
      ImageView iconFive = ViewBindings.findChildViewById(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      id = 2131296873;
      ImageView iconSix = ViewBindings.findChildViewById(rootView, id);
      if (iconSix == null) {
        break missingId;
      }

      id = 2131296897;
      ImageView iconSeven = ViewBindings.findChildViewById(rootView, id);
      if (iconSeven == null) {
        break missingId;
      }

      id = 2131296926;
      ImageView iconEight = ViewBindings.findChildViewById(rootView, id);
      if (iconEight == null) {
        break missingId;
      }

      id = 2131296927;
      ImageView iconNine = ViewBindings.findChildViewById(rootView, id);
      if (iconNine == null) {
        break missingId;
      }

      id = 2131296933;
      ImageView iconTen = ViewBindings.findChildViewById(rootView, id);
      if (iconTen == null) {
        break missingId;
      }

      id = 2131296934;
      ImageView iconEleven = ViewBindings.findChildViewById(rootView, id);
      if (iconEleven == null) {
        break missingId;
      }

      // Here the id is read from the imported R class by field name instead of a literal; the
      // lookup and the failure handling are the same as for the others.
      id = R.id.im_top_bg;
      ImageView imTopBg = ViewBindings.findChildViewById(rootView, id);
      if (imTopBg == null) {
        break missingId;
      }

      id = 2131296978;
      ImageView iconTwelve = ViewBindings.findChildViewById(rootView, id);
      if (iconTwelve == null) {
        break missingId;
      }

      id = 2131297155;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = 2131297549;
      RelativeLayout rowLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (rowLayoutOne == null) {
        break missingId;
      }

      id = 2131297550;
      RelativeLayout rowLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowLayoutTwo == null) {
        break missingId;
      }

      id = 2131297551;
      RelativeLayout rowLayoutThree = ViewBindings.findChildViewById(rootView, id);
      if (rowLayoutThree == null) {
        break missingId;
      }

      // Uses the root itself with no lookup and no null check; a root of another class throws
      // ClassCastException here, before the remaining text views are searched.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = 2131297852;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131297896;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131297897;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = 2131297899;
      TextView textFor = ViewBindings.findChildViewById(rootView, id);
      if (textFor == null) {
        break missingId;
      }

      id = 2131297900;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = 2131297902;
      TextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = 2131297954;
      TextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = 2131297991;
      TextView textEight = ViewBindings.findChildViewById(rootView, id);
      if (textEight == null) {
        break missingId;
      }

      id = 2131298000;
      TextView textNine = ViewBindings.findChildViewById(rootView, id);
      if (textNine == null) {
        break missingId;
      }

      id = 2131298071;
      TextView textTen = ViewBindings.findChildViewById(rootView, id);
      if (textTen == null) {
        break missingId;
      }

      id = 2131298089;
      TextView textEleven = ViewBindings.findChildViewById(rootView, id);
      if (textEleven == null) {
        break missingId;
      }

      id = 2131298090;
      TextView textTwele = ViewBindings.findChildViewById(rootView, id);
      if (textTwele == null) {
        break missingId;
      }

      id = 2131298098;
      TextView textThirteen = ViewBindings.findChildViewById(rootView, id);
      if (textThirteen == null) {
        break missingId;
      }

      id = 2131298170;
      TextView textFourteen = ViewBindings.findChildViewById(rootView, id);
      if (textFourteen == null) {
        break missingId;
      }

      // Id taken by fully qualified name from a different package's R class than the one imported
      // at the top; it is still looked up under rootView like the rest.
      id = com.tencent.qcloud.tuikit.tuigroup.R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = 2131298221;
      TextView textFifteen = ViewBindings.findChildViewById(rootView, id);
      if (textFifteen == null) {
        break missingId;
      }

      id = 2131298224;
      TextView textSixteen = ViewBindings.findChildViewById(rootView, id);
      if (textSixteen == null) {
        break missingId;
      }

      id = 2131298225;
      TextView textSeventeen = ViewBindings.findChildViewById(rootView, id);
      if (textSeventeen == null) {
        break missingId;
      }

      id = 2131298284;
      View viewDivideOne = ViewBindings.findChildViewById(rootView, id);
      if (viewDivideOne == null) {
        break missingId;
      }

      // Lookups run in code order, not id order: this literal is lower than the previous one, and
      // a missing viewDivideOne is reported before this view is tried.
      id = 2131298272;
      View viewDivideTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewDivideTwo == null) {
        break missingId;
      }

      // The cast root is passed twice, directly as rootView and through containerLayout, so both
      // fields end up referring to one object.
      return new ActivityFreeOfferBinding((ConstraintLayout) rootView, backImage, contentLayout,
          nameEditText, codeEditText, iconOne, iconTwo, iconThree, iconFour, iconFive, iconSix,
          iconSeven, iconEight, iconNine, iconTen, iconEleven, imTopBg, iconTwelve, listLayout,
          rowLayoutOne, rowLayoutTwo, rowLayoutThree, containerLayout, textOne, textTwo, textThree,
          textFor, textFive, textSix, textSeven, textEight, textNine, textTen, textEleven,
          textTwele, textThirteen, textFourteen, tvTip, textFifteen, textSixteen, textSeventeen,
          viewDivideOne, viewDivideTwo);
    }
    // getResourceName turns the int id into its package:type/name form for a readable message; it
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes an absent required view surface at bind time, with its resource name,
    // rather than as a null reference at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
