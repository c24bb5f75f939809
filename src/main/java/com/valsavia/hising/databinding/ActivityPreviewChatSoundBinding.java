/*
 * Ties the views of the activity_preview_chat_sound layout to typed final fields, so callers reach
 * each view without their own lookups. Either inflate overload creates the layout and hands its
 * root to bind, and bind can also wrap a root inflated elsewhere. bind looks up ten views below
 * that root in a fixed order and builds the instance only when every one is found. The first
 * failed lookup stops the search and ends in a NullPointerException naming that view's resource.
 * The root must be a RelativeLayout, since both the constructor and getRoot use that type.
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

import com.valsavia.hising.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityPreviewChatSoundBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityContent;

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
  public final ConstraintLayout topBar;

  /**
   * The parameter order follows the lookup order in bind, not the field order, so a direct caller
   * must pass arguments in this sequence; each argument is stored once in a final field.
   */
  public ActivityPreviewChatSoundBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatSeekBar seekBar, @NonNull ConstraintLayout topBar,
      @NonNull RoundedImageView pic, @NonNull ImageView imageView,
      @NonNull RelativeLayout activityContent, @NonNull LinearLayout linearLayout,
      @NonNull TextView name, @NonNull TextView soundTime, @NonNull TextView time,
      @NonNull View divider) {
    this.rootView = rootView;
    this.activityContent = activityContent;
    this.divider = divider;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.name = name;
    this.pic = pic;
    this.seekBar = seekBar;
    this.soundTime = soundTime;
    this.time = time;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewChatSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the root's own
    // layout attributes are not applied until it is placed somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewChatSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater give the root layout params that
    // match parent without adding it; attachToParent true with a null parent fails at addView with
    // a NullPointerException.
    View root = inflater.inflate(R.layout.activity_preview_chat_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewChatSoundBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // ViewBindings.findChildViewById searches below rootView, not rootView itself, and a root that
    // is not a ViewGroup has no children, so the first lookup already comes back null.
    missingId: {
      id = 2131296385;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = 2131296532;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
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

      id = 2131297935;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = 2131298039;
      TextView soundTime = ViewBindings.findChildViewById(rootView, id);
      if (soundTime == null) {
        break missingId;
      }

      id = 2131298056;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = 2131298272;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ActivityPreviewChatSoundBinding((RelativeLayout) rootView, seekBar, topBar, pic,
          imageView, activityContent, linearLayout, name, soundTime, time, divider);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message; if
    // several views are missing, only the one looked up first is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
