/*
 * Holds typed references to fourteen views inside a ConstraintLayout root. inflate creates the
 * tree from a fixed layout id and passes it to bind. bind looks each view up in turn and returns a
 * binding only when all are present; otherwise it throws with the first missing id's resource
 * name. Every id here is a literal, with no lookups through imported R classes.
 */
package com.valsavia.hising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSingerAuditionVersionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout extraLayout;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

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

  /**
   * Keeps the views exactly as passed; no argument is checked here, so any caller other than bind
   * must supply non-null views itself.
   */
  public ItemSingerAuditionVersionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatSeekBar seekBar, @NonNull TextView titleText,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout extraLayout,
      @NonNull TextView versionText, @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
      @NonNull ImageView thirdIcon, @NonNull TextView nameText, @NonNull TextView timeText,
      @NonNull TextView statusText, @NonNull TextView priceText, @NonNull TextView countText,
      @NonNull TextView tagText) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.extraLayout = extraLayout;
    this.versionText = versionText;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.nameText = nameText;
    this.timeText = timeText;
    this.statusText = statusText;
    this.priceText = priceText;
    this.countText = countText;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingerAuditionVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from it;
    // addView below then attaches explicitly, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(2131493232, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingerAuditionVersionBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This is also the seekBar id in the other two audition bindings. If several ids are
      // missing, the one checked first is reported, because each failure breaks out immediately.
      id = 2131296385;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = 2131296388;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This id is bound as bottomLayout in ItemSingerAuditionBinding and
      // ItemSingerAuditionSubmitBinding but as contentLayout here; treat the id, not the field
      // name, as the link to the layout.
      id = 2131296532;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131296624;
      LinearLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      id = 2131296625;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = 2131296900;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = 2131296950;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      // This id is coverImage in ItemSingerAuditionBinding and secondIcon in
      // ItemSingerAuditionSubmitBinding; a view found here with a class other than ImageView makes
      // this assignment throw ClassCastException.
      id = 2131297389;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = 2131297414;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131297603;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131297672;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131297692;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131297743;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = 2131298172;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // Every field is final and set once here, so callers need not check a returned binding's
      // views for null.
      return new ItemSingerAuditionVersionBinding((ConstraintLayout) rootView, seekBar, titleText,
          contentLayout, extraLayout, versionText, firstIcon, secondIcon, thirdIcon, nameText,
          timeText, statusText, priceText, countText, tagText);
    }
    // Example: if every view up to countText is found but tagText is absent, id is 2131298172 when
    // the block is left, and that id's resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
