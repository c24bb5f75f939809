/*
 * Shows the screen reached after a singing take and decides how the user leaves it. initData
 * copies the intent extras into the public fields, loads the cover image and picks a flow by
 * hasId: 0 shows the submit layout and starts a five-second countdown that closes the page, while
 * any other value shows the save layout. initView wires the publish, back and reset controls to
 * navigateToFreeOffer, handleExitRequest and showResetConfirm. Every exit goes through finish();
 * most first post FinishCurrentEvent, and reset posts ResetCurrentEvent instead.
 */
package com.valsavia.hising.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.hising.databinding.ActivitySingSaveOrSubmitBinding;
import com.valsavia.hising.model.entity.SelfPriceBean;
import com.valsavia.hising.model.event.FinishCurrentEvent;
import com.valsavia.hising.model.event.ResetCurrentEvent;
import com.tencent.qcloud.tuicore.R;

import unnamed.DialogHelper;
import org.greenrobot.eventbus.EventBus;
import unnamed.BaseBindingActivity;

public class SingSaveOrSubmitActivity extends BaseBindingActivity<ActivitySingSaveOrSubmitBinding> {

    public SelfPriceBean selfPrice;// 自由报价
    public String songName = "";// 作品名称
    /**
     * Zero selects the submit flow (countdown, immediate exit on back); any other value selects
     * the save flow with an exit dialog. It is also forwarded to FreeOfferActivity.
     */
    public int hasId = 0;// id
    public String activityId = "";// 活动id
    public String imageUrl = "";


    /**
     * Nothing in this class assigns it, so FreeOfferActivity receives true unless other code
     * changes this public field.
     */
    public boolean publishStatus = true;
    public int singMode = 0;
    public String singType = "";

    /**
     * Only created in the submit flow, so it stays null in the save flow; onDestroy checks for
     * that.
     */
    private CountDownTimer mCountDownTimer;

    /**
     * Static entry point to postFinishEventAndFinish, called from the dialog listener and the
     * timer callback, where the activity is reached as SingSaveOrSubmitActivity.this.
     */
    public static void finishActivity(SingSaveOrSubmitActivity activity) {
        activity.postFinishEventAndFinish();
    }

    private void onPublishClick(View view) {
        navigateToFreeOffer();
    }


    private void onBackClick(View view) {
        handleExitRequest();
    }

    private void onCloseClick(View view) {
        showResetConfirm();
    }



    @Override
    public ActivitySingSaveOrSubmitBinding createBinding() {
        return ActivitySingSaveOrSubmitBinding.inflate(getLayoutInflater());
    }


    // -------------------------------------------------------------------------
    // 业务逻辑
    // -------------------------------------------------------------------------

