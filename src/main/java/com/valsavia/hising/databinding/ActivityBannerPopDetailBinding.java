/*
 * Gives typed access to a RelativeLayout-rooted screen and twelve views inside it, so callers can
 * reach them without looking each one up again. A caller either calls an inflate overload, which
 * inflates the layout resource and passes its root to bind, or calls bind directly on a view that
 * is already inflated. bind finds each child by ID in a fixed order and builds an instance only
 * when all twelve are present. The first one that is missing ends the search with a
 * NullPointerException naming that ID. Every field is final and is set once by the constructor, so
 * an instance keeps the references it was bound with.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityBannerPopDetailBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot. bind fills it by casting the bound view to
   * RelativeLayout, so binding a view of any other type throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final RelativeLayout relativeContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  public ActivityBannerPopDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ImageView topImage, @NonNull ImageView bottomImage,
      @NonNull LinearLayout linearContainer, @NonNull RelativeLayout relativeContainer,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull Toolbar toolbar, @NonNull TextView titleText, @NonNull View topDivider,
      @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.topImage = topImage;
    this.bottomImage = bottomImage;
    this.linearContainer = linearContainer;
    this.relativeContainer = relativeContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBannerPopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflated root gets no layout params from a parent
    // and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBannerPopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot set to false, the parent only supplies layout params, and adding the view
    // is left to the branch below. If attachToParent is true, parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(2131492898, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding straight after inflation means a layout that lacks any required child fails here,
    // not at the first later use of that field.
    return bind(root);
  }

  @NonNull
  public static ActivityBannerPopDetailBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it holds exactly the ID that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, landing on the
    // throw below. Later lookups are then never tried.
    missingId: {
      id = 2131296375;
      // ViewBindings.findChildViewById searches only under rootView and returns null when it finds
      // no match, which is the case each null test catches.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, 2131296375);
      if (appBarLayout == null) {
        break missingId;
      }

      id = 2131296569;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, 2131296569);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = 2131296852;
      ImageView topImage = ViewBindings.findChildViewById(rootView, 2131296852);
      if (topImage == null) {
        break missingId;
      }

      id = 2131296968;
      ImageView bottomImage = ViewBindings.findChildViewById(rootView, 2131296968);
      if (bottomImage == null) {
        break missingId;
      }

      id = 2131297101;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, 2131297101);
      if (linearContainer == null) {
        break missingId;
      }

      id = 2131297524;
      RelativeLayout relativeContainer = ViewBindings.findChildViewById(rootView, 2131297524);
      if (relativeContainer == null) {
        break missingId;
      }

      id = 2131297584;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, 2131297584);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131297754;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, 2131297754);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131297824;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, 2131297824);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131297883;
      TextView titleText = ViewBindings.findChildViewById(rootView, 2131297883);
      if (titleText == null) {
        break missingId;
      }

      id = 2131298275;
      View topDivider = ViewBindings.findChildViewById(rootView, 2131298275);
      if (topDivider == null) {
        break missingId;
      }

      id = 2131298272;
      View bottomDivider = ViewBindings.findChildViewById(rootView, 2131298272);
      if (bottomDivider == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views. The cast assumes the bound root is
      // the layout's RelativeLayout.
      return new ActivityBannerPopDetailBinding((RelativeLayout) rootView, appBarLayout,
          collapsingToolbar, topImage, bottomImage, linearContainer, relativeContainer, recyclerView,
          refreshLayout, toolbar, titleText, topDivider, bottomDivider);
    }
    // Example: if the toolbar lookup fails, id is still 2131297824, and getResourceName turns it
    // into the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
