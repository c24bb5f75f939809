/*
 * Gives typed access to the activity_sing_new tree: its RelativeLayout root and five descendants,
 * one of them a classic androidx ViewPager rather than a ViewPager2. inflate creates the tree and
 * calls bind. bind finds each ID beneath the root in a fixed order and either constructs the
 * binding with all of them or throws, naming the first ID not found.
 */
package com.valsavia.hising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.valsavia.hising.R;

/**
 * Binding for R.layout.activity_sing_new: blurred cover, audio tabs and their pager.
 */
public final class ActivitySingNewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSingSong;

  @NonNull
  public final TabLayout audioTabLayout;

  @NonNull
  public final ViewPager layoutVp;

  /**
   * audioClip and bottomPaddingView are held as plain View, so only View methods are reachable
   * through them without a cast.
   */
  @NonNull
  public final View audioClip;

  @NonNull
  public final View bottomPaddingView;

  public ActivitySingNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSingSong,
      @NonNull TabLayout audioTabLayout,
      @NonNull ViewPager layoutVp,
      @NonNull View audioClip,
      @NonNull View bottomPaddingView) {
    this.rootView = rootView;
    this.imgSingSong = imgSingSong;
    this.audioTabLayout = audioTabLayout;
    this.layoutVp = layoutVp;
    this.audioClip = audioClip;
    this.bottomPaddingView = bottomPaddingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sing_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null result. If both audioClip and bottomPaddingView were absent,
    // only audioClip would appear in the error, since it is searched first.
    missingId: {
      id = R.id.imgSingSong;
      ImageView imgSingSong = ViewBindings.findChildViewById(rootView, id);
      if (imgSingSong == null) {
        break missingId;
      }

      id = R.id.audioTabLayout;
      TabLayout audioTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioTabLayout == null) {
        break missingId;
      }

      id = R.id.layoutVp;
      // The assignment casts the result to ViewPager, so a ViewPager2 or any other element under
      // this ID throws ClassCastException here rather than the missing-view error.
      ViewPager layoutVp = ViewBindings.findChildViewById(rootView, id);
      if (layoutVp == null) {
        break missingId;
      }

      id = R.id.audioClip;
      View audioClip = ViewBindings.findChildViewById(rootView, id);
      if (audioClip == null) {
        break missingId;
      }

      id = R.id.bottomPaddingView;
      View bottomPaddingView = ViewBindings.findChildViewById(rootView, id);
      if (bottomPaddingView == null) {
        break missingId;
      }

      // The argument order follows the constructor's parameter list. audioClip and
      // bottomPaddingView share a type, so swapping them would still compile.
      return new ActivitySingNewBinding((RelativeLayout) rootView, imgSingSong, audioTabLayout, layoutVp, audioClip, bottomPaddingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
