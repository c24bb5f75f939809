/*
 * Binds the invite-members layout: a RelativeLayout root holding a TabLayout, a ViewPager, a close
 * icon, a header LinearLayout and two TextViews. inflate creates the hierarchy unattached and
 * hands its root to bind. bind resolves the children in field order and constructs the binding
 * only when all are present. A missing child stops binding with a NullPointerException carrying
 * that child's resource name.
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

/**
 * 邀请成员 Fragment，对应布局 {@code fragment_invite_members}。
 *
 * <p>包含 {@link TabLayout} + {@link ViewPager}、标题和提示文本。</p>
 */
public final class FragmentInviteMembersBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Same instance as rootView: bind takes it by casting the root, since a child lookup never
   * returns the root itself.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  public FragmentInviteMembersBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager, @NonNull ImageView ivClose,
      @NonNull LinearLayout headerLayout, @NonNull RelativeLayout contentLayout,
      @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.ivClose = ivClose;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the new root rather than the parent. When
    // attachToParent is true the root is added manually, which needs a non-null parent.
    View root = inflater.inflate(2131493163, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteMembersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and stop at the first null, so when several views are absent only
    // the first is reported. id keeps that view's value for the message after the block.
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
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = 2131297111;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // These two ids come from the imported R class rather than literal values. findChildViewById
      // treats them like any other int, matching it against the children's ids.
      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and contentLayout refer to the
      // same RelativeLayout.
      return new FragmentInviteMembersBinding((RelativeLayout) rootView, tabLayout, viewPager,
          ivClose, headerLayout, contentLayout, tvTip, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
