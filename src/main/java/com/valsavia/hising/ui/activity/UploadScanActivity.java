/*
 * Lets the user copy an upload address and scan a QR code that confirms an upload. The scan button
 * asks for a permission, then opens a capture fragment on the back stack. The scan callback pops
 * that fragment and Base64-decodes the result into an UploadResultJson. A payload whose type is
 * "uploadFile" is posted on EventBus and the screen closes; any other result shows an error toast.
 * A second button asks for the same permission and then opens UserAuthActivity.
 */
package com.valsavia.hising.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.baselibrary.bean.UploadResultJson;
import com.valsavia.hising.databinding.ActivityUploadScanBinding;
import com.just.agentweb.R;
import com.tencent.qcloud.tuikit.tuichat.util.PermissionHelper;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import unnamed.AppConstants;
import org.greenrobot.eventbus.EventBus;
import unnamed.ToastUtils;

public class UploadScanActivity extends BaseActivity<ActivityUploadScanBinding> {

    @Override
    public ActivityUploadScanBinding createBinding() {
        return ActivityUploadScanBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        super.initView();
        setTitleWithColor("电脑上传", getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_navigation);
        ImmersionBar.with(this)
                .navigationBarColor(com.tencent.qcloud.tuikit.tuiconversation.R.color.transparent)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .titleBar(viewBinding.llHeader)
                .statusBarDarkFont(true, 0.2f)
                .init();
        bindClickListeners();
        // Re-enables the scan button when the capture fragment leaves by the back key instead of
        // through the scan callback. A count of 0 means no capture fragment is left, because
        // startScanner is the only code here that adds to the back stack.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                viewBinding.tvPreviewHint.setEnabled(true);
                viewBinding.tvPreviewHint.setBackgroundResource(R.drawable.white_circle);
            }
        });
    }

    /**
     * The scan button stays disabled and grey until a scan callback or the capture fragment
     * leaving the back stack re-enables it, so repeated taps cannot stack capture fragments.
     */
    protected void startScanner() {
        viewBinding.tvPreviewHint.setEnabled(false);
        viewBinding.tvPreviewHint.setBackgroundResource(R.drawable.gray_circle);
        CaptureFragment captureFragment = new CaptureFragment();
        CodeUtils.setFragmentArgs(captureFragment, R.layout.layout_custom_capture);
        captureFragment.setAnalyzeCallback(scanCallback);
        // addToBackStack lets a back press remove the scanner, and that removal triggers the
        // listener set in initView.
        getSupportFragmentManager().beginTransaction().replace(com.uuzuche.lib_zxing.R.id.fl_zxing_container, captureFragment).addToBackStack(null).commit();
    }

    /**
     * Runs on the scanner's result. Both outcomes restore the button and pop the capture fragment,
     * so the scanner never stays open after a result.
     */
    CodeUtils.AnalyzeCallback scanCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            viewBinding.tvPreviewHint.setEnabled(true);
            viewBinding.tvPreviewHint.setBackgroundResource(R.drawable.white_circle);
            // The fragment is popped before parsing, so it is gone whatever the payload turns out
            // to be.
            getSupportFragmentManager().popBackStack();
            try {
                // The QR code carries Base64-encoded JSON
                byte[] bt = Base64.decode(result.getBytes(), Base64.DEFAULT);
                // Uses the platform default charset to turn the decoded bytes into the JSON text.
                String decodeStr = new String(bt);
                // Bad Base64, text that is not JSON, a null from Gson or a missing type field all
                // throw inside this try. Each lands in the catch and shows the same toast as an
                // unknown type.
                UploadResultJson json = new Gson().fromJson(decodeStr, UploadResultJson.class);
                if (json.type.equals("uploadFile")){
                    // The parsed object reaches subscribers only through EventBus; the activity
                    // keeps no copy, and it finishes right after posting.
                    EventBus.getDefault().post(json);
                    UploadScanActivity.this.finish();
                }else {
                    ToastUtils.getInstance().showError("二维码解析失败");
                }
            } catch (Exception e) {
                ToastUtils.getInstance().showError("二维码解析失败");
            }

        }

        @Override
        public void onAnalyzeFailed() {
            ToastUtils.getInstance().showError("二维码错误，请用【海星试唱】上传后的二维码");
            viewBinding.tvPreviewHint.setEnabled(true);
            viewBinding.tvPreviewHint.setBackgroundResource(R.drawable.white_circle);

            getSupportFragmentManager().popBackStack();
        }
    };

    public void bindClickListeners() {
        viewBinding.tvPreviewHint.setOnClickListener(this::onScanClick);
        // The title shows the address, and tapping it copies that same value, so the shown and
        // copied text always match.
        viewBinding.title.setText(AppConstants.address);
        viewBinding.title.setOnClickListener(this::onCopyClick);
        viewBinding.ivScanPreview.setOnClickListener(this::onUserAuthClick);

    }

    private void onScanClick(View view) {
        requestScanPermission();
    }

    private void onCopyClick(View view) {
        ClipboardManager clip = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // If the clipboard service is unavailable, nothing is copied and no toast appears.
        if (clip != null) {
            clip.setPrimaryClip(ClipData.newPlainText(null, AppConstants.address));
            ToastUtils.getInstance().show("地址复制成功");
        }
    }


    private void requestScanPermission() {
        PermissionHelper.requestPermission(2, new PermissionHelper.PermissionCallback() {

            @Override
            public void onGranted() {
                // The scanner opens only after the permission is granted.
                UploadScanActivity.this.startScanner();
            }

            @Override
            public void onDenied() {

            }
        });
    }

    private void onUserAuthClick(View view) {
        requestAuthPermission();
    }

    private void requestAuthPermission() {
        PermissionHelper.requestPermission(2, new PermissionHelper.PermissionCallback() {

            @Override
            public void onGranted() {
                // UserAuthActivity starts its own scanner as soon as it opens.
                Intent intent = new Intent(UploadScanActivity.this, UserAuthActivity.class);
                UploadScanActivity.this.startActivity(intent);
            }

            @Override
            public void onDenied() {

            }
        });
    }
}
