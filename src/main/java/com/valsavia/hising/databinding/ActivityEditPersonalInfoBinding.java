/*
 * Holds direct references to the views of one inflated layout, so callers reach them as final
 * fields instead of repeating id lookups. A caller either inflates the layout through one of the
 * two inflate methods, which both end in bind, or passes an already inflated tree to bind. bind
 * resolves all fifty required children by id in a fixed sequence and calls the constructor only
 * when every lookup succeeds. The first missing view aborts with an exception naming its id. The
 * root passed to bind must be a RelativeLayout, and getRoot returns it.
 */
package com.valsavia.hising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.labels.LabelsView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Every field is final and assigned once in the constructor, so a binding keeps pointing at the
 * same view objects for its whole life. If views are later removed from or replaced in the tree,
 * the fields still hold the old objects.
 */
public final class ActivityEditPersonalInfoBinding implements ViewBinding {
  /**
   * Not looked up by id: bind fills this by casting the view it was given, so it is the very
   * object passed to bind.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ConstraintLayout containerOne;

  @NonNull
  public final ConstraintLayout containerTwo;

  @NonNull
  public final ConstraintLayout containerThree;

  @NonNull
  public final ConstraintLayout containerFour;

  @NonNull
  public final ConstraintLayout containerFive;

  @NonNull
  public final ConstraintLayout containerSix;

  @NonNull
  public final ConstraintLayout containerSeven;

  @NonNull
  public final ConstraintLayout containerEight;

  @NonNull
  public final ConstraintLayout containerNine;

  @NonNull
  public final ConstraintLayout containerTen;

  @NonNull
  public final ConstraintLayout containerEleven;

  /**
   * RoundedImageView comes from an imported image library; the lookup in bind requires the view
   * under this id to be of that class.
   */
  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final LinearLayout linearLayoutOne;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RelativeLayout relativeLayoutOne;

  @NonNull
  public final RelativeLayout relativeLayoutTwo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout containerTwelve;

  @NonNull
  public final TextView textOne;

  /**
   * LabelsView is another imported library type; a view of any other class under its id makes bind
   * fail at the assignment, not at the null check.
   */
  @NonNull
  public final LabelsView labelsView;

  @NonNull
  public final LinearLayout linearLayoutTwo;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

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
  public final TextView textTwelve;

  @NonNull
  public final TextView textThirteen;

  @NonNull
  public final TextView textFourteen;

  @NonNull
  public final TextView textFifteen;

  @NonNull
  public final TextView textSixteen;

  @NonNull
  public final TextView textSeventeen;

  @NonNull
  public final TextView textEighteen;

  @NonNull
  public final TextView textNineteen;

  @NonNull
  public final TextView textTwenty;

  @NonNull
  public final TextView textTwentyOne;

  @NonNull
  public final TextView textTwentyTwo;

  @NonNull
  public final TextView textTwentyThree;

  @NonNull
  public final TextView textTwentyFour;

  @NonNull
  public final TextView textTwentyFive;

  @NonNull
  public final TextView textTwentySix;

  @NonNull
  public final TextView textTwentySeven;

  @NonNull
  public final RoundedImageView avatarImageTwo;

