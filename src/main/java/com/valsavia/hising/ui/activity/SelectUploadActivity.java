/*
 * Lets the user bring in an audio file in one of several ways and returns the resulting URL to the
 * calling screen. Picking a local file goes through the system chooser. The result is checked in
 * onActivityResult and then passed along a callback chain: an upload token request, a multipart
 * upload to the returned upload_url, a fire-and-forget report, and finally finishWithResult. The
 * WeChat mini program and scan paths hand their results back through the two @Subscribe onEvent
 * methods, which also end in finishWithResult. The manual-upload entries open
 * PreviewUploadActivity and close this screen without setting a result.
 */
package com.valsavia.hising.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.UriUtils;
import com.valsavia.baselibrary.bean.UploadFileResult;
import com.valsavia.baselibrary.bean.UploadReportReq;
import com.valsavia.baselibrary.bean.UploadResultJson;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.hising.databinding.ActivitySelectUploadTypeBinding;
import com.valsavia.hising.model.event.WeUploadEvent;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tuikit.tuichat.R;

import java.io.File;
import java.io.IOException;

import unnamed.ApiClient;
import unnamed.AppContextHolder;
import org.greenrobot.eventbus.Subscribe;
import unnamed.AudioFileChecker;
import unnamed.ToastUtils;
import unnamed.UserInfoManager;

@Route(path = "/ui/activity/SelectUploadActivity")
public class SelectUploadActivity extends BaseActivity<ActivitySelectUploadTypeBinding> {


    /**
     * Matches the chooser result in onActivityResult, where the parameter of the same name shadows
     * this field, so it is read there as this.requestCode.
     */
    public final int requestCode = 1005;

    @Override
    public ActivitySelectUploadTypeBinding createBinding() {
        return ActivitySelectUploadTypeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        super.initView();
        // An empty listener still makes the bottom panel clickable, so taps on it are consumed
        // there and do not reach views behind it.
        viewBinding.layoutBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Closes the screen without setting a result, so the caller gets no uploadUrl.
        viewBinding.viewLine2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        viewBinding.rlLocal.setOnClickListener(this::onAudioFileClick);
        viewBinding.clWeixin.setOnClickListener(this::onWechatUploadClick);
        viewBinding.clScan.setOnClickListener(this::onScanUploadClick);
        viewBinding.ivImage.setOnClickListener(this::onCloseClick);
        viewBinding.tvWeixinVideo.setOnClickListener(this::onWechatManualUploadClick);
        viewBinding.imWeixinVideo.setOnClickListener(this::onWechatManualUploadButtonClick);
        viewBinding.tvScanVideo.setOnClickListener(this::onPcManualUploadClick);
        viewBinding.imScanVideo.setOnClickListener(this::onPcManualUploadButtonClick);
    }

    private void onAudioFileClick(View view) {
        chooseAudioFile();
    }

    private void onWechatUploadClick(View view) {
        launchMiniProgram();
    }

    private void onScanUploadClick(View view) {
        openScanActivity();
    }

    private void onCloseClick(View view) {
        finish();
    }

    /**
     * Each manual entry, text or icon, passes a jump_type of upload_manual_wechat or
     * upload_manual_pc and finishes this screen right after starting the preview.
     */
    private void onWechatManualUploadClick(View view) {
        Intent intent = new Intent(this, PreviewUploadActivity.class);
        intent.putExtra("jump_type", "upload_manual_wechat");
        startActivity(intent);
        finish();
    }

    private void onWechatManualUploadButtonClick(View view) {
        Intent intent = new Intent(this, PreviewUploadActivity.class);
        intent.putExtra("jump_type", "upload_manual_wechat");
        startActivity(intent);
        finish();
    }

    private void onPcManualUploadClick(View view) {
        Intent intent = new Intent(this, PreviewUploadActivity.class);
        intent.putExtra("jump_type", "upload_manual_pc");
        startActivity(intent);
        finish();
    }

    private void onPcManualUploadButtonClick(View view) {
        Intent intent = new Intent(this, PreviewUploadActivity.class);
        intent.putExtra("jump_type", "upload_manual_pc");
        startActivity(intent);
        finish();
    }

    /**
     * Unlike the manual entries, this does not finish, so this screen stays in the back stack
     * while the scan screen runs.
     */
    public final void openScanActivity() {
        Intent intent = new Intent(SelectUploadActivity.this, UploadScanActivity.class);
        startActivity(intent);
    }

