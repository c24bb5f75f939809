/*
 * Gathers one item layout's root ConstraintLayout and thirty of its child views into a single
 * object, so callers reach each view through a final field instead of searching the tree. inflate
 * builds the view tree from a layout resource and passes its root to bind. bind looks up every
 * child by id in a fixed order and either builds the binding from all of them or throws on the
 * first one it cannot find. The constructor only stores references, so each field is the same view
 * object that sits in the tree.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.valsavia.baselibrary.widget.EllipsizeLayout;
import com.valsavia.baselibrary.widget.NoDoubleClickImageView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.qcloud.tuikit.tuiconversation.R;

public final class LayoutItemHomepageOnsiteBinding implements ViewBinding {
  /**
   * Root of the item tree and the value getRoot returns; bind casts the view it is given to this
   * type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final EllipsizeLayout nameLayout;

  @NonNull
  public final FlexboxLayout flexLayout;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final NoDoubleClickImageView leftActionImage;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final ImageView bottomIcon;

  @NonNull
  public final NoDoubleClickImageView closeImage;

  /**
   * This list and secondListView are separate RecyclerViews; the binding sets no adapter or layout
   * manager on either of them.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final EllipsizeLayout tagLayout;

  @NonNull
  public final LinearLayout projectLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RecyclerView secondListView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final View lineView;

  @NonNull
  public final RoundedImageView coverImage;

  public LayoutItemHomepageOnsiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatSeekBar seekBar, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout infoLayout, @NonNull EllipsizeLayout nameLayout,
      @NonNull FlexboxLayout flexLayout, @NonNull RoundedImageView avatarImage,
      @NonNull NoDoubleClickImageView leftActionImage, @NonNull ImageView leftIcon,
      @NonNull ImageView nextIcon, @NonNull ImageView topIcon, @NonNull ImageView bottomIcon,
      @NonNull NoDoubleClickImageView closeImage, @NonNull RecyclerView listView,
      @NonNull EllipsizeLayout tagLayout, @NonNull LinearLayout projectLayout,
      @NonNull RelativeLayout headerLayout, @NonNull RecyclerView secondListView,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView timeText,
      @NonNull TextView countText, @NonNull TextView statusText, @NonNull TextView nameText,
      @NonNull TextView descriptionText, @NonNull TextView tagText, @NonNull TextView hintText,
      @NonNull TextView priceText, @NonNull TextView extraText, @NonNull View lineView,
      @NonNull RoundedImageView coverImage) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.contentLayout = contentLayout;
    this.infoLayout = infoLayout;
    this.nameLayout = nameLayout;
    this.flexLayout = flexLayout;
    this.avatarImage = avatarImage;
    this.leftActionImage = leftActionImage;
    this.leftIcon = leftIcon;
    this.nextIcon = nextIcon;
    this.topIcon = topIcon;
    this.bottomIcon = bottomIcon;
    this.closeImage = closeImage;
    this.listView = listView;
    this.tagLayout = tagLayout;
    this.projectLayout = projectLayout;
    this.headerLayout = headerLayout;
    this.secondListView = secondListView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.countText = countText;
    this.statusText = statusText;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
    this.tagText = tagText;
    this.hintText = hintText;
    this.priceText = priceText;
    this.extraText = extraText;
    this.lineView = lineView;
    this.coverImage = coverImage;
  }

  /**
   * Returns the same rootView on every call, which lets generic ViewBinding code use this
   * binding's tree, for example as a list item's view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent false so the parent can still supply layout params, and adds the
   * root to the parent only when asked; when attachToParent is true the parent must be non-null,
   * because addView is called on it directly.
   */
  @NonNull
  public static LayoutItemHomepageOnsiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493288, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding straight after inflation means a layout that lacks any required id fails here rather
    // than later at first use.
    return bind(root);
  }

  /**
   * Searches the descendants of rootView for thirty ids and returns a binding only if every one is
   * found. Otherwise it throws, and the lookup order decides which id is reported when several
   * views are missing.
   */
  @NonNull
  public static LayoutItemHomepageOnsiteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // id is assigned before each search, so a break out of this block leaves it naming the view
    // that was not found. For example, if the seek bar and the content layout are found but the
    // info layout is not, id still holds the third id when control reaches the throw.
    missingId: {
      id = 2131296385;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = 2131296507;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131296532;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      // Ids taken from R fields and ids written as plain numbers are both ordinary int resource
      // ids, and the lookup treats them the same way.
      id = R.id.el_name;
      EllipsizeLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = 2131296746;
      FlexboxLayout flexLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexLayout == null) {
        break missingId;
      }

      id = 2131296871;
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131296884;
      NoDoubleClickImageView leftActionImage = ViewBindings.findChildViewById(rootView, id);
      if (leftActionImage == null) {
        break missingId;
      }

      id = 2131296918;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      // This id comes from another module's R class; the view is found only if the layout assigns
      // that same id value.
      id = com.tencent.qcloud.tuikit.tuichat.R.id.im_producer_next;
      ImageView nextIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextIcon == null) {
        break missingId;
      }

      id = 2131296924;
      ImageView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      id = 2131296966;
      ImageView bottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomIcon == null) {
        break missingId;
      }

      id = 2131296999;
      NoDoubleClickImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = 2131297055;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = 2131297152;
      EllipsizeLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = com.tencent.qcloud.tuikit.tuichat.R.id.ll_project;
      LinearLayout projectLayout = ViewBindings.findChildViewById(rootView, id);
      if (projectLayout == null) {
        break missingId;
      }

      id = 2131297559;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131297581;
      RecyclerView secondListView = ViewBindings.findChildViewById(rootView, id);
      if (secondListView == null) {
        break missingId;
      }

      id = 2131297873;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297935;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131297952;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131297976;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = 2131298039;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131298041;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131298075;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = 2131298081;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = 2131298137;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131298160;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131298168;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      // The plain View type accepts any kind of view carrying this id, so no particular widget
      // class is required here.
      id = com.tencent.qcloud.tuikit.tuigroup.R.id.view_line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = 2131298304;
      RoundedImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeed. If the root is not a ConstraintLayout, the
      // cast throws ClassCastException even though every child was found.
      return new LayoutItemHomepageOnsiteBinding((ConstraintLayout) rootView, seekBar,
          contentLayout, infoLayout, nameLayout, flexLayout, avatarImage, leftActionImage, leftIcon,
          nextIcon, topIcon, bottomIcon, closeImage, listView, tagLayout, projectLayout,
          headerLayout, secondListView, titleText, subtitleText, timeText, countText, statusText,
          nameText, descriptionText, tagText, hintText, priceText, extraText, lineView, coverImage);
    }
    // getResourceName turns the int id into its package:type/entry form for the message, and it
    // throws Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled as NullPointerException, so code that wants to handle a layout
    // mismatch has to catch that exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
