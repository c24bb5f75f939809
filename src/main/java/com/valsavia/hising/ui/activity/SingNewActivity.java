/*
 * Plays one song's material across three ViewPager tabs (clip, whole song and an offline tab)
 * using the shared AudioPlayer4 singleton. loadMaterial fetches the material by id,
 * applyMaterialData hands it to the fragments, and observeDownload watches the download; at 100
 * percent the selected tab starts playing. While audio plays, progressTask polls the player on the
 * main Handler every progressInterval ms and pushes time and lyric progress to the visible page,
 * and completionListener restarts the finished track so it loops. The material object is shared
 * state: its per-tab progress fields are written by the poller and reset by tab switches and
 * completion.
 */
package com.valsavia.hising.ui.activity;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.baselibrary.bean.ActivityData;
import com.valsavia.baselibrary.bean.ActivityMaterials;
import com.valsavia.baselibrary.bean.Song;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.net.DataListener;
import com.valsavia.hising.databinding.ActivitySingNewBinding;
import com.valsavia.hising.model.event.AddReadEvent;
import com.valsavia.hising.model.event.FinishCurrentEvent;
import com.valsavia.hising.model.resp.DownloadResp;
import com.valsavia.hising.ui.adapter.TabFragmentSingAdapter;
import com.valsavia.hising.ui.fragment.sing.OfflineSongFragment;
import com.valsavia.hising.ui.fragment.sing.SingNewFragment;
import com.valsavia.hising.viewmodels.ActivityViewModel;
import com.valsavia.hising.viewmodels.MaterialViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.AudioPlayer4;
import unnamed.BaseBindingActivity;
import com.bumptech.glide.request.RequestOptions;
import jp.wasabeef.glide.transformations.BlurTransformation;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import org.greenrobot.eventbus.Subscribe;
import unnamed.EventTracker;
import unnamed.MaterialHelper;
import unnamed.TimeUtils;
import unnamed.ToastUtils;
import unnamed.UiHelper;

/**
 * Registered as an ARouter route; the screen reads an activityId extra and an optional
 * activityList of ActivityData from its intent.
 */
@Route(path = "/ui/activity/SingNewActivity")
public class SingNewActivity extends BaseBindingActivity<ActivitySingNewBinding> {
    public MaterialViewModel materialViewModel;
    /**
     * Supplies the download LiveData used by observeDownload and the fetchActivityString call made
     * on every play start and loop.
     */
    public ActivityViewModel activityViewModel;
    /*
     * 每首歌曲独有的 id
     * */
    public String activityId = "";
    /*
     * 单前界面包含的活动素材
     * */
    public ActivityMaterials material;
    /**
     * Title order must match the fragment order built in initView; positions 0, 1 and 2 mean clip,
     * whole and offline throughout this class.
     */
    public List<String> tabTitles = new ArrayList<>();

    public TabFragmentSingAdapter tabAdapter;
    /**
     * Built in applyMaterialData; playClipAudio and playWholeAudio do nothing while it is null, so
     * playback cannot start before material data is applied.
     */
    public Song song;
    /**
     * Created while the activity is constructed on the main thread, so progressTask runs on the UI
     * thread and may touch views directly.
     */
    public final Handler handler = new Handler();
    /**
     * Polling period in milliseconds for progressTask.
     */
    public long progressInterval= 100;
    /**
     * All three fragments live as long as the activity; the two sing fragments get their arguments
     * from buildBundle in initView.
     */
    public SingNewFragment clipFragment = new SingNewFragment();
    public SingNewFragment wholeFragment = new SingNewFragment();
    public OfflineSongFragment offlineFragment = new OfflineSongFragment();

    /**
     * Songs the user can move through; its indexes are the positions passed to the fragments, and
     * removeCurrentItem shrinks it when a material is unavailable.
     */
    public ArrayList<ActivityData> activityList = new ArrayList<>();

