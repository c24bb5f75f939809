/*
 * Holds typed references to the views of one inflated layout whose root is a FrameLayout, so
 * callers reach twenty child views through fields instead of repeated lookups. inflate turns the
 * layout into a view tree and hands its root to bind. bind looks up each child by id in a fixed
 * order and either builds the instance from all of them or throws, naming the first one it could
 * not find. The fields are final and set once in the constructor, so a binding always points at
 * the tree it was built from.
 */
package com.valsavia.hising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityCompleteSingBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the object getRoot returns; bind obtains it by casting the view
   * it was given.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView centerIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RelativeLayout relativeContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AppCompatSeekBar progressSeekBar;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final AppCompatSeekBar volumeSeekBar;

  @NonNull
  public final AppCompatSeekBar speedSeekBar;

  /**
   * Only stores its arguments and checks none of them, so anything other than bind that calls it
   * must supply the views itself, in the same order as the fields.
   */
  public ActivityCompleteSingBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatSeekBar seekBar, @NonNull TextView titleText,
      @NonNull ConstraintLayout constraintContainer, @NonNull ImageView leftIcon,
      @NonNull ImageView centerIcon, @NonNull ImageView shareIcon, @NonNull ImageView closeIcon,
      @NonNull RelativeLayout relativeContainer, @NonNull RecyclerView recyclerView,
      @NonNull TextView subtitleText, @NonNull AppCompatSeekBar progressSeekBar,
      @NonNull RoundedImageView avatarImage, @NonNull TextView nameText,
      @NonNull LinearLayout linearContainer, @NonNull TextView timeText,
      @NonNull TextView durationText, @NonNull TextView labelText, @NonNull TextView countText,
      @NonNull AppCompatSeekBar volumeSeekBar, @NonNull AppCompatSeekBar speedSeekBar) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.titleText = titleText;
    this.constraintContainer = constraintContainer;
    this.leftIcon = leftIcon;
    this.centerIcon = centerIcon;
    this.shareIcon = shareIcon;
    this.closeIcon = closeIcon;
    this.relativeContainer = relativeContainer;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
    this.progressSeekBar = progressSeekBar;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.linearContainer = linearContainer;
    this.timeText = timeText;
    this.durationText = durationText;
    this.labelText = labelText;
    this.countText = countText;
    this.volumeSeekBar = volumeSeekBar;
    this.speedSeekBar = speedSeekBar;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached and gets no layout params from a
   * container; the caller has to add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static ActivityCompleteSingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent with attach set to false, so the root's layout params are built
   * from parent but the inflater never attaches it; if attaching is asked for, addView does it
   * before bind runs.
   */
  @NonNull
  public static ActivityCompleteSingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131492906, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the id checks, so a layout that lacks one of the views fails here at inflation
    // time rather than later at first use.
    return bind(root);
  }

  /**
   * Works on any view tree, including one inflated elsewhere, but rootView must be a FrameLayout
   * or the cast in the return throws ClassCastException. The lookups stop at the first null, so
   * only one missing view is reported per call even if several are absent.
   */
  @NonNull
  public static ActivityCompleteSingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    missingId: {
      id = 2131296330;
      // findChildViewById returns null when no view below rootView carries this id or when
      // rootView is not a ViewGroup; every following check has the same meaning.
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = 2131296360;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131296532;
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      id = 2131296854;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = 2131296974;
      ImageView centerIcon = ViewBindings.findChildViewById(rootView, id);
      if (centerIcon == null) {
        break missingId;
      }

      id = 2131296975;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = 2131297389;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = 2131297553;
      RelativeLayout relativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (relativeContainer == null) {
        break missingId;
      }

      id = 2131297585;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131297602;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131297671;
      AppCompatSeekBar progressSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (progressSeekBar == null) {
        break missingId;
      }

      id = 2131297690;
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131297691;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131297827;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = 2131297958;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131298069;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = 2131298217;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131298323;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = 2131298324;
      AppCompatSeekBar volumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekBar == null) {
        break missingId;
      }

      id = 2131298325;
      AppCompatSeekBar speedSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (speedSeekBar == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the arguments must follow the
      // constructor's parameter order, which is also the order of the fields.
      return new ActivityCompleteSingBinding((FrameLayout) rootView, seekBar, titleText,
          constraintContainer, leftIcon, centerIcon, shareIcon, closeIcon, relativeContainer,
          recyclerView, subtitleText, progressSeekBar, avatarImage, nameText, linearContainer,
          timeText, durationText, labelText, countText, volumeSeekBar, speedSeekBar);
    }
    // Reached only through a break, so id holds the value of the lookup that failed. Example: if
    // seekBar and titleText are found but constraintContainer is not, id is the third value and
    // the message names that view, while the views found so far are dropped. getResourceName
    // throws Resources.NotFoundException instead if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of inflate and bind never receive a
    // half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