    /**
     * 显示重置确认弹窗
     */
    public final void showResetConfirm() {
        // Confirm posts ResetCurrentEvent before finishing, so subscribers receive it while this
        // page still exists; cancel runs no code.
        DialogHelper.showMessageDialog(this, getString(2131821746), new DialogHelper.DialogActionListener() {
            @Override
            public void onConfirmClick() {
                EventBus.getDefault().post(new ResetCurrentEvent());
                finish();
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    /**
     * 处理退出请求
     */
    public final void handleExitRequest() {
        // With no id the page closes at once; otherwise the dialog decides, and only its cancel
        // action leaves, while confirm runs no code here.
        if (hasId == 0) {
            postFinishEventAndFinish();
        } else {
            DialogHelper.showThreeLineDialog(this, getString(2131822288), getString(2131821863), getString(2131821864), getString(2131821970), getString(2131822204), new DialogHelper.DialogActionListener() {
                @Override
                public void onConfirmClick() {
                }

                @Override
                public void onCancelClick() {
                    finishActivity(SingSaveOrSubmitActivity.this);
                }
            });
        }
    }

    /**
     * 跳转到自由报价页面
     */
    public final void navigateToFreeOffer() {
        // Forwards this page's state as extras; activityId + "" always yields a String, and a null
        // activityId becomes the text "null".
        Intent intentNext = new Intent(SingSaveOrSubmitActivity.this, FreeOfferActivity.class);
        intentNext.putExtra("jumpType", 4);
        intentNext.putExtra("activityId", activityId + "");
        intentNext.putExtra("publishStatus", publishStatus);
        intentNext.putExtra("hasId", hasId);
        intentNext.putExtra("imageUrl", imageUrl);
        intentNext.putExtra("sing_mode", singMode);
        intentNext.putExtra("sing_type", singType);
        startActivity(intentNext);
        // Finishing right after startActivity keeps this page off the back stack, so back from
        // FreeOfferActivity does not return here.
        postFinishEventAndFinish();
    }

    /**
     * 启动返回倒计时
     */
    public final void startCountdown() {
        // Runs 5000 ms with 1000 ms ticks; integer division shows whole seconds, e.g. 3200 ms left
        // becomes "3s". When it ends, the page closes through the finish event path.
        mCountDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                viewBinding.countdownText.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                cancel();
                finishActivity(SingSaveOrSubmitActivity.this);
            }
        };
        mCountDownTimer.start();
    }

    /**
     * 发送关闭事件并关闭页面
     */
    public final void postFinishEventAndFinish() {
        // The event is posted before finish() so any FinishCurrentEvent subscriber can react while
        // this activity is still alive.
        EventBus.getDefault().post(new FinishCurrentEvent());
        finish();
    }

    // -------------------------------------------------------------------------
    // 生命周期与初始化
    // -------------------------------------------------------------------------

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        // getStringExtra returns null for a missing key, replacing the "" defaults, and missing
        // ints fall back to 0, which selects the submit flow.
        if (intent != null) {
            songName = intent.getStringExtra("songName");
            hasId = intent.getIntExtra("hasId", 0);
            activityId = intent.getStringExtra("activityId");
            selfPrice = (SelfPriceBean) intent.getSerializableExtra("selfPrice");

            imageUrl = intent.getStringExtra("imageUrl");
            singMode = intent.getIntExtra("sing_mode", 0);
            singType = intent.getStringExtra("sing_type");
            RequestManager mRequestManager = Glide.with(SingSaveOrSubmitActivity.this);
            // Glide.with(this) ties the image request to this activity's lifecycle.
            mRequestManager.load(imageUrl).into(viewBinding.coverImage);
        }

        // Submit flow: it shows the submit layout and starts the auto-close countdown. Save flow:
        // it shows the save layout with no timer.
        if (hasId == 0) {
            setTitleWithColor("提交试唱", getResources().getColor(R.color.black));
            viewBinding.submitLayout.setVisibility(View.VISIBLE);
            viewBinding.saveLayout.setVisibility(View.GONE);
            startCountdown();
        } else {
            setTitleWithColor(getString(2131821772), getResources().getColor(R.color.black));
            viewBinding.saveLayout.setVisibility(View.VISIBLE);
            viewBinding.submitLayout.setVisibility(View.GONE);
        }
    }

    // -------------------------------------------------------------------------
    // UI 初始化
    // -------------------------------------------------------------------------

    @Override
    public void initView() {
        super.initView();
        toolbar.setNavigationIcon(2131231210);
        // Makes the system bars transparent with dark status-bar icons, and lets ImmersionBar pad
        // titleBar so the toolbar sits below the status bar.
        ImmersionBar.with(this)
                .navigationBarColor(com.tencent.qcloud.tuikit.tuiconversation.R.color.transparent)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .titleBar(viewBinding.titleBar)
                .statusBarDarkFont(true, 0.2f)
                .init();
        viewBinding.publishButton.setOnClickListener(this::onPublishClick);
        // 返回按钮监听
        toolbar.setNavigationOnClickListener(this::onBackClick);
        viewBinding.resetButton.setOnClickListener(this::onCloseClick);
    }

    // -------------------------------------------------------------------------
    // 事件处理
    // -------------------------------------------------------------------------

    @Override
    public void onDestroy() {
        // Stopping the timer keeps onTick and onFinish from touching the binding or calling finish
        // after the activity is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result for request 1001 closes this page the same way that publishing does.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            postFinishEventAndFinish();
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key uses the same exit rules as the toolbar back icon.
        handleExitRequest();
    }
}
