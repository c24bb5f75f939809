/*
 * Binds a layout whose root is a ConstraintLayout by keeping thirteen of its descendant views in
 * final fields. inflate builds the tree detached, adds it to the parent only when asked, and
 * passes the root to bind, which finds each view by id in a fixed order. If a view is missing, the
 * lookups stop and an exception naming that view is raised. Otherwise the binding is built once
 * and its fields never change.
 */
package com.valsavia.hising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.labels.LabelsView;
import com.google.android.flexbox.FlexboxLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class LayoutItemHomePublishSingBinding implements ViewBinding {
    /**
     * The root given to the constructor; bind supplies the inflated view itself, cast to
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Each field from here on is final and set only by the constructor; when built through bind,
     * every one is a non-null descendant of rootLayout.
     */
    @NonNull
    public final AppCompatSeekBar seekBar;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FlexboxLayout flexLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final RoundedImageView avatarImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final RoundedImageView coverImage;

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
    public final RoundedImageView thumbImage;

    /**
     * Stores each argument in the field of the same name, with no lookup or checking of its own.
     */
    public LayoutItemHomePublishSingBinding(@NonNull ConstraintLayout rootLayout,
                                            @NonNull AppCompatSeekBar seekBar, @NonNull ConstraintLayout contentLayout,
                                            @NonNull FlexboxLayout flexLayout, @NonNull ImageView iconImage,
                                            @NonNull RoundedImageView avatarImage, @NonNull ImageView badgeImage,
                                            @NonNull RoundedImageView coverImage, @NonNull LabelsView labelsView,
                                            @NonNull TextView titleText, @NonNull TextView subtitleText,
                                            @NonNull TextView priceText, @NonNull TextView timeText,
                                            @NonNull RoundedImageView thumbImage) {
        this.rootLayout = rootLayout;
        this.seekBar = seekBar;
        this.contentLayout = contentLayout;
        this.flexLayout = flexLayout;
        this.iconImage = iconImage;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.coverImage = coverImage;
        this.labelsView = labelsView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.timeText = timeText;
        this.thumbImage = thumbImage;
    }

    /**
     * Returns the stored root to fulfil ViewBinding.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is then called on it.
     */
    @NonNull
    public static LayoutItemHomePublishSingBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false lets parent supply layout parameters while still
        // returning the new root, which is what bind must receive.
        View root = inflater.inflate(2131493280, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches rootView for each required id in turn and records the current id before each
     * lookup, so the error path knows which one failed. rootView must be a ConstraintLayout for
     * the final cast to succeed.
     */
    @NonNull
    public static LayoutItemHomePublishSingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // A break from any check leaves the block with id unchanged; the return inside it runs
        // only when all thirteen lookups succeed.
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

            id = 2131296747;
            FlexboxLayout flexLayout = ViewBindings.findChildViewById(rootView, id);
            if (flexLayout == null) {
                break missingId;
            }

            id = 2131296918;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131296952;
            RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = 2131296953;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = 2131297022;
            RoundedImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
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

            id = 2131298039;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131298041;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = 2131298146;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = 2131298304;
            RoundedImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbImage == null) {
                break missingId;
            }

            // All locals are non-null here, matching the @NonNull fields.
            return new LayoutItemHomePublishSingBinding((ConstraintLayout) rootView, seekBar,
                    contentLayout, flexLayout, iconImage, avatarImage, badgeImage, coverImage,
                    labelsView, titleText, subtitleText, priceText, timeText, thumbImage);
        }
        // Example: if the LabelsView lookup returns null, id still holds that view's id, and
        // getResourceName turns it into the name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, so the layout mismatch surfaces at bind time rather
        // than on first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
