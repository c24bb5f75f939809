/*
 * Binds the activity_my_album layout: a divider, a back ImageView, a SmartRefreshLayout and a
 * RecyclerView under a RelativeLayout root. Both inflate overloads finish in bind. bind looks up
 * the four IDs in order and throws for the first one not found, so every field of a returned
 * binding is set.
 */
package com.valsavia.hising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsavia.hising.R;

/**
 * Binding for R.layout.activity_my_album: back button and the refreshable album grid.
 */
public final class ActivityMyAlbumBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView backImage;

  /**
   * Typed as SmartRefreshLayout from the scwang refresh library, so the view found under
   * refreshLayout must be that class.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView albumList;

  public ActivityMyAlbumBinding(@NonNull RelativeLayout rootView,
      @NonNull View divider,
      @NonNull ImageView backImage,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView albumList) {
    this.rootView = rootView;
    this.divider = divider;
    this.backImage = backImage;
    this.refreshLayout = refreshLayout;
    this.albumList = albumList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The optional parent only supplies layout params, and attaching
    // is done afterwards by addView.
    View root = inflater.inflate(R.layout.activity_my_album, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAlbumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      // The activity_my_audition binding looks up the same ID. Each search stays under its own
      // rootView, so the two layouts do not interfere.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.albumList;
      RecyclerView albumList = ViewBindings.findChildViewById(rootView, id);
      if (albumList == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed. The root must be a RelativeLayout for this cast
      // to pass.
      return new ActivityMyAlbumBinding((RelativeLayout) rootView, divider, backImage, refreshLayout, albumList);
    }
    // Names the failing ID in the message. For example, a missing albumList reports a name ending
    // in id/albumList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
