// Stand-in for TUIKit TUIChat's ProgressPresenter: passes upload/send progress of a message id to
// whoever registered for it.
package com.tencent.qcloud.tuikit.tuichat.component;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ProgressPresenter {
    public interface ProgressListener {
        void onProgress(int progress);
    }

    private static final ProgressPresenter INSTANCE = new ProgressPresenter();
    private final Map<String, ProgressListener> listeners = new ConcurrentHashMap<>();

    public static ProgressPresenter getInstance() {
        return INSTANCE;
    }

    public void registerProgressListener(String id, ProgressListener listener) {
        if (id != null && listener != null) {
            listeners.put(id, listener);
        }
    }

    public void unregisterProgressListener(String id) {
        if (id != null) {
            listeners.remove(id);
        }
    }

    public void updateProgress(String id, int progress) {
        ProgressListener l = id == null ? null : listeners.get(id);
        if (l != null) {
            l.onProgress(progress);
        }
    }
}
