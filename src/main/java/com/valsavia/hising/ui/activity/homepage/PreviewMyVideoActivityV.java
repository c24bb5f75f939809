/*
 * Shows one of a user's videos in the portrait layout, taken from the Parcelable extra "item",
 * like the landscape screen but without a duration. initView, after super.initView(), hides pic
 * and passes the intro, video URL and cover URL to showVideo. The overrides point the base class
 * at divider, videoplayer, imageView and name.
 */
package com.valsavia.hising.ui.activity.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsavia.baselibrary.bean.DynamicsResultBean;
import com.valsavia.hising.databinding.ActivityPreviewMyvideovBinding;
import com.valsavia.hising.ui.activity.PreviewVideoBaseActivity;

import cn.jzvd.JzvdStd;

/**
 * Preview of one of a user's videos (Parcelable extra item), for portrait or square videos.
 */
public class PreviewMyVideoActivityV extends PreviewVideoBaseActivity<ActivityPreviewMyvideovBinding> {
    public DynamicsResultBean item;

    @Override
    public ActivityPreviewMyvideovBinding createBinding() {
        return ActivityPreviewMyvideovBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        super.initView();
        item = getIntent().getParcelableExtra("item");
        // The more-actions button has no action on this screen.
        viewBinding.pic.setVisibility(View.GONE);
        // With no item or no properties, showVideo gets the intro (an empty string when item is
        // null) and null URLs.
        if (item == null || item.properties == null) {
            showVideo(item == null ? "" : item.intro, null, null);
            return;
        }
        showVideo(item.intro, item.properties.url, item.properties.cover == null ? null : item.properties.cover.url);
    }

    @Override
    public View statusBarSpacer() {
        return viewBinding.divider;
    }

    @Override
    public JzvdStd player() {
        return viewBinding.videoplayer;
    }

    @Override
    public ImageView playButton() {
        return viewBinding.imageView;
    }

    @Override
    public TextView introText() {
        return viewBinding.name;
    }
}
