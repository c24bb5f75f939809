/*
 * Shows a static success page whose only logic is inflating its binding and setting a black title.
 */
package com.valsavia.hising.ui.activity;

import com.valsavia.hising.databinding.ActivitySubmitSuccessBinding;
import com.tencent.qcloud.tuicore.R;

/**
 * 提交成功页
 */
public class SubmitSuccessActivity extends BaseActivity<ActivitySubmitSuccessBinding> {

    @Override
    public ActivitySubmitSuccessBinding createBinding() {
        return ActivitySubmitSuccessBinding.inflate(getLayoutInflater());
    }

    // -------------------------------------------------------------------------
    // UI 初始化
    // -------------------------------------------------------------------------

    @Override
    public void initView() {
        super.initView();
        // Uses the same title text and color as the submit flow of SingSaveOrSubmitActivity.
        setTitleWithColor("提交试唱", getResources().getColor(R.color.black));
    }
}
