/*
 * Shows one singer certification application for review and lets the reviewer approve or reject
 * it. initView builds the three list adapters and binds the click and seek listeners, then
 * requests the detail by the intent's "id"; showAuthDetail fills the views and starts the
 * follow-up requests for tags, platforms and audio durations. Two audio sources share one Handler
 * and one polling Runnable: MusicPlayer2 plays the online URL behind mStatusTv and the
 * tvSellingpointScale bar, and AudioPlayer2 plays the local path behind mLabelStatusIv and the
 * tvSellingpointPrice bar. Approve sends status 1 and reject sends status 2 with a reason, both
 * for the loaded authId, and a 200 reply closes the screen.
 */
package com.valsavia.hising.ui.activity.singer;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.baselibrary.bean.AuthDetailBean;
import com.valsavia.baselibrary.bean.AuthExamineRequest;
import com.valsavia.baselibrary.bean.IdentifierBeanResp;
import com.valsavia.baselibrary.bean.IdentifierConfigResp;
import com.valsavia.baselibrary.bean.UserTagListBean;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.hising.MainApplication;
import com.valsavia.hising.databinding.ActivityAuditDetailBinding;
import com.valsavia.hising.model.entity.CertificationPlatformBean;
import com.valsavia.hising.model.entity.PublishPicBean;
import com.valsavia.hising.model.entity.UserViewInfo;
import com.valsavia.hising.ui.activity.BaseActivity;
import com.valsavia.hising.ui.adapter.AuditAbilityAdapter;
import com.valsavia.hising.ui.adapter.AuditPicAdapter;
import com.valsavia.hising.ui.adapter.AuditPlatFormAdapter;
import com.previewlibrary.GPreviewBuilder;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppContextHolder;
import unnamed.ApiClient;
import unnamed.AudioPlayer2;
import unnamed.AvatarFrameBinder;
import unnamed.DensityUtil;
import unnamed.DialogHelper;
import unnamed.DialogHelper2;
import unnamed.FlowTagAdapter;
import unnamed.MusicPlayer2;
import unnamed.TimeUtils;
import unnamed.ToastUtils;
import unnamed.UserProfileNavigator;

/**
 * The ids and audio sources below are filled from the loaded detail and read later by the click
 * listeners, so those listeners act on defaults until the detail request has returned.
 */
public class AuditDetailActivity extends BaseActivity<ActivityAuditDetailBinding> {


  // Adapters
  public AuditPlatFormAdapter platformAdapter;
  /**
   * Refilled in place by onPlatformsLoaded, after which platformAdapter is notified; each entry is
   * flagged isSelect when the applicant chose that platform.
   */
  public List<CertificationPlatformBean> platforms = new ArrayList<>();

  public AuditPicAdapter picAdapter;
  /**
   * Built from auth_info.img with only url set on each entry; previewPictures keeps just the
   * entries whose type is 0.
   */
  public List<PublishPicBean> pictures = new ArrayList<>();

  public AuditAbilityAdapter abilityAdapter;
  /**
   * Holds the full server tag list, with isSelect set on the tags whose ids appear in the
   * applicant's auth_info.tags.
   */
  public List<UserTagListBean> abilityTags = new ArrayList<>();

  // Playback
  public int activePlayerMode = -1; // -1 none, 0 online
  /**
   * One handler and one runnable serve both players, so a single removeCallbacks(progressRunnable)
   * stops the updates for both at once.
   */
  public final Handler progressHandler = new Handler();
  /**
   * 100 ms between ticks, so each playing bar and time label refresh about ten times a second.
   */
  public long progressIntervalMs = 100L;
  /**
   * Each tick refreshes whichever player is playing, then always reposts itself, so the chain
   * keeps running while paused until removeCallbacks is called; every postProgressUpdates call
   * starts its own chain, and removeCallbacks clears all of them together.
   */
  public Runnable progressRunnable = new Runnable() {
    @Override
    public void run() {
      if (MusicPlayer2.getInstance().isPlaying()) {
        updateOnlineProgressBar();
      }

      if (AudioPlayer2.getInstance().isPlaying()) {
        updateLocalProgressBar();
      }

      // Reposting here is what keeps the loop alive; without it each postProgressUpdates would
      // produce only one refresh.
      progressHandler.postDelayed(progressRunnable, progressIntervalMs);
    }
  };
  /**
   * Last percentage shown for the online track; updateOnlineProgressBar treats it as a floor,
   * seekOnlineTo overwrites it, and the completion listener resets it to 0.
   */
  public int onlineProgress = 0; // progress in [0,100] for SeekBar
  /**
   * Same role as onlineProgress for the local track, moved by updateLocalProgressBar, seekLocalTo
   * and the local completion listeners.
   */
  public int localProgress = 0;  // progress in [0,100] for SeekBar

