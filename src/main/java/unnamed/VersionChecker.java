package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.valsavia.baselibrary.bean.AppVersionResp;
import com.valsavia.hising.R;

/**
 * Compares the backend's latest app version with the installed one and offers the update.
 */
public class VersionChecker {
    private static final VersionChecker INSTANCE = new VersionChecker();

    public static VersionChecker getInstance() {
        return INSTANCE;
    }

    /**
     * At start: shows the update dialog when the backend reports a newer version.
     */
    public void handleVersion(Activity activity, AppVersionResp version) {
        if (version != null && isUpdateAvailable(version.app_ver)) {
            showUpdateDialog(activity, version);
        }
    }

    /**
     * True when serverVersion is newer than the installed versionName, compared number by number
     * ("1.10.0" is newer than "1.9.3"; a missing part counts as 0).
     */
    public boolean isUpdateAvailable(String serverVersion) {
        String localVersion = PhoneValidator.getVersionName();
        if (TextUtils.isEmpty(serverVersion) || TextUtils.isEmpty(localVersion)) {
            return false;
        }
        String[] server = serverVersion.trim().replaceFirst("^[vV]", "").split("\\.");
        String[] local = localVersion.trim().replaceFirst("^[vV]", "").split("\\.");
        for (int i = 0; i < Math.max(server.length, local.length); i++) {
            int s = i < server.length ? parsePart(server[i]) : 0;
            int l = i < local.length ? parsePart(local[i]) : 0;
            if (s != l) {
                return s > l;
            }
        }
        return false;
    }

    private static int parsePart(String part) {
        String digits = part.replaceAll("\\D.*$", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /**
     * Shows the new version's notes; "update now" opens its download address.
     */
    public void showUpdateDialog(Activity activity, AppVersionResp version) {
        String title = activity.getString(R.string.find_new_version) + " " + version.app_ver;
        DialogHelper.DialogActionListener listener = new DialogHelper.DialogActionListener() {
            @Override
            public void onCancelClick() {
            }

            @Override
            public void onConfirmClick() {
                if (!TextUtils.isEmpty(version.url)) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.url)));
                }
            }
        };
        DialogHelper.showCustomButtonDialog(activity, title, version.remark,
                activity.getString(R.string.cancel), activity.getString(R.string.txt_update_now), listener);
    }
}
