/*
 * Static entry points for acting on another user: the homepage opens through an ARouter path, the
 * fans and following lists open through explicit intents, and sharing goes through the system
 * chooser. Reporting chains two backend calls around ReportDialogFragment: it loads the reason
 * list, shows it as tags, submits the joined picks and ends in a toast either way.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valsavia.hising.model.entity.SingTag;
import com.valsavia.baselibrary.bean.IdentifierBeanResp;
import com.valsavia.baselibrary.bean.IdentifierConfigResp;
import com.valsavia.hising.ui.activity.UserFansListActivity;
import com.valsavia.hising.ui.activity.UserWatchListActivity;
import com.valsavia.hising.ui.dialog.ReportDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Opens pages about another user: the homepage (OtherHomepageActivity, extra "intent_id"), the
 * fans and following lists (extra "userId"), sharing and reporting the user.
 */
public class UserProfileNavigator {
    public static void openUserProfile(Context context, String userId) {
        ARouter.getInstance().build("/ui/activity/square/OtherHomepageActivity")
                .withString("intent_id", userId)
                .navigation(context);
    }

    public static void openUserProfile(Context context, long userId) {
        // Numeric ids are turned into text so that both overloads open the same route; for
        // example, 42L becomes "42".
        openUserProfile(context, String.valueOf(userId));
    }

    public static void openFans(Context context, String userId) {
        Intent intent = new Intent(context, UserFansListActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    public static void openFollowing(Context context, String userId) {
        Intent intent = new Intent(context, UserWatchListActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    /**
     * Offers the user's id to other apps through the system share sheet.
     */
    public static void share(Activity activity, String userId) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, userId);
        activity.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * Loads the report reasons for users, lets the user pick them and sends the report
     * (type 1 = user) for userId.
     */
    public static void report(Activity activity, String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("identifier", "user_report");
        params.put("hasChildren", "1");
        ApiClient.getNewInstance().identifierConfig(params, event -> {
            // Anything but code 200 with a non-empty list whose first entry is non-null ends in an
            // error toast and no dialog; only the first entry is used.
            if (event.code != 200 || event.data == null || event.data.isEmpty() || event.data.get(0) == null) {
                ToastUtils.getInstance().showError(event);
                return;
            }
            IdentifierConfigResp config = event.data.get(0);
            List<SingTag> tags = new ArrayList<>();
            if (config.children != null) {
                for (IdentifierBeanResp child : config.children) {
                    // Each tag's id is its index at insertion, so the reasons are numbered 0, 1, 2
                    // in server order; a null children list gives a dialog with no tags.
                    tags.add(new SingTag(tags.size(), child.name));
                }
            }
            ReportDialogFragment dialog = new ReportDialogFragment();
            dialog.tags = tags;
            dialog.listener = selected -> {
                StringBuilder reasons = new StringBuilder();
                for (SingTag tag : selected) {
                    // The comma goes before every value except the first, so three picks give
                    // "a,b,c" and no picks give "".
                    if (reasons.length() > 0) {
                        reasons.append(',');
                    }
                    reasons.append(tag.tag);
                }
                // Type 1 marks a user report; the last argument is sent empty.
                ApiClient.getNewInstance().submitReport(1, userId, reasons.toString(), "", result -> {
                    if (result.code == 200) {
                        ToastUtils.getInstance().show("举报成功");
                    } else {
                        ToastUtils.getInstance().showError(result);
                    }
                });
            };
            // The cast needs a FragmentActivity; the dialog appears only after the reasons have
            // loaded.
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "report");
        });
    }
}