    @Override
    public ActivitySingNewBinding createBinding() {
        return ActivitySingNewBinding.inflate(getLayoutInflater());
    }

    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void initData() {
        super.initData();
        materialViewModel = new ViewModelProvider(this).get(MaterialViewModel.class);
        activityViewModel = new ViewModelProvider(this).get(ActivityViewModel.class);
        // Fetches only when activityId is already non-empty at this point; TextUtils.isEmpty also
        // treats null as empty.
        if(!TextUtils.isEmpty(activityId))
        loadMaterial(activityId);
        // Makes the hardware volume keys adjust the music stream while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }


    @Override
    public void initView() {
        // 沉浸式
        ImmersionBar.with(this)
                .navigationBarColor(com.tencent.qcloud.tuikit.tuiconversation.R.color.transparent)
                .fullScreen(true)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true, .2f)
                .init();
        // Cleared first so a repeated initView does not duplicate the three titles.
        tabTitles.clear();
        tabTitles.add(getString(R.string.clip));
        tabTitles.add(getString(R.string.whole));
        tabTitles.add(getString(R.string.no_connection));

        // 获取底部导航栏高度
        int navigationBarHeight = ImmersionBar.getNavigationBarHeight(this);

        // 设置底部填充区域高度
        LinearLayout.LayoutParams params =
                (LinearLayout.LayoutParams) viewBinding.bottomPaddingView.getLayoutParams();
        // The layout is full screen and drawn under the navigation bar, so this spacer takes its
        // height to keep content above it.
        params.height = navigationBarHeight;
        viewBinding.bottomPaddingView.setLayoutParams(params);

        UiHelper.init();
        toolbar.setNavigationIcon(R.mipmap.ic_back); // 返回按钮
        // 获取传递的参数
        Intent intent = getIntent();
        if(intent != null){
            // May be null when the extra is missing.
            activityId = intent.getStringExtra("activityId");
            // 获取列表数据
            ArrayList<ActivityData> activityList = intent.getParcelableArrayListExtra("activityList");
            if(activityList != null){
                // 使用传递的列表数据
                this.activityList.clear();
                this.activityList.addAll(activityList);
            }else{
                // Without a passed list, a one-entry list holding just the id still gives the
                // fragments one item to show.
                ActivityData data = new ActivityData();
                data.id = activityId;
                this.activityList.clear();
                this.activityList.add(data);
            }
        }
        // Bundles are built only after activityList is filled, because buildBundle copies its
        // current entries; building earlier would send an empty list.
        Bundle clipBundle = buildBundle(true);
        clipFragment.setArguments(clipBundle);
        Bundle wholeBundle = buildBundle(false);
        wholeFragment.setArguments(wholeBundle);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(clipFragment);
        fragments.add(wholeFragment);
        fragments.add(offlineFragment);
        tabAdapter = new TabFragmentSingAdapter(getSupportFragmentManager(), fragments,tabTitles);
        viewBinding.layoutVp.setAdapter(tabAdapter);
        // 设置选项卡和视图页
        viewBinding.audioTabLayout.setupWithViewPager(viewBinding.layoutVp);

        // 为每个选项卡设置自定义视图
        for (int i = 0; i < tabTitles.size(); i++) {
            // setupWithViewPager has just created one tab per adapter page, so getTabAt returns a
            // tab for each of the three titles.
            TabLayout.Tab tab = viewBinding.audioTabLayout.getTabAt(i);
            View customTab = getLayoutInflater().inflate(R.layout.layout_tab_view, viewBinding.audioTabLayout, false);
            TextView textView = customTab.findViewById(R.id.tv_tab_text);
            textView.setText(tabTitles.get(i));
            View indicatorView = customTab.findViewById(R.id.tabIndicatorView);
            // Only the initial state; tab 0 starts looking selected, and the listener below keeps
            // colors and indicator in step afterwards.
            if (i == 0) {
                indicatorView.setVisibility(View.VISIBLE);
            } else {
                indicatorView.setVisibility(View.INVISIBLE);
            }
            if (i == 0) {
                textView.setTextColor(getResources().getColor(com.just.agentweb.R.color.white));
            }else{
                textView.setTextColor(getResources().getColor(R.color.cl_AEB0B3));
            }
            // 为 Tab 设置 Tag 标记
            customTab.setTag(i);
            tab.setCustomView(customTab);
        }
        // Swaps text color and indicator visibility between the newly selected and the unselected
        // tab's custom view.
        viewBinding.audioTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null) {
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        TextView textView = customView.findViewById(R.id.tv_tab_text);
                        textView.setTextColor(getResources().getColor(com.just.agentweb.R.color.white));
                        customView.findViewById(R.id.tabIndicatorView).setVisibility(View.VISIBLE);
                    }
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null) {
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        TextView textView = customView.findViewById(R.id.tv_tab_text);
                        textView.setTextColor(getResources().getColor(R.color.cl_AEB0B3));
                        customView.findViewById(R.id.tabIndicatorView).setVisibility(View.INVISIBLE);
                    }
                }

            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // 选项卡重新选择
            }
        });
        // With three pages, a limit of 2 keeps every page attached whichever one is shown, so the
        // activity can call into any fragment's views.
        viewBinding.layoutVp.setOffscreenPageLimit(2);
        viewBinding.layoutVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // 页面滑动中触发
            }

            // Records currentTab, which completionListener and removeCurrentItem read, then
            // redraws the header for the new page.
            @Override
            public void onPageSelected(int position) {
                // 页面切换时触发
                currentTab = position;
                // This callback already runs on the UI thread, where runOnUiThread executes the
                // task at once.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateTabUi(position);
                    }
                });
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // 页面滚动状态改变时触发  0:页面静止 1:页面正在滑动 2:滑动后页面沉淀
            }
        });
    }


    /**
     * Redraws the header and restarts playback for the chosen page; it does nothing until a
     * material has been loaded.
     */
    public final void updateTabUi(int position){
        if(material == null)return;
        switch (position){
            // No break: the clip case falls into the whole-song block, which then branches on
            // position.
            case 0:
                // 片段素材
            case 1:
                // 全部素材
                viewBinding.getRoot().setBackgroundResource(R.mipmap.bg_default_material);
                toolbar.setNavigationIcon(R.mipmap.ic_back); // 返回按钮
                // 加载封面图
                Glide.with(this)
                        .load(material.cover)
                        .placeholder(R.mipmap.bg_default_material)
                        .apply(RequestOptions.bitmapTransform( new BlurTransformation(23, 10)))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(viewBinding.imgSingSong);
                viewBinding.audioClip.setVisibility(View.VISIBLE);
                int defultColor = ContextCompat.getColor(this, com.just.agentweb.R.color.white);
                int selectColor = ContextCompat.getColor(this, R.color.cl_FF253C);
                viewBinding.audioTabLayout.setTabTextColors(selectColor, defultColor);
                // 重置进度
                material.progress = 0;
                material.currentClipSongProgress = 0;
                material.currentWholeSongProgress = 0;
                // A downloaded file plays from the start at once; otherwise the fragment only
                // refreshes its item and playback waits for onDownloadProgress.
                if(material.downloadFinish){
                    if(position == 0){
                        AudioPlayer4.getInstance().playWithListener(material.clipPath,completionListener);
                        reportListenEvent("part");
                        clipFragment.showPlayingState();
                        // The file already exists, so the same bar that shows download percent is
                        // set to full.
                        clipFragment.updateProgress(100);
                    }else{
                        AudioPlayer4.getInstance().playWithListener(material.path,completionListener);
                        reportListenEvent("full");
                        wholeFragment.showPlayingState();
                        wholeFragment.updateProgress(100);
                    }
                }else{
                    if(position == 0){
                        clipFragment.refreshCurrentItem();
                    }else{
                        wholeFragment.refreshCurrentItem();
                    }
                }
                // Polling starts only once audio is playing; startProgressUpdates ignores a call
                // while already running.
                if(material.downloadFinish){
                    startProgressUpdates();
                }
                // Leaving the offline page resets its player controls.
                offlineFragment.resetPlayerUi();
                break;
            default:
                // The offline page pauses any playing track and shows a plain white header with a
                // fixed cover image.
                if(AudioPlayer4.getInstance().isPlaying()){
                    AudioPlayer4.getInstance().pause();
                }
                // 无网连接
                viewBinding.getRoot().setBackgroundResource(com.just.agentweb.R.color.white);
                toolbar.setNavigationIcon(R.mipmap.ic_back); // 返回按钮
                // 加载封面图
                Glide.with(this)
                        .load(R.mipmap.icon_no_song_cover)
                        .into(viewBinding.imgSingSong);
                viewBinding.audioClip.setVisibility(View.GONE);
                viewBinding.audioTabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.cl_383A3D),
                        ContextCompat.getColor(this, R.color.black));
                break;
        }
    }

    /**
     * Any type other than "full" is recorded as a clip listen; material must be non-null. Here the
     * time goes in the third argument, while completionListener passes it in the fourth.
     */
    public final void reportListenEvent(String type){
        if(type.equals("full")){
            EventTracker.getInstance().track("listen_entire",material.id, TimeUtils.getCurrentTime(),"");
        }else{
            EventTracker.getInstance().track("listen_clip",material.id, TimeUtils.getCurrentTime(),"");
        }
    }
    /**
     * Stops polling and pauses the shared player, then shows the paused state on the visible sing
     * page; the offline page gets no call here.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopProgressUpdates();
        AudioPlayer4.getInstance().pause();
        int item = viewBinding.layoutVp.getCurrentItem();
        if(item == 0){
            clipFragment.showPausedState();
        }else if(item == 1){
            wholeFragment.showPausedState();
        }
    }



    /**
     * Switches to another material at the given list position, updates both sing fragments and the
     * offline tab, and starts watching its download.
     */
    public void showMaterial(ActivityMaterials material,int position){
        this.material = material;
        clipFragment.selectItem(true,position);
        wholeFragment.selectItem(false,position);
        offlineFragment.setMaterials(this.material);
        setTitleText(this.material.song_name);
        Glide.with(this)
                .load(material.cover)
                .placeholder(R.mipmap.bg_default_material)
                .apply(RequestOptions.bitmapTransform( new BlurTransformation(23, 10)))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(viewBinding.imgSingSong);
        observeDownload();
    }

    /**
     * Guard so only one progressTask chain is ever posted at a time.
     */
    public boolean progressRunning = false;
    /**
     * Changed only in onPageSelected; 0 matches the page shown first.
     */
    public int currentTab = 0;
    /**
     * Each run reads the visible page, computes percent played and pushes it to that page, then
     * posts itself again, so it repeats until stopProgressUpdates removes it.
     */
    public Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            int position = viewBinding.layoutVp.getCurrentItem();
            if(position == 0){
                int currentDuration = AudioPlayer4.getInstance().getCurrentPosition();
                final int totalDuration = AudioPlayer4.getInstance().getDuration();
                // Clamp keeps progress at or below 100.
                if (currentDuration > totalDuration) {
                    currentDuration = totalDuration;
                }
                // Example: 45,000 ms into a 180,000 ms track gives 25. With a zero duration the
                // clamp makes current 0, 0/0 is NaN and Math.round(NaN) is 0.
                int progress = Math.round(currentDuration * 100.0f / totalDuration);
                // Progress never moves backwards here: if the player reports less than the stored
                // percent, it is seeked forward to the stored point; otherwise the stored value
                // advances.
                if (progress < material.currentClipSongProgress) {
                    int seekTo =percentToMs(material.currentClipSongProgress);
                    AudioPlayer4.getInstance().seek(seekTo);
                    progress = material.currentClipSongProgress;
                } else {
                    material.currentClipSongProgress = progress;
                }

                clipFragment.updateTime(currentDuration);
                clipFragment.updateLyricProgress(currentDuration,progress);
            }else if(position == 1){
                int currentDuration = AudioPlayer4.getInstance().getCurrentPosition();
                final int totalDuration = AudioPlayer4.getInstance().getDuration();

                if (currentDuration > totalDuration) {
                    currentDuration = totalDuration;
                }

                int progress = Math.round(currentDuration * 100.0f / totalDuration);

                if (progress < material.currentWholeSongProgress) {
                    int seekTo =percentToMs(material.currentWholeSongProgress);
                    AudioPlayer4.getInstance().seek(seekTo);
                    progress = material.currentWholeSongProgress;
                } else {
                    material.currentWholeSongProgress = progress;
                }

                wholeFragment.updateTime(currentDuration);
                wholeFragment.updateLyricProgress(currentDuration,progress);
            }else if(position == 2){
                offlineFragment.syncPlaybackTime();
                offlineFragment.updateSeekBarProgress();
            }
            // 每隔指定时间执行一次
            handler.postDelayed(this, progressInterval);
        }
    };
    /**
     * Converts a percent of the current track to milliseconds, e.g. 30 percent of 200,000 ms is
     * 60,000.
     */
    public int percentToMs(int percent) {
        return Math.round((AudioPlayer4.getInstance().getDuration() * percent) / 100.0f);
    }
    /**
     * Clears the stored clip progress so progressTask stops seeking back to the old point.
     */
    public void resetClipProgress(){
        material.currentClipSongProgress = 0;
    }

    /**
     * Clears the stored whole-song progress for the same reason.
     */
    public void resetWholeProgress(){
        material.currentWholeSongProgress = 0;
    }


    // 启动进度更新
    public void startProgressUpdates() {
        // A second start would post a second chain and double the polling rate.
        if(progressRunning)return ;
        progressRunning = true;
        // The first update happens one interval later, not immediately.
        handler.postDelayed(progressTask, progressInterval);
    }

    // 停止进度更新
    public void stopProgressUpdates() {
        progressRunning = false;
        // Removes any pending run, so the self-posting chain ends here.
        handler.removeCallbacks(progressTask);
    }
    @Override
    public void onDestroy() {
        // Stops the shared player before teardown so audio does not outlive the screen.
        AudioPlayer4.getInstance().stop();
        super.onDestroy();
    }

    /**
     * Passes the clip flag and the current material, which may still be null, under the
     * "activityData" key.
     */
    public void openOnlineActivity(boolean clip){
        Intent intent = new Intent(this, SingOnlineActivity.class);
        intent.putExtra("clip",clip);
        intent.putExtra("activityData",material);
        startActivity(intent);
    }

    /**
     * Plays song.path, which onDownloadProgress points at clipPath once the download reaches 100.
     */
    public final void playClipAudio(){
        if(song != null){
            AudioPlayer4.getInstance().playWithListener(song.path,completionListener);
            reportListenEvent("part");
            clipFragment.showPlayingState();
            startProgressUpdates();
            postAddRead();
        }
    }
    /**
     * Checks song like the clip version but plays material.path, the whole track.
     */
    public final void playWholeAudio(){
        if(song != null){
            AudioPlayer4.getInstance().playWithListener(material.path,completionListener);
            reportListenEvent("full");
            wholeFragment.showPlayingState();
            startProgressUpdates();
            postAddRead();
        }
    }

    /**
     * Loops the finished track: resets the current tab's stored progress and time display, replays
     * the same path from 0, refreshes activity data, restarts polling and records a listen. On the
     * offline tab neither branch runs, type stays empty and the else branch records a clip listen.
     */
    public MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Polling is paused while the track is restarted and resumed a few lines below.
            stopProgressUpdates();
            String type = "";
            if(currentTab == 0){
                material.currentClipSongProgress = 0;
                clipFragment.updateTime(0);
                clipFragment.updateSeekBar(0);
                AudioPlayer4.getInstance().playWithListener(material.clipPath,completionListener);
                type = "part";
            }else if(currentTab == 1){
                material.currentWholeSongProgress = 0;
                wholeFragment.updateTime(0);
                wholeFragment.updateSeekBar(0);
                AudioPlayer4.getInstance().playWithListener(material.path,completionListener);
                type = "full";
            }
            AudioPlayer4.getInstance().seek(0);
            activityViewModel.fetchActivityString(material.id);
            startProgressUpdates();
            if(type.equals("full")){
                EventTracker.getInstance().track("listen_entire",material.id, "",TimeUtils.getCurrentTime());
            }else{
                EventTracker.getInstance().track("listen_clip",material.id,"", TimeUtils.getCurrentTime());
            }
        }
    };


    /**
     * Does nothing until a material is loaded; otherwise refreshes activity data and posts an
     * ADD_READ event carrying the material id on LiveEventBus.
     */
    public final void postAddRead(){
        if(material != null){
            activityViewModel.fetchActivityString(material.id);
            LiveEventBus.get("ADD_READ", AddReadEvent.class).post(new AddReadEvent(material.id));
        }
    }

    /**
     * Any posted FinishCurrentEvent closes this screen.
     */
    @Subscribe
    public void onEvent(FinishCurrentEvent event){
        finish();
    }

    /***
     * 按 id 请求素材数据
     */
    public void loadMaterial(String id) {
        // Stored first so that, if the material turns out unusable, removeCurrentItem removes this
        // id.
        this.activityId = id;
        ApiClient.getNewInstance().getActivityMaterials(id, new DataListener<ActivityMaterials>() {
            @Override
            public void onDataReturn(BaseEvent<ActivityMaterials> event) {
                // Only code 200 is handled; other responses leave the screen unchanged.
                if (200 == event.code) {
                    // Status 1 means the material is usable; any other status shows a toast and
                    // drops the item.
                    if(event.data.status == 1){
                        // The cover is skipped on the offline tab, which shows its own fixed
                        // image.
                        if(viewBinding.audioTabLayout.getSelectedTabPosition() != 2){
                            // 加载封面图
                            Glide.with(SingNewActivity.this)
                                    .load(event.data.cover)
                                    .placeholder(R.mipmap.bg_default_material)
                                    .apply(RequestOptions.bitmapTransform( new BlurTransformation(23, 10)))
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .into(viewBinding.imgSingSong);
                        }
                        // Both progress bars start from 0 for the new material's download.
                        clipFragment.updateProgress(0);
                        wholeFragment.updateProgress(0);
                        SingNewActivity.this.material = event.data;
                        SingNewActivity.this.material.isRequest = true;
                        // applyMaterialData must run before observeDownload because
                        // onDownloadProgress writes song.path, and song is created there.
                        applyMaterialData();
                        observeDownload();
                    }else{
                        ToastUtils.getInstance().show(getString(R.string.no_material));
                        removeCurrentItem();
                    }
                }
            }
        });
    }



    /**
     * Runs MaterialHelper on the material before building song from its clipPath and lyric, then
     * finds the material's index in activityList; an id not found falls back to position 0.
     */
    public final void applyMaterialData() {
        MaterialHelper.handle(material);
        song = new Song(material.id,material.song_name,material.cover,material.clip_lyric,material.clipPath,-1);
        material.isRequest = true;
        setTitleText(material.song_name);
        int position = 0;
        for (int i = 0; i < activityList.size(); i++) {
            if(activityList.get(i).id.equals(material.id)){
                position = i;
                break;
            }
        }
        clipFragment.replaceMaterial(material, position);
        wholeFragment.replaceMaterial(material,position);
        offlineFragment.setMaterials(material);
    }

    public void observeDownload() {
        // Observed with this activity as lifecycle owner, so updates stop when it is destroyed;
        // each call adds a new observation.
        activityViewModel.downloadMaterials(material).observe(this,resp -> {
            onDownloadProgress(resp);
        });
    }
    private void onDownloadProgress(DownloadResp resp) {
        // Responses for any other material id are ignored, so an older download cannot update the
        // current screen.
        if(resp.id.equals(material.id)){
            // A negative progress value is treated as a failed download and closes the screen.
            if(resp.downloadProgress >= 0){
                // 下载进度先暂存在素材对象中
                material.downloadProgress = resp.downloadProgress;
                clipFragment.updateProgress(resp.downloadProgress);
                wholeFragment.updateProgress(resp.downloadProgress);
                // 下载进度完成
                if (resp.downloadProgress == 100) {
                    material.downloadFinish = true;
                    song.path = material.clipPath;
                    if(viewBinding.audioTabLayout.getSelectedTabPosition() == 0){
                        playClipAudio();
                    }else if(viewBinding.audioTabLayout.getSelectedTabPosition() == 1){
                        playWholeAudio();
                    }
                }
            }else{
                finish();
            }
        }
    }

    /**
     * With one item or none left there is nothing to move to, so the screen closes; otherwise the
     * failed id is dropped from both fragments and the current page opens its current item.
     */
    public final void removeCurrentItem(){
        if(activityList == null || activityList.size() <= 1){
            finish();
            return ;
        }
        for (ActivityData item : activityList) {
            if(item.id.equals(activityId)){
                clipFragment.removeMaterial(activityId);
                wholeFragment.removeMaterial(activityId);
                if(currentTab == 0){
                    clipFragment.openCurrentSing();
                }else if(currentTab == 1){
                    wholeFragment.openCurrentSing();
                }
                activityList.remove(item);
                // Breaking right after remove is required; continuing the for-each over the
                // modified list would throw ConcurrentModificationException.
                break;
            }
        }
    }

    /**
     * Each sing fragment gets the clip flag and its own fresh ActivityMaterials copies built from
     * activityList.
     */
    public final Bundle buildBundle(boolean clip){
        Bundle bundle = new Bundle();
        bundle.putBoolean("clip",clip);
        ArrayList<ActivityMaterials> list = new ArrayList<>();
        list.clear();
        for (ActivityData source : activityList) {
            ActivityMaterials target = new ActivityMaterials();
            copyActivityData(source, target);
            list.add(target);
        }
        bundle.putParcelableArrayList("activityList",list);
        return bundle;
    }

    /***
     * 通过复制引用使用遍历赋值元素
     */
    public final void copyActivityData(ActivityData source, ActivityMaterials target) {
        // Copies only id, name, collection flag, lyrics and cover; other target fields keep their
        // defaults.
        target.id = source.id;
        target.song_name = source.songName;
        // Any is_collection value other than 1 becomes 0.
        if(source.is_collection== 1){
            target.is_collection = 1;
        }else{
            target.is_collection = 0;
        }
        target.lyric = source.lyric;
        target.clip_lyric = source.clipLyric;
        target.cover = source.cover;
    }
}
