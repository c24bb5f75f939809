/*
 * Previews one audio item passed in the intent extra "item": it shows the cover, intro and
 * duration, and plays, pauses and seeks the sound through the shared AudioPlayer3 singleton. A
 * Handler re-posts progressRunnable every 300 ms to move the seek bar and elapsed time while
 * playing. The play click, seek-bar drag, completion listener, onPause and the network-loss
 * callback all change the same soundItem fields (isPlaying, progress, currentDuration), so these
 * fields tie the paths together. Separately, report categories are fetched at start; the menu then
 * opens a form whose chosen category and text are submitted for this item's id.
 */
package com.valsavia.hising.ui.activity.brand;

import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.baselibrary.bean.BrandDynamicsResultBean;
import com.valsavia.baselibrary.bean.IdentifierBeanResp;
import com.valsavia.baselibrary.bean.IdentifierConfigResp;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.bean.UserReportBean;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.hising.databinding.ActivityPreviewSoundBinding;
import com.valsavia.hising.ui.activity.BaseActivity;
import com.tencent.qcloud.tuikit.tuichat.ui.page.ReportAdapter;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppContextHolder;
import unnamed.ApiClient;
import unnamed.AudioPlayer3;
import unnamed.DensityUtil;
import unnamed.PopupDialog;
import unnamed.TimeUtils;
import unnamed.ToastUtils;
import unnamed.UserInfoManager;

public class PreviewBrandSoundActivity extends BaseActivity<ActivityPreviewSoundBinding> {

    /**
     * Built during construction on the main thread, so the progress updates it posts run on the UI
     * thread.
     */
    private final Handler handler = new Handler();
    /**
     * Used both as the first delay and as the repost delay, so the seek bar refreshes about three
     * times per second.
     */
    private final long updateIntervalMs = 300; // progress update interval

    /**
     * Read from the intent in initView; later code reads its fields without null checks. progress
     * is a percent (0–100) and currentDuration is in milliseconds.
     */
    private BrandDynamicsResultBean soundItem;
    private ConnectivityManager connectivityManager;
    /**
     * Volatile because the network callback writes it off the UI thread while the play click reads
     * it on the UI thread. It starts true so play works before any callback arrives.
     */
    private volatile boolean isNetworkAvailable = true;
    private boolean isOwnBrand;


    /**
     * Filled by onReportConfigLoaded and shared by reference with the ReportAdapter and the submit
     * handler, so checking an item in the grid is what the submit reads.
     */
    private List<UserReportBean> reportData = new ArrayList<>();

    @Override
    public ActivityPreviewSoundBinding createBinding() {
        return ActivityPreviewSoundBinding.inflate(getLayoutInflater());
    }

