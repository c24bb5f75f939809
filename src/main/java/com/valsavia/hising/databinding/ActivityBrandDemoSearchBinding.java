/*
 * Gives typed access to a FrameLayout-rooted search screen and eight views inside it. The inflate
 * overloads inflate the layout resource and pass its root to bind, and bind can also be called on
 * a view that is already inflated. bind looks up the children by ID in a fixed order and returns
 * an instance only when every one is found. Otherwise it throws a NullPointerException naming the
 * first ID that is missing.
 */
package com.valsavia.hising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityBrandDemoSearchBinding implements ViewBinding {
  /**
   * getRoot returns this. bind casts the bound view to FrameLayout, so any other root type fails
   * with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final View divider;

  /**
   * Takes the views as given, with no null checks of its own. bind checks each one before calling
   * it.
   */
  public ActivityBrandDemoSearchBinding(@NonNull FrameLayout rootView,
      @NonNull EditText searchEdit, @NonNull ImageView clearImage,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout linearContainer, @NonNull TextView titleText,
      @NonNull TextView cancelText, @NonNull View divider) {
    this.rootView = rootView;
    this.searchEdit = searchEdit;
    this.clearImage = clearImage;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.linearContainer = linearContainer;
    this.titleText = titleText;
    this.cancelText = cancelText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrandDemoSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrandDemoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. If attachToParent is true, parent must not
    // be null, because addView is then called on it.
    View root = inflater.inflate(2131492899, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrandDemoSearchBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the error below can name the view that failed.
    int id;
    // A failed lookup breaks out of this block past the return, so lookups after it are never run.
    missingId: {
      id = 2131296704;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, 2131296704);
      if (searchEdit == null) {
        break missingId;
      }

      id = 2131296866;
      ImageView clearImage = ViewBindings.findChildViewById(rootView, 2131296866);
      if (clearImage == null) {
        break missingId;
      }

      id = 2131297673;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, 2131297673);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131297753;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, 2131297753);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131297827;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, 2131297827);
      if (linearContainer == null) {
        break missingId;
      }

      id = 2131298118;
      TextView titleText = ViewBindings.findChildViewById(rootView, 2131298118);
      if (titleText == null) {
        break missingId;
      }

      id = 2131298119;
      TextView cancelText = ViewBindings.findChildViewById(rootView, 2131298119);
      if (cancelText == null) {
        break missingId;
      }

      // This is the same ID number that bottomDivider uses in ActivityBannerPopDetailBinding.
      // Lookups run only under each binding's own root, so the two do not clash.
      id = 2131298272;
      View divider = ViewBindings.findChildViewById(rootView, 2131298272);
      if (divider == null) {
        break missingId;
      }

      // Reached only after all eight lookups have returned views.
      return new ActivityBrandDemoSearchBinding((FrameLayout) rootView, searchEdit, clearImage,
          recyclerView, refreshLayout, linearContainer, titleText, cancelText, divider);
    }
    // Example: if clearImage is missing, id is 2131296866 at the break, and its resource name is
    // added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