  /**
   * Typed only as View, so any view class under this id satisfies its lookup, unlike the typed
   * fields above.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  public ActivityEditPersonalInfoBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ConstraintLayout containerOne, @NonNull ConstraintLayout containerTwo,
      @NonNull ConstraintLayout containerThree, @NonNull ConstraintLayout containerFour,
      @NonNull ConstraintLayout containerFive, @NonNull ConstraintLayout containerSix,
      @NonNull ConstraintLayout containerSeven, @NonNull ConstraintLayout containerEight,
      @NonNull ConstraintLayout containerNine, @NonNull ConstraintLayout containerTen,
      @NonNull ConstraintLayout containerEleven, @NonNull RoundedImageView avatarImage,
      @NonNull LinearLayout linearLayoutOne, @NonNull NestedScrollView scrollView,
      @NonNull RelativeLayout relativeLayoutOne, @NonNull RelativeLayout relativeLayoutTwo,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout containerTwelve,
      @NonNull TextView textOne, @NonNull LabelsView labelsView,
      @NonNull LinearLayout linearLayoutTwo, @NonNull TextView textTwo,
      @NonNull TextView textThree, @NonNull TextView textFour, @NonNull TextView textFive,
      @NonNull TextView textSix, @NonNull TextView textSeven, @NonNull TextView textEight,
      @NonNull TextView textNine, @NonNull TextView textTen, @NonNull TextView textEleven,
      @NonNull TextView textTwelve, @NonNull TextView textThirteen, @NonNull TextView textFourteen,
      @NonNull TextView textFifteen, @NonNull TextView textSixteen, @NonNull TextView textSeventeen,
      @NonNull TextView textEighteen, @NonNull TextView textNineteen, @NonNull TextView textTwenty,
      @NonNull TextView textTwentyOne, @NonNull TextView textTwentyTwo,
      @NonNull TextView textTwentyThree, @NonNull TextView textTwentyFour,
      @NonNull TextView textTwentyFive, @NonNull TextView textTwentySix,
      @NonNull TextView textTwentySeven, @NonNull RoundedImageView avatarImageTwo,
      @NonNull View dividerOne, @NonNull View dividerTwo) {
    this.rootLayout = rootLayout;
    this.containerOne = containerOne;
    this.containerTwo = containerTwo;
    this.containerThree = containerThree;
    this.containerFour = containerFour;
    this.containerFive = containerFive;
    this.containerSix = containerSix;
    this.containerSeven = containerSeven;
    this.containerEight = containerEight;
    this.containerNine = containerNine;
    this.containerTen = containerTen;
    this.containerEleven = containerEleven;
    this.avatarImage = avatarImage;
    this.linearLayoutOne = linearLayoutOne;
    this.scrollView = scrollView;
    this.relativeLayoutOne = relativeLayoutOne;
    this.relativeLayoutTwo = relativeLayoutTwo;
    this.progressBar = progressBar;
    this.containerTwelve = containerTwelve;
    this.textOne = textOne;
    this.labelsView = labelsView;
    this.linearLayoutTwo = linearLayoutTwo;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
    this.textTen = textTen;
    this.textEleven = textEleven;
    this.textTwelve = textTwelve;
    this.textThirteen = textThirteen;
    this.textFourteen = textFourteen;
    this.textFifteen = textFifteen;
    this.textSixteen = textSixteen;
    this.textSeventeen = textSeventeen;
    this.textEighteen = textEighteen;
    this.textNineteen = textNineteen;
    this.textTwenty = textTwenty;
    this.textTwentyOne = textTwentyOne;
    this.textTwentyTwo = textTwentyTwo;
    this.textTwentyThree = textTwentyThree;
    this.textTwentyFour = textTwentyFour;
    this.textTwentyFive = textTwentyFive;
    this.textTwentySix = textTwentySix;
    this.textTwentySeven = textTwentySeven;
    this.avatarImageTwo = avatarImageTwo;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and stays detached;
   * the caller must add it to a window or view itself.
   */
  @NonNull
  public static ActivityEditPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout resource and binds it. When parent is given, the root takes its layout
   * params from parent even if it is not attached.
   */
  @NonNull
  public static ActivityEditPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, even when attachToParent is true. Passing parent still
    // lets the inflater build layout params suited to parent's class, and the addView below does
    // the actual attaching. The integer is the layout resource id.
    View root = inflater.inflate(2131492911, parent, false);
    // attachToParent set to true requires a non-null parent. addView with a single argument
    // appends the root after parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing, the exception is thrown when
    // the root is already a child of parent.
    return bind(root);
  }

  /**
   * Works on any view tree that contains the required ids, not only one produced by inflate,
   * provided rootView itself is a RelativeLayout.
   */
  @NonNull
  public static ActivityEditPersonalInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block used as an early exit: any failed lookup breaks out, skipping the constructor
    // call, and control falls through to the error path with id still holding the id that failed.
    // Lookups run in the order written, so when several views are missing, only the first one in
    // this sequence is reported.
    missingId: {
      id = 2131296494;
      // findChildViewById is generic, and the assignment casts its result to ConstraintLayout. A
      // view with this id but a different class therefore throws ClassCastException on this line
      // rather than reaching the null check below.
      ConstraintLayout containerOne = ViewBindings.findChildViewById(rootView, id);
      if (containerOne == null) {
        break missingId;
      }

      id = 2131296495;
      ConstraintLayout containerTwo = ViewBindings.findChildViewById(rootView, id);
      if (containerTwo == null) {
        break missingId;
      }

      id = 2131296500;
      ConstraintLayout containerThree = ViewBindings.findChildViewById(rootView, id);
      if (containerThree == null) {
        break missingId;
      }

      id = 2131296503;
      ConstraintLayout containerFour = ViewBindings.findChildViewById(rootView, id);
      if (containerFour == null) {
        break missingId;
      }

      id = 2131296504;
      ConstraintLayout containerFive = ViewBindings.findChildViewById(rootView, id);
      if (containerFive == null) {
        break missingId;
      }

      id = 2131296506;
      ConstraintLayout containerSix = ViewBindings.findChildViewById(rootView, id);
      if (containerSix == null) {
        break missingId;
      }

      // Each block follows the same three steps: record the id, look it up under rootView, and
      // break on null. Adding a required view means adding a block here, a constructor parameter
      // and a field, all in matching positions.
      id = 2131296516;
      ConstraintLayout containerSeven = ViewBindings.findChildViewById(rootView, id);
      if (containerSeven == null) {
        break missingId;
      }

      id = 2131296522;
      ConstraintLayout containerEight = ViewBindings.findChildViewById(rootView, id);
      if (containerEight == null) {
        break missingId;
      }

      id = 2131296551;
      ConstraintLayout containerNine = ViewBindings.findChildViewById(rootView, id);
      if (containerNine == null) {
        break missingId;
      }

      id = 2131296553;
      ConstraintLayout containerTen = ViewBindings.findChildViewById(rootView, id);
      if (containerTen == null) {
        break missingId;
      }

      id = 2131296554;
      ConstraintLayout containerEleven = ViewBindings.findChildViewById(rootView, id);
      if (containerEleven == null) {
        break missingId;
      }

      // The lookup's declared type must match the field type exactly as the constructor expects,
      // here RoundedImageView. Changing a view's class in the layout without changing this line
      // fails at run time, not at compile time.
      id = 2131296871;
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131297111;
      LinearLayout linearLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOne == null) {
        break missingId;
      }

      id = 2131297330;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131297534;
      RelativeLayout relativeLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutOne == null) {
        break missingId;
      }

      id = 2131297539;
      RelativeLayout relativeLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutTwo == null) {
        break missingId;
      }

      // ProgressBar is looked up like every other view, so the layout must always contain it, even
      // if the screen hides it.
      id = 2131297632;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131297720;
      ConstraintLayout containerTwelve = ViewBindings.findChildViewById(rootView, id);
      if (containerTwelve == null) {
        break missingId;
      }

      id = 2131297721;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      // The library view is resolved the same way as platform views; only its class name differs
      // in the cast.
      id = 2131297737;
      LabelsView labelsView = ViewBindings.findChildViewById(rootView, id);
      if (labelsView == null) {
        break missingId;
      }

      id = 2131297827;
      LinearLayout linearLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTwo == null) {
        break missingId;
      }

      id = 2131297870;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131297871;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = 2131297874;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = 2131297876;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = 2131297915;
      TextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = 2131297930;
      TextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = 2131297960;
      TextView textEight = ViewBindings.findChildViewById(rootView, id);
      if (textEight == null) {
        break missingId;
      }

      id = 2131297961;
      TextView textNine = ViewBindings.findChildViewById(rootView, id);
      if (textNine == null) {
        break missingId;
      }

      id = 2131297974;
      TextView textTen = ViewBindings.findChildViewById(rootView, id);
      if (textTen == null) {
        break missingId;
      }

      id = 2131297992;
      TextView textEleven = ViewBindings.findChildViewById(rootView, id);
      if (textEleven == null) {
        break missingId;
      }

      // Unlike the integer literals around it, this id is read from a field of another package's R
      // class, so its value is fixed by that class. The lookup and the failure path treat it like
      // any other id; the same holds for textTwentySeven below.
      id = com.tencent.qcloud.tuikit.tuichat.R.id.tv_local;
      TextView textTwelve = ViewBindings.findChildViewById(rootView, id);
      if (textTwelve == null) {
        break missingId;
      }

      id = 2131298077;
      TextView textThirteen = ViewBindings.findChildViewById(rootView, id);
      if (textThirteen == null) {
        break missingId;
      }

      id = 2131298078;
      TextView textFourteen = ViewBindings.findChildViewById(rootView, id);
      if (textFourteen == null) {
        break missingId;
      }

      id = 2131298079;
      TextView textFifteen = ViewBindings.findChildViewById(rootView, id);
      if (textFifteen == null) {
        break missingId;
      }

      id = 2131298164;
      TextView textSixteen = ViewBindings.findChildViewById(rootView, id);
      if (textSixteen == null) {
        break missingId;
      }

      id = 2131298191;
      TextView textSeventeen = ViewBindings.findChildViewById(rootView, id);
      if (textSeventeen == null) {
        break missingId;
      }

      id = 2131298192;
      TextView textEighteen = ViewBindings.findChildViewById(rootView, id);
      if (textEighteen == null) {
        break missingId;
      }

      id = 2131298193;
      TextView textNineteen = ViewBindings.findChildViewById(rootView, id);
      if (textNineteen == null) {
        break missingId;
      }

      id = 2131298194;
      TextView textTwenty = ViewBindings.findChildViewById(rootView, id);
      if (textTwenty == null) {
        break missingId;
      }

      id = 2131298195;
      TextView textTwentyOne = ViewBindings.findChildViewById(rootView, id);
      if (textTwentyOne == null) {
        break missingId;
      }

      id = 2131298196;
      TextView textTwentyTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwentyTwo == null) {
        break missingId;
      }

      id = 2131298197;
      TextView textTwentyThree = ViewBindings.findChildViewById(rootView, id);
      if (textTwentyThree == null) {
        break missingId;
      }

      id = 2131298199;
      TextView textTwentyFour = ViewBindings.findChildViewById(rootView, id);
      if (textTwentyFour == null) {
        break missingId;
      }

      id = 2131298211;
      TextView textTwentyFive = ViewBindings.findChildViewById(rootView, id);
      if (textTwentyFive == null) {
        break missingId;
      }

      id = 2131298213;
      TextView textTwentySix = ViewBindings.findChildViewById(rootView, id);
      if (textTwentySix == null) {
        break missingId;
      }

      // Second id taken from the other package's R class; if that package's view id changes, this
      // lookup follows it automatically, whereas the literals do not.
      id = com.tencent.qcloud.tuikit.tuichat.R.id.tv_wechat;
      TextView textTwentySeven = ViewBindings.findChildViewById(rootView, id);
      if (textTwentySeven == null) {
        break missingId;
      }

      // A second RoundedImageView, looked up separately from avatarImage; the two must carry
      // distinct ids in the layout or both fields would receive the same view.
      id = 2131298240;
      RoundedImageView avatarImageTwo = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageTwo == null) {
        break missingId;
      }

      // dividerOne is looked up before dividerTwo even though dividerTwo's id is smaller; the
      // order only decides which one is reported first when both are missing.
      id = 2131298276;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      // The same id value serves dividerView in the fans-list binding. Ids are shared across the
      // app's layouts, and each bind searches only its own rootView, so the two do not collide.
      id = 2131298272;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all arguments are non-null. The
      // RelativeLayout cast runs last, after all fifty lookups, and throws ClassCastException if
      // the root is of another type.
      return new ActivityEditPersonalInfoBinding((RelativeLayout) rootView, containerOne,
          containerTwo, containerThree, containerFour, containerFive, containerSix, containerSeven,
          containerEight, containerNine, containerTen, containerEleven, avatarImage,
          linearLayoutOne, scrollView, relativeLayoutOne, relativeLayoutTwo, progressBar,
          containerTwelve, textOne, labelsView, linearLayoutTwo, textTwo, textThree, textFour,
          textFive, textSix, textSeven, textEight, textNine, textTen, textEleven, textTwelve,
          textThirteen, textFourteen, textFifteen, textSixteen, textSeventeen, textEighteen,
          textNineteen, textTwenty, textTwentyOne, textTwentyTwo, textTwentyThree, textTwentyFour,
          textTwentyFive, textTwentySix, textTwentySeven, avatarImageTwo, dividerOne, dividerTwo);
    }
    // Reached only through a break, with id holding the failed lookup's id. getResourceName turns
    // it into the package:type/entry form for the message, and itself throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException rather than a dedicated type, so code that
    // wants to handle a mismatched layout must catch that exception around bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