  //本地播放完成监听器，用于恢复按钮图标、重置进度
  public MediaPlayer.OnCompletionListener localCompletionListener = new MediaPlayer.OnCompletionListener() {
    @Override
    public void onCompletion(MediaPlayer mp) {
      // Puts the local button, bar and time label back to their start state, keeping the total
      // duration text measured by prepareDuration.
      viewBinding.mLabelStatusIv.setImageResource(2131231139);
      viewBinding.tvSellingpointPrice.setProgress(0);
      localProgress = 0;
      viewBinding.tvSystemInfo.setText("00:00" + localDurationText);
      syncPlayButtons();
    }
  };

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onDestroy() {
    // Cancelling the progress runnable first means no queued tick runs after the players below are
    // stopped.
    syncPlayButtons();
    // Both players come from getInstance, so playback is stopped here explicitly instead of being
    // left running after the screen closes.
    AudioPlayer2.getInstance().stop();
    MusicPlayer2.getInstance().stop();
    super.onDestroy();
    resetPlayButtons();
  }


  @Override
  public void onPause() {
    super.onPause();
    // Only the local player is paused here; both buttons get the same icon resource that the pause
    // paths in bindListeners set.
    if (AudioPlayer2.getInstance().isPlaying()) {
      AudioPlayer2.getInstance().pause();
      viewBinding.mStatusTv.setImageResource(2131231139);
      viewBinding.mLabelStatusIv.setImageResource(2131231139);
    }
    // syncPlayButtons also removes the progress callbacks, so the bars stop moving while the
    // screen is paused.
    syncPlayButtons();
    resetPlayButtons();
  }

  @Override
  public ActivityAuditDetailBinding createBinding() {
    return ActivityAuditDetailBinding.inflate(getLayoutInflater());
  }

  /**
   * Start as "/00:00" and are replaced with the measured length by prepareDuration; the play
   * handlers prefix "00:00" to show elapsed/total.
   */
  public String localDurationText = "/00:00";
  public String onlineDurationText = "/00:00";
  /**
   * Set in showAuthDetail only when the server value is non-empty; isOnlinePlaying and
   * isLocalPlaying return false while these are empty.
   */
  public String onlineAudioUrl = "";
  public String localAudioPath = "";

