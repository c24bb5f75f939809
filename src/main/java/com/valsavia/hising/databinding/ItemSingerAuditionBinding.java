/*
 * Holds typed references to twenty-two views found inside a LinearLayout root, so callers can
 * reach the seek bar, text views, images and nested layouts of one inflated layout directly.
 * inflate creates the tree from a fixed layout id and always goes through bind, so both entry
 * points run the same checks. bind looks the views up one at a time in a fixed order. It either
 * returns a binding whose fields are all final and set, or throws as soon as one id is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.valsavia.baselibrary.widget.EllipsizeLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.qcloud.tuikit.tuichat.R;

public final class ItemSingerAuditionBinding implements ViewBinding {
  /**
   * This is the same object passed to bind, only cast; getRoot returns it to satisfy the
   * ViewBinding contract.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout middleLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final FlexboxLayout tagsLayout;

  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final LinearLayout producerLayout;

  @NonNull
  public final EllipsizeLayout lyricsLayout;

  @NonNull
  public final LinearLayout projectLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final RelativeLayout badgeLayout;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final View divider;

  @NonNull
  public final RoundedImageView thumbImage;

  public ItemSingerAuditionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatSeekBar seekBar, @NonNull TextView titleText,
      @NonNull ConstraintLayout topLayout, @NonNull ConstraintLayout middleLayout,
      @NonNull ConstraintLayout bottomLayout, @NonNull FlexboxLayout tagsLayout,
      @NonNull ImageView nextIcon, @NonNull LinearLayout producerLayout,
      @NonNull EllipsizeLayout lyricsLayout, @NonNull LinearLayout projectLayout,
      @NonNull ImageView coverImage, @NonNull RelativeLayout badgeLayout,
      @NonNull RoundedImageView avatarImage, @NonNull TextView nameText,
      @NonNull TextView timeText, @NonNull TextView statusText, @NonNull TextView priceText,
      @NonNull TextView countText, @NonNull TextView tagText, @NonNull TextView infoText,
      @NonNull View divider, @NonNull RoundedImageView thumbImage) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.titleText = titleText;
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.bottomLayout = bottomLayout;
    this.tagsLayout = tagsLayout;
    this.nextIcon = nextIcon;
    this.producerLayout = producerLayout;
    this.lyricsLayout = lyricsLayout;
    this.projectLayout = projectLayout;
    this.coverImage = coverImage;
    this.badgeLayout = badgeLayout;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.timeText = timeText;
    this.statusText = statusText;
    this.priceText = priceText;
    this.countText = countText;
    this.tagText = tagText;
    this.infoText = infoText;
    this.divider = divider;
    this.thumbImage = thumbImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingerAuditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root gets layout params from parent; when attachToParent
    // is true, the addView below attaches it, so parent must not be null then.
    View root = inflater.inflate(2131493230, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingerAuditionBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in constructor-argument order, and that order decides which id is reported
      // when several views are absent. This id is also looked up as seekBar by the Submit and
      // Version bindings, so each of those layouts must contain it.
      id = 2131296385;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = 2131296386;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131296501;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = 2131296527;
      ConstraintLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = 2131296532;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131296746;
      // findChildViewById is generic and its result is cast to the declared type at this
      // assignment, so a view with this id but another class fails with ClassCastException rather
      // than returning null.
      FlexboxLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      // This id comes from an imported R class instead of a literal; it is still an int and is
      // matched the same way as the literal ids.
      id = R.id.im_producer_next;
      ImageView nextIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextIcon == null) {
        break missingId;
      }

      id = 2131297144;
      LinearLayout producerLayout = ViewBindings.findChildViewById(rootView, id);
      if (producerLayout == null) {
        break missingId;
      }

      id = 2131297152;
      EllipsizeLayout lyricsLayout = ViewBindings.findChildViewById(rootView, id);
      if (lyricsLayout == null) {
        break missingId;
      }

      id = R.id.ll_project;
      LinearLayout projectLayout = ViewBindings.findChildViewById(rootView, id);
      if (projectLayout == null) {
        break missingId;
      }

      // The same id is bound as secondIcon in ItemSingerAuditionSubmitBinding and as thirdIcon in
      // ItemSingerAuditionVersionBinding, so match views to the layout by id rather than by field
      // name.
      id = 2131297389;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131297559;
      RelativeLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = 2131297690;
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131297691;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131297935;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131297952;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131298037;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131298075;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = 2131298081;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = 2131298160;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // Declared as a plain View, so any view class with this id satisfies the lookup; the id is
      // read from a different imported R class than the nextIcon and projectLayout ids above.
      id = com.tencent.qcloud.tuikit.tuigroup.R.id.view_line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131298304;
      RoundedImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null; the cast requires the tree's
      // root to be a LinearLayout.
      return new ItemSingerAuditionBinding((LinearLayout) rootView, seekBar, titleText, topLayout,
          middleLayout, bottomLayout, tagsLayout, nextIcon, producerLayout, lyricsLayout,
          projectLayout, coverImage, badgeLayout, avatarImage, nameText, timeText, statusText,
          priceText, countText, tagText, infoText, divider, thumbImage);
    }
    // Only a break gets here, so id still holds the id of the lookup that failed. Example: if
    // seekBar and titleText are found but topLayout is not, id equals 2131296501 and that id's
    // resource name is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
