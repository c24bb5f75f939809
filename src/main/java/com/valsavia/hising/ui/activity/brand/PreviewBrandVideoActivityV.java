/*
 * Shows one brand video in the portrait layout, taken from the Parcelable extra "item", in the
 * same way as the landscape screen but with no duration label. initView, after super.initView(),
 * reads the extras, hides the more-actions button and hands the intro, video URL and cover URL to
 * showVideo. The other overrides name this layout's status-bar spacer, player, play button and
 * intro text view for the base class.
 */
package com.valsavia.hising.ui.activity.brand;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsavia.baselibrary.bean.BrandDynamicsResultBean;
import com.valsavia.hising.databinding.ActivityPreviewBrandVideovBinding;
import com.valsavia.hising.ui.activity.PreviewVideoBaseActivity;

import cn.jzvd.JzvdStd;

/**
 * Preview of one brand video (Parcelable extra item; boolean extra isManager), for portrait or square videos.
 */
public class PreviewBrandVideoActivityV extends PreviewVideoBaseActivity<ActivityPreviewBrandVideovBinding> {
    public BrandDynamicsResultBean item;
    public boolean isManager;

    @Override
    public ActivityPreviewBrandVideovBinding createBinding() {
        return ActivityPreviewBrandVideovBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        super.initView();
        item = getIntent().getParcelableExtra("item");
        isManager = getIntent().getBooleanExtra("isManager", false);
        // The more-actions button has no action on this screen.
        viewBinding.clickableImageView.setVisibility(View.GONE);
        if (item == null || item.properties == null) {
            showVideo(item == null ? "" : item.intro, null, null);
            return;
        }

        // Reached only with non-null properties; a null cover becomes a null cover URL instead of
        // being dereferenced.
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
        return viewBinding.textView;
    }
}
