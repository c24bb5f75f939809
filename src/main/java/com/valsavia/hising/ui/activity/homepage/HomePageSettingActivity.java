/*
 * Settings screen with three rows, each of which opens the current user's album, sound or video
 * activity. initView reads the user info once and then attaches the click handlers. Each open
 * method passes that user's id as a String extra named "intent_id".
 */
package com.valsavia.hising.ui.activity.homepage;

import android.content.Intent;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.ActivityHomepageSettingBinding;

import unnamed.BaseBindingActivity;
import unnamed.UserInfoManager;

/**
 * ClassName: HomePageSettingActivity
 * Description: 主页设置页面，包含相册、录音、视频入口
 */
public class HomePageSettingActivity extends BaseBindingActivity<ActivityHomepageSettingBinding> {
    /**
     * Read once in initView before the listeners are set, so the open methods use this snapshot
     * rather than rereading the user info.
     */
    public UserInfoData userInfo;

    @Override
    public void initView() {
        super.initView();
        setTitleText(getString(R.string.mine_video_album_setting));
        // titleBar pads liEditArea so that it sits below the transparent status bar.
        ImmersionBar.with(this)
                .navigationBarColor(com.tencent.qcloud.tuikit.tuiconversation.R.color.transparent)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .titleBar(viewBinding.liEditArea)
                .statusBarDarkFont(true, 0.2f)
                .init();
        userInfo = UserInfoManager.getUserInfo();
        setupItemListener();
    }

    private void setupItemListener() {
        // The image row opens the album, the profile row opens sound, and the advance row opens
        // video.
        viewBinding.rlImageSetting.setOnClickListener(this::onAlbumClick);
        viewBinding.rlProfileSetting.setOnClickListener(this::onSoundClick);
        viewBinding.rlAdvanceSetting.setOnClickListener(this::onVideoClick);
    }

    private void onAlbumClick(View view){
        openAlbum();
    }

    private void onSoundClick(View view){
        openSound();
    }

    private void onVideoClick(View view){
        openVideo();
    }

    public final void openAlbum(){
        Intent intent = new Intent(this, MyAlbumActivity.class);
        // The id is turned into a string by concatenating it, so the receiving activity must read
        // "intent_id" as a String.
        intent.putExtra("intent_id", "" + userInfo.id);
        startActivity(intent);
    }
    public final void openSound(){
        Intent intent = new Intent(this, MySoundActivity.class);
        intent.putExtra("intent_id", "" + userInfo.id);
        startActivity(intent);
    }
    public final void openVideo(){
        Intent intent = new Intent(this, MyVideoActivity.class);
        intent.putExtra("intent_id", "" + userInfo.id);
        startActivity(intent);
    }

    @Override
    public ActivityHomepageSettingBinding createBinding() {
        return ActivityHomepageSettingBinding.inflate(getLayoutInflater());
    }
}
