/*
 * Wraps the Tencent IM friendship manager's blacklist calls for a single user ID: a query, an add
 * and a remove. Each call is asynchronous and reports back through a callback that may be null.
 * Add and remove also show a toast on both success and error. onResult is only ever called with
 * true: both a miss and a failed request reach onError.
 */
package unnamed;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter;

import java.util.ArrayList;
import java.util.List;

public class IMBlackListUtil {

    public static void checkBlackList(final String receiver, final BlackListQueryCallback callback) {
        V2TIMManager.getFriendshipManager().getBlackList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> v2TIMFriendInfos) {
                // Tracks whether a match was found so the after-loop branch fires only when
                // nothing matched.
                boolean isInBlacklist = false;
                // A null or empty list skips the loop, leaves the flag false and goes straight to
                // onError.
                if (v2TIMFriendInfos != null && v2TIMFriendInfos.size() > 0) {
                    for (V2TIMFriendInfo friendInfo : v2TIMFriendInfos) {
                        // TextUtils.equals treats two nulls as equal. Example: for receiver "u2"
                        // and IDs u1, u2, u3, onResult(true) fires at u2 and the loop breaks
                        // before u3.
                        if (TextUtils.equals(friendInfo.getUserID(), receiver)) {
                            if (callback != null) {
                                callback.onResult(true);
                            }
                            isInBlacklist = true;
                            break;
                        }
                    }
                }
                if(!isInBlacklist) {
                    if (callback != null) {
                        callback.onError();
                    }
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError();
                }
            }
        });
    }

    public static void addToBlackList(final String receiver, final BlackListOpCallback callback) {
        // The SDK takes a list, so the single receiver is wrapped in a new one-element list.
        List<String> users = new ArrayList<>();
        users.add(receiver);
        V2TIMManager.getFriendshipManager().addToBlackList(users, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
            @Override
            public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                // The per-user operation results are not read; any onSuccess shows the success
                // toast and calls the callback.
                ToastUtils.getInstance().show(
                        "黑名单加入成功");
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                // The error toast includes the raw code plus the text from
                // ErrorMessageConverter.convertIMError.
                ToastUtils.getInstance().show(
                        "addBlackList err code = " + code + ", desc = " + ErrorMessageConverter.convertIMError(code, desc));
                if (callback != null) {
                    callback.onError();
                }
            }
        });
    }

    /**
     * Mirrors addToBlackList. Per-user results are ignored here too.
     */
    public static void removeFromBlackList(final String receiver, final BlackListOpCallback callback) {
        List<String> users = new ArrayList<>();
        users.add(receiver);
        V2TIMManager.getFriendshipManager().deleteFromBlackList(users, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
            @Override
            public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                ToastUtils.getInstance().show(
                        "黑名单移除成功");
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtils.getInstance().show(
                        "deleteBlackList err code = " + code + ", desc = " + ErrorMessageConverter.convertIMError(code, desc));
                if (callback != null) {
                    callback.onError();
                }
            }
        });
    }

    public interface BlackListQueryCallback {
        void onResult(boolean inBlackList);
        void onError();
    }


    /**
     * Shared by add and remove; neither passes the SDK code or the per-user results through it.
     */
    public interface BlackListOpCallback {
        void onSuccess();
        void onError();
    }
}
