// Stand-in for lib_zxing's CodeUtils (cn.yipianfengye.android:zxing-library, not served): the scan screen's layout
// argument and the scan result callback.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

public class CodeUtils {
    public static final String LAYOUT_ID = "layout_id";

    /** Gives the capture fragment a layout of the app's own (its first SurfaceView shows the camera). */
    public static void setFragmentArgs(CaptureFragment captureFragment, int layoutId) {
        if (captureFragment == null || layoutId == -1) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt(LAYOUT_ID, layoutId);
        captureFragment.setArguments(bundle);
    }

    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }
}
