/*
 * Shows the detail of one singer audition activity and lets the user play, seek, submit or delete
 * their recorded versions. Each resume asks SingerViewModel for the detail of activityId, and
 * showDetail then draws the cover, status overlay, labels, version list and self-price button. Row
 * play taps reach playVersion through versionPlayListener, which drives the shared AudioPlayer2
 * and records the playing row in currentVersion and currentBinding; a Handler loop reads these
 * every 100 ms to move the seek bar and elapsed time. The submit and self-price flows both open
 * FreeOfferActivity with request code 1001, and the self-price fields it returns are merged into
 * selfPriceData.
 */
package com.valsavia.hising.ui.activity.singer;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.hising.databinding.ActivitySingerAuditionDetailBinding;
import com.valsavia.hising.databinding.ItemSingerAuditionVersionBinding;
import com.valsavia.hising.model.entity.SelfPriceBean;
import com.valsavia.hising.model.entity.SelfPriceData;
import com.valsavia.hising.model.entity.SingerAuditionDetail;
import com.valsavia.hising.model.entity.SingerAuditionVersion;
import com.valsavia.hising.ui.activity.FreeOfferActivity;
import com.valsavia.hising.ui.activity.SingNewActivity;
import com.valsavia.hising.ui.activity.brand.BrandDetailActivity;
import com.valsavia.hising.viewmodels.SingerViewModel;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import java.util.List;

import unnamed.AppContextHolder;
import unnamed.AudioPlayer2;
import unnamed.AuthDialogHelper;
import unnamed.BaseBindingActivity;
import unnamed.DensityUtil;
import unnamed.DialogHelper;
import unnamed.LoginChecker;
import unnamed.MusicPlayer;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import unnamed.TimeUtils;
import unnamed.ToastUtils;
import unnamed.UserInfoManager;

public class SingerAuditionDetailActivity extends BaseBindingActivity<ActivitySingerAuditionDetailBinding> {
    public SingerViewModel viewModel;
    /**
     * Read from the launching intent and 0 when the extra is absent; observeDetail and the
     * self-price flow key on activityId.
     */
    public int activityId = 0;
    public int singerId = 0;
    public SingerAuditionVersionAdapter versionAdapter;
    public SingerAuditionDetail.ActivityData activityData;
    /**
     * Set only by showDetail when the detail carries a non-null self_price; a later load without
     * one hides the button but leaves this value as it was.
     */
    public SelfPriceData selfPriceData;
    /**
     * The version loaded in AudioPlayer2 and the row binding that shows its controls. playVersion
     * always sets both together, and completion clears currentVersion while keeping
     * currentBinding.
     */
    public SingerAuditionVersion currentVersion;
    public ItemSingerAuditionVersionBinding currentBinding;
    /**
     * True from the touch start to the touch end on a row's seek bar; both periodic updaters
     * return early while it is set, so the thumb is not moved under the user's finger.
     */
    public boolean seeking = false;
    /**
     * Created during construction on the main thread, so progressUpdater runs there and may touch
     * views.
     */
    public final Handler handler = new Handler();

