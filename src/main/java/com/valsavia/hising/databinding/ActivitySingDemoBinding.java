/*
 * Gives typed access to the views of the activity_sing_demo layout: a seek bar, progress bar,
 * list, scroll view, image views, text views and custom widgets. inflate builds the layout and
 * hands its root to bind. bind can also be called on any root inflated elsewhere. bind checks 36
 * ids one after another, stops at the first one missing, and throws with that id's resource name.
 * Only when every lookup succeeds does it construct the binding, so every field of an instance
 * refers to a real view. getRoot returns the FrameLayout that bind received.
 */
package com.valsavia.hising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

import com.valsavia.baselibrary.widget.EllipsizeLayout;
import com.valsavia.baselibrary.widget.NoDoubleClickImageView;
import com.valsavia.hising.R;
import com.valsavia.hising.ui.widget.LrcView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * All fields are final and assigned once in the constructor. A binding is therefore tied to the
 * single view tree it was built from.
 */
public final class ActivitySingDemoBinding implements ViewBinding {

  /**
   * Not found by id: this is the rootView passed to bind, cast to FrameLayout.
   */
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * From here on, each field holds the view bind found under an id of the same name, except
   * labelText1 to labelText12, as noted below.
   */
  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ImageView imageView1;

  /**
   * The custom types here (RoundedImageView, NoDoubleClickImageView, EllipsizeLayout, LrcView) are
   * enforced only by the cast in bind. A view with the right id but another class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final RoundedImageView roundedImage1;

  @NonNull
  public final NoDoubleClickImageView imageButton1;

  @NonNull
  public final NoDoubleClickImageView imageButton2;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final NoDoubleClickImageView imageButton3;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final NoDoubleClickImageView imageButton4;

  @NonNull
  public final RoundedImageView roundedImage2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final EllipsizeLayout ellipsizeLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LrcView lrcView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * labelText1 to labelText12 are bound from R.id.singDemoText1 to R.id.singDemoText12. Renaming
   * either side means keeping this pairing in step with bind.
   */
  @NonNull
  public final TextView labelText1;

  @NonNull
  public final TextView labelText2;

  @NonNull
  public final TextView labelText3;

  @NonNull
  public final TextView labelText4;

  @NonNull
  public final TextView labelText5;

  @NonNull
  public final TextView labelText6;

  @NonNull
  public final TextView labelText7;

  @NonNull
  public final TextView labelText8;

  @NonNull
  public final TextView labelText9;

  @NonNull
  public final TextView labelText10;

  @NonNull
  public final TextView labelText11;

  @NonNull
  public final TextView labelText12;

  /**
   * Typed as plain View, so any view class with the id R.id.divider satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RoundedImageView roundedImage3;

  public ActivitySingDemoBinding(@NonNull FrameLayout rootLayout,
      @NonNull AppCompatSeekBar seekBar, @NonNull ConstraintLayout constraintLayout1,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3,
      @NonNull ImageView imageView1, @NonNull RoundedImageView roundedImage1,
      @NonNull NoDoubleClickImageView imageButton1, @NonNull NoDoubleClickImageView imageButton2,
      @NonNull ImageView imageView2, @NonNull NoDoubleClickImageView imageButton3,
      @NonNull ImageView imageView3, @NonNull NoDoubleClickImageView imageButton4,
      @NonNull RoundedImageView roundedImage2, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout linearLayout1, @NonNull EllipsizeLayout ellipsizeLayout,
      @NonNull LinearLayout linearLayout2, @NonNull LrcView lrcView, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout relativeLayout1, @NonNull RelativeLayout relativeLayout2,
      @NonNull NestedScrollView scrollView, @NonNull TextView labelText1,
      @NonNull TextView labelText2, @NonNull TextView labelText3, @NonNull TextView labelText4,
      @NonNull TextView labelText5, @NonNull TextView labelText6, @NonNull TextView labelText7,
      @NonNull TextView labelText8, @NonNull TextView labelText9, @NonNull TextView labelText10,
      @NonNull TextView labelText11, @NonNull TextView labelText12, @NonNull View divider,
      @NonNull RoundedImageView roundedImage3) {
    this.rootLayout = rootLayout;
    this.seekBar = seekBar;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.imageView1 = imageView1;
    this.roundedImage1 = roundedImage1;
    this.imageButton1 = imageButton1;
    this.imageButton2 = imageButton2;
    this.imageView2 = imageView2;
    this.imageButton3 = imageButton3;
    this.imageView3 = imageView3;
    this.imageButton4 = imageButton4;
    this.roundedImage2 = roundedImage2;
    this.recyclerView = recyclerView;
    this.linearLayout1 = linearLayout1;
    this.ellipsizeLayout = ellipsizeLayout;
    this.linearLayout2 = linearLayout2;
    this.lrcView = lrcView;
    this.progressBar = progressBar;
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayout2 = relativeLayout2;
    this.scrollView = scrollView;
    this.labelText1 = labelText1;
    this.labelText2 = labelText2;
    this.labelText3 = labelText3;
    this.labelText4 = labelText4;
    this.labelText5 = labelText5;
    this.labelText6 = labelText6;
    this.labelText7 = labelText7;
    this.labelText8 = labelText8;
    this.labelText9 = labelText9;
    this.labelText10 = labelText10;
    this.labelText11 = labelText11;
    this.labelText12 = labelText12;
    this.divider = divider;
    this.roundedImage3 = roundedImage3;
  }

  /**
   * Returns the root as FrameLayout, so callers that need the concrete type do not cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  /**
   * Uses no parent and no attaching, so the caller must add getRoot() to a window or container
   * itself.
   */
  @NonNull
  public static ActivitySingDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is then called on it.
   * With attachToParent false, parent may be null.
   */
  @NonNull
  public static ActivitySingDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent shape the root's layout parameters.
    // It also makes the inflater return the layout's own FrameLayout root rather than the parent,
    // which bind needs both for searching and for its cast.
    View root = inflater.inflate(R.layout.activity_sing_demo, parent, false);
    if (attachToParent) {
      // Runs before bind, so the views are already in the parent's hierarchy. bind still searches
      // only under root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds 36 views under rootView in a fixed order and builds a binding from them. rootView must
   * be a FrameLayout whose subtree contains every id with a view of the declared class.
   */
  @NonNull
  public static ActivitySingDemoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any break here jumps straight past the return to the throw, and id still names the lookup
    // that failed. For example, if seekBar through scrollView are all found but singDemoText3 is
    // missing, id is R.id.singDemoText3 and the message names it. singDemoText4 onward and the
    // rest are never checked.
    missingId: {
      id = R.id.seekBar;
      // The generic lookup casts its result to the local's class. A wrong class under this id
      // throws ClassCastException before the null test.
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.constraintLayout1;
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.roundedImage1;
      RoundedImageView roundedImage1 = ViewBindings.findChildViewById(rootView, id);
      if (roundedImage1 == null) {
        break missingId;
      }

      id = R.id.imageButton1;
      NoDoubleClickImageView imageButton1 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton1 == null) {
        break missingId;
      }

      id = R.id.imageButton2;
      NoDoubleClickImageView imageButton2 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton2 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageButton3;
      NoDoubleClickImageView imageButton3 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton3 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageButton4;
      NoDoubleClickImageView imageButton4 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton4 == null) {
        break missingId;
      }

