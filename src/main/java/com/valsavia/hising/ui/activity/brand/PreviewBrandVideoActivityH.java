/*
 * Shows one brand video in the landscape layout, taken from the Parcelable extra "item". After
 * super.initView(), initView reads the extras, hides the more-actions button, puts the formatted
 * duration in secondTextView and passes the intro, video URL and cover URL to the base class's
 * showVideo. The remaining overrides tell the base class which views of this layout serve as
 * status-bar spacer, player, play button and intro text.
 */
package com.valsavia.hising.ui.activity.brand;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsavia.baselibrary.bean.BrandDynamicsResultBean;
import com.valsavia.hising.databinding.ActivityPreviewBrandVideohBinding;
import com.valsavia.hising.ui.activity.PreviewVideoBaseActivity;

import cn.jzvd.JzvdStd;
import unnamed.TimeUtils;

/**
 * Preview of one brand video (Parcelable extra item; boolean extra isManager), for videos wider than tall.
 */
public class PreviewBrandVideoActivityH extends PreviewVideoBaseActivity<ActivityPreviewBrandVideohBinding> {
    public BrandDynamicsResultBean item;
    public boolean isManager;

    @Override
    public ActivityPreviewBrandVideohBinding createBinding() {
        return ActivityPreviewBrandVideohBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        super.initView();
        item = getIntent().getParcelableExtra("item");
        isManager = getIntent().getBooleanExtra("isManager", false);
        // The more-actions button has no action on this screen.
        viewBinding.clickableImageView.setVisibility(View.GONE);
        // Without an item or its properties, showVideo still runs with the intro (an empty string
        // when item is null) and null video and cover URLs, and no duration is written.
        if (item == null || item.properties == null) {
            showVideo(item == null ? "" : item.intro, null, null);
            return;
        }
        viewBinding.secondTextView.setText(TimeUtils.formatDuration(item.properties.duration));
        showVideo(item.intro, item.properties.url, item.properties.cover == null ? null : item.properties.cover.url);
    }

    @Override
    public View statusBarSpacer() {
        return viewBinding.placeholderView;
    }

    @Override
    public JzvdStd player() {
        return viewBinding.videoPlayer;
    }

    @Override
    public ImageView playButton() {
        return viewBinding.imageView;
    }

    @Override
    public TextView introText() {
        return viewBinding.firstTextView;
    }
}