    @Override
    public ActivitySingerAuditionDetailBinding createBinding() {
        return ActivitySingerAuditionDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        super.initData();
        // observeDetail and observeCancel both go through this model, so it must exist before the
        // first resume.
        viewModel = new ViewModelProvider(this).get(SingerViewModel.class);
        Intent intent = getIntent();
        if (intent != null) {
            activityId = intent.getIntExtra("activityId", 0);
            singerId = intent.getIntExtra("singerId", 0);
        }
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText(getString(2131820973));

        ImmersionBar.with(this)
                .navigationBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();

        // fitsSystemWindows(false) with a transparent status bar lets content draw under the
        // status bar; sizing this placeholder view to the bar's height pushes the real content
        // below it.
        ViewGroup.LayoutParams params = viewBinding.statusBarView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ImmersionBar.getStatusBarHeight(SingerAuditionDetailActivity.this);
        viewBinding.statusBarView.setLayoutParams(params);

        viewBinding.versionList.setLayoutManager(new LinearLayoutManager(this));
        versionAdapter = new SingerAuditionVersionAdapter();
        // versionPlayListener is a field initialised at construction, before initView runs, so it
        // is non-null here; each row's play tap goes through it to playVersion.
        versionAdapter.setSubmitListener(versionPlayListener);
        viewBinding.versionList.setAdapter(versionAdapter);

        bindListeners();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping the updater, pausing the player and resetting the icon and isPlaying leaves the
        // row shown as paused. currentVersion is kept, so the next tap on the same row takes the
        // resume branch of playVersion instead of restarting.
        stopProgressUpdates();
        AudioPlayer2.getInstance().pause();
        if (currentBinding != null) {
            currentBinding.thirdIcon.setImageResource(2131231139);
        }
        if (currentVersion != null) {
            currentVersion.isPlaying = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after returning from FreeOfferActivity,
        // SingNewActivity or the brand page.
        observeDetail();
    }

    public final void bindListeners() {
        viewBinding.brandLayout.setOnClickListener(v -> {
            // The login check comes first, then MusicPlayer (a different player from AudioPlayer2)
            // is paused; nothing opens until the detail has loaded, and the project id is sent as
            // a string.
            if (LoginChecker.checkLogin(SingerAuditionDetailActivity.this)) {
                MusicPlayer.getInstance().pause();
                if (activityData == null) {
                    return;
                }
                final Intent intent = new Intent(SingerAuditionDetailActivity.this, BrandDetailActivity.class);
                intent.putExtra("brand_id", String.valueOf(activityData.getProjectId()));
                startActivity(intent);
            }
        });
        versionAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            // getItemOrNull returns null for a position outside the list, which the null check
            // then ignores.
            final SingerAuditionVersion item = (SingerAuditionVersion) adapter.getItemOrNull(position);
            if (item != null) {
                if (view.getId() == R.id.deleteVersionText) {
                    confirmCancel(item);
                } else if (view.getId() == R.id.submitVersionText) {
                    UserInfoData user = UserInfoManager.getUserInfo();
                    // Submitting needs the sing permission; without it the auth dialog is shown
                    // for the user's current auth_status and no confirmation appears.
                    if (!user.hasSing()) {
                        AuthDialogHelper.showAuthDialog(SingerAuditionDetailActivity.this, user.auth_status);
                        return;
                    }
                    confirmSubmit(item);
                }
            }
        });
        // Opening the sing screen needs loaded detail, the listen permission and status 1, which
        // is the same status that keeps statusOverlay hidden; any other status only shows a toast.
        viewBinding.coverImage.setOnClickListener(v -> {
            if (activityData == null) {
                return;
            }
            UserInfoData user = UserInfoManager.getUserInfo();
            if (!user.hasListen()) {
                AuthDialogHelper.showAuthDialog(SingerAuditionDetailActivity.this, user.auth_status);
                return;
            }
            if (activityData.status != 1) {
                ToastUtils.getInstance().show(getString(2131820867));
                return;
            }
            final Intent intent = new Intent(SingerAuditionDetailActivity.this, SingNewActivity.class);
            intent.putExtra("activityId", activityData.id);
            startActivity(intent);
        });
        viewBinding.selfPriceButton.setOnClickListener(v -> confirmSelfPrice());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The shared request code 1001 covers both the submit flow and the self-price flow. The
        // merge runs only when the result is RESULT_OK, data is present and selfPriceData has
        // already been set by showDetail.
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                if (data != null && selfPriceData != null) {
                    // The address and value sub-objects are merged case by case: both present
                    // copies fields into the existing object, local present but returned null
                    // clears it, local null but returned present creates a new one, and both null
                    // leaves it null.
                    SelfPriceBean selfPriceInfo = (SelfPriceBean) data.getSerializableExtra("selfPriceInfo");
                    if (selfPriceData.address != null) {
                        if (selfPriceInfo.address != null) {
                            selfPriceData.address.city = selfPriceInfo.address.city;
                            selfPriceData.address.province = selfPriceInfo.address.province;
                        } else {
                            selfPriceData.address = null;
                        }
                    } else {
                        if (selfPriceInfo.address != null) {
                            selfPriceData.address = new SelfPriceData.AddressBean();
                            selfPriceData.address.city = selfPriceInfo.address.city;
                            selfPriceData.address.province = selfPriceInfo.address.province;
                        }
                    }
                    // These four fields are copied unconditionally, whatever the address and value
                    // cases were.
                    selfPriceData.address_id = selfPriceInfo.address_id;
                    selfPriceData.is_accept_address = selfPriceInfo.is_accept_address;
                    selfPriceData.is_talk = selfPriceInfo.is_talk;
                    selfPriceData.is_deduct = selfPriceInfo.is_deduct;
                    if (selfPriceData.value != null) {
                        if (selfPriceInfo.value != null) {
                            // The value fields are stored as strings, so a returned numeric ratio
                            // of 30 is kept as "30".
                            selfPriceData.value.amounts = String.valueOf(selfPriceInfo.value.amounts);
                            selfPriceData.value.is_dividend = String.valueOf(selfPriceInfo.value.is_dividend);
                            selfPriceData.value.is_reward = String.valueOf(selfPriceInfo.value.is_reward);
                            selfPriceData.value.ratio = String.valueOf(selfPriceInfo.value.ratio);
                            selfPriceData.value.year = selfPriceInfo.value.year;
                        } else {
                            selfPriceData.value = null;
                        }
                    } else {
                        if (selfPriceInfo.value != null) {
                            selfPriceData.value = new SelfPriceData.ValueBean();
                            selfPriceData.value.amounts = String.valueOf(selfPriceInfo.value.amounts);
                            selfPriceData.value.is_dividend = String.valueOf(selfPriceInfo.value.is_dividend);
                            selfPriceData.value.is_reward = String.valueOf(selfPriceInfo.value.is_reward);
                            selfPriceData.value.ratio = String.valueOf(selfPriceInfo.value.ratio);
                            selfPriceData.value.year = selfPriceInfo.value.year;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // The updater stops first so it does not keep polling the player after stop.
        stopProgressUpdates();
        AudioPlayer2.getInstance().stop();
        super.onDestroy();
    }

    private void onCancelResult(BaseEvent baseEvent) {
        // Only code 200 counts as success; it shows a toast and reloads the detail so the deleted
        // version leaves the list. Any other code is ignored without feedback.
        if (baseEvent.code == 200) {
            ToastUtils.getInstance().show(2131821099);
            observeDetail();
        }
    }

    public final void showDetail(SingerAuditionDetail detail) {
        if (detail != null) {
            // activityData is replaced on every load; the cover's corner radius is 8 px, not dp.
            activityData = detail.activity;
            Glide.with(SingerAuditionDetailActivity.this)
                    .load(activityData.cover)
                    .transform(new RoundedCorners(8))
                    .into(viewBinding.coverImage);


            // The overlay covers the image for every status except 1.
            if (activityData.status != 1) {
                viewBinding.statusOverlay.setVisibility(View.VISIBLE);
            } else {
                viewBinding.statusOverlay.setVisibility(View.GONE);
            }
            viewBinding.songNameText.setText(activityData.songName);
            // TextUtils.isEmpty treats null and "" alike, so either shows "无".
            if (TextUtils.isEmpty(activityData.getProjectName())) {
                viewBinding.projectNameText.setText("无");
            } else {
                viewBinding.projectNameText.setText(activityData.getProjectName());
            }
            viewBinding.labelFlexbox.removeAllViews();  // 先清空FlexboxLayout中的所有子View
            List<String> labelList = activityData.getLabelList();
            if (labelList != null && labelList.size() > 0) {
                viewBinding.labelContainer.setVisibility(View.VISIBLE);
                for (String label : labelList) {
                    // Inflated with a null parent, so the view has no layout params until addView;
                    // that is why the params are read after adding it, when they are FlexboxLayout
                    // params that the cast needs.
                    View inflate = LayoutInflater.from(SingerAuditionDetailActivity.this).inflate(2131493298, null);  // 填充标签布局
                    TextView labelTv = inflate.findViewById(R.id.labelTv);
                    labelTv.setText(label);
                    viewBinding.labelFlexbox.addView(inflate);
                    FlexboxLayout.LayoutParams layoutParams = (FlexboxLayout.LayoutParams) inflate.getLayoutParams();  // 获取布局参数
                    layoutParams.rightMargin = DensityUtil.dp2px(AppContextHolder.getContext(), 2.0F);  // 设置右边距
                    layoutParams.topMargin = DensityUtil.dp2px(AppContextHolder.getContext(), 2.0F);  // 设置上边距
                    layoutParams.bottomMargin = DensityUtil.dp2px(AppContextHolder.getContext(), 2.0F);  // 设置下边距
                    inflate.setLayoutParams(layoutParams);  // 设置布局参数
                }
            } else {
                viewBinding.labelContainer.setVisibility(View.GONE);
            }
            versionAdapter.setList(detail.list);
            // Editability is reset on each load and then enabled only for status 2, or status 3
            // when is_take is false; for example status 3 with is_take true stays not editable.
            versionAdapter.setEditable(false);

            if (activityData.status == 2) {
                versionAdapter.setEditable(true);
            } else if (activityData.status == 3 && !activityData.is_take) {
                versionAdapter.setEditable(true);
            }

            SelfPriceData selfPrice = detail.self_price;
            if (selfPrice == null) {
                viewBinding.selfPriceButton.setVisibility(View.GONE);
            } else {
                selfPriceData = selfPrice;
                viewBinding.selfPriceButton.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void confirmSubmit(SingerAuditionVersion item) {
        DialogHelper.showThreeLineDialog(this,
                "提交试唱", "是否提交该音频至版权方？",
                "注意：若您已提交音频，则当前版本音频将替换原提交版本。",
                null, null, new DialogHelper.DialogActionListener() {
                    @Override
                    public void onConfirmClick() {
                        // The version's own activity_id, id, sing_type and mode are passed on
                        // rather than this screen's activityId.
                        openFreeOffer(item.activity_id, item.id, item.sing_type, item.mode);
                    }

                    @Override
                    public void onCancelClick() {
                    }
                });
    }

    public final void confirmCancel(SingerAuditionVersion item) {
        DialogHelper.showCustomButtonDialog(SingerAuditionDetailActivity.this,
                getString(2131821100), String.format(getString(2131822296), item.version),
                "", getString(2131821067), new DialogHelper.DialogActionListener() {
                    @Override
                    public void onConfirmClick() {
                        // Confirming deletes by the version's id; the result arrives in
                        // onCancelResult.
                        observeCancel(item.id);
                    }

                    @Override
                    public void onCancelClick() {
                    }
                });
    }

    public final void observeCancel(int auditionId) {
        // The activity is the lifecycle owner, so results are delivered only while it is started.
        viewModel.deleteAudition(auditionId).observe(this, baseEvent -> onCancelResult(baseEvent));
    }

    public final void confirmSelfPrice() {
        // Does nothing until a detail with self_price has loaded.
        if (selfPriceData == null) {
            return;
        }
        DialogHelper.showSelfPriceDialog(this, selfPriceData, new DialogHelper.DialogActionListener() {
            @Override
            public void onConfirmClick() {
                final Intent intent = new Intent(SingerAuditionDetailActivity.this, FreeOfferActivity.class);
                // jumpType 3 marks the self-price flow, against 0 for submission; activityId goes
                // as a String built by concatenation, for example 42 becomes "42".
                intent.putExtra("jumpType", 3);
                intent.putExtra("activityId", activityId + "");
                intent.putExtra("imageUrl", activityData.cover);
                startActivityForResult(intent, 1001);
            }

            @Override
            public void onCancelClick() {
            }
        });
    }

    public final void observeDetail() {
        viewModel.getAuditionDetail(activityId).observe(this, baseEvent -> onDetailResult(baseEvent));
    }

    private void onDetailResult(BaseEvent baseEvent) {
        // The payload is cast directly; a null detail makes showDetail do nothing and leaves the
        // previous display in place.
        SingerAuditionDetail detail = (SingerAuditionDetail) baseEvent.data;
        showDetail(detail);

    }

    /**
     * On completion the version's progress goes back to 0 and currentVersion is cleared, so the
     * next tap on that row restarts it through the new-version branch of playVersion; the row
     * shows the start position.
     */
    public MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            currentVersion.isPlaying = false;
            currentVersion.progress = 0;
            currentVersion = null;
            if (currentBinding != null) {
                currentBinding.thirdIcon.setImageResource(2131231139);
                currentBinding.seekBar.setProgress(0);
                currentBinding.nameText.setText("00:00");
            }
            stopProgressUpdates();
        }
    };


    /**
     * Compares ids to choose between starting a new version and toggling the current one;
     * everything runs on the UI thread because it changes row views.
     */
    private void playVersion(ItemSingerAuditionVersionBinding binding, SingerAuditionVersion version) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (currentVersion == null || currentVersion.id != version.id) {
                    // 播放前把如果之前有播放，则停止上一个版本
                    if (currentBinding != null) {
                        currentBinding.thirdIcon.setImageResource(2131231139);
                    }
                    if (currentVersion != null) {
                        currentVersion.isPlaying = false;
                    }
                    // Resetting the recorded progress keeps updateSeekBar from pulling playback
                    // back to a position recorded in an earlier play.
                    version.progress = 0;
                    AudioPlayer2.getInstance().playWithListener(version.demo_url, completionListener);
                    binding.thirdIcon.setImageResource(2131231136);
                    version.isPlaying = true;
                    startProgressUpdates();

                    // Only the row that starts playing gets this listener, so seeks always act on
                    // the version in the player.
                    binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress1, boolean fromUser) {

                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                            seeking = true;
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            // 用户结束拖动SeekBar时调用此方法
                            int progress = seekBar.getProgress();
                            // seekTo records the new percent before seeking is cleared, so the
                            // next updater tick already sees the new floor.
                            seekTo(progress);
                            seeking = false;
                        }
                    });

                } else {
                    // 正在进行
                    if (AudioPlayer2.getInstance().isPlaying()) {
                        AudioPlayer2.getInstance().pause();
                        binding.thirdIcon.setImageResource(2131231139);
                        version.isPlaying = false;
                        stopProgressUpdates();
                    } else {
                        AudioPlayer2.getInstance().resume();
                        binding.thirdIcon.setImageResource(2131231136);
                        version.isPlaying = true;
                        startProgressUpdates();
                    }
                }
                // Both branches end here, so this row becomes the one the updaters and completion
                // listener act on.
                currentVersion = version;
                currentBinding = binding;
            }
        });
    }

    public final void startProgressUpdates() {
        // The first tick runs one interval later, and each tick then posts the next.
        handler.postDelayed(progressUpdater, updateIntervalMs);
    }

    public final void stopProgressUpdates() {
        // removeCallbacks drops every pending post of progressUpdater, which ends the loop.
        handler.removeCallbacks(progressUpdater);
    }

    public final void openFreeOffer(int activity_id, int auditionId, String sing_type, int sing_mode) {
        final Intent intent = new Intent(this, FreeOfferActivity.class);
        // jumpType 0 with hasId set to the version id identifies which recording is submitted.
        intent.putExtra("jumpType", 0);
        intent.putExtra("activityId", activity_id + "");
        intent.putExtra("hasId", auditionId);
        intent.putExtra("imageUrl", activityData.cover);

        intent.putExtra("sing_type", sing_type);
        intent.putExtra("sing_mode", sing_mode);
        startActivityForResult(intent, 1001);
    }

    public final SingerAuditionVersionAdapter.OnVersionSubmitListener versionPlayListener
            = (binding, version) -> playVersion(binding, version);
    /**
     * 100 ms gives ten updates of the seek bar and elapsed time per second.
     */
    public final long updateIntervalMs = 100;

    /**
     * Reposts itself after each update, so the loop runs until stopProgressUpdates removes it.
     */
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            updateElapsedTime();
            updateSeekBar();
            handler.postDelayed(progressUpdater, updateIntervalMs);
        }
    };

    public void updateSeekBar() {
        if (seeking) {
            return;
        }
        if (currentBinding != null) {
            long currentPosition = AudioPlayer2.getInstance().getCurrentPosition();
            int totalDuration = AudioPlayer2.getInstance().getDuration();

            // Progress is a percent from 0 to 100; for example 45000 ms of 180000 ms gives
            // round(4500000 / 180000) = 25. A -1 from either call means the position is unknown
            // and is treated as 0.
            int progress = Math.round((currentPosition * 100f) / totalDuration);

            if (currentPosition == -1 || totalDuration == -1) {
                progress = 0;
            }

            //记录的要播放的位置
            int recordProgress = currentVersion.progress;
            // The recorded progress acts as a floor: after the user seeks to 60% of a 180000 ms
            // track, the player may still report 58 on the next tick, so the bar stays at 60 and
            // seekTo(108000) is issued again.
            if (progress < recordProgress) {
                // 当前播放的位置小于上次用户拖动的位置，手动跳到拖动后的位置
                currentPosition = percentToPosition(recordProgress);
                AudioPlayer2.getInstance().seekTo((int) currentPosition);
                progress = recordProgress;
            } else {
                // Otherwise the record follows playback, so the floor never lags behind normal
                // progress.
                currentVersion.progress = progress;
            }
            currentBinding.seekBar.setProgress(progress);
        }
    }

    public int percentToPosition(int progress) {
        int totalDuration = AudioPlayer2.getInstance().getDuration();
        // The multiply is done in int before the float divide: 180000 * 60 = 10800000, divided by
        // 100 gives 108000 ms.
        return Math.round(totalDuration * progress / 100f);
    }

    public void updateElapsedTime() {
        if (seeking) {
            return;
        }
        long currentPosition = AudioPlayer2.getInstance().getCurrentPosition();
        // The cast applies to currentPosition before the integer division, which truncates; 65999
        // ms shows as 65 seconds.
        int currentPositionSeconds = (int) currentPosition / 1000;
        setElapsedText(currentPositionSeconds);
    }

    public final void seekTo(int progress) {
        if (currentVersion == null) {
            return;
        }

        int currentPosition = percentToPosition(progress);
        // Storing the percent makes it the floor that updateSeekBar holds until playback reaches
        // it.
        currentVersion.progress = progress;
        AudioPlayer2.getInstance().seekTo(currentPosition);
    }

    public void setElapsedText(int positionSeconds) {
        if (currentBinding != null) {
            // nameText carries the elapsed time during playback, and completion resets it to
            // "00:00".
            currentBinding.nameText.setText(TimeUtils.formatDuration(positionSeconds));
        }
    }
}
