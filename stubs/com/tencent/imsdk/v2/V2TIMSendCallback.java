// Stand-in for the Tencent IM SDK (imsdk-plus) send callback: a value callback with progress.
package com.tencent.imsdk.v2;

public interface V2TIMSendCallback<T> extends V2TIMValueCallback<T> {
    void onProgress(int progress);
}