    /**
     * onAvailable only restores the flag and never resumes playback; onLost pauses and resets the
     * UI as onPause does.
     */
    private ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            isNetworkAvailable = true;
        }

        @Override
        public void onLost(Network network) {
            isNetworkAvailable = false;
            // Network callbacks arrive on a system thread, so toast, player and view changes are
            // posted to the UI thread.
            runOnUiThread(() -> {
                ToastUtils.getInstance().show(AppContextHolder.getContext().getString(R.string.no_network));
                stopProgressTimer();
                AudioPlayer3.getInstance().pause();
                if (viewBinding != null) {
                    viewBinding.imageView.setImageResource(R.drawable.ic_start_play_sound);
                    viewBinding.seekBar.setEnabled(false);
                }
                if (soundItem != null) {
                    soundItem.isPlaying = false;
                }
            });
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        enableDarkStyle();
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy; the two calls must stay paired or the
        // callback outlives the activity.
        connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        connectivityManager.registerDefaultNetworkCallback(networkCallback);
    }

    @Override
    public void onDestroy() {
        // The timer is stopped first so no queued progressRunnable queries the player after it is
        // stopped.
        stopProgressTimer();
        AudioPlayer3.getInstance().stop();
        super.onDestroy();
        connectivityManager.unregisterNetworkCallback(networkCallback);
    }

    @Override
    public void onPause() {
        // Pausing here leaves the player non-idle, so the next play tap takes the resume branch
        // instead of restarting from the URL.
        super.onPause();
        stopProgressTimer();
        AudioPlayer3.getInstance().pause();
        if (viewBinding != null) {
            viewBinding.imageView.setImageResource(R.drawable.ic_start_play_sound);
            viewBinding.seekBar.setEnabled(false);
        }
        if (soundItem != null) {
            soundItem.isPlaying = false;
        }
    }

    @Override
    public void initView() {
        super.initView();
        ImmersionBar.with(this)
                .navigationBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
        // Spacer height equals the status bar height, so content starts below the transparent
        // status bar.
        ViewGroup.LayoutParams params = viewBinding.divider.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ImmersionBar.getStatusBarHeight(this);
        viewBinding.divider.setLayoutParams(params);
        soundItem = getIntent().getParcelableExtra("item");

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewBinding.activityContent.getLayoutParams();
        // Square-ish area: screen width minus 42 dp on each side, e.g. a 1080 px screen where 42
        // dp is 126 px gives 1080 − 252 = 828 px.
        layoutParams.height = getScreenWidth() - DensityUtil.dp2px(AppContextHolder.getContext(), 42f) * 2;
        viewBinding.activityContent.setLayoutParams(layoutParams);
        UserInfoData userInfoData = UserInfoManager.getUserInfo();

        // The report button is hidden when the item belongs to the logged-in user.
        if (soundItem.user_id == userInfoData.id) {
            isOwnBrand = true;
            viewBinding.clickImageView.setVisibility(View.GONE);
        } else {
            isOwnBrand = false;
            viewBinding.clickImageView.setVisibility(View.VISIBLE);
        }
        setTitleWithColor("预览音频", getResources().getColor(com.just.agentweb.R.color.white));

        // bindSoundInfo needs soundItem set above; loadReportConfig is asynchronous, so opening
        // the form before it answers shows an empty category list.
        bindSoundInfo();
        bindListeners();
        loadReportConfig();
    }

    /**
     * Resetting progress to 0 matters: updateProgress treats soundItem.progress as a floor and
     * would otherwise seek the next playback back to the old position.
     */
    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            AudioPlayer3.getInstance().stop();
            soundItem.isPlaying = false;
            soundItem.progress = 0;
            soundItem.currentDuration = 0;
            if (viewBinding != null) {
                viewBinding.seekBar.setEnabled(false);
                viewBinding.imageView.setImageResource(R.drawable.ic_start_play_sound);
                viewBinding.seekBar.setProgress(0);
                viewBinding.soundTime.setText("00:00");
            }
            stopProgressTimer();
        }
    };

    private void bindListeners() {

        // 举报按钮点击事件
        viewBinding.clickImageView.setOnClickListener(view -> {
            onMoreClicked(view);
        });

        // 播放/暂停切换按钮
        viewBinding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored entirely while offline; no message is shown here.
                if (!isNetworkAvailable) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (AudioPlayer3.getInstance().isPlaying()) {
                            AudioPlayer3.getInstance().pause();
                            viewBinding.imageView.setImageResource(R.drawable.ic_start_play_sound);
                            viewBinding.seekBar.setEnabled(false);
                            soundItem.isPlaying = false;
                            stopProgressTimer();
                        } else {
                            // An idle player starts fresh from the item URL with
                            // completionListener attached; otherwise it resumes the paused track.
                            if (AudioPlayer3.getInstance().isIdle()) {
                                AudioPlayer3.getInstance().playWithCompletion(soundItem.properties.url, completionListener);
                            } else {
                                AudioPlayer3.getInstance().resume();
                            }
                            // A duration of 0 is treated as unknown, so the player's reported
                            // length replaces it and the total-time label is filled.
                            if (soundItem.properties.duration == 0) {
                                soundItem.properties.duration = AudioPlayer3.getInstance().getDuration();
                            }
                            viewBinding.time.setText(TimeUtils.formatDuration(soundItem.properties.duration));
                            viewBinding.imageView.setImageResource(R.drawable.ic_record_pause_play);
                            viewBinding.seekBar.setEnabled(true);
                            soundItem.isPlaying = true;
                            // The pause branch always stops the timer before this path can start
                            // it again, so only one progressRunnable chain runs at a time.
                            startProgressTimer();
                        }
                    }
                });
            }
        });

        // 拖动进度条时进行seek操作
        viewBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 进度改变时的回调方法
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // 拖动开始时的回调方法
                progressPaused = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 拖动结束时的回调方法
                int progress = seekBar.getProgress();
                // Also stores the dragged percent in soundItem.progress, which updateProgress then
                // keeps as its minimum.
                applySeekProgress(progress);
                progressPaused = false;
            }
        });
    }

    private void bindSoundInfo() {
        Glide.with(this).load(soundItem.properties.cover.url)
                .into(viewBinding.pic);
        viewBinding.name.setText(soundItem.intro);
        TimeUtils.parseDate(soundItem.created_at, "");
        // 时长
        long duration = soundItem.properties.duration;
        // With 0 the time label keeps its layout text until playback supplies the duration.
        if (duration != 0) {
            viewBinding.time.setText(TimeUtils.formatDuration(duration));
        }

    }

    /**
     * Converts a percent to milliseconds: duration 180000 ms and progress 25 give round(4500000 /
     * 100) = 45000 ms. Nothing is stored or sought when soundItem is null.
     */
    private void applySeekProgress(int progress) {
        int duration = AudioPlayer3.getInstance().getDuration();
        int newDuration = Math.round((duration * progress) / 100.0f);
        if (soundItem != null) {
            // 更新进度
            soundItem.progress = progress;
            soundItem.currentDuration = newDuration;
            AudioPlayer3.getInstance().seekTo(newDuration);
        }

    }

    private void onReportConfigLoaded(BaseEvent event) {
        // Non-200 codes are dropped silently. Only the first config's children become categories;
        // if there are none, reportData keeps what it already had.
        if (event.code == 200) {
            if (event.data != null && !((List<IdentifierConfigResp>) event.data).isEmpty()
                    && ((List<IdentifierConfigResp>) event.data).get(0) != null) {
                if (((List<IdentifierConfigResp>) event.data).get(0).children != null
                        && ((List<IdentifierConfigResp>) event.data).get(0).children.size() > 0) {
                    reportData.clear();
                    for (IdentifierBeanResp identifierBeanResp : ((List<IdentifierConfigResp>) event.data).get(0).children) {
                        UserReportBean reportBean = new UserReportBean();
                        reportBean.name = identifierBeanResp.name;
                        reportData.add(reportBean);
                    }
                    // The first category is pre-checked, so a submit without a tap still sends a
                    // category.
                    reportData.get(0).isChecked = true;
                }

            }

        }
    }

    private void onMoreClicked(View view) {
        showReportMenu();
    }

    /**
     * Popup with a single report entry; tapping it closes this popup before the form opens.
     */
    private void showReportMenu() {

        View moreView = LayoutInflater.from(this).inflate(R.layout.hint_more, null);
        TextView tv_comment = moreView.findViewById(com.tencent.qcloud.tuikit.tuigroup.R.id.tv_report);
        PopupDialog dialog = new PopupDialog(this, this, moreView);
        dialog.show();
        tv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                showReportForm();
            }
        });
    }

    private void showReportForm() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_report_image, null);
        ImageView closeBtn = dialogView.findViewById(R.id.ig_close);
        EditText reportTxt = dialogView.findViewById(R.id.et_content);
        TextView countImg = dialogView.findViewById(R.id.tv_word_count);
        View img_report = dialogView.findViewById(R.id.tv_report);
        RecyclerView reportList = dialogView.findViewById(R.id.mReportRcyler);
        // Categories are laid out two per row.
        reportList.setLayoutManager(new GridLayoutManager(this, 2));

        ReportAdapter reportAdapter = new ReportAdapter(reportData);

        reportList.setAdapter(reportAdapter);
        PopupDialog dialog = new PopupDialog(this, this, dialogView);
        dialog.show();


        closeBtn.setOnClickListener(view -> dismissDialog(dialog, view));

        reportAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                UserReportBean userReportBean = (UserReportBean) adapter.getItem(position);
                // Single selection by name: the tapped name is checked and all others cleared;
                // entries sharing that name would all be checked.
                for (UserReportBean reportBean : reportData) {
                    if (reportBean.name.equals(userReportBean.name)) {
                        reportBean.isChecked = true;
                    } else {
                        reportBean.isChecked = false;
                    }
                }
                reportAdapter.notifyDataSetChanged();
            }
        });


        reportTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String contentStr = reportTxt.getText().toString();
                // Counter shows the current length against 200, e.g. 15 characters give "15/200";
                // it only displays the count.
                countImg.setText(contentStr.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        img_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Takes the first checked category; stays "" when reportData is empty because the
                // config never loaded.
                String content = "";
                for (UserReportBean userReportBean : reportData) {
                    if (userReportBean.isChecked) {
                        content = userReportBean.name;
                        break;
                    }
                }
                String report = "";
                String text = reportTxt.getText().toString();
                // Text is trimmed; empty input is sent as "".
                if (!TextUtils.isEmpty(text)) {
                    report = text.trim();
                }

                sendReport(content, report);
            }
        });
    }

    /**
     * Closes the report form without sending anything.
     */
    private static void dismissDialog(PopupDialog dialog, View view) {
        dialog.dismiss();
    }

    private void onReportSubmitted(BaseEvent event) {
        // On success the keyboard opened by the form's text field is hidden; on failure the server
        // message is shown instead.
        if (event.code == 200) {
            ToastUtils.getInstance().show("举报成功");
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

        } else {
            ToastUtils.getInstance().show(event.message);
        }
    }


    /**
     * Posts once; the runnable reposts itself, so the chain continues until stopProgressTimer
     * removes it.
     */
    private void startProgressTimer() {
        handler.postDelayed(progressRunnable, updateIntervalMs);
    }

    private void stopProgressTimer() {
        handler.removeCallbacks(progressRunnable);
    }

    private void loadReportConfig() {
        Map<String, String> params = new HashMap<>();
        // The "home_report" identifier with children requested returns the category tree read in
        // onReportConfigLoaded.
        params.put("identifier", "home_report");
        params.put("hasChildren", "1");
        ApiClient.getNewInstance().identifierConfig(params, event -> onReportConfigLoaded(event));
    }

    /**
     * Same conversion as applySeekProgress: with 200000 ms total, 40 percent gives 80000 ms.
     */
    public int percentToMillis(int percent) {
        int totalDuration = AudioPlayer3.getInstance().getDuration();
        return Math.round((totalDuration * percent) / 100.0f);
    }

    private void sendReport(String reportType, String reportMsg) {
        // Sends the item id as a string together with the chosen category and trimmed text; the
        // result goes to onReportSubmitted.
        ApiClient.getNewInstance().submitReport(3, String.valueOf(soundItem.id), reportType, reportMsg, event -> onReportSubmitted(event));
    }


    /**
     * Updates first, then schedules itself again after updateIntervalMs.
     */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            handler.postDelayed(progressRunnable, updateIntervalMs);
        }
    };
    /**
     * Set only for the length of a seek-bar drag.
     */
    private boolean progressPaused = false;

    public void updateProgress() {
        if (progressPaused) {
            return;
        }
        if (viewBinding != null) {
            long currentDuration = AudioPlayer3.getInstance().getCurrentPosition();
            int totalDuration = AudioPlayer3.getInstance().getDuration();
            // Position is clamped to the total so the percent cannot pass 100.
            currentDuration = currentDuration > totalDuration ? totalDuration : currentDuration;
            // Example: position 50000 ms of 200000 ms gives round(5000000 / 200000) = 25 percent.
            int percentage = Math.round(((float) currentDuration * 100) / totalDuration);
            // A position or duration of -1 forces the percent to 0.
            if (currentDuration == -1 || totalDuration == -1) {
                percentage = 0;
            }
            soundItem.currentDuration = currentDuration;
            // If the player reports less than the stored percent, it is sought forward to that
            // percent: stored 40 with 200000 ms total seeks to 80000 ms and shows 40 rather than
            // 25. Otherwise the stored percent advances to the reported one.
            if (percentage < soundItem.progress) {
                int newPositionMillis = percentToMillis(soundItem.progress);
                AudioPlayer3.getInstance().seekTo(newPositionMillis);
                percentage = soundItem.progress;
            } else {
                soundItem.progress = percentage;
            }
            viewBinding.seekBar.setProgress(percentage);
            viewBinding.soundTime.setText(TimeUtils.formatDuration(currentDuration));
        }
    }

}
