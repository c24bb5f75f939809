/*
 * Plays one audio item passed in the launching intent, shows its cover, intro and length, and lets
 * a viewer who does not own it file a report on it. Playback goes through the shared AudioPlayer3
 * instance. The round button pauses, resumes or starts it, a Handler polls the player every 300 ms
 * to move the seek bar and the elapsed time, and releasing the seek bar sends a new position back.
 * The DynamicsResultBean from the intent holds the shared state: the playing flag, the percent
 * progress and the current position. Report reasons are fetched in initView and reused by the
 * report sheet. Going to the background or losing the network pauses audio and stops polling.
 */
package com.valsavia.hising.ui.activity.homepage;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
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
import com.valsavia.baselibrary.bean.DynamicsResultBean;
import com.valsavia.baselibrary.bean.IdentifierBeanResp;
import com.valsavia.baselibrary.bean.IdentifierConfigResp;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.bean.UserReportBean;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.hising.databinding.ActivityPreviewSoundBinding;
import com.tencent.qcloud.tuikit.tuichat.ui.page.ReportAdapter;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppContextHolder;
import unnamed.ApiClient;
import unnamed.AudioPlayer3;
import unnamed.BaseBindingActivity;
import unnamed.DensityUtil;
import unnamed.PopupDialog;
import unnamed.TimeUtils;
import unnamed.ToastUtils;
import unnamed.UserInfoManager;

public class PreviewSoundActivity extends BaseBindingActivity<ActivityPreviewSoundBinding> {
    private DynamicsResultBean dynamics;
    private boolean isOwner;
    private ConnectivityManager connectivityManager;
    /**
     * Starts true so playback works before the first callback arrives. The connectivity callback
     * writes it off the UI thread and the click handler reads it on the UI thread, which is why it
     * is volatile.
     */
    private volatile boolean networkAvailable = true;
    // Resets the player UI when playback finishes
    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // Stopping rather than pausing means the next tap goes down the isIdle branch, if the
            // player reports idle, and starts again from the URL instead of resuming.
            AudioPlayer3.getInstance().stop();
            dynamics.isPlaying = false;

