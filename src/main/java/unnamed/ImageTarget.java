/*
 * Glide target with a fixed requested size that ignores the loaded resource and clears its own
 * request once loading finishes. onResourceReady posts a message carrying the target to a shared
 * main-looper handler. That handler's callback calls requestManager.clear, so the clear always
 * runs on the main thread.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ImageTarget<Z> extends CustomTarget<Z> {
    /**
     * Handles only MSG_CLEAR; returning false lets any other message fall through to the handler's
     * own handleMessage.
     */
    public static final Handler mainHandler =
            new Handler(Looper.getMainLooper(), new Handler.Callback() {
                @Override
                public boolean handleMessage(Message message) {
                    if (message.what == MSG_CLEAR) {
                        ((ImageTarget<?>) message.obj).clearRequest();
                        return true;
                    }
                    return false;
                }
            });

    private static final int MSG_CLEAR = 1;
    public final RequestManager requestManager;

    /**
     * width and height go to CustomTarget as the size the request is loaded at.
     */
    public ImageTarget(RequestManager requestManager, int width, int height) {
        super(width, height);
        this.requestManager = requestManager;
    }

    public static <Z> ImageTarget<Z> create(RequestManager requestManager, int width, int height) {
        return new ImageTarget<Z>(requestManager, width, height);
    }

    public void clearRequest() {
        requestManager.clear(this);
    }

    /**
     * Nothing to release here, since the target never keeps the resource.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        // Do nothing.
    }

    @Override
    public void onResourceReady(@NonNull Z resource, @Nullable Transition<? super Z> transition) {
        // Clear the request on the main thread
        mainHandler.obtainMessage(MSG_CLEAR, this).sendToTarget();
    }
}
