/*
 * Wraps an inflated layout whose root is a LinearLayout and keeps direct references to twenty-two
 * of its descendant views in final fields, so callers skip repeated lookups. inflate builds the
 * view tree detached, adds it to the parent only when asked, and then passes the root to bind.
 * bind finds each required view by id in a fixed order. It either builds the binding from all of
 * them or throws on the first one that is absent. Once built, the fields never change, and when
 * built through bind, getRoot returns the same LinearLayout the views were found under.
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

public final class LayoutItemAuditionSelectBinding implements ViewBinding {
    /**
     * The root given to the constructor; when built through bind it is the inflated view itself,
     * cast to LinearLayout, and every other field is one of its descendants.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * This and each following field is final and set once by the constructor; bind fills every one
     * with a non-null view, because it throws before constructing if any lookup returns null.
     */
    @NonNull
    public final AppCompatSeekBar seekBar;

    @NonNull
    public final TextView textLabel;

    @NonNull
    public final ConstraintLayout cardLayout;

    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final ConstraintLayout actionLayout;

    @NonNull
    public final FlexboxLayout flexLayout;

    @NonNull
    public final ImageView nextArrow;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final EllipsizeLayout ellipsizeLayout;

    @NonNull
    public final LinearLayout projectLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final RelativeLayout badgeLayout;

    @NonNull
    public final RoundedImageView avatarImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView tagText;

    /**
     * Typed as plain View, so the lookup in bind applies no widget-specific cast to it.
     */
    @NonNull
    public final View dividerLine;

    @NonNull
    public final RoundedImageView coverImage;

    /**
     * Assigns each argument to its field and does no lookup of its own, so views passed here
     * directly need not come from one tree, unlike those bind supplies.
     */
    public LayoutItemAuditionSelectBinding(@NonNull LinearLayout rootLayout,
                                           @NonNull AppCompatSeekBar seekBar, @NonNull TextView textLabel,
                                           @NonNull ConstraintLayout cardLayout, @NonNull ConstraintLayout itemLayout,
                                           @NonNull ConstraintLayout actionLayout, @NonNull FlexboxLayout flexLayout,
                                           @NonNull ImageView nextArrow, @NonNull LinearLayout infoLayout,
                                           @NonNull EllipsizeLayout ellipsizeLayout, @NonNull LinearLayout projectLayout,
                                           @NonNull ImageView iconImage, @NonNull RelativeLayout badgeLayout,
                                           @NonNull RoundedImageView avatarImage, @NonNull TextView titleText,
                                           @NonNull TextView descText, @NonNull TextView priceText,
                                           @NonNull TextView timeText, @NonNull TextView statusText,
                                           @NonNull TextView countText, @NonNull TextView tagText,
                                           @NonNull View dividerLine, @NonNull RoundedImageView coverImage) {
        this.rootLayout = rootLayout;
        this.seekBar = seekBar;
        this.textLabel = textLabel;
        this.cardLayout = cardLayout;
        this.itemLayout = itemLayout;
        this.actionLayout = actionLayout;
        this.flexLayout = flexLayout;
        this.nextArrow = nextArrow;
        this.infoLayout = infoLayout;
        this.ellipsizeLayout = ellipsizeLayout;
        this.projectLayout = projectLayout;
        this.iconImage = iconImage;
        this.badgeLayout = badgeLayout;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.descText = descText;
        this.priceText = priceText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.countText = countText;
        this.tagText = tagText;
        this.dividerLine = dividerLine;
        this.coverImage = coverImage;
    }

    /**
     * Meets the ViewBinding contract by returning the stored root, the outermost view of this
     * layout when created through inflate or bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is then called on it.
     */
    @NonNull
    public static LayoutItemAuditionSelectBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets parent supply layout parameters while inflate still returns the new
        // root; with true it would return parent, and bind would then search and cast the wrong
        // view.
        View root = inflater.inflate(2131493271, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required view under rootView by id, one after another, and keeps the id being
     * tried in id so the failure path can report it. The first lookup that yields null ends the
     * search, and later ids are not tried. rootView must be a LinearLayout, or the final cast
     * throws ClassCastException.
     */
    @NonNull
    public static LayoutItemAuditionSelectBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Any break jumps past the return to the error path, with id still holding the id whose
        // view was missing; the return inside the block runs only after all twenty-two lookups
        // succeed.
        missingId: {
            id = 2131296385;
            AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = 2131296386;
            TextView textLabel = ViewBindings.findChildViewById(rootView, id);
            if (textLabel == null) {
                break missingId;
            }

            id = 2131296501;
            ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardLayout == null) {
                break missingId;
            }

            id = 2131296527;
            ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }

            id = 2131296532;
            ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            id = 2131296746;
            FlexboxLayout flexLayout = ViewBindings.findChildViewById(rootView, id);
            if (flexLayout == null) {
                break missingId;
            }

            // This id and the divider id further down come from other modules' R classes rather
            // than being written as numbers; the lookup behaves the same way.
            id = R.id.im_producer_next;
            ImageView nextArrow = ViewBindings.findChildViewById(rootView, id);
            if (nextArrow == null) {
                break missingId;
            }

            id = 2131297144;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = 2131297152;
            EllipsizeLayout ellipsizeLayout = ViewBindings.findChildViewById(rootView, id);
            if (ellipsizeLayout == null) {
                break missingId;
            }

            id = R.id.ll_project;
            LinearLayout projectLayout = ViewBindings.findChildViewById(rootView, id);
            if (projectLayout == null) {
                break missingId;
            }

            id = 2131297389;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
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
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131297918;
            TextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = 2131297935;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = 2131298037;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = 2131298075;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = 2131298081;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = 2131298160;
            TextView tagText = ViewBindings.findChildViewById(rootView, id);
            if (tagText == null) {
                break missingId;
            }

            id = com.tencent.qcloud.tuikit.tuigroup.R.id.view_line;
            View dividerLine = ViewBindings.findChildViewById(rootView, id);
            if (dividerLine == null) {
                break missingId;
            }

            id = 2131298304;
            RoundedImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            // Every local is non-null here, so every field of the new binding is filled.
            return new LayoutItemAuditionSelectBinding((LinearLayout) rootView, seekBar, textLabel,
                    cardLayout, itemLayout, actionLayout, flexLayout, nextArrow, infoLayout,
                    ellipsizeLayout, projectLayout, iconImage, badgeLayout, avatarImage, titleText,
                    descText, priceText, timeText, statusText, countText, tagText, dividerLine,
                    coverImage);
        }
        // Example: if the seek bar and label are found but the lookup at R.id.im_producer_next
        // returns null, id still equals R.id.im_producer_next here, and its resource name goes
        // into the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException with that name appended, so the mismatch between code
        // and layout shows up at bind time, naming the view, instead of later on a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
