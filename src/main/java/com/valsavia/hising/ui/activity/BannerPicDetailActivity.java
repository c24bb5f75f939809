/*
 * Shows one image, downloaded from the "url" extra, in a zoomable SubsamplingScaleImageView scaled
 * to the screen width. Glide downloads the image to a file; once it is ready, the scale is the
 * screen width divided by the file's pixel width, read from its header. That scale sets the
 * starting state, and three times it sets the maximum zoom. The layout draws under a transparent
 * status bar, so a spacer view is sized to the status bar height.
 */
package com.valsavia.hising.ui.activity;

import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.hising.databinding.ActivityBannerPicDetailBinding;

import java.io.File;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;

public class BannerPicDetailActivity extends BaseActivity<ActivityBannerPicDetailBinding> {


    @Override
    public ActivityBannerPicDetailBinding createBinding() {
        return ActivityBannerPicDetailBinding.inflate(getLayoutInflater());
    }

    public String imageUrl;

    @Override
    public void initView() {
        super.initView();
        String title = getIntent().getStringExtra("name");
        setTitleText(title);

        ImmersionBar.with(this)
                .navigationBarColor(com.tencent.qcloud.tuikit.tuiconversation.R.color.transparent)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();
        // fitsSystemWindows(false) lets content go under the status bar; viewTop is stretched to
        // its height to keep that space clear.
        ViewGroup.LayoutParams layoutParams = viewBinding.viewTop.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ImmersionBar.getStatusBarHeight(this);
        viewBinding.viewTop.setLayoutParams(layoutParams);

        imageUrl = getIntent().getStringExtra("url");

        Glide.with(this)
                .load(imageUrl)
                .downloadOnly(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                        viewBinding.imgContent.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                        // Each scaleFor call decodes the file's bounds again. With a 1080-pixel
                        // screen and a 720-pixel image the scale is 1.5, so the maximum is 4.5.
                        viewBinding.imgContent.setMinScale(scaleFor(BannerPicDetailActivity.this, resource));
                        viewBinding.imgContent.setMaxScale(scaleFor(BannerPicDetailActivity.this, resource) * 3);
                        // Opens at the width-fit scale with source point (0,0) as the state's
                        // center and orientation 0.
                        viewBinding.imgContent.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(scaleFor(BannerPicDetailActivity.this, resource), new PointF(0, 0), 0));
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    /**
     * 计算缩放值
     */
    public final float calculateScale(File file) {
        // The float cast forces float division; an image exactly as wide as the screen gives 1.
        return getWindowManager().getDefaultDisplay().getWidth() / (float) readImageWidth(file);
    }

    /**
     * 读取图片的宽
     */
    public final float readImageWidth(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is parsed, so no bitmap is allocated and outWidth holds the pixel width.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        return options.outWidth;
    }

    public static float scaleFor(BannerPicDetailActivity act, File file) {
        return act.calculateScale(file);
    }
}
