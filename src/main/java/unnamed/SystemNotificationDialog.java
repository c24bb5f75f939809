package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valsavia.hising.R;

/**
 * A system notification shown as a dialog (layout dialog_show_system_notice). When the
 * notification has a link, its button closes the dialog and runs onLink.
 */
public class SystemNotificationDialog {
    public static void show(Activity activity, String title, String content, boolean hasLink, Runnable onLink) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_show_system_notice, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_content)).setText(content);
        AlertDialog dialog = InputDialogs.showView(activity, view);
        View link = view.findViewById(R.id.tv_link);
        link.setVisibility(hasLink ? View.VISIBLE : View.GONE);
        link.setOnClickListener(v -> {
            dialog.dismiss();
            onLink.run();
        });
        view.findViewById(R.id.tv_close).setOnClickListener(v -> dialog.dismiss());
    }
}