    /**
     * The chooser's answer comes back to onActivityResult under requestCode; a cancelled pick
     * yields a non-OK result and is ignored there.
     */
    public final void chooseAudioFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);  // 添加 CATEGORY_OPENABLE，确保返回可以被访问的文件
        intent.setType("audio/*");  // 从源头就限制只能选择音频文件
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);  // 授予读取权限
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);  // 授予写入权限
        // 创建临时音频文件的 Uri
        Uri tempUri = createTempAudioUri();
        // When createTempAudioUri returns null, the extra is put with a null value.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);  // 将临时文件的 Uri 传递到 Intent 中
        startActivityForResult(Intent.createChooser(intent, getString(R.string.select_audio_file_title)), requestCode);
    }

    /**
     * Each call reserves a new temp file name in the external cache and removes the empty file
     * again, so nothing is left on disk. The result is null when there is no
     * external cache dir or file creation fails. The authority must match the FileProvider
     * declared for the app.
     */
    public final Uri createTempAudioUri() {
        Uri tempUri = null;
        try {
            File cacheDir = getExternalCacheDir();
            // 没有外部缓存目录时返回 null
            if (cacheDir != null) {
                File tempFile = File.createTempFile("temp_audio", ".wav", cacheDir);
                tempUri = FileProvider.getUriForFile(this, "com.valsavia.hising.provider", tempFile);
                tempFile.delete();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return tempUri;
    }

    /**
     * Builds a mini program launch request whose page path carries the current user token as a
     * query parameter.
     */
    public final void launchMiniProgram() {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "MINI_PROGRAM_ORIGINAL_ID";  // 填写原始 ID
        req.path = "/packageApp/pages/upload/index?token=" + UserInfoManager.getToken();  // 拉起的页面路径
        req.miniprogramType = AppContextHolder.isDebug ? 2 : 0;  // 调试为预览版，生产为正式版
        iwxapi.sendReq(req);
    }

    /**
     * The caller reads the two extras under the keys uploadUrl and fileName together with
     * RESULT_OK.
     */
    public final void finishWithResult(String uploadUrl, String fileName) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("uploadUrl", uploadUrl);
        resultIntent.putExtra("fileName", fileName);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled pick or a missing data Intent fall through silently.
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode && null != data) {
            try {
                Uri uri = data.getData();
                // If the Uri cannot be turned into a File, the null file throws here and again in
                // the fallback, and the outer catch shows the access-restricted toast.
                File file = UriUtils.uri2File(uri);
                boolean isAudioFileFlag = false;
                try {
                    isAudioFileFlag = AudioFileChecker.isAudioFile(file.getAbsolutePath());
                } catch (Exception e) {
                    // The fallback checks through the content Uri, used when the path-based check
                    // throws.
                    isAudioFileFlag = AudioFileChecker.isAudioUri(AppContextHolder.getContext(), uri, file.getAbsolutePath());
                }
                boolean isAudioFile = isAudioFileFlag;
                if (!isAudioFile) {
                    ToastUtils.getInstance().show("文件类型和音频格式不匹配");
                    return;
                }
                uploadAudioFile("audio/*", file.getAbsolutePath());  // 这里默认正确上传音频格式
            } catch (Exception e) {
                ToastUtils.getInstance().show("文件访问受限");
            }
        }
    }

    @Subscribe
    public void onEvent(WeUploadEvent event) {
        if (!TextUtils.isEmpty(event.uploadUrl)) {
            finishWithResult(event.uploadUrl, event.uploadUrl.contains("/") ? "音频文件" : event.uploadUrl);
        } else {
            ToastUtils.getInstance().show("上传失败，请稍后重试。");
        }
    }

    /**
     * The progress dialog stays up until one of the callbacks below dismisses it, on success or on
     * failure.
     */
    public final void uploadAudioFile(String mimeType, String filePath) {
        showProgressDialog(false);
        String fileName = new File(filePath).getName();
        ApiClient.getInstance().getFileUploadToken(mimeType, fileName, result -> onUploadTokenReceived(mimeType, filePath, fileName, result));
    }

    private void onUploadTokenReceived(String mimeType, String filePath, String fileName, BaseEvent result) {
        // Code 200 means a token was issued, and result.data is then cast to UploadFileResult to
        // get the target upload_url.
        if (result.code == 200) {
            ApiClient.getInstance().uploadMultipart(((UploadFileResult) result.data).upload_url, mimeType, filePath, sendResult -> onFileUploaded(filePath, result, fileName, sendResult));
        } else {
            // Dialog and toast work is posted with runOnUiThread because the network callback's
            // thread is not assumed to be the UI thread.
            runOnUiThread(() -> {
                dismissProgressDialog();
                ToastUtils.getInstance().show("上传失败");
            });
        }
    }

    private void onFileUploaded(String filePath, BaseEvent result, String fileName, BaseEvent sendResult) {
        // On success the original token result supplies view_url, which becomes both the reported
        // URL and the URL returned to the caller.
        if (sendResult.code == 200) {
            // 上传成功后上报服务器
            reportUpload(new File(filePath).getName(), ((UploadFileResult) result.data).view_url);
            runOnUiThread(() -> {
                dismissProgressDialog();
                String uploadUrl = ((UploadFileResult) result.data).view_url;
                finishWithResult(uploadUrl, fileName);
            });
        } else {
            runOnUiThread(() -> {
                dismissProgressDialog();
                // On failure the screen stays open with the server's message, so the user can
                // choose another file.
                ToastUtils.getInstance().show(sendResult.getMessage());
            });
        }
    }

    public final void reportUpload(String name, String url) {
        UploadReportReq req = new UploadReportReq();
        req.name = name;
        req.url = url;
        // With no callback, the report's outcome is ignored, and finishing does not wait for it.
        ApiClient.getInstance().uploadReport(req, null);
    }


    @Subscribe
    public void onEvent(UploadResultJson json) {
        if (json.data != null && !TextUtils.isEmpty(json.data.url)) {
            String uploadUrl = json.data.url;
            if (uploadUrl != null) {
                finishWithResult(uploadUrl, uploadUrl.contains("/") ? uploadUrl.substring(uploadUrl.lastIndexOf("/") + 1) : uploadUrl);
            }
        } else {
            // Fires when data is null or its url is empty, and this screen stays open.
            ToastUtils.getInstance().show("上传失败，请稍后重试。");
        }
    }
}
