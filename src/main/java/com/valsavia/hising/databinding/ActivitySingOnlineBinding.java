/*
 * Collects typed references into the activity_sing_online tree: a RelativeLayout root, the app's
 * LrcView, a ProgressBar, two RelativeLayouts, several ImageViews, several plain Views and several
 * TextViews. inflate builds the tree from R.layout.activity_sing_online and passes the root to
 * bind. bind searches for each ID in declaration order and jumps to the error path at the first
 * one that is absent; otherwise it calls the constructor with every view in the same order. The
 * object holds no state besides these final references.
 */
package com.valsavia.hising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavia.hising.ui.widget.LrcView;
import com.valsavia.hising.R;

/**
 * Binding for R.layout.activity_sing_online: lyrics, progress, record and original-voice buttons with their rings.
 */
public final class ActivitySingOnlineBinding implements ViewBinding {
  /**
   * getRoot returns this as a RelativeLayout. Every other field is a descendant that bind found
   * beneath it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final View navigationBarSpace;

  /**
   * Typed as the app's own LrcView, so the layout element with ID lrcView must be that class or a
   * subclass.
   */
  @NonNull
  public final LrcView lrcView;

  @NonNull
  public final LinearLayout llCountdown;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final RelativeLayout btnPlay;

  @NonNull
  public final ImageView ivRecordIdle;

  @NonNull
  public final ImageView ivRecording;

  /**
   * The three record Views and three original Views are plain View fields. Nothing here animates
   * or styles them; the binding only exposes them.
   */
  @NonNull
  public final View recordRingOne;

  @NonNull
  public final View recordRingTwo;

  @NonNull
  public final View recordRingThree;

  @NonNull
  public final RelativeLayout btnOriginal;

  @NonNull
  public final ImageView ivOriginalOff;

  @NonNull
  public final ImageView ivOriginalOn;

  @NonNull
  public final View originalRingOne;

  @NonNull
  public final View originalRingTwo;

  @NonNull
  public final View originalRingThree;

  @NonNull
  public final TextView tvOriginal;

  @NonNull
  public final TextView btnMixing;

  @NonNull
  public final TextView btnRestart;

  @NonNull
  public final TextView btnFinish;

