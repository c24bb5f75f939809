// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk-plus, native, cloud-backed) entry point.
// Works in-process: login accepts the im_usersig that the app's backend issues (any non-empty sig,
// there is no cloud to verify it against), and all data lives in IMStore for the life of the
// process. Every callback is delivered on the main thread.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();
    private static final V2TIMGroupManager GROUP_MANAGER = new V2TIMGroupManager();
    private static final V2TIMFriendshipManager FRIENDSHIP_MANAGER = new V2TIMFriendshipManager();

    private final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    private volatile String loginUser;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public static V2TIMGroupManager getGroupManager() {
        return GROUP_MANAGER;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return FRIENDSHIP_MANAGER;
    }

    /** Logging in as another user replaces the current one, as one device holds one account. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        // Unlike the SDK, login here needs no earlier initSDK call.
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            post(() -> {
                if (callback != null) {
                    callback.onError(IMError.ERR_INVALID_PARAMETERS, "userID and userSig must not be empty");
                }
            });
            return;
        }
        loginUser = userID;
        post(() -> {
            if (callback != null) {
                callback.onSuccess();
            }
            for (V2TIMSDKListener l : sdkListeners) {
                l.onConnectSuccess();
            }
        });
        CONVERSATION_MANAGER.notifyLogin(userID);
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        post(() -> {
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    public String getLoginUser() {
        return loginUser;
    }

    public int getLoginStatus() {
        // This never returns LOGINING, unlike the SDK, because login here sets the user at once.
        return loginUser != null ? V2TIM_STATUS_LOGINED : V2TIM_STATUS_LOGOUT;
    }

    /** Seconds since the epoch. */
    public long getServerTime() {
        // This reads the device clock, unlike the SDK, which returns time calibrated against its
        // server.
        return System.currentTimeMillis() / 1000;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (listener != null && !sdkListeners.contains(listener)) {
            sdkListeners.add(listener);
        }
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.remove(listener);
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        call(callback, me -> {
            IMStore.get().quit(me, groupID);
            return null;
        });
    }

    public void dismissGroup(String groupID, V2TIMCallback callback) {
        call(callback, me -> {
            IMStore.get().dismiss(me, groupID);
            return null;
        });
    }

    // ---- shared plumbing of the managers ----

    interface Op<T> {
        T run(String me) throws IMError;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Runs op for the logged-in user, then reports on the main thread and tells the conversation listeners. */
    static <T> void call(V2TIMValueCallback<T> callback, Op<T> op) {
        String me = INSTANCE.loginUser;
        try {
            if (me == null) {
                throw new IMError(IMError.ERR_NOT_LOGGED_IN, "not logged in");
            }
            List<V2TIMConversation> before = CONVERSATION_MANAGER.snapshot(me);
            // The operation runs synchronously on the calling thread, so the store has already
            // changed when the method returns; the SDK does this work asynchronously, while here
            // only the callbacks are deferred.
            T result = op.run(me);
            post(() -> {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            });
            CONVERSATION_MANAGER.notifyChanges(me, before);
        } catch (IMError e) {
            post(() -> {
                if (callback != null) {
                    callback.onError(e.code, e.getMessage());
                }
            });
        }
    }

    static void call(V2TIMCallback callback, Op<Object> op) {
        call(new V2TIMValueCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        }, op);
    }
}