            // Reset to initial state
            dynamics.progress = 0;
            dynamics.currentDuration = 0;
            // The completion callback can arrive when the binding is gone, so view updates are
            // skipped then, while the item's state is still reset.
            if (viewBinding != null) {
                viewBinding.seekBar.setEnabled(false);
                viewBinding.imageView.setImageResource(R.drawable.play_voice);
                viewBinding.seekBar.setProgress(0);
                viewBinding.soundTime.setText("00:00");
            }
            // Without this the updater would keep rescheduling itself and reading the position of
            // a stopped player.
            cancelPositionUpdates();
        }
    };
    // UI update scheduling
    private final Handler progressHandler = new Handler();
    private final long progressIntervalMs = 300L;

    /**
     * Each run re-posts itself, so the chain continues until cancelPositionUpdates removes the
     * pending callback.
     */
    private Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            updateProgressUi();
            progressHandler.postDelayed(this, progressIntervalMs);
        }
    };
    private boolean progressPaused = false;

    /**
     * Filled by onReportConfigLoaded and handed to ReportAdapter as the same list. The isChecked
     * flags mark the chosen reason, and submit reads the first checked entry.
     */
    private List<UserReportBean> reportOptions = new ArrayList<>();

    @NonNull
    @Override
    public ActivityPreviewSoundBinding createBinding() {
        return ActivityPreviewSoundBinding.inflate(getLayoutInflater());
    }

    protected void loadReportConfig() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("identifier", "home_report");
        paramsMap.put("hasChildren", "1");
        ApiClient.getNewInstance().identifierConfig(paramsMap, baseEvent -> onReportConfigLoaded(baseEvent));
    }

    private void onReportConfigLoaded(BaseEvent baseEvent) {
        // A non-200 code or an empty list leaves reportOptions unchanged. If that happens before
        // the first load, the sheet shows no reasons and submit sends an empty type.
        if (baseEvent.code == 200) {
            if (baseEvent.data != null && !((List<IdentifierConfigResp>) baseEvent.data).isEmpty()
                    && ((List<IdentifierConfigResp>) baseEvent.data).get(0) != null
                    && ((List<IdentifierConfigResp>) baseEvent.data).get(0).children != null
                    && ((List<IdentifierConfigResp>) baseEvent.data).get(0).children.size() > 0) {
                // Clearing first keeps a repeated load from appending duplicates.
                reportOptions.clear();
                for (IdentifierBeanResp temp : ((List<IdentifierConfigResp>) baseEvent.data).get(0).children) {
                    UserReportBean userReportBean = new UserReportBean();
                    userReportBean.name = temp.name;
                    reportOptions.add(userReportBean);
                }
                // The first reason is preselected; the size check above guarantees index 0 exists.
                reportOptions.get(0).isChecked = true;
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        ImmersionBar this_ = ImmersionBar.with(this);
        this_.navigationBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .transparentStatusBar()  //透明状态栏
                .statusBarDarkFont(true, 0.2f)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
        // The status bar is transparent and windows are not fitted, so this divider takes the
        // status bar's height to push the content below it.
        ViewGroup.LayoutParams lp = viewBinding.divider.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ImmersionBar.getStatusBarHeight(this);
        viewBinding.divider.setLayoutParams(lp);
        // Later code dereferences dynamics and its properties without checks, so the intent must
        // carry a non-null "item" extra.
        dynamics = getIntent().getParcelableExtra("item");

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewBinding.activityContent.getLayoutParams();
        // The content area is the screen height minus two 42 dp bars. At density 3, 42 dp is 126
        // px, so a 2400 px screen gives 2400 - 252 = 2148 px.
        params.height = getScreenHeight() - (DensityUtil.dp2px(AppContextHolder.getContext(), 42.0F) * 2);
        viewBinding.activityContent.setLayoutParams(params);

        //互动用户自己
        UserInfoData loginUserInfo = UserInfoManager.getUserInfo();
        // The viewer owns the item when the IDs match, and owners get no report button.
        if (dynamics.user_id == loginUserInfo.id) {
            isOwner = true;
            viewBinding.clickImageView.setVisibility(View.GONE);
        } else {
            isOwner = false;
            viewBinding.clickImageView.setVisibility(View.VISIBLE);
        }
        String voiceTitle = "预览音频";
        setTitleWithColor(voiceTitle, getResources().getColor(com.just.agentweb.R.color.white));
        // bindSoundInfo must run after dynamics is read from the intent, and the listeners depend
        // on it too.
        bindSoundInfo();
        bindListeners();
        loadReportConfig();
    }

    private void bindListeners() {
        viewBinding.clickImageView.setOnClickListener(v -> onReportButtonClicked(v));

        viewBinding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing while the default network is reported lost.
                if (!networkAvailable) {
                    return;
                }
                //播放音频
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // There are three cases: if the player is playing, it pauses. If it is
                        // idle, playback starts from the item URL with the completion listener.
                        // Otherwise it resumes.
                        if (AudioPlayer3.getInstance().isPlaying()) {
                            AudioPlayer3.getInstance().pause();
                            viewBinding.imageView.setImageResource(R.drawable.play_voice);
                            viewBinding.seekBar.setEnabled(false);
                            dynamics.isPlaying = false;
                            cancelPositionUpdates();
                        } else {
                            if (AudioPlayer3.getInstance().isIdle()) {
                                AudioPlayer3.getInstance().playWithCompletion(dynamics.properties.url, completionListener);
                            } else {
                                AudioPlayer3.getInstance().resume();
                            }
                            // An item with no stored length takes the player's duration once
                            // playback has been started, and the item keeps that value.
                            if (dynamics.properties.duration == 0) {
                                dynamics.properties.duration = AudioPlayer3.getInstance().getDuration();
                            }
                            viewBinding.time.setText(TimeUtils.formatDuration(dynamics.properties.duration));
                            viewBinding.imageView.setImageResource(R.drawable.pause_voice);
                            viewBinding.seekBar.setEnabled(true);
                            dynamics.isPlaying = true;
                            // Polling restarts only on the play path; every pause path cancels it.
                            schedulePositionUpdates();
                        }
                    }
                });
            }
        });

        viewBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking happens only when the finger lifts, so dragging does not issue a seek
                // for every change.
                int progress = seekBar.getProgress();
                applySeekProgress(progress);
            }
        });
    }

    private void bindSoundInfo() {
        Glide.with(this).load(dynamics.properties.cover.url).into(viewBinding.pic);
        viewBinding.name.setText(dynamics.intro);
        // The parsed result is discarded.
        TimeUtils.parseDate(dynamics.created_at, "");
        long duration = dynamics.properties.duration;
        // A zero duration leaves the time label as laid out until the first play fills it in.
        if (duration != 0)
            viewBinding.time.setText(TimeUtils.formatDuration(duration));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        enableDarkStyle();
        super.onCreate(savedInstanceState);
        // Network callbacks are delivered off the UI thread, so onLost switches threads before
        // touching views or the player.
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        connectivityManager.registerDefaultNetworkCallback(networkCallback);
    }


    @Override
    public void onDestroy() {
        cancelPositionUpdates();
        //释放音频播放器
        AudioPlayer3.getInstance().stop();
        super.onDestroy();
        // The callback is unregistered after super.onDestroy, using the manager saved in onCreate.
        connectivityManager.unregisterNetworkCallback(networkCallback);
    }

    @Override
    public void onPause() {
        super.onPause();
        cancelPositionUpdates();
        // The shared player is paused, not stopped, so a later tap resumes from the same position.
        AudioPlayer3.getInstance().pause();
        if (viewBinding != null) {
            viewBinding.imageView.setImageResource(R.drawable.play_voice);
            viewBinding.seekBar.setEnabled(false);
        }
        if (dynamics != null) dynamics.isPlaying = false;
    }

    /**
     * The seek bar value is treated as a percentage of the player's duration. For example, 180000
     * ms at 25 gives 45000 ms. The multiplication is done in int before the float division.
     */
    private int percentToMillis(int percent) {
        int duration = AudioPlayer3.getInstance().getDuration();
        return Math.round((duration * percent) / 100f);
    }

    private void applySeekProgress(int progress) {
        // Setting the stored progress here lets a user seek backward, because updateProgressUi
        // compares later readings against this new value.
        int millis = percentToMillis(progress);
        if (dynamics != null) {
            dynamics.progress = progress;
            dynamics.currentDuration = millis;
            AudioPlayer3.getInstance().seekTo(millis);
        }
    }

    private void onReportButtonClicked(View v) {
        showReportPopup();
    }

    private void showReportPopup() {
        View reportView = LayoutInflater.from(this).inflate(R.layout.layout_dynamic_report, null);
        // The first popup offers a single report entry. Tapping it closes that popup and opens the
        // full sheet.
        TextView tvReport = reportView.findViewById(com.tencent.qcloud.tuikit.tuigroup.R.id.tv_report);
        PopupDialog modalPopup = new PopupDialog(this, this, reportView);
        modalPopup.show();
        tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modalPopup.dismiss();
                showReportSheet();
            }
        });
    }

    private void showReportSheet() {
        View bottomSheetView = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_layout, null);

        ImageView ic_close = bottomSheetView.findViewById(R.id.ic_close);
        EditText ed_content = bottomSheetView.findViewById(R.id.ed_content);
        TextView tv_numPerTxt = bottomSheetView.findViewById(R.id.tv_numPerTxt);
        TextView btnSubmit = bottomSheetView.findViewById(R.id.btnSubmit);
        RecyclerView reportList = bottomSheetView.findViewById(R.id.report_list);
        // The reasons are shown in two columns. The adapter shares reportOptions, so changing the
        // flags and notifying redraws the selection.
        reportList.setLayoutManager(new GridLayoutManager(this, 2));
        ReportAdapter reportAdapter = new ReportAdapter(reportOptions);
        reportList.setAdapter(reportAdapter);

        PopupDialog modalPopup = new PopupDialog(this, this, bottomSheetView);
        modalPopup.show();
        ic_close.setOnClickListener(view -> modalPopup.dismiss());
        reportAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                UserReportBean userReportBean = (UserReportBean) baseQuickAdapter.getItem(position);
                for (UserReportBean temp : reportOptions) {
                    // Reasons are matched by name, so duplicate names would all be checked
                    // together.
                    if (temp.name.equals(userReportBean.name)) {
                        temp.isChecked = true;
                    } else {
                        temp.isChecked = false;
                    }
                }
                reportAdapter.notifyDataSetChanged();
            }
        });
        ed_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String textContent = ed_content.getText().toString();
                // The counter shows the current length against 200; this code does not enforce the
                // limit.
                tv_numPerTxt.setText(textContent.length() + "/" + "200");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the request is sent, so the result toast appears after
                // the sheet is gone.
                modalPopup.dismiss();
                // The type stays empty when no reason is checked.
                String reportType = "";
                for (UserReportBean temp : reportOptions) {
                    if (temp.isChecked) {
                        reportType = temp.name;
                        break;
                    }
                }
                String content = ed_content.getText().toString().trim();
                sendReport(reportType, content);
            }
        });
    }

    private void sendReport(String reportType, String content) {
        // The item ID is sent as a string, along with the chosen type and the trimmed text.
        ApiClient.getNewInstance().submitReport(2, String.valueOf(dynamics.id), reportType, content, baseEvent -> onReportSubmitted(baseEvent));
    }

    private void onReportSubmitted(BaseEvent baseEvent) {
        if (baseEvent.code == 200) {
            ToastUtils.getInstance().show("举报成功");
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides any keyboard left open from the sheet's text field after a successful report.
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        } else {
            ToastUtils.getInstance().show(baseEvent.message);
        }
    }

    private void schedulePositionUpdates() {
        // The first update comes one interval after playback starts, not immediately.
        progressHandler.postDelayed(progressUpdater, progressIntervalMs);
    }

    private void cancelPositionUpdates() {
        // Removes every pending post of the updater and has no effect when none is queued.
        progressHandler.removeCallbacks(progressUpdater);
    }

    void updateProgressUi() {
        if (progressPaused) {
            return;
        }
        if (viewBinding == null) {
            return;
        }
        long current = AudioPlayer3.getInstance().getCurrentPosition();
        int duration = AudioPlayer3.getInstance().getDuration();

        // Calculate percentage from current playback position
        if (current > duration) {
            current = duration;
        }
        // For example, 45000 of 180000 ms gives 25. A duration of -1 clamps current to -1, which
        // would give 100, so the check below resets it to 0. A duration of 0 gives NaN, which
        // Math.round turns into 0.
        int newProgressPercent = Math.round((current * 100f) / duration);
        if (current == -1 || duration == -1) {
            newProgressPercent = 0;
        }
        // The raw, clamped position is stored even when the percentage is held back below.
        dynamics.currentDuration = current;
        // Progress never moves backward
        int prev = dynamics.progress;
        // When the new reading falls below the stored percent, the player is moved to the stored
        // point and the bar keeps it. With a stored 40 on 180000 ms, a reading of 38 calls
        // seekTo(72000). The completion listener and applySeekProgress reset the stored value,
        // which allows replay and backward seeks.
        if (newProgressPercent < prev) {
            // Seek back to the last known progress
            AudioPlayer3.getInstance().seekTo(percentToMillis(prev));
            newProgressPercent = prev;
        } else {
            dynamics.progress = newProgressPercent;
        }
        viewBinding.seekBar.setProgress(newProgressPercent);
        // Update time
        viewBinding.soundTime.setText(TimeUtils.formatDuration(current));
    }

    /**
     * onAvailable only clears the offline flag and does not resume playback. onLost pauses the
     * player and resets the controls on the UI thread.
     */
    private ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(@NonNull Network network) {
            networkAvailable = true;
        }

        @Override
        public void onLost(@NonNull Network network) {
            networkAvailable = false;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.getInstance().show(AppContextHolder.getContext().getString(R.string.network_error));
                    cancelPositionUpdates();
                    AudioPlayer3.getInstance().pause();
                    if (viewBinding != null) {
                        viewBinding.imageView.setImageResource(R.drawable.play_voice);
                        viewBinding.seekBar.setEnabled(false);
                    }
                    if (dynamics != null) dynamics.isPlaying = false;
                }
            });
        }
    };
}
