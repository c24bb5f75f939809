/*
 * Connects the activity_preview_sound layout to thirteen final fields: a RelativeLayout root and
 * twelve views found below it, among them a seek bar, a rounded image, a NoDoubleClickImageView
 * and four TextViews. Either inflate overload creates the layout and passes its root to bind, and
 * bind can also wrap a root inflated elsewhere. bind looks up the twelve ids in a fixed order, and
 * the instance exists only if all of them are found. Otherwise the resource name of the first
 * missing id ends up in a NullPointerException. Callers then read the views through the fields and
 * the root through getRoot.
 */
package com.valsavia.hising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavia.baselibrary.widget.NoDoubleClickImageView;
import com.valsavia.hising.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityPreviewSoundBinding implements ViewBinding {
  /**
   * Same object getRoot returns; every other field holds a view found below it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityContent;

  @NonNull
  public final NoDoubleClickImageView clickImageView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final RoundedImageView pic;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView soundTime;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Thirteen views are passed in bind's lookup order, and four of them are TextViews (name,
   * soundTime, time, title), so the order matters: the compiler cannot catch two of those being
   * swapped.
   */
  public ActivityPreviewSoundBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatSeekBar seekBar, @NonNull ConstraintLayout content,
      @NonNull RoundedImageView pic, @NonNull ImageView imageView,
      @NonNull NoDoubleClickImageView clickImageView, @NonNull RelativeLayout activityContent,
      @NonNull LinearLayout linearLayout, @NonNull TextView name, @NonNull TextView soundTime,
      @NonNull TextView time, @NonNull TextView title, @NonNull View divider) {
    this.rootView = rootView;
    this.activityContent = activityContent;
    this.clickImageView = clickImageView;
    this.content = content;
    this.divider = divider;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.name = name;
    this.pic = pic;
    this.seekBar = seekBar;
    this.soundTime = soundTime;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attaching, so the caller places
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root; asking to attach with a
    // null parent throws NullPointerException below.
    View root = inflater.inflate(R.layout.activity_preview_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewSoundBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Twelve lookups run in order; with a root that is not a ViewGroup, the first one, for
    // seekBar, already returns null and the message names that id.
    missingId: {
      id = 2131296385;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = 2131296532;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = 2131296871;
      RoundedImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = 2131296918;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131296995;
      // Lookups are typed, so a view of another class under an id throws ClassCastException at the
      // assignment and does not reach the missing-view message.
      NoDoubleClickImageView clickImageView = ViewBindings.findChildViewById(rootView, id);
      if (clickImageView == null) {
        break missingId;
      }

      id = 2131297542;
      RelativeLayout activityContent = ViewBindings.findChildViewById(rootView, id);
      if (activityContent == null) {
        break missingId;
      }

      id = 2131297827;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131297919;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = 2131297935;
      TextView soundTime = ViewBindings.findChildViewById(rootView, id);
      if (soundTime == null) {
        break missingId;
      }

      id = 2131298039;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = 2131298056;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131298272;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root cast needs a RelativeLayout; any other root type throws ClassCastException even
      // when all twelve views were found.
      return new ActivityPreviewSoundBinding((RelativeLayout) rootView, seekBar, content, pic,
          imageView, clickImageView, activityContent, linearLayout, name, soundTime, time, title,
          divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
