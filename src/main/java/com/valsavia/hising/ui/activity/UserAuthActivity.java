/*
 * Scans a login QR code as soon as the screen opens. It Base64-decodes the result into an
 * UploadJson and accepts only the type "loginCode", whose data goes to loginByQrCode. A 200 reply
 * shows a dialog that cannot be cancelled, and its button closes both the dialog and the screen. A
 * failed scan or decode shows a toast and finishes; a server error shows the server's message and
 * leaves the screen open.
 */
package com.valsavia.hising.ui.activity;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.baselibrary.bean.UploadJson;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.hising.databinding.ActivityUserAuthBinding;
import com.tencent.qcloud.tuicore.R;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import unnamed.ApiClient;
import unnamed.ToastUtils;

public class UserAuthActivity extends BaseActivity<ActivityUserAuthBinding> {
    @Override
    public ActivityUserAuthBinding createBinding() {
        return ActivityUserAuthBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        super.initView();
        setTitleWithColor("用户授权", getColor(com.just.agentweb.R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_navigation);
        ImmersionBar.with(this)
                .navigationBarColor(com.tencent.qcloud.tuikit.tuiconversation.R.color.transparent)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .titleBar(viewBinding.llHeader)
                .statusBarDarkFont(true, 0.2f)
                .init();

        // The capture fragment is not added to the back stack, so it stays for the activity's
        // whole life. Scanning starts as soon as the view is built.
        CaptureFragment captureFragment = new CaptureFragment();
        CodeUtils.setFragmentArgs(captureFragment, R.layout.layout_custom_capture);
        captureFragment.setAnalyzeCallback(scanCallback);
        getSupportFragmentManager().beginTransaction().replace(com.uuzuche.lib_zxing.R.id.fl_zxing_container, captureFragment).commit();

    }

    CodeUtils.AnalyzeCallback scanCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // Malformed Base64, text that is not JSON or a missing type field throws here; the
            // catch then toasts and closes the screen.
            try {
                // The QR code carries Base64-encoded JSON
                byte[] bt = Base64.decode(result.getBytes(), Base64.DEFAULT);
                String decodeStr = new String(bt);
                UploadJson json = new Gson().fromJson(decodeStr, UploadJson.class);
                if (json.type.equals("loginCode")) {
                    // Only the data field goes to the server; the type check above is the only
                    // other use of the payload.
                    requestLogin(json.data);
                } else {
                    ToastUtils.getInstance().showError("二维码解析失败");
                    finish();
                }
            } catch (Exception e) {
                ToastUtils.getInstance().showError("二维码解析失败");
                finish();
            }
        }

        @Override
        public void onAnalyzeFailed() {
            ToastUtils.getInstance().showError("解析二维码失败");
            finish();
        }
    };

    private void requestLogin(String code) {
        ApiClient.getNewInstance().loginByQrCode(code, dataBeanBaseEvent -> {
            // Only code 200 counts as success. On any other code the server message is shown and
            // the screen stays open.
            if (dataBeanBaseEvent.code == 200) {
                showAuthDialog();
            } else {
                ToastUtils.getInstance().showError(dataBeanBaseEvent.getMessage());
            }
        });
    }

    private void showAuthDialog() {
        // MATCH_PARENT on both sides makes the inflated layout fill the dialog window it is placed
        // into.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.Dialog);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View alertDialogView = layoutInflater.inflate(R.layout.dialog_setting_upload_auth, null);
        TextView backBtn = alertDialogView.findViewById(R.id.delete_magnet_edit_bt);
        AlertDialog adGoBack = alertDialogBuilder.create();
        adGoBack.getWindow().setBackgroundDrawableResource(com.tencent.qcloud.tuikit.tuiconversation.R.color.transparent);
        // The dialog ignores outside taps and the back key, so its button is the only way out.
        adGoBack.setCanceledOnTouchOutside(false);
        adGoBack.setCancelable(false);
        adGoBack.show();
        // Clearing this flag after show(), when the window exists, lets the dialog window use the
        // input method.
        adGoBack.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // The content is placed on the window after show(), replacing the builder's default
        // content with the inflated layout.
        adGoBack.getWindow().setContentView(alertDialogView, layoutParams);
        // Dismisses before finishing so the dialog does not outlive the activity.
        backBtn.setOnClickListener(v -> {
            adGoBack.dismiss();
            finish();
        });
    }
}
