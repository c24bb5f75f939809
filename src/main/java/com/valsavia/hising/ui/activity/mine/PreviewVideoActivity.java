/*
 * Plays the video whose address and title arrive in the url and title intent extras. initView
 * styles the bars and then calls playVideo. playVideo resets the player view, points it at the
 * address and loads a poster frame. The lifecycle overrides pass back presses, pause, resume and
 * destroy to Jzvd's static controls, so playback follows the screen's state.
 */
package com.valsavia.hising.ui.activity.mine;

import android.view.ViewGroup;
import android.view.WindowManager;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.hising.databinding.ActivityPreviewUploadBinding;
import com.valsavia.hising.ui.activity.BaseActivity;
import com.valsavia.hising.utils.MyJzvdStd;
import com.just.agentweb.R;

import unnamed.PlaybackTracker;

public class PreviewVideoActivity extends BaseActivity<ActivityPreviewUploadBinding> {
    public MyJzvdStd videoPlayer;
    public String videoUrl = "";

    @Override
    public ActivityPreviewUploadBinding createBinding() {
        return ActivityPreviewUploadBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        super.initView();
        setTitleWithColor(getIntent().getStringExtra("title"), getColor(R.color.white));
        videoUrl = getIntent().getStringExtra("url");
        toolbar.setNavigationIcon(com.valsavia.hising.R.drawable.icon_back_white);
        ImmersionBar.with(this)
                .navigationBarColor(com.tencent.qcloud.tuikit.tuiconversation.R.color.transparent).fitsSystemWindows(false).transparentStatusBar().statusBarDarkFont(false, 0.2f).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
        // Spacer sized to the status bar height, since the transparent status bar is drawn over
        // the content.
        ViewGroup.LayoutParams params1 = viewBinding.divider.getLayoutParams();
        params1.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params1.height = ImmersionBar.getStatusBarHeight(PreviewVideoActivity.this);
        viewBinding.divider.setLayoutParams(params1);
        playVideo(videoUrl);
    }

    public final void playVideo(String videoUrl) {
        videoPlayer = findViewById(com.valsavia.hising.R.id.video_player);
        // Reset first so any earlier player state is dropped before the new source is set.
        videoPlayer.reset();
        videoPlayer.setUp(videoUrl, "", 0);
        // The OSS snapshot at 1 s serves as the poster image
        Glide.with(this)
                .load(videoUrl + "?x-oss-process=video/snapshot,t_1000,m_fast")
                .centerCrop()
                .into(videoPlayer.posterImageView);
        Jzvd.setVideoImageDisplayType(0);
    }

    @Override
    public void onBackPressed() {
        // The press is consumed here whenever Jzvd.backPress() returns true. Only a false result lets the
        // screen close.
        if (Jzvd.backPress()) return;
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        PlaybackTracker.track(this, null);
        // Pausing the screen pauses the video, and onResume resumes it.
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
        // Releases every Jzvd player after the superclass teardown, once the screen is destroyed.
        Jzvd.releaseAllVideos();
    }
}
