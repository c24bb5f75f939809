/*
 * Collects typed references into the activity_singer_audition_detail tree, including a
 * FlexboxLayout from the Google flexbox library and a RecyclerView. inflate creates the tree and
 * calls bind, which locates each ID beneath the RelativeLayout root in declaration order. Every
 * view must be present; otherwise bind stops at the first absent one and throws
 * NullPointerException carrying its resource name. The fields are final, and the class adds no
 * behaviour beyond getRoot and the factory methods.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.valsavia.hising.R;

/**
 * Binding for R.layout.activity_singer_audition_detail: song header, labels, the version list and the self-price button.
 */
public final class ActivitySingerAuditionDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * statusBarView and statusOverlay are plain Views, so only View methods are reachable through
   * them without a cast.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final View statusOverlay;

  @NonNull
  public final TextView songNameText;

  @NonNull
  public final TextView projectNameText;

  @NonNull
  public final LinearLayout brandLayout;

  @NonNull
  public final LinearLayout labelContainer;

  @NonNull
  public final FlexboxLayout labelFlexbox;

  /**
   * The list is only located here; this binding sets no adapter and no layout manager.
   */
  @NonNull
  public final RecyclerView versionList;

  @NonNull
  public final TextView selfPriceButton;

  public ActivitySingerAuditionDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull View statusBarView,
      @NonNull ImageView coverImage,
      @NonNull View statusOverlay,
      @NonNull TextView songNameText,
      @NonNull TextView projectNameText,
      @NonNull LinearLayout brandLayout,
      @NonNull LinearLayout labelContainer,
      @NonNull FlexboxLayout labelFlexbox,
      @NonNull RecyclerView versionList,
      @NonNull TextView selfPriceButton) {
    this.rootView = rootView;
    this.statusBarView = statusBarView;
    this.coverImage = coverImage;
    this.statusOverlay = statusOverlay;
    this.songNameText = songNameText;
    this.projectNameText = projectNameText;
    this.brandLayout = brandLayout;
    this.labelContainer = labelContainer;
    this.labelFlexbox = labelFlexbox;
    this.versionList = versionList;
    this.selfPriceButton = selfPriceButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingerAuditionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingerAuditionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies the root's layout parameters. Attaching happens only when requested
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_singer_audition_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingerAuditionDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before searching. When a lookup returns null and breaks out, id
    // names that view for the error below.
    missingId: {
      // Resource names mix styles: status_bar_view and cover_image are snake case while the rest
      // are camel case. The fields are camel case regardless, and lookups match the R.id constant.
      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.statusOverlay;
      View statusOverlay = ViewBindings.findChildViewById(rootView, id);
      if (statusOverlay == null) {
        break missingId;
      }

      id = R.id.songNameText;
      TextView songNameText = ViewBindings.findChildViewById(rootView, id);
      if (songNameText == null) {
        break missingId;
      }

      id = R.id.projectNameText;
      TextView projectNameText = ViewBindings.findChildViewById(rootView, id);
      if (projectNameText == null) {
        break missingId;
      }

      id = R.id.brandLayout;
      LinearLayout brandLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandLayout == null) {
        break missingId;
      }

      id = R.id.labelContainer;
      LinearLayout labelContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelContainer == null) {
        break missingId;
      }

      // Assigning to FlexboxLayout casts the result, so an element of another class with this ID
      // throws ClassCastException here instead of the missing-view error.
      id = R.id.labelFlexbox;
      FlexboxLayout labelFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (labelFlexbox == null) {
        break missingId;
      }

      id = R.id.versionList;
      RecyclerView versionList = ViewBindings.findChildViewById(rootView, id);
      if (versionList == null) {
        break missingId;
      }

      id = R.id.selfPriceButton;
      TextView selfPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (selfPriceButton == null) {
        break missingId;
      }

      // The RelativeLayout cast on rootView is the last step. songNameText, projectNameText and
      // selfPriceButton share a type, so reordering these arguments would compile but bind fields
      // to the wrong views.
      return new ActivitySingerAuditionDetailBinding((RelativeLayout) rootView, statusBarView, coverImage, statusOverlay, songNameText, projectNameText, brandLayout, labelContainer, labelFlexbox, versionList, selfPriceButton);
    }
    // For example, with labelFlexbox absent, the block exits at that lookup, id equals
    // R.id.labelFlexbox, and the message ends with its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
