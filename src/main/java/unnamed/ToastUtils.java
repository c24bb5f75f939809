package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.valsavia.baselibrary.net.BaseEvent;

/**
 * Short toasts from any thread; they are shown on the main thread with the application context.
 * Empty texts are not shown.
 */
public class ToastUtils {
    private static final ToastUtils INSTANCE = new ToastUtils();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ToastUtils getInstance() {
        return INSTANCE;
    }

    public void show(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(AppContextHolder.getContext(), text, Toast.LENGTH_SHORT).show();
        } else {
            mainHandler.post(() -> Toast.makeText(AppContextHolder.getContext(), text, Toast.LENGTH_SHORT).show());
        }
    }

    public void show(int resId) {
        show(AppContextHolder.getContext().getString(resId));
    }

    public void showError(String text) {
        show(text);
    }

    /**
     * Shows the server's message of a failed request, or the failure's own message when the
     * server sent none.
     */
    public void showError(BaseEvent<?> event) {
        if (event == null) {
            return;
        }
        String message = event.getMessage();
        if (TextUtils.isEmpty(message) && event.throwable != null) {
            message = event.throwable.getMessage();
        }
        show(message);
    }
}