  /**
   * Runs once from initView, after the adapters exist and before the detail request is sent.
   */
  public final void bindListeners() {
    // 初始化标题栏背景透明度
    viewBinding.viewLint.setAlpha(0);

    // 滚动渐变：头像区域向上滑动时标题栏背景和状态栏占位渐显
    viewBinding.topScrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
      @Override
      public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        //当顶部头像布局滑到顶部渐变布局高度一半时，设置标题布局背景色透明度渐变
        int headerHeight = viewBinding.titleContainer.getTop() / 2;
        int[] location = new int[2];
        viewBinding.titleContainer.getLocationOnScreen(location);
        float alpha = 1.0f * (headerHeight - location[1] + viewBinding.topScrollview.getTop()) / headerHeight;
        if (alpha > 1) {
          alpha = 1;
        }
        viewBinding.viewLint.setAlpha(alpha);
        viewBinding.viewTop.setAlpha(alpha);
      }
    });

    // Visible only in the referral case of showAuthDetail, which is also the only place inviterId
    // is set.
    viewBinding.infoContainer.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        UserProfileNavigator.openUserProfile(AuditDetailActivity.this, inviterId);
      }
    });

    // Reject: collects a reason first, then submits it with status 2.
    viewBinding.tvTitleTime.setOnClickListener(v -> {
      showReasonInputDialog();

    });

    // Approve: submits status 1 for authId, which keeps its default until a detail with auth_info
    // has been shown.
    viewBinding.tvTitleTimeValue.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        AuthExamineRequest authExamineRequest = new AuthExamineRequest();
        authExamineRequest.status = 1;
        authExamineRequest.id = authId;
        submitExamine(authExamineRequest);
      }
    });
    // userId starts at -1 and is set from auth_info.user_id, so this click does nothing until a
    // detail with auth_info has loaded.
    viewBinding.headerContainer.setOnClickListener(v -> {
      if (userId > 0) {
        UserProfileNavigator.openUserProfile(AuditDetailActivity.this, userId);
      }
    });

    // The online bar is enabled only while its track plays or has been resumed; it is disabled
    // again on pause or completion.
    viewBinding.tvSellingpointScale.setEnabled(false);
    viewBinding.tvSellingpointScale.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeking happens only when the finger lifts, so intermediate values during a drag never
        // reach the player.
        int progress = seekBar.getProgress();
        seekOnlineTo(progress);
      }
    });

    viewBinding.tvSellingpointPrice.setEnabled(false);
    viewBinding.tvSellingpointPrice.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
        // Same release-only seek for the local bar, through seekLocalTo.
        int progress = seekBar.getProgress();
        seekLocalTo(progress);
      }
    });

    // Online play button: any local playback is paused first, so only one source plays at a time;
    // then the online source is paused, resumed or started fresh depending on what MusicPlayer2
    // currently holds.
    viewBinding.mStatusTv.setOnClickListener(v -> {
      if (AudioPlayer2.getInstance().isPlaying()) {
        AudioPlayer2.getInstance().pause();
        viewBinding.mLabelStatusIv.setImageResource(2131231139);
        viewBinding.tvSellingpointPrice.setEnabled(false); // 禁用SeekBar
        progressHandler.removeCallbacks(progressRunnable);
      }
      // isOnlinePlaying only checks that the loaded source is this URL; isPlaying then decides
      // between pause and resume.
      if (isOnlinePlaying()) {
        if (MusicPlayer2.getInstance().isPlaying()) {
          MusicPlayer2.getInstance().pause();
          viewBinding.mStatusTv.setImageResource(2131231139);
          viewBinding.tvSellingpointScale.setEnabled(false); // 禁用SeekBar
          progressHandler.removeCallbacks(progressRunnable);
        } else {
          MusicPlayer2.getInstance().resume();
          viewBinding.mStatusTv.setImageResource(2131231136);
          viewBinding.tvSellingpointScale.setEnabled(true); // 启用SeekBar
          postProgressUpdates();
        }
      } else {
        // Fresh start of the online URL; on completion the player is stopped, the bar is cleared
        // and onlineProgress goes back to 0 so the floor in updateOnlineProgressBar does not hold
        // the next run at the old position.
        MusicPlayer2.getInstance().playWithListener(onlineAudioUrl, new MediaPlayer.OnCompletionListener() {
          @Override
          public void onCompletion(MediaPlayer mp) {
            MusicPlayer2.getInstance().stop();
            viewBinding.mStatusTv.setImageResource(2131231139);
            viewBinding.tvSellingpointScale.setEnabled(false);
            viewBinding.tvSellingpointScale.setProgress(0);
            onlineProgress = 0;
            progressHandler.removeCallbacks(progressRunnable);
          }
        });
        viewBinding.mStatusTv.setImageResource(2131231136);
        viewBinding.tvSellingpointScale.setEnabled(true); // 启用SeekBar
        // Resets the elapsed part of the label while keeping the measured total.
        viewBinding.tvTitleInfo.setText("00:00" + onlineDurationText);
        postProgressUpdates();
      }
    });

    // Local play button: mirror of the online handler, pausing MusicPlayer2 first and then
    // pausing, resuming or freshly starting AudioPlayer2 on localAudioPath.
    viewBinding.mLabelStatusIv.setOnClickListener(v -> {
      if (MusicPlayer2.getInstance().isPlaying()) {
        MusicPlayer2.getInstance().pause();
        viewBinding.mStatusTv.setImageResource(2131231139);
        viewBinding.tvSellingpointScale.setEnabled(false); // 禁用SeekBar
        progressHandler.removeCallbacks(progressRunnable);
      }
      if (isLocalPlaying()) {
        if (AudioPlayer2.getInstance().isPlaying()) {
          AudioPlayer2.getInstance().pause();
          viewBinding.mLabelStatusIv.setImageResource(2131231139);
          viewBinding.tvSellingpointPrice.setEnabled(false); // 禁用SeekBar
          progressHandler.removeCallbacks(progressRunnable);
        } else {
          AudioPlayer2.getInstance().resume();
          viewBinding.mLabelStatusIv.setImageResource(2131231136);
          viewBinding.tvSellingpointPrice.setEnabled(true); // 启用SeekBar
          postProgressUpdates();
        }
      } else {
        // Fresh start of the local path; the completion listener resets localProgress to 0 for the
        // same floor reason as the online case.
        AudioPlayer2.getInstance().playWithListener(localAudioPath, new MediaPlayer.OnCompletionListener() {
          @Override
          public void onCompletion(MediaPlayer mp) {
            AudioPlayer2.getInstance().stop();
            viewBinding.mLabelStatusIv.setImageResource(2131231139);
            viewBinding.tvSellingpointPrice.setEnabled(false);
            localProgress = 0;
            viewBinding.tvSellingpointPrice.setProgress(0);
            progressHandler.removeCallbacks(progressRunnable);
          }
        });
        viewBinding.mLabelStatusIv.setImageResource(2131231136);
        viewBinding.tvSellingpointPrice.setEnabled(true); // 启用SeekBar
        viewBinding.tvSystemInfo.setText("00:00" + localDurationText);
        postProgressUpdates();
      }

    });

  }

  /**
   * Delegates to syncPlayButtons, which resets one button icon and cancels the progress ticks.
   */
  public final void resetPlayButtons() {
    syncPlayButtons();
  }

  /**
   * The first refresh comes one interval later; after that the runnable reposts itself.
   */
  public final void postProgressUpdates() {
    progressHandler.postDelayed(progressRunnable, progressIntervalMs);
  }

  /**
   * Within this class activePlayerMode is not reassigned after its -1 start, so here it is the
   * local button's icon that gets reset.
   */
  public final void syncPlayButtons() {
    if (activePlayerMode == 0) {
      viewBinding.mStatusTv.setImageResource(2131231139);
    } else  {
      viewBinding.mLabelStatusIv.setImageResource(2131231139);
    }
    progressHandler.removeCallbacks(progressRunnable);
  }

  /**
   * Reports whether MusicPlayer2's current source equals this screen's URL, not whether it is
   * playing; an empty URL or empty current path gives false.
   */
  public final boolean isOnlinePlaying() {
    if (TextUtils.isEmpty(onlineAudioUrl)) {
      return false;
    }

    String currentPath = MusicPlayer2.getInstance().getCurrentPath();

    if (TextUtils.isEmpty(currentPath)) {
      return false;
    }

    return currentPath.equals(onlineAudioUrl);
  }

  /**
   * Same check for AudioPlayer2 against localAudioPath.
   */
  public final boolean isLocalPlaying() {
    if (TextUtils.isEmpty(localAudioPath)) {
      return false;
    }

    String currentPath = AudioPlayer2.getInstance().getCurrentPath();

    if (TextUtils.isEmpty(currentPath)) {
      return false;
    }

    return currentPath.equals(localAudioPath);
  }

  public final void updateOnlineProgressBar() {
    // Position and duration are read in the same tick, so the label and the percentage below
    // describe one moment.
    long currentOnline = MusicPlayer2.getInstance().getCurrentPosition();
    long durationOnline = MusicPlayer2.getInstance().getDuration();
    String durationText = TimeUtils.formatDuration(durationOnline);
    viewBinding.tvTitleInfo.setText(TimeUtils.formatDuration(currentOnline) + "/" + durationText);
    // Whole percentage in long arithmetic: 45,000 ms into 180,000 ms gives 4,500,000 / 180,000 =
    // 25.
    int progress = (int) (currentOnline * 100 / durationOnline);
    // 防止 SeekBar 回退：播放进度回退时保持之前进度
    if (progress < onlineProgress) {
      MusicPlayer2.getInstance().seekTo(toOnlinePosition(onlineProgress));
      progress = onlineProgress;
    } else {
      onlineProgress = progress;
    }
    viewBinding.tvSellingpointScale.setProgress(progress);

  }

  /**
   * Same update for the local player: label first, then a percentage held at or above
   * localProgress unless seekLocalTo has lowered it.
   */
  public final void updateLocalProgressBar() {
    long currentLocal = AudioPlayer2.getInstance().getCurrentPosition();
    long durationLocal = AudioPlayer2.getInstance().getDuration();
    String durationText = TimeUtils.formatDuration(durationLocal);
    viewBinding.tvSystemInfo.setText(TimeUtils.formatDuration(currentLocal) + "/" + durationText);
    // Same long arithmetic as the online case, e.g. 30,000 of 120,000 ms gives 25.
    int progress = (int) (currentLocal * 100 / durationLocal);
    if (progress < localProgress) {
      AudioPlayer2.getInstance().seekTo(toLocalPosition(localProgress));
      progress = localProgress;
    } else {
      localProgress = progress;
    }
    viewBinding.tvSellingpointPrice.setProgress(progress);
  }

  @Override
  public void initView() {
    super.initView();
    // The status bar is made transparent and content draws under it, so viewTop below is sized to
    // the status bar height to stand in for it.
    setTitleText("认证详情");
    ImmersionBar.with(this)
        //设置导航栏颜色为透明色
        .navigationBarColor(R.color.transparent).fitsSystemWindows(false)
        .transparentStatusBar()
        .statusBarDarkFont(true, 0.2f)// 状态栏字体暗色
        .init();
    // 设置分割线为状态栏高度
    ViewGroup.LayoutParams params = viewBinding.viewTop.getLayoutParams();
    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
    params.height = ImmersionBar.getStatusBarHeight(this);
    viewBinding.viewTop.setLayoutParams(params);
    // Starts invisible and fades in with viewLint through the scroll listener.
    viewBinding.viewTop.setAlpha(0);

    // Platform names wrap onto several rows through the flexbox layout manager.
    platformAdapter = new AuditPlatFormAdapter(platforms);
    // 平台列表
    viewBinding.tvSellingpointPic.setLayoutManager(new FlexboxLayoutManager(this));
    viewBinding.tvSellingpointPic.setAdapter(platformAdapter);

    // 能力标签
    abilityAdapter = new AuditAbilityAdapter(abilityTags);
    viewBinding.tvBuildInfoSouce.setLayoutManager(new FlexboxLayoutManager(this));
    viewBinding.tvBuildInfoSouce.setAdapter(abilityAdapter);

    // 作品照片
    int imgSize = (getScreenWidth() - DensityUtil.dp2px(MainApplication.getInstance(), 72)) / 3;
    picAdapter = new AuditPicAdapter(pictures, imgSize);
    // Passes the adapter position straight through as the preview's start index.
    picAdapter.setOnItemClickListener((adapter, view, position) -> previewPictures(position));
    viewBinding.tvImages.setLayoutManager(new GridLayoutManager(this, 3));
    viewBinding.tvImages.setAdapter(picAdapter);

    // Adapters are created before this and before the detail request, since the later response
    // callbacks notify them.
    bindListeners();

    // The id is passed as is, including when the extra is missing.
    String id = getIntent().getStringExtra("id");
    loadAuthDetail(id);
  }

  private void showReasonInputDialog() {
    // The reason from the dialog becomes part of the rejection request; approval sends no reason.
    DialogHelper.showReasonInputDialog(this, reason -> {
      AuthExamineRequest authExamineRequest = new AuthExamineRequest();
      authExamineRequest.reason = reason;
      authExamineRequest.status = 2;
      authExamineRequest.id = authId;
      submitExamine(authExamineRequest);
    });
  }

  public final void previewPictures(int position) {
    // Only type 0 entries reach the preview, so the start index matches adapter positions as long
    // as every picture has type 0, which holds for the entries showAuthDetail builds unless
    // PublishPicBean defaults type to something else.
    List<UserViewInfo> items = new ArrayList<>();
    for (PublishPicBean data : pictures) {
      if (data.type == 0) {
        items.add(new UserViewInfo(data.url));
      }
    }
    //预览
    GPreviewBuilder.from(this)
        .setData(items)
        .setCurrentIndex(position)
        .setSingleFling(true)
        .setDrag(true)
        .setType(GPreviewBuilder.IndicatorType.Number)
        .start();
  }

  /**
   * Shared by approve and reject; the reply goes to onExamineResult.
   */
  public final void submitExamine(AuthExamineRequest authExamineRequest) {
    ApiClient.getNewInstance().submitAuthExamine(authExamineRequest, resp -> {
      onExamineResult(resp);
    });
  }

  private void onExamineResult(BaseEvent resp) {
    // 200 confirms and closes the screen, 403 shows the login dialog, and any other code shows the
    // server message while the screen stays open.
    if (resp.code == 200) {
      ToastUtils.getInstance().show("审核成功");
      finish();
    } else if (resp.code == 403) {
      goToLogin();
    } else {
      ToastUtils.getInstance().show(resp.getMessage());
    }
  }

  /**
   * The reply goes to onDetailLoaded; only a 200 reply fills the screen.
   */
  public final void loadAuthDetail(String id) {
    ApiClient.getNewInstance().getAuthDetail(id, resp -> {
      onDetailLoaded(resp);
    });
  }

  private void onDetailLoaded(BaseEvent resp) {
    if (resp.code == 200) {
      // The payload is cast to AuthDetailBean only after the 200 check.
      AuthDetailBean authInfo = (AuthDetailBean) resp.data;
      showAuthDetail(authInfo);
    } else {
      ToastUtils.getInstance().show(resp.getMessage());
    }
  }

  public long authId;
  public long inviterId;
  public long userId = -1;

  public final void showAuthDetail(AuthDetailBean userAuth) {
    // userId is taken before anything else so the header click works once this method has run.
    if (userAuth.auth_info != null) {
      userId = userAuth.auth_info.user_id;
    }
    viewBinding.tvTitleBeizhu.setText(userAuth.nick_name);
    if (!TextUtils.isEmpty(userAuth.real_name)) {
      viewBinding.tvTitleTimeTypeFour.setVisibility(View.VISIBLE);
      viewBinding.tvTitleTimeTypeFour.setText("真名 " + userAuth.real_name);
    } else {
      viewBinding.tvTitleTimeTypeFour.setVisibility(View.GONE);
    }

    List<AuthDetailBean.AuthTagBean> authTags = userAuth.auth_tags;
    // With verified tags the waiting hint is hidden and the flexbox is rebuilt from scratch;
    // removeAllViews keeps a repeated load from adding duplicate chips.
    if (authTags != null && authTags.size() > 0) {
      viewBinding.llWaitReview.setVisibility(View.GONE);
      viewBinding.mFlexboxLayout.setVisibility(View.VISIBLE);
      viewBinding.mFlexboxLayout.removeAllViews();
      TextView tv = new TextView(this);

      tv.setText("已认证能力");
      tv.setTextColor(getColor(2131099809));
      tv.setTextSize(12);
      viewBinding.mFlexboxLayout.addView(tv);
      // The cast relies on addView having given the label the flexbox's own default layout params,
      // which is why margins are set after adding.
      FlexboxLayout.LayoutParams layoutParams = (FlexboxLayout.LayoutParams) tv.getLayoutParams();
      layoutParams.rightMargin = DensityUtil.dp2px(AppContextHolder.getContext(), 2);
      layoutParams.topMargin = DensityUtil.dp2px(AppContextHolder.getContext(), 2);
      layoutParams.bottomMargin = DensityUtil.dp2px(AppContextHolder.getContext(), 2);
      tv.setLayoutParams(layoutParams);
      for (AuthDetailBean.AuthTagBean authTagBean : authTags) {
        // Inflated with a null parent, so its layout params come from the addView call that
        // follows.
        View inflate = LayoutInflater.from(this).inflate(2131493298, null);
        TextView textView = inflate.findViewById(R.id.text_content);
        textView.setText(authTagBean.name);
        viewBinding.mFlexboxLayout.addView(inflate);
        FlexboxLayout.LayoutParams lp = (FlexboxLayout.LayoutParams) inflate.getLayoutParams();
        lp.rightMargin = DensityUtil.dp2px(AppContextHolder.getContext(), 2);
        lp.topMargin = DensityUtil.dp2px(AppContextHolder.getContext(), 2);
        lp.bottomMargin = DensityUtil.dp2px(AppContextHolder.getContext(), 2);
        inflate.setLayoutParams(lp);
      }
    } else {
      viewBinding.llWaitReview.setVisibility(View.VISIBLE);
      viewBinding.mFlexboxLayout.setVisibility(View.GONE);
    }

    // identity acts as two flags: 1 shows the first badge, 2 the second, 3 both, 0 neither; any
    // other value leaves both badges as they were.
    switch (userAuth.identity) {
      case 0:
        viewBinding.mStatusVisitTv.setVisibility(View.GONE);
        viewBinding.mWaitStatusTv.setVisibility(View.GONE);
        break;
      case 1:
        viewBinding.mStatusVisitTv.setVisibility(View.VISIBLE);
        viewBinding.mWaitStatusTv.setVisibility(View.GONE);
        break;
      case 2:
        viewBinding.mStatusVisitTv.setVisibility(View.GONE);
        viewBinding.mWaitStatusTv.setVisibility(View.VISIBLE);
        break;
      case 3:
        viewBinding.mStatusVisitTv.setVisibility(View.VISIBLE);
        viewBinding.mWaitStatusTv.setVisibility(View.VISIBLE);
        break;
    }

    // The same drawable is used while loading and when loading fails.
    Glide.with(this).load(userAuth.avatar).placeholder(2131231357).error(2131231357).into(viewBinding.mLeaderIconIv);
    // 认证信息
    if (null != userAuth.auth_info) {
      authId = userAuth.auth_info.id;
      viewBinding.tvSystemTotalPrice.setText(userAuth.auth_info.nick_name);
      viewBinding.tvTitleTimeValueThree.setText(userAuth.auth_info.works);

      // 音频信息
      if (null != userAuth.auth_info.audio_info) {
        if (!TextUtils.isEmpty(userAuth.auth_info.audio_info.online)) {
          onlineAudioUrl = userAuth.auth_info.audio_info.online;
          viewBinding.llSubmited.setVisibility(View.VISIBLE);
          // Type 0 sends the measured length to the online label; type 1 would send it to the
          // local one.
          prepareDuration(onlineAudioUrl, 0);
        } else {
          viewBinding.llSubmited.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(userAuth.auth_info.audio_info.local)) {
          localAudioPath = userAuth.auth_info.audio_info.local;
          viewBinding.llStatus.setVisibility(View.VISIBLE);
          // Each source is measured by its own temporary player, so both labels can fill in
          // independently and in either order.
          prepareDuration(localAudioPath, 1);
        } else {
          viewBinding.llStatus.setVisibility(View.GONE);
        }

      } else {
        viewBinding.llSubmited.setVisibility(View.GONE);
        viewBinding.llStatus.setVisibility(View.GONE);
      }

      // 照片
      pictures.clear();
      if (null != userAuth.auth_info.img && userAuth.auth_info.img.size() > 0) {
        for (String imgUrl : userAuth.auth_info.img) {
          PublishPicBean publishPicBean = new PublishPicBean();
          publishPicBean.url = imgUrl;
          pictures.add(publishPicBean);
        }
        picAdapter.notifyDataSetChanged();
      }

      if (pictures.size() == 0) {
        // 没有数据则隐藏布局
        viewBinding.llToBeReviewed.setVisibility(View.GONE);
      } else {
        viewBinding.llToBeReviewed.setVisibility(View.VISIBLE);
      }

      // 标签
      loadTags(userAuth.auth_info.tags);
      // 平台
      loadPlatforms(userAuth.auth_info.platform);
    }

    // register_type 1 is a self registration with a remark, 2 with a non-null inviter shows the
    // referrer card, and anything else shows tvStatusReason instead.
    if (userAuth.register_type == 1) {
      viewBinding.tvStatusReason.setVisibility(View.GONE);
      viewBinding.infoContainer.setVisibility(View.GONE);
      viewBinding.tvTitleTimeType.setVisibility(View.VISIBLE);
      viewBinding.tvTitleTimeType.setText("（自行注册）");
      viewBinding.tvTitleTimeValueOne.setVisibility(View.VISIBLE);
      viewBinding.tvTitleTimeValueOne.setText(userAuth.register_remark);
    } else if (userAuth.register_type == 2 && userAuth.inviter != null) {
      inviterId = userAuth.inviter.id;
      viewBinding.tvTitleTimeType.setText("（用户推荐）");
      viewBinding.tvTitleTimeType.setVisibility(View.VISIBLE);
      viewBinding.tvStatusReason.setVisibility(View.GONE);
      viewBinding.infoContainer.setVisibility(View.VISIBLE);
      viewBinding.tvTitleTimeValueOne.setVisibility(View.GONE);
      Glide.with(this).load(userAuth.inviter.avatar).placeholder(2131231357).error(2131231357).into(viewBinding.mlabelIv);
      // Applies the inviter's user_tag frame through AvatarFrameBinder around the inviter avatar.
      AvatarFrameBinder.bindFrameWithLayout(userAuth.inviter.user_tag, viewBinding.topTitleContainer, viewBinding.mStatusVisitedTv);
      viewBinding.tvTitleLei.setText(userAuth.inviter.nick_name);
      // Same two-flag mapping as the applicant's identity, applied to the inviter badges.
      switch (userAuth.inviter.identity) {
        case 0:
          viewBinding.mStatusIv.setVisibility(View.GONE);
          viewBinding.mLeaderIv.setVisibility(View.GONE);
          break;
        case 1:
          viewBinding.mStatusIv.setVisibility(View.VISIBLE);
          viewBinding.mLeaderIv.setVisibility(View.GONE);
          break;
        case 2:
          viewBinding.mStatusIv.setVisibility(View.GONE);
          viewBinding.mLeaderIv.setVisibility(View.VISIBLE);
          break;
        case 3:
          viewBinding.mStatusIv.setVisibility(View.VISIBLE);
          viewBinding.mLeaderIv.setVisibility(View.VISIBLE);
          break;
      }

      // An empty label list shows tvSystemSubTitleInfo in place of the tag flow.
      if (!userAuth.inviter.getLabelList().isEmpty()) {
        viewBinding.tagFlowLayout.setVisibility(View.VISIBLE);
        viewBinding.tvSystemSubTitleInfo.setVisibility(View.GONE);
        FlowTagAdapter labelTagAdapter = new FlowTagAdapter(this, userAuth.inviter.getLabelList());
        viewBinding.tagFlowLayout.setAdapter(labelTagAdapter);
      } else {
        viewBinding.tagFlowLayout.setVisibility(View.GONE);
        viewBinding.tvSystemSubTitleInfo.setVisibility(View.VISIBLE);
      }

    } else {
      viewBinding.tvStatusReason.setVisibility(View.VISIBLE);
      viewBinding.infoContainer.setVisibility(View.GONE);
      viewBinding.tvTitleTimeType.setVisibility(View.GONE);
      viewBinding.tvTitleTimeValueOne.setVisibility(View.GONE);
    }
  }

  /**
   * Called for the 403 reply of an examine request.
   */
  public final void goToLogin() {
    DialogHelper2.showPlainDialog(this);
  }

  /**
   * prepareAsync() returns at once, and the label is written once the source has been opened and
   * measured. The temporary player is always released. On an error the label keeps its previous
   * text, which starts as "/00:00". For example, 185,000 ms becomes formatSeconds(185).
   */
  public final void prepareDuration(String path, int type) {
    MediaPlayer btmp = new MediaPlayer();
    try {
      btmp.setDataSource(path);
      btmp.setOnPreparedListener(mp -> {
        int durationMs = mp.getDuration();
        mp.release();
        // Whole seconds: durationMs / 1000 drops the remainder, so 185,999 ms still shows 185
        // seconds.
        if (type == 1) {
          localDurationText = "/" + TimeUtils.formatSeconds(durationMs / 1000);
          viewBinding.tvSystemInfo.setText("00:00" + localDurationText);
        } else {
          onlineDurationText = "/" + TimeUtils.formatSeconds(durationMs / 1000);
          viewBinding.tvTitleInfo.setText("00:00" + onlineDurationText);
        }
      });
      // Returning true marks the error as handled, so MediaPlayer does not also call an
      // OnCompletionListener for this player.
      btmp.setOnErrorListener((mp, what, extra) -> {
        mp.release();
        return true;
      });
      btmp.prepareAsync();
    } catch (IOException e) {
      // Thrown by setDataSource; the player is released here because neither listener will run.
      e.printStackTrace();
      btmp.release();
    }
  }

  /**
   * Requests the full music_platform configuration with its children; the applicant's choices only
   * decide which entries are flagged.
   */
  public final void loadPlatforms(List<String> selectedPlatforms) {
    Map<String, String> params = new HashMap<>();
    params.put("identifier", "music_platform");
    params.put("hasChildren", "1");
    ApiClient.getNewInstance().identifierConfig(params, resp -> {
      onPlatformsLoaded(selectedPlatforms, resp);
    });

  }

  private void onPlatformsLoaded(List<String> selectedPlatforms, BaseEvent<List<IdentifierConfigResp>> resp) {
    // Only the first configuration entry's children are used; a failed or empty reply leaves the
    // current platform list untouched.
    if (resp.code == 200 && null != resp.data && resp.data.get(0) != null && resp.data.get(0).children.size() > 0) {
      platforms.clear();
      for (IdentifierBeanResp beanResp : resp.data.get(0).children) {
        CertificationPlatformBean bean = new CertificationPlatformBean();
        bean.name = beanResp.content;
        bean.identifier = beanResp.identifier;
        // Matches by identifier, not by name; with choices ["a", "c"], only the children whose
        // identifier is "a" or "c" get isSelect.
        for (String s : selectedPlatforms) {
          if (s.equals(beanResp.identifier)) {
            bean.isSelect = true;
            break;
          }
        }
        platforms.add(bean);
      }
      platformAdapter.notifyDataSetChanged();
    }
  }

  /**
   * Uses ApiClient.getInstance() here, while the other requests in this class use
   * getNewInstance().
   */
  public final void loadTags(List<Integer> selectedTagIds)  {
    ApiClient.getInstance().getUserTagList(resp -> {
      onTagsLoaded(selectedTagIds, resp);
    });
  }

  private void onTagsLoaded(List<Integer> selectedTagIds, BaseEvent<List<UserTagListBean>> resp) {
    if (resp.code == 200) {
      abilityTags.clear();
      // 列表返回
      List<UserTagListBean> tags = resp.data;
      // Every server tag is kept; for selected ids [3, 7], only the tags with id 3 and id 7 are
      // flagged isSelect.
      for (UserTagListBean tag : tags) {
        for (Integer selectedId : selectedTagIds) {
          if (tag.id == selectedId.intValue()) {
            tag.isSelect = true;
            break;
          }
        }
        abilityTags.add(tag);
      }
      abilityAdapter.notifyDataSetChanged();
    }
  }

  /**
   * Turns a 0–100 bar value into milliseconds: at a 185,000 ms duration, 40 gives round(185,000 ×
   * 40 / 100.0) = 74,000.
   */
  public int toLocalPosition(int progress) {
    return Math.round(AudioPlayer2.getInstance().getDuration() * progress / 100.0f);
  }

  /**
   * Same conversion against MusicPlayer2's duration; used both for user seeks and for holding the
   * bar at its floor.
   */
  public int toOnlinePosition(int progress) {
    return Math.round(MusicPlayer2.getInstance().getDuration() * progress / 100.0f);
  }

  public final void seekLocalTo(int seekBarProgress) {
    int position = toLocalPosition(seekBarProgress);
    // Lowering the floor to the released value lets a backward seek stand; otherwise
    // updateLocalProgressBar would see the smaller percentage and seek forward to the old floor
    // again.
    localProgress = seekBarProgress;
    Log.e("aksjhfksjsss", "seekLocalToProgress: "  + seekBarProgress);
    AudioPlayer2.getInstance().seekTo(position);
  }

  public final void seekOnlineTo(int seekBarProgress) {
    int position = toOnlinePosition(seekBarProgress);
    // Same floor reset for the online track before the player is moved.
    onlineProgress = seekBarProgress;
    Log.e("aksjhfksjsss", "seekToProgress: "  + seekBarProgress);
    MusicPlayer2.getInstance().seekTo(position);
  }
}
