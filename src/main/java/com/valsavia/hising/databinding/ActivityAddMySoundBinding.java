/*
 * Wraps the views of the activity_add_my_sound layout so callers reach them as typed final fields
 * instead of repeated ID lookups. A binding comes from one of the static entry points: either
 * inflate overload builds the view tree and passes its root to bind, or bind is called on a tree
 * that already exists. bind fetches each of the fifteen child views by ID in a fixed order and
 * returns a binding only when every one is found. The first absent ID ends the search with an
 * exception that names it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valsavia.hising.R;

/**
 * Binding for R.layout.activity_add_my_sound, shared by the personal and the brand add-sound screens.
 */
public final class ActivityAddMySoundBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the view it is given to RelativeLayout, so a tree with
   * another root type fails there with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as plain View, like coverOverlay, so callers must cast it to use anything beyond View
   * methods.
   */
  @NonNull
  public final View titleBar;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivDeleteCover;

  @NonNull
  public final EditText etIntro;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout audioLayout;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final LinearLayout addCoverLayout;

  @NonNull
  public final LinearLayout addAudioLayout;

  @NonNull
  public final ImageView ivDeleteAudio;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView tvIntroCount;

  @NonNull
  public final View coverOverlay;

  @NonNull
  public final TextView tvTotalDuration;

  /**
   * Stores each reference as passed without checking it. The NonNull annotations are the only
   * guard, so code that calls this directly instead of bind must supply every view itself.
   */
  public ActivityAddMySoundBinding(@NonNull RelativeLayout rootView,
      @NonNull View titleBar,
      @NonNull TextView tvSubmit,
      @NonNull ImageView ivPlay,
      @NonNull ImageView ivDeleteCover,
      @NonNull EditText etIntro,
      @NonNull ImageView ivCover,
      @NonNull LinearLayout audioLayout,
      @NonNull TextView tvCurrentTime,
      @NonNull LinearLayout addCoverLayout,
      @NonNull LinearLayout addAudioLayout,
      @NonNull ImageView ivDeleteAudio,
      @NonNull AppCompatSeekBar seekBar,
      @NonNull TextView tvIntroCount,
      @NonNull View coverOverlay,
      @NonNull TextView tvTotalDuration) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvSubmit = tvSubmit;
    this.ivPlay = ivPlay;
    this.ivDeleteCover = ivDeleteCover;
    this.etIntro = etIntro;
    this.ivCover = ivCover;
    this.audioLayout = audioLayout;
    this.tvCurrentTime = tvCurrentTime;
    this.addCoverLayout = addCoverLayout;
    this.addAudioLayout = addAudioLayout;
    this.ivDeleteAudio = ivDeleteAudio;
    this.seekBar = seekBar;
    this.tvIntroCount = tvIntroCount;
    this.coverOverlay = coverOverlay;
    this.tvTotalDuration = tvTotalDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container to build layout params from and the
   * root's layout_ attributes from XML are dropped. Use the three-argument form when a parent is
   * known.
   */
  @NonNull
  public static ActivityAddMySoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMySoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and the returned
    // view stays the layout's own root rather than the parent, which is what bind needs as its
    // starting point.
    View root = inflater.inflate(R.layout.activity_add_my_sound, parent, false);
    // parent is Nullable in the signature, but when attachToParent is true it must be non-null,
    // because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddMySoundBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed.
    int id;
    // Any lookup that returns null breaks out of this block to the error path below. The return
    // inside the block runs only when all fifteen lookups succeed.
    missingId: {
      // Lookups run in field order and stop at the first gap. If both titleBar and seekBar are
      // absent, only titleBar is reported.
      id = R.id.titleBar;
      // findChildViewById searches the views below rootView. Its result is cast to the local's
      // type, so a view with this ID but of another class throws ClassCastException.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivDeleteCover;
      ImageView ivDeleteCover = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteCover == null) {
        break missingId;
      }

      id = R.id.etIntro;
      EditText etIntro = ViewBindings.findChildViewById(rootView, id);
      if (etIntro == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.audioLayout;
      LinearLayout audioLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.addCoverLayout;
      LinearLayout addCoverLayout = ViewBindings.findChildViewById(rootView, id);
      if (addCoverLayout == null) {
        break missingId;
      }

      id = R.id.addAudioLayout;
      LinearLayout addAudioLayout = ViewBindings.findChildViewById(rootView, id);
      if (addAudioLayout == null) {
        break missingId;
      }

      id = R.id.ivDeleteAudio;
      ImageView ivDeleteAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteAudio == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvIntroCount;
      TextView tvIntroCount = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroCount == null) {
        break missingId;
      }

      id = R.id.coverOverlay;
      View coverOverlay = ViewBindings.findChildViewById(rootView, id);
      if (coverOverlay == null) {
        break missingId;
      }

      id = R.id.tvTotalDuration;
      TextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      return new ActivityAddMySoundBinding((RelativeLayout) rootView, titleBar, tvSubmit, ivPlay, ivDeleteCover, etIntro, ivCover, audioLayout, tvCurrentTime, addCoverLayout, addAudioLayout, ivDeleteAudio, seekBar, tvIntroCount, coverOverlay, tvTotalDuration);
    }
    // Turns the int ID back into its resource name for the message. For example, if etIntro is
    // absent, the block is left with id equal to R.id.etIntro, and the name has the form
    // package:id/etIntro.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
