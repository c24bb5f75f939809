/*
 * Holds typed references to the views of one layout whose root is a RelativeLayout, including a
 * tab strip and a pager. inflate builds the tree and passes it to bind. bind checks five ids in
 * order, reuses the root as the content layout and throws on the first missing view. rootView and
 * contentLayout end up referring to the same object, so changes through either field affect the
 * root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tencent.qcloud.tuikit.tuigroup.R;

public final class FragmentSingDetailShareBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters come in lookup order rather than field order, and bind passes the root for both
   * rootView and contentLayout.
   */
  public FragmentSingDetailShareBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager,
      @NonNull ImageView imageView, @NonNull LinearLayout linearLayout,
      @NonNull RelativeLayout contentLayout, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingDetailShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the view to parent directly, so parent must be non-null in that
    // case.
    View root = inflater.inflate(2131493178, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingDetailShareBinding bind(@NonNull View rootView) {
    // Breaking out of this block reports the id of the first missing view.
    int id;
    missingId: {
      id = 2131296821;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131296822;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = 2131296867;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131297111;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The root itself serves as contentLayout, so it is never looked up and cannot be reported
      // missing; the cast requires a RelativeLayout root.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // This id comes from the imported R class rather than being written as a number; a missing
      // view is still reported through the same break.
      id = R.id.tv_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new FragmentSingDetailShareBinding(contentLayout, tabLayout, viewPager,
          imageView, linearLayout, contentLayout, titleView);
    }
    // The message gives the resource name of the first failed id, e.g. the pager's name if the
    // tabs were found but the pager was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
