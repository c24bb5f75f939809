/*
 * Reads the jump_type extra in initView, then in initData asks the server for the config list with
 * that identifier and uses its first item. The item's name becomes the white title, and its
 * content, when present, is set up as the video in the Jzvd player with a snapshot frame as the
 * poster. Back presses, pause, resume and destroy are passed to Jzvd, so fullscreen is exited
 * first and playback follows the screen's lifecycle.
 */
package com.valsavia.hising.ui.activity;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.baselibrary.bean.IdentifierConfigResp;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.ActivityPreviewUploadBinding;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jzvd.Jzvd;
import unnamed.ApiClient;

/**
 * Shows the how-to-upload video. The String extra jump_type ("upload_manual_wechat" or
 * "upload_manual_pc") is the identifier of the provider config whose first entry holds the
 * title (name) and the video URL (content).
 */
public class PreviewUploadActivity extends BaseActivity<ActivityPreviewUploadBinding> {
    public String jumpType;

    @Override
    public ActivityPreviewUploadBinding createBinding() {
        return ActivityPreviewUploadBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        super.initView();
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        ImmersionBar.with(this)
                .navigationBarColor(R.color.transparent).fitsSystemWindows(false).transparentStatusBar()
                .statusBarDarkFont(false, 0.2f).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
        // The content draws under the transparent status bar; the divider takes its height.
        ViewGroup.LayoutParams params = viewBinding.divider.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ImmersionBar.getStatusBarHeight(this);
        viewBinding.divider.setLayoutParams(params);
        // Read here so initData can use it; when the extra is missing or empty, initData skips the
        // request.
        jumpType = getIntent().getStringExtra("jump_type");
    }

    @Override
    public void initData() {
        super.initData();
        if (TextUtils.isEmpty(jumpType)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("identifier", jumpType);
        ApiClient.getNewInstance().identifierConfig(params, event -> onManualLoaded(event));
    }

    public final void onManualLoaded(BaseEvent event) {
        // The checks run left to right, so the list casts happen only once data is present. An
        // empty list or a null first item leaves the screen without a title or video.
        if (event.code == 200 && event.data != null && !((List) event.data).isEmpty()
                && ((List) event.data).get(0) != null) {
            IdentifierConfigResp manual = (IdentifierConfigResp) ((List) event.data).get(0);
            setTitleWithColor(manual.name, getColor(R.color.white));
            if (!TextUtils.isEmpty(manual.content)) {
                playVideo(manual.content);
            }
        }
    }

    public final void playVideo(String videoUrl) {
        // Sets the URL up for inline playback with an empty title.
        viewBinding.videoPlayer.setUp(videoUrl, "", Jzvd.SCREEN_NORMAL);
        // The OSS snapshot at 1 s serves as the poster image.
        Glide.with(this)
                .load(videoUrl + "?x-oss-process=video/snapshot,t_1000,m_fast")
                .centerCrop()
                .into(viewBinding.videoPlayer.posterImageView);
        // This setter is static, so it applies to all Jzvd players in the process, not only this
        // one.
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when it consumed the press, for example by leaving
        // fullscreen, and then the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the player when the screen is left; goOnPlayOnResume continues it on return.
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
        // Releases all Jzvd players, not only this screen's player.
        Jzvd.releaseAllVideos();
    }
}