  /**
   * Assigns every argument unchanged and checks none of them for null. bind is the path that
   * ensures each view is present, so direct callers must ensure the same and keep this parameter
   * order.
   */
  public ActivitySingOnlineBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCover,
      @NonNull View navigationBarSpace,
      @NonNull LrcView lrcView,
      @NonNull LinearLayout llCountdown,
      @NonNull ProgressBar progressBar,
      @NonNull TextView tvCurrentTime,
      @NonNull TextView tvDuration,
      @NonNull RelativeLayout btnPlay,
      @NonNull ImageView ivRecordIdle,
      @NonNull ImageView ivRecording,
      @NonNull View recordRingOne,
      @NonNull View recordRingTwo,
      @NonNull View recordRingThree,
      @NonNull RelativeLayout btnOriginal,
      @NonNull ImageView ivOriginalOff,
      @NonNull ImageView ivOriginalOn,
      @NonNull View originalRingOne,
      @NonNull View originalRingTwo,
      @NonNull View originalRingThree,
      @NonNull TextView tvOriginal,
      @NonNull TextView btnMixing,
      @NonNull TextView btnRestart,
      @NonNull TextView btnFinish) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.navigationBarSpace = navigationBarSpace;
    this.lrcView = lrcView;
    this.llCountdown = llCountdown;
    this.progressBar = progressBar;
    this.tvCurrentTime = tvCurrentTime;
    this.tvDuration = tvDuration;
    this.btnPlay = btnPlay;
    this.ivRecordIdle = ivRecordIdle;
    this.ivRecording = ivRecording;
    this.recordRingOne = recordRingOne;
    this.recordRingTwo = recordRingTwo;
    this.recordRingThree = recordRingThree;
    this.btnOriginal = btnOriginal;
    this.ivOriginalOff = ivOriginalOff;
    this.ivOriginalOn = ivOriginalOn;
    this.originalRingOne = originalRingOne;
    this.originalRingTwo = originalRingTwo;
    this.originalRingThree = originalRingThree;
    this.tvOriginal = tvOriginal;
    this.btnMixing = btnMixing;
    this.btnRestart = btnRestart;
    this.btnFinish = btnFinish;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so LayoutInflater discards the root element's own layout
    // attributes, and the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to create the root's layout parameters. Attaching is done explicitly
    // below when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sing_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingOnlineBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first records its ID in id and then breaks out of this labeled block on null.
    // That leaves id set to the missing view for the message after the block.
    missingId: {
      id = R.id.iv_cover;
      // iv_cover is a snake-case resource name held in a camel-case local. The search matches the
      // R.id constant, not the field name.
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.navigationBarSpace;
      View navigationBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarSpace == null) {
        break missingId;
      }

      id = R.id.lrcView;
      // This assignment casts the generic result to LrcView, so an element of another class with
      // this ID throws ClassCastException before the null check runs.
      LrcView lrcView = ViewBindings.findChildViewById(rootView, id);
      if (lrcView == null) {
        break missingId;
      }

      id = R.id.llCountdown;
      LinearLayout llCountdown = ViewBindings.findChildViewById(rootView, id);
      if (llCountdown == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      // btnPlay and btnOriginal are RelativeLayout containers, not Button widgets. The binding
      // exposes each container itself, and ivRecordIdle, ivRecording and the rest are looked up
      // separately from the root, whatever their nesting.
      RelativeLayout btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.ivRecordIdle;
      ImageView ivRecordIdle = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordIdle == null) {
        break missingId;
      }

      id = R.id.ivRecording;
      ImageView ivRecording = ViewBindings.findChildViewById(rootView, id);
      if (ivRecording == null) {
        break missingId;
      }

      // The three Views below are required even though they are typed only as View. Removing any
      // one of them from the layout makes bind throw.
      id = R.id.recordRingOne;
      View recordRingOne = ViewBindings.findChildViewById(rootView, id);
      if (recordRingOne == null) {
        break missingId;
      }

      id = R.id.recordRingTwo;
      View recordRingTwo = ViewBindings.findChildViewById(rootView, id);
      if (recordRingTwo == null) {
        break missingId;
      }

      id = R.id.recordRingThree;
      View recordRingThree = ViewBindings.findChildViewById(rootView, id);
      if (recordRingThree == null) {
        break missingId;
      }

      id = R.id.btnOriginal;
      RelativeLayout btnOriginal = ViewBindings.findChildViewById(rootView, id);
      if (btnOriginal == null) {
        break missingId;
      }

      id = R.id.ivOriginalOff;
      ImageView ivOriginalOff = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginalOff == null) {
        break missingId;
      }

      id = R.id.ivOriginalOn;
      ImageView ivOriginalOn = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginalOn == null) {
        break missingId;
      }

      id = R.id.originalRingOne;
      View originalRingOne = ViewBindings.findChildViewById(rootView, id);
      if (originalRingOne == null) {
        break missingId;
      }

      id = R.id.originalRingTwo;
      View originalRingTwo = ViewBindings.findChildViewById(rootView, id);
      if (originalRingTwo == null) {
        break missingId;
      }

      id = R.id.originalRingThree;
      View originalRingThree = ViewBindings.findChildViewById(rootView, id);
      if (originalRingThree == null) {
        break missingId;
      }

      id = R.id.tvOriginal;
      TextView tvOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginal == null) {
        break missingId;
      }

      // btnMixing, btnRestart and btnFinish are TextViews. bind attaches no listeners, so any
      // click behaviour is set by the caller.
      id = R.id.btnMixing;
      TextView btnMixing = ViewBindings.findChildViewById(rootView, id);
      if (btnMixing == null) {
        break missingId;
      }

      id = R.id.btnRestart;
      TextView btnRestart = ViewBindings.findChildViewById(rootView, id);
      if (btnRestart == null) {
        break missingId;
      }

      id = R.id.btnFinish;
      TextView btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The RelativeLayout cast on rootView happens here.
      // Many neighbouring arguments share a type, so the argument order must track the constructor
      // exactly; a swap would still compile.
      return new ActivitySingOnlineBinding((RelativeLayout) rootView, ivCover, navigationBarSpace, lrcView, llCountdown, progressBar, tvCurrentTime, tvDuration, btnPlay, ivRecordIdle, ivRecording, recordRingOne, recordRingTwo, recordRingThree, btnOriginal, ivOriginalOff, ivOriginalOn, originalRingOne, originalRingTwo, originalRingThree, tvOriginal, btnMixing, btnRestart, btnFinish);
    }
    // getResourceName gives the package:id/name form of the last ID tried. For a layout lacking
    // tvOriginal, id still holds R.id.tvOriginal at this point, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
