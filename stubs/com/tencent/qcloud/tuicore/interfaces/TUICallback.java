// Stand-in for TUIKit TUICore's TUICallback (result of TUILogin.login/logout).
package com.tencent.qcloud.tuicore.interfaces;

public abstract class TUICallback {
    public abstract void onSuccess();

    public abstract void onError(int errorCode, String errorMessage);
}
