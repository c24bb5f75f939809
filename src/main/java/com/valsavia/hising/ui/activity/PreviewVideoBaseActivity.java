/*
 * Subclasses supply four views and call showVideo with the intro text, the video URL and the cover
 * URL. showVideo sets the title and status bar, fills in the intro and prepares the player without
 * starting it. Playback starts only when the play button is tapped, which also hides the button.
 * Back presses and the pause, resume and destroy lifecycle are passed to Jzvd.
 */
package com.valsavia.hising.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.hising.R;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

/**
 * Common part of the four full-screen video previews (personal and brand, landscape H and
 * portrait V): a status-bar spacer, the intro text, a play button over the poster and the
 * JiaoZi player with its lifecycle.
 */
public abstract class PreviewVideoBaseActivity<VB extends ViewBinding> extends BaseActivity<VB> {

    /**
     * Abstract view hooks: each subclass returns views from its own binding, so one showVideo
     * serves different layouts.
     */
    public abstract View statusBarSpacer();

    public abstract JzvdStd player();

    public abstract ImageView playButton();

    public abstract TextView introText();

    public final void showVideo(String intro, String videoUrl, String coverUrl) {
        setTitleWithColor("预览视频", getColor(R.color.white));
        ImmersionBar.with(this)
                .navigationBarColor(R.color.transparent).fitsSystemWindows(false).transparentStatusBar()
                .statusBarDarkFont(false, 0.2f).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
        // The content draws under the transparent status bar; the spacer takes its height.
        ViewGroup.LayoutParams params = statusBarSpacer().getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ImmersionBar.getStatusBarHeight(this);
        statusBarSpacer().setLayoutParams(params);

        introText().setText(intro);
        // With no video URL, the play button is hidden and the player is never set up, leaving
        // only the intro text.
        if (TextUtils.isEmpty(videoUrl)) {
            playButton().setVisibility(View.GONE);
            return;
        }
        player().setUp(videoUrl, "", Jzvd.SCREEN_NORMAL);
        // Without a cover URL, the poster keeps the player's default image.
        if (!TextUtils.isEmpty(coverUrl)) {
            Glide.with(this).load(coverUrl).into(player().posterImageView);
        }
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
        // A tap hides the button and starts the video set up above. This class never shows the
        // button again.
        playButton().setOnClickListener(v -> {
            playButton().setVisibility(View.GONE);
            player().startVideo();
        });
    }

    @Override
    public void onBackPressed() {
        // Lets Jzvd leave fullscreen first; only a press it did not consume closes the screen.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
    }
}
