/*
 * Binds a layout whose root is a RelativeLayout holding a TabLayout, a ViewPager, an image, a
 * LinearLayout and two text views. inflate builds the view tree and passes it to bind. bind looks
 * up each required child by id and either returns a binding holding all of them or throws, naming
 * the first id it did not find. The root is stored twice, as rootView and as relativeLayout, so
 * both fields point at the same view.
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
import com.tencent.qcloud.tuikit.tuichat.R;

public final class PopInviteTeamBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvTitle;

    public PopInviteTeamBinding(@NonNull RelativeLayout rootView, @NonNull TabLayout tabLayout,
            @NonNull ViewPager viewPager, @NonNull ImageView imageView,
            @NonNull LinearLayout linearLayout, @NonNull RelativeLayout relativeLayout,
            @NonNull TextView tvHint, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.relativeLayout = relativeLayout;
        this.tvHint = tvHint;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopInviteTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without being attached, so the parent can still supply layout
        // parameters; attaching is done separately below, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(2131493463, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the children in a fixed order and stops at the first one missing, so the exception
     * reports only one id even when several are absent.
     */
    @NonNull
    public static PopInviteTeamBinding bind(@NonNull View rootView) {
        // Set before every lookup, so after a break out of the labeled block it still holds the id
        // whose lookup returned null.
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

            // The root is cast rather than looked up; a root of another type fails here with a
            // ClassCastException, after the four earlier lookups have succeeded.
            RelativeLayout relativeLayout = (RelativeLayout) rootView;

            id = R.id.tv_hint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = com.tencent.qcloud.tuikit.tuigroup.R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // This line is reached only when all six lookups returned views, so every field of the
            // binding is non-null.
            return new PopInviteTeamBinding(relativeLayout, tabLayout, viewPager,
                    imageView, linearLayout, relativeLayout, tvHint, tvTitle);
        }
        // For example, if the ViewPager lookup fails, id still holds that lookup's literal value
        // and the message names that resource; getResourceName itself throws if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
