/*
 * Wraps a plain Dialog as a bottom sheet. The constructor sets up the window once, and show,
 * dismiss and the dismiss listener all act on that one dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * A panel that slides up from the bottom of the screen showing the given content view; it closes
 * on back, on a tap outside, or by dismiss().
 */
public class PopupDialog {
    public interface OnDismissListener {
        void onPopDismiss();
    }

    private final Activity activity;
    private final Dialog dialog;

    public PopupDialog(Activity activity, Context context, View contentView) {
        this.activity = activity;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A view still attached elsewhere is detached first, since a view that has a parent cannot
        // be set as another window's content.
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            // Full width, as tall as the content.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(android.R.style.Animation_InputMethod);
        }
    }

    public void show() {
        // Showing is skipped for a finishing or destroyed activity; a null activity skips the
        // check.
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            return;
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    public void setOnDismissListener(OnDismissListener listener) {
        // This listener replaces any set earlier and runs on every close, whether by back, a tap
        // outside or dismiss().
        dialog.setOnDismissListener(d -> listener.onPopDismiss());
    }
}