      id = R.id.roundedImage2;
      RoundedImageView roundedImage2 = ViewBindings.findChildViewById(rootView, id);
      if (roundedImage2 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.ellipsizeLayout;
      EllipsizeLayout ellipsizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (ellipsizeLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.lrcView;
      LrcView lrcView = ViewBindings.findChildViewById(rootView, id);
      if (lrcView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The first of the twelve lookups whose id names differ from the field names. Each
      // singDemoTextN result becomes labelTextN.
      id = R.id.singDemoText1;
      TextView labelText1 = ViewBindings.findChildViewById(rootView, id);
      if (labelText1 == null) {
        break missingId;
      }

      id = R.id.singDemoText2;
      TextView labelText2 = ViewBindings.findChildViewById(rootView, id);
      if (labelText2 == null) {
        break missingId;
      }

      id = R.id.singDemoText3;
      TextView labelText3 = ViewBindings.findChildViewById(rootView, id);
      if (labelText3 == null) {
        break missingId;
      }

      id = R.id.singDemoText4;
      TextView labelText4 = ViewBindings.findChildViewById(rootView, id);
      if (labelText4 == null) {
        break missingId;
      }

      id = R.id.singDemoText5;
      TextView labelText5 = ViewBindings.findChildViewById(rootView, id);
      if (labelText5 == null) {
        break missingId;
      }

      id = R.id.singDemoText6;
      TextView labelText6 = ViewBindings.findChildViewById(rootView, id);
      if (labelText6 == null) {
        break missingId;
      }

      id = R.id.singDemoText7;
      TextView labelText7 = ViewBindings.findChildViewById(rootView, id);
      if (labelText7 == null) {
        break missingId;
      }

      id = R.id.singDemoText8;
      TextView labelText8 = ViewBindings.findChildViewById(rootView, id);
      if (labelText8 == null) {
        break missingId;
      }

      id = R.id.singDemoText9;
      TextView labelText9 = ViewBindings.findChildViewById(rootView, id);
      if (labelText9 == null) {
        break missingId;
      }

      id = R.id.singDemoText10;
      TextView labelText10 = ViewBindings.findChildViewById(rootView, id);
      if (labelText10 == null) {
        break missingId;
      }

      id = R.id.singDemoText11;
      TextView labelText11 = ViewBindings.findChildViewById(rootView, id);
      if (labelText11 == null) {
        break missingId;
      }

      id = R.id.singDemoText12;
      TextView labelText12 = ViewBindings.findChildViewById(rootView, id);
      if (labelText12 == null) {
        break missingId;
      }

      // Because the local is a plain View, this lookup can fail only when no view has this id,
      // never because of its class.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.roundedImage3;
      RoundedImageView roundedImage3 = ViewBindings.findChildViewById(rootView, id);
      if (roundedImage3 == null) {
        break missingId;
      }

      // Reached only after all 36 lookups succeed. The FrameLayout cast throws ClassCastException
      // if the layout's top element is of another class, so that element and rootLayout's type
      // must change together.
      return new ActivitySingDemoBinding((FrameLayout) rootView, seekBar, constraintLayout1,
          constraintLayout2, constraintLayout3, imageView1, roundedImage1, imageButton1,
          imageButton2, imageView2, imageButton3, imageView3, imageButton4, roundedImage2,
          recyclerView, linearLayout1, ellipsizeLayout, linearLayout2, lrcView, progressBar,
          relativeLayout1, relativeLayout2, scrollView, labelText1, labelText2, labelText3,
          labelText4, labelText5, labelText6, labelText7, labelText8, labelText9, labelText10,
          labelText11, labelText12, divider, roundedImage3);
    }
    // getResourceName returns the full package:type/entry form of the failed id. The message
    // therefore names the missing view without needing the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding was constructed, so the exception leaves no partly filled instance behind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
