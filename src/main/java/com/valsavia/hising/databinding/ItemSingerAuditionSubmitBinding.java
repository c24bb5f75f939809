/*
 * Holds typed references to seventeen views inside a ConstraintLayout root. inflate creates the
 * tree from a fixed layout id and hands it to bind, the only place that finds the views. bind
 * checks the ids in a fixed sequence and keeps the id last tried in a local. It then either builds
 * the binding with all final fields set, or throws with the resource name of the first id that is
 * absent.
 */
package com.valsavia.hising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsavia.baselibrary.widget.EllipsizeLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.qcloud.tuikit.tuigroup.R;

public final class ItemSingerAuditionSubmitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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
  public final EllipsizeLayout ellipsizeLayout;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final View divider;

  @NonNull
  public final RoundedImageView thumbImage;

  /**
   * Stores each view as given; every argument is expected to be non-null, because bind calls this
   * only once every lookup has succeeded.
   */
  public ItemSingerAuditionSubmitBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatSeekBar seekBar, @NonNull TextView titleText,
      @NonNull ConstraintLayout topLayout, @NonNull ConstraintLayout middleLayout,
      @NonNull ConstraintLayout bottomLayout, @NonNull EllipsizeLayout ellipsizeLayout,
      @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
      @NonNull RelativeLayout contentLayout, @NonNull RoundedImageView avatarImage,
      @NonNull TextView nameText, @NonNull TextView timeText, @NonNull TextView statusText,
      @NonNull TextView infoText, @NonNull TextView countText, @NonNull View divider,
      @NonNull RoundedImageView thumbImage) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.titleText = titleText;
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.bottomLayout = bottomLayout;
    this.ellipsizeLayout = ellipsizeLayout;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.timeText = timeText;
    this.statusText = statusText;
    this.infoText = infoText;
    this.countText = countText;
    this.divider = divider;
    this.thumbImage = thumbImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingerAuditionSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it; false leaves
    // attaching the returned root to the caller.
    View root = inflater.inflate(2131493231, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingerAuditionSubmitBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131296385;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // This id is not the one ItemSingerAuditionBinding uses for titleText, while the seek bar id
      // above and the three layout ids below are shared with it.
      id = 2131296387;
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

      // Same id and class as lyricsLayout in ItemSingerAuditionBinding. Several ids in this class
      // appear under other field names in the sibling bindings: statusText here is timeText there,
      // and countText here is priceText there.
      id = 2131297152;
      EllipsizeLayout ellipsizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (ellipsizeLayout == null) {
        break missingId;
      }

      id = 2131297314;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = 2131297389;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = 2131297559;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131297675;
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131297676;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131297733;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131297935;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131297956;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = 2131298037;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // R here is the class imported at the top, the same one ItemSingerAuditionBinding names in
      // full for its divider; the field is a plain View, so any view class matches.
      id = R.id.view_line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131298304;
      RoundedImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      // Built only after all seventeen lookups returned non-null; rootView must be the layout's
      // ConstraintLayout, or the cast throws.
      return new ItemSingerAuditionSubmitBinding((ConstraintLayout) rootView, seekBar, titleText,
          topLayout, middleLayout, bottomLayout, ellipsizeLayout, firstIcon, secondIcon,
          contentLayout, avatarImage, nameText, timeText, statusText, infoText, countText, divider,
          thumbImage);
    }
    // Example: a tree with every view except thumbImage passes the first sixteen checks and leaves
    // id at 2131298304, so the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
