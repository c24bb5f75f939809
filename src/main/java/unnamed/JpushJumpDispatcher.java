/*
 * Parses the push extra as JSON, reads the required "type" and "value" strings and switches on
 * type. Each page is started with FLAG_ACTIVITY_NEW_TASK, which startActivity requires when the
 * context is not an Activity. Several cases read UserInfoManager.getUserInfo and branch on scope
 * or hasListen before choosing a page. Every exception thrown inside is caught and logged under
 * the "jpushmessage" tag instead of reaching the caller, whether it comes from malformed JSON, a
 * missing key, a non-numeric id or a null user object.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.hising.R;
import com.valsavia.hising.ui.activity.MainActivity;
import com.valsavia.hising.ui.activity.MySingerActivity;
import com.valsavia.hising.ui.activity.SingNewActivity;
import com.valsavia.hising.ui.activity.mine.MyAuditionActivity;
import com.valsavia.hising.ui.activity.platform.PlatformAuditionActivity;
import com.valsavia.hising.ui.activity.singer.CertificationAuditActivity;
import com.valsavia.hising.ui.activity.singer.SingerDetailActivity;

import org.json.JSONObject;

public class JpushJumpDispatcher {
    // Opens the page named by the "type" of a push message's extra JSON
    public static void dispatch(Context context, String extra) {
        try {
            JSONObject jsonObject = new JSONObject(extra);
            String type = jsonObject.getString("type");
            // getString throws JSONException when a key is absent, so a message without "value"
            // fails even for types that never use it.
            String value = jsonObject.getString("value");

            // A String switch compares with equals, so type names are case-sensitive and must
            // match exactly, for example "toIndexFinish" and "userAuth" with their lowercase first
            // letters.
            switch (type) {
                // OpenApp, toIndexFinish, OpenSelectTag and unknown types all end in
                // LoginChecker.openHome.
                case "OpenApp":
                    LoginChecker.openHome(context);
                    break;
                case "ToActivity":
                    // Most cases stop without opening anything when LoginChecker.checkLogin returns false.
                    if(!LoginChecker.checkLogin(context)) return;

                    UserInfoData userInfoData = UserInfoManager.getUserInfo();

                    // Only users for whom hasListen() is true reach the page; the others go to
                    // AuthDialogHelper.showAuthDialog with their auth_status.
                    if (userInfoData.hasListen()) {
                        Intent cameraIntent = new Intent(context, SingNewActivity.class);
                        // value is passed through unparsed as a string extra under "activityId".
                        cameraIntent.putExtra("activityId", value);
                        cameraIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(cameraIntent);
                    } else {
                        AuthDialogHelper.showAuthDialog(context, userInfoData.auth_status);
                    }
                    break;
                case "ToMysing": // 我的试音
                    if(!LoginChecker.checkLogin(context)) return;

                    Intent intentMysings = new Intent(context, MyAuditionActivity.class);
                    intentMysings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intentMysings);
                    break;
                case "ToMySinger":
                    if(!LoginChecker.checkLogin(context)) return;

                    Intent intentMySinger = new Intent(context, MySingerActivity.class);
                    // MySingerActivity opens at index 0 here; ToTaCollection uses 2 and ToTaSing
                    // uses 3 under the same "currentItem" key.
                    intentMySinger.putExtra("currentItem", 0);
                    intentMySinger.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intentMySinger);
                    break;
                case "ToTaCollection":
                    if(!LoginChecker.checkLogin(context)) return;

                    Intent intentTaSinger = new Intent(context, MySingerActivity.class);
                    intentTaSinger.putExtra("currentItem", 2);
                    intentTaSinger.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intentTaSinger);
                    break;
                case "ToTaSing":
                    if(!LoginChecker.checkLogin(context)) return;

                    Intent intentTa = new Intent(context, MySingerActivity.class);
                    intentTa.putExtra("currentItem", 3);
                    intentTa.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intentTa);
                    break;
                case "toIndexFinish":
                    LoginChecker.openHome(context);
                    break;
                case "ToComplete":
                    if(!LoginChecker.checkLogin(context)) return;

                    Intent intentComplete = new Intent(context, SingerDetailActivity.class);
                    // value must be a decimal integer: "42" gives singerId 42, while "abc" throws
                    // NumberFormatException, the catch logs it, and no page opens.
                    intentComplete.putExtra("singerId", Integer.parseInt(value));
                    intentComplete.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intentComplete);
                    break;
                case "ToExamine":
                    if(!LoginChecker.checkLogin(context)) return;

                    UserInfoData auditUserInfo = UserInfoManager.getUserInfo();
                    // Here a null user returns without opening anything and without logging.
                    if (auditUserInfo == null) return;
                    // scope 1 opens the audit page; every other scope falls back to
                    // LoginChecker.openHome.
                    if(auditUserInfo.scope == 1) {
                        Intent intent = new Intent(context, CertificationAuditActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } else {
                        LoginChecker.openHome(context);
                    }
                    break;
                case "ToPlatfromSing":
                    if(!LoginChecker.checkLogin(context)) return;

                    Intent intentPlatform = new Intent(context, PlatformAuditionActivity.class);
                    intentPlatform.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The title extra depends on scope: 1 gives service_item_title3, 2 gives
                    // service_item_title4, and any other scope starts the page with no title
                    // extra.
                    UserInfoData platformUserInfo = UserInfoManager.getUserInfo();
                    if(platformUserInfo.scope == 1) {
                        intentPlatform.putExtra("title", context.getString(R.string.service_item_title3));
                    } else if(platformUserInfo.scope ==2) {
                        intentPlatform.putExtra("title", context.getString(R.string.service_item_title4));
                    }
                    context.startActivity(intentPlatform);
                    break;
                case "OpenSelectTag":
                    LoginChecker.openHome(context);
                    break;
                case "ToSystemMsg":
                    if(!LoginChecker.checkLogin(context)) return;

                    Intent intentSystemMsg = new Intent(context, MainActivity.class);
                    // The only case that targets MainActivity; the tab is chosen by a string extra
                    // rather than an index as in the MySingerActivity cases.
                    intentSystemMsg.putExtra("mainTab", "tabMsg");
                    intentSystemMsg.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intentSystemMsg);
                    break;
                case "userAuth":
                    // Read before the login check, unlike ToExamine, but the value is only used
                    // once checkLogin passes.
                    UserInfoData authUserInfo = UserInfoManager.getUserInfo();
                    // If the login check fails, nothing happens. After login, null user info or a
                    // scope other than 1 falls back to LoginChecker.openHome.
                    if(LoginChecker.checkLogin(context)) {
                        if(authUserInfo == null || authUserInfo.scope!= 1) {
                            LoginChecker.openHome(context);
                        } else {
                            Intent intentAuth = new Intent(context, CertificationAuditActivity.class);
                            intentAuth.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intentAuth);
                        }
                    }
                    break;
                default:
                    LoginChecker.openHome(context);
                    break;
            }
        } catch (Exception e) {
            // The exception is concatenated into the message, so only its toString is logged, not
            // the stack trace.
            Log.e("jpushmessage", "dispatchJump: " + e);
        }
    }
}
