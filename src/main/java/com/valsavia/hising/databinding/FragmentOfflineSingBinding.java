/*
 * Resolves the ten child views of the fragment_offline_sing layout, under a LinearLayout root,
 * into final fields so callers need no repeated findViewById calls. Among them are one plain View,
 * five TextViews, two ImageViews, a LinearLayout row and an AppCompatSeekBar. inflate builds the
 * tree and passes it to bind, which checks every ID in a fixed order and throws on the first one
 * it cannot find.
 */
package com.valsavia.hising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valsavia.hising.R;

/**
 * Binding for R.layout.fragment_offline_sing: upload and e-mail buttons, the chosen file row with its player, and the save button.
 */
public final class FragmentOfflineSingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as a plain View, so callers get only the generic View API for it without a cast.
   */
  @NonNull
  public final View uploadButton;

  @NonNull
  public final TextView emailButton;

  @NonNull
  public final LinearLayout fileRow;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView fileNameText;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView currentTimeText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView saveButton;

  public FragmentOfflineSingBinding(@NonNull LinearLayout rootView,
      @NonNull View uploadButton,
      @NonNull TextView emailButton,
      @NonNull LinearLayout fileRow,
      @NonNull ImageView coverImage,
      @NonNull TextView fileNameText,
      @NonNull ImageView playButton,
      @NonNull AppCompatSeekBar seekBar,
      @NonNull TextView currentTimeText,
      @NonNull TextView durationText,
      @NonNull TextView saveButton) {
    this.rootView = rootView;
    this.uploadButton = uploadButton;
    this.emailButton = emailButton;
    this.fileRow = fileRow;
    this.coverImage = coverImage;
    this.fileNameText = fileNameText;
    this.playButton = playButton;
    this.seekBar = seekBar;
    this.currentTimeText = currentTimeText;
    this.durationText = durationText;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineSingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineSingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added to parent below only
    // when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_offline_sing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineSingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores the ID in id before looking it up, so on a miss the error path below
      // knows which ID failed.
      id = R.id.uploadButton;
      View uploadButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }

      id = R.id.emailButton;
      TextView emailButton = ViewBindings.findChildViewById(rootView, id);
      if (emailButton == null) {
        break missingId;
      }

      id = R.id.fileRow;
      LinearLayout fileRow = ViewBindings.findChildViewById(rootView, id);
      if (fileRow == null) {
        break missingId;
      }

      // The XML ID here is cover_image while the field is coverImage; renaming either side must
      // keep them matched.
      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.fileNameText;
      TextView fileNameText = ViewBindings.findChildViewById(rootView, id);
      if (fileNameText == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.seekBar;
      // A view of another class declared under seekBar fails with a ClassCastException at this
      // assignment, not with the missing-view error.
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.currentTimeText;
      TextView currentTimeText = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeText == null) {
        break missingId;
      }

      id = R.id.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.saveButton;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; all ten children are non-null
      // by this point.
      return new FragmentOfflineSingBinding((LinearLayout) rootView, uploadButton, emailButton, fileRow, coverImage, fileNameText, playButton, seekBar, currentTimeText, durationText, saveButton);
    }
    // Worked case: if the first nine lookups succeed and the one for saveButton fails, id holds
    // R.id.saveButton and the exception message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
