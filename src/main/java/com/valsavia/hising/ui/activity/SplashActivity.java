/*
 * Acts as the launch screen and gates startup on privacy consent. initData calls init, which shows
 * the privacy dialog if consent has not been saved and otherwise continues at once. Continuing
 * initializes storage through MainApplication, waits one second and then opens MainActivity and
 * finishes. Declining finishes the page and ends the process.
 */
package com.valsavia.hising.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.hising.MainApplication;
import com.valsavia.hising.databinding.ActivitySplashBinding;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import unnamed.BaseBindingActivity;
import unnamed.DialogHelper;
import unnamed.UserInfoManager;

/**
 * 启动页
 */
@Route(path = "/ui/activity/square/SplashActivity")
@SuppressLint("CustomSplashScreen")
public class SplashActivity extends BaseBindingActivity<ActivitySplashBinding> {

    /**
     * Static entry point used from the dialog listener to continue startup once consent is given.
     */
    public static void continueAfterPrivacy(SplashActivity activity) {
        activity.initAppAndGoMain();
    }

    private void openMainActivity() {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public ActivitySplashBinding createBinding() {
        return ActivitySplashBinding.inflate(getLayoutInflater());
    }

    // -------------------------------------------------------------------------
    // 业务逻辑
    // -------------------------------------------------------------------------

    /**
     * 初始化存储并跳转主页
     */
    public final void initAppAndGoMain() {
        MainApplication.getApplicationInstance().initStorage();
        // The Handler binds to the calling thread's Looper; the runnable holds this activity until
        // it fires after 1000 ms.
        new Handler().postDelayed(this::openMainActivity, 1000);
    }

    /**
     * 检查隐私协议并初始化
     */
    public final void init() {
        if (!UserInfoManager.isPrivacyAgreed()) {
            DialogHelper.showPrivacyAgreementDialog(this, new DialogHelper.DialogActionListener() {
                @Override
                public void onConfirmClick() {
                    // Consent is saved before continuing, so later launches skip the dialog and go
                    // straight to initAppAndGoMain.
                    UserInfoManager.setPrivacyAgreed(true);
                    continueAfterPrivacy(SplashActivity.this);
                }

                @Override
                public void onCancelClick() {
                    // finish() followed by System.exit(0) ends the process, so storage is never
                    // initialized without consent.
                    finish();
                    System.exit(0);
                }
            });
        } else {
            initAppAndGoMain();
        }
    }

    // -------------------------------------------------------------------------
    // 生命周期与初始化
    // -------------------------------------------------------------------------

    @Override
    public void initData() {
        super.initData();
        init();
    }

    // -------------------------------------------------------------------------
    // UI 初始化
    // -------------------------------------------------------------------------

    @Override
    public void initView() {
        super.initView();
        UserInfoManager.isPrivacyAgreed();
        // Transparent status and navigation bars with dark icons; content is not inset by
        // fitsSystemWindows.
        ImmersionBar.with(SplashActivity.this).navigationBarColor(R.color.transparent).fitsSystemWindows(false).transparentStatusBar().statusBarDarkFont(true, 0.2f).init();
    }

}
