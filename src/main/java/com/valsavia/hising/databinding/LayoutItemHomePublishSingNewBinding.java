/*
 * Binds a layout whose root is a ConstraintLayout by keeping eighteen of its descendant views,
 * including an EllipsizeLayout, a LabelsView and a plain divider View, in final fields. inflate
 * builds the tree without attaching it, adds it to the parent only on request, and gives the root
 * to bind. bind looks up every required id in a fixed order and builds the binding only if each
 * lookup succeeds. On the first missing view it throws, naming that view. Afterwards the fields
 * never change.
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

import com.donkingliang.labels.LabelsView;
import com.valsavia.baselibrary.widget.EllipsizeLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.qcloud.tuikit.tuiconversation.R;

public final class LayoutItemHomePublishSingNewBinding implements ViewBinding {
    /**
     * The root given to the constructor; through bind it is the inflated view itself, cast to
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Each field from here on is final and assigned only in the constructor; bind fills every one
     * with a non-null descendant of rootLayout, or builds nothing at all.
     */
    @NonNull
    public final AppCompatSeekBar seekBar;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final EllipsizeLayout ellipsizeLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final RoundedImageView avatarImage;

    @NonNull
    public final RelativeLayout bannerLayout;

    @NonNull
    public final LabelsView labelsView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView extraText;

    /**
     * Declared as plain View, so bind applies no narrower widget type when finding it.
     */
    @NonNull
    public final View dividerLine;

    @NonNull
    public final RoundedImageView coverImage;

    /**
     * Copies each argument into its matching field with no lookup or validation, so only bind ties
     * the views to one inflated tree.
     */
    public LayoutItemHomePublishSingNewBinding(@NonNull ConstraintLayout rootLayout,
                                               @NonNull AppCompatSeekBar seekBar, @NonNull ConstraintLayout contentLayout,
                                               @NonNull EllipsizeLayout ellipsizeLayout, @NonNull ImageView iconImage,
                                               @NonNull ImageView badgeImage, @NonNull RoundedImageView avatarImage,
                                               @NonNull RelativeLayout bannerLayout, @NonNull LabelsView labelsView,
                                               @NonNull TextView titleText, @NonNull TextView subtitleText,
                                               @NonNull TextView priceText, @NonNull TextView timeText,
                                               @NonNull TextView tagText, @NonNull TextView countText,
                                               @NonNull TextView statusText, @NonNull TextView extraText,
                                               @NonNull View dividerLine, @NonNull RoundedImageView coverImage) {
        this.rootLayout = rootLayout;
        this.seekBar = seekBar;
        this.contentLayout = contentLayout;
        this.ellipsizeLayout = ellipsizeLayout;
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.avatarImage = avatarImage;
        this.bannerLayout = bannerLayout;
        this.labelsView = labelsView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.timeText = timeText;
        this.tagText = tagText;
        this.countText = countText;
        this.statusText = statusText;
        this.extraText = extraText;
        this.dividerLine = dividerLine;
        this.coverImage = coverImage;
    }

    /**
     * Returns the stored root, the outermost view of the layout when built through inflate or
     * bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * parent must be non-null whenever attachToParent is true, because addView is called on it.
     */
    @NonNull
    public static LayoutItemHomePublishSingNewBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps parent's layout parameters available to the new root while inflate
        // returns that root rather than parent; bind needs the root to search and cast.
        View root = inflater.inflate(2131493281, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Tries each required id in turn against rootView and stores the id in id before every lookup,
     * so the failure path can report the one that failed. The first null ends the search, leaving
     * later ids untried. rootView must be a ConstraintLayout, or the final cast throws
     * ClassCastException.
     */
    @NonNull
    public static LayoutItemHomePublishSingNewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Every break skips the return and lands on the error path with id unchanged; the return
        // runs only after all eighteen lookups find a view.
        missingId: {
            id = 2131296385;
            AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = 2131296532;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // This id, like the divider id below, is taken from another module's R class instead
            // of a numeric literal; the lookup works identically.
            id = R.id.el_name;
            EllipsizeLayout ellipsizeLayout = ViewBindings.findChildViewById(rootView, id);
            if (ellipsizeLayout == null) {
                break missingId;
            }

            id = 2131296908;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131296918;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = 2131296952;
            RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = 2131297143;
            RelativeLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
            if (bannerLayout == null) {
                break missingId;
            }

            id = 2131297568;
            LabelsView labelsView = ViewBindings.findChildViewById(rootView, id);
            if (labelsView == null) {
                break missingId;
            }

            id = 2131297935;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131297986;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131298039;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = 2131298041;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = 2131298146;
            TextView tagText = ViewBindings.findChildViewById(rootView, id);
            if (tagText == null) {
                break missingId;
            }

            id = 2131298165;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = 2131298166;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = 2131298171;
            TextView extraText = ViewBindings.findChildViewById(rootView, id);
            if (extraText == null) {
                break missingId;
            }

            // The divider is found with the same tuigroup id used by the audition binding.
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

            // Every local is non-null at this point, so each @NonNull field of the new binding
            // holds a real view.
            return new LayoutItemHomePublishSingNewBinding((ConstraintLayout) rootView, seekBar,
                    contentLayout, ellipsizeLayout, iconImage, badgeImage, avatarImage, bannerLayout,
                    labelsView, titleText, subtitleText, priceText, timeText, tagText, countText,
                    statusText, extraText, dividerLine, coverImage);
        }
        // Example: if everything up to the label view is found but the subtitle lookup returns
        // null, id still holds the subtitle's id, and getResourceName turns it into the name
        // placed in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException carrying that name, so a layout lacking a required view
        // fails here, with the view identified, instead of through a later null access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
