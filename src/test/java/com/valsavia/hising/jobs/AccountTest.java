package com.valsavia.hising.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.google.gson.JsonObject;
import com.tencent.qcloud.tuicore.TUILogin;
import com.valsavia.hising.AppTest;
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.ActivityRegisterNewBinding;
import com.valsavia.hising.ui.activity.AgentWebActivity;
import com.valsavia.hising.ui.activity.brand.BrandDetailActivity;
import com.valsavia.hising.ui.activity.ChangePhoneActivity;
import com.valsavia.hising.ui.activity.LoginActivity;
import com.valsavia.hising.ui.activity.MainActivity;
import com.valsavia.hising.ui.activity.RegisterNewActivity;
import com.valsavia.hising.ui.activity.SettingActivity;
import com.valsavia.hising.ui.activity.SingNewActivity;
import com.valsavia.hising.ui.activity.WebViewActivity;
import com.valsavia.hising.ui.activity.mine.MyAuditionActivity;
import com.valsavia.hising.ui.activity.singer.CertificationAuditActivity;
import com.valsavia.hising.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import cn.jpush.android.api.JPushInterface;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import unnamed.ApiClient;
import unnamed.AppConstants;
import unnamed.DialogHelper;
import unnamed.JpushJumpDispatcher;
import unnamed.UserInfoManager;

/** A. App shell and account: J2–J16. */
public class AccountTest extends AppTest {

    /**
     * Robolectric keeps static state between tests of one class: ARouter would start screens through the first
     * test's application, EventBus would still hold the screens of earlier tests, and the IM stand-in would stay
     * logged in. Start each test as a fresh process would.
     */
    @Before
    public void freshProcess() throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        TUILogin.logout(null);
        idle();
    }

    /** Signs in as the login page and main page leave the app: token, profile and permissions stored. */
    private static void signedIn(String phone) {
        UserInfoManager.clearUser();
        signIn(phone);
        ApiClient.getNewInstance().getAppUser(e -> UserInfoManager.saveUserInfo(e.data));
        ApiClient.getNewInstance().getPermissions(e -> UserInfoManager.savePermission(e.data));
        waitUntil("profile", () -> UserInfoManager.getUserInfo() != null && phone.equals(UserInfoManager.getUserInfo().phone) && UserInfoManager.getPermission() != null);
    }

    private static JsonObject user(String phone) {
        return BackendServer.state().find("users", "phone", phone);
    }

    private static String smsCode(String phone) {
        waitUntil("sms code", () -> BackendServer.lastSmsCode(phone) != null);
        return BackendServer.lastSmsCode(phone);
    }

    /** The next screen the app started, from any context (activity, application, ARouter). */
    private static Intent appStarted() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String cls(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static void waitToast(String text) {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static View dialogView(int id) {
        return latestDialog().findViewById(id);
    }

    /** Idles until the app starts the given screen (from any context); returns its intent. */
    private static Intent waitStarted(Class<?> screen) {
        Intent[] found = new Intent[1];
        waitUntil(screen.getSimpleName(), () -> {
            for (Intent i = appStarted(); i != null && found[0] == null; i = appStarted()) {
                if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The last shown dialog holding the given view. */
    private static Dialog dialogWith(int id) {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                found = d;
            }
        }
        return found;
    }

    private static SettingActivity settings(String phone) {
        signedIn(phone);
        SettingActivity s = launch(SettingActivity.class);
        settle();
        return s;
    }

    /** WeChat's answer to the auth request, as the WeChat app hands it to the app's exported WXEntryActivity. */
    private static void wechatAnswers(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        Intent intent = new Intent().setClassName("com.valsavia.hising", "com.valsavia.hising.wxapi.WXEntryActivity").putExtras(answer)
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
                .putExtra(ConstantsAPI.CONTENT, content)
                .putExtra(ConstantsAPI.SDK_VERSION, Build.SDK_INT)
                .putExtra(ConstantsAPI.APP_PACKAGE, "com.tencent.mm")
                .putExtra(ConstantsAPI.CHECK_SUM, com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"));
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.exported);
        assertTrue(launch(WXEntryActivity.class, intent).isFinishing());
    }

    /** The title a settings row shows first. */
    private static String title(android.view.ViewGroup row) {
        return ((TextView) row.getChildAt(0)).getText().toString();
    }

    private static String clip() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** J2: pick the area code, get an SMS code, tick the agreement, sign in → token stored, main page opened. */
    @Test
    public void signInWithPhoneAndSmsCode() {
        LoginActivity login = launch(LoginActivity.class);
        click(login.findViewById(R.id.tvAreaCode));
        RecyclerView codes = latestDialog().findViewById(R.id.rv_list);
        codes.measure(0, 0);
        codes.layout(0, 0, 1000, 2000);
        click(codes.getChildAt(1));
        assertEquals("+852", ((TextView) login.findViewById(R.id.tvAreaCode)).getText().toString());
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        click(login.findViewById(R.id.tvGetCode));
        ((EditText) login.findViewById(R.id.et_code)).setText(smsCode("13800000001"));
        click(login.findViewById(R.id.ivAgree));
        click(login.findViewById(R.id.btnLogin));
        waitUntil("main page", login::isFinishing);
        assertEquals(MainActivity.class.getName(), cls(nextStarted(login)));
        assertEquals(1L, UserInfoManager.getUserInfo().id);
        assertEquals(1, BackendServer.state().all("login_logs").size());
    }

    /** J2 rules: a guest's tap on a login-gated tab opens the login page; no agreement → refused locally; a wrong
     * code → the server's message, no token. */
    @Test
    public void signInRefusals() {
        MainActivity main = launch(MainActivity.class);
        click(main.viewBinding.navDiscoverTab);
        waitStarted(LoginActivity.class);
        assertEquals(0, main.viewBinding.pager.getCurrentItem());
        LoginActivity login = launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_code)).setText("000000");
        click(login.findViewById(R.id.btnLogin));
        assertEquals(login.getString(R.string.please_agree_to_the_user_agreement), ShadowToast.getTextOfLatestToast());
        click(login.findViewById(R.id.ivAgree));
        click(login.findViewById(R.id.btnLogin));
        waitUntil("server refusal", () -> ShadowToast.shownToastCount() == 2);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("验证码"));
        assertEquals("", UserInfoManager.getToken());
        assertFalse(login.isFinishing());
    }

    /** J3: without the WeChat app the SDK refuses the auth request politely; WeChat's answer with a code signs in. */
    @Test
    public void signInWithWeChat() {
        LoginActivity login = launch(LoginActivity.class);
        click(login.findViewById(R.id.ivAgree));
        click(login.findViewById(R.id.ivWechatLogin));
        assertFalse(login.wxApi.isWXAppInstalled());
        assertEquals("com.tencent.mm", nextStarted(login).getComponent().getPackageName());
        wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        waitToast(login.getString(R.string.wechat_authorization_failed));
        wechatAnswers(BaseResp.ErrCode.ERR_OK, "wx-unknown");
        waitToast("该微信未绑定账号，请使用手机号登录");
        user("13800000001").addProperty("wechat_code", "wx-1");
        wechatAnswers(BaseResp.ErrCode.ERR_OK, "wx-1");
        waitUntil("main page", login::isFinishing);
        assertEquals(MainActivity.class.getName(), cls(nextStarted(login)));
        assertEquals(1L, UserInfoManager.getUserInfo().id);

        // two accounts on one WeChat: the picker's "continue" signs the chosen one in
        user("13800000006").addProperty("wechat_code", "wx-1");
        launch(LoginActivity.class);
        wechatAnswers(BaseResp.ErrCode.ERR_OK, "wx-1");
        waitUntil("account picker", () -> latestDialog().findViewById(R.id.mRecyclerView) != null);
        RecyclerView accounts = latestDialog().findViewById(R.id.mRecyclerView);
        accounts.measure(0, 0);
        accounts.layout(0, 0, 1080, 1000);
        click(accounts.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvContinue));
        waitUntil("signed in as the chosen account", () -> UserInfoManager.getUserInfo().id == 6L);
    }

    /** J4: register from the login page's "register" link, picking the inviter from the search → account created, signed in. */
    @Test
    public void registerNewAccount() {
        LoginActivity login = launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13900000010");
        click(login.findViewById(R.id.tvRegister));
        Intent next = nextStarted(login);
        assertEquals("13900000010", next.getStringExtra("phone"));
        RegisterNewActivity reg = launch(RegisterNewActivity.class, next);
        ActivityRegisterNewBinding b = reg.viewBinding;
        b.ivInviteCode.setText("新人");
        b.nicknameInput.setText("张新");
        b.passwordInput.setText("new@example.com");
        click(b.tvTip);
        b.phoneInput.setText(smsCode("13900000010"));
        click(b.registerButton);
        assertEquals("请选择来源渠道", ShadowToast.getTextOfLatestToast());
        click(b.toggleConfirmPasswordVisibility);
        assertFalse(b.inputCode.isShown());   // the channel's text goes with its hidden row
        click(b.checkboxAgreement);
        Dialog picker = latestDialog();
        ((EditText) picker.findViewById(R.id.select_person_text_edit)).setText("林小雨");
        click(picker.findViewById(R.id.select_person_search_text));
        waitUntil("inviters", () -> !reg.musicians.isEmpty());
        long inviter = reg.musicians.get(0).id;
        click(TeamTest.row(picker.findViewById(R.id.select_person_list), 0));
        assertEquals("林小雨", b.tvAgreement.getText().toString());
        click(b.ivLogo);
        click(b.registerButton);
        waitUntil("main page", reg::isFinishing);
        assertEquals(MainActivity.class.getName(), cls(nextStarted(reg)));
        JsonObject u = user("13900000010");
        assertEquals("新人", u.get("nick_name").getAsString());
        assertEquals(inviter, u.get("inviter_id").getAsLong());
        assertEquals(u.get("id").getAsLong(), UserInfoManager.getUserInfo().id);
    }

    /** J5: the agreement link opens the web page; its JS bridge opens a brand and a song. */
    @Test
    public void readWebPages() {
        LoginActivity login = launch(LoginActivity.class);
        click(login.findViewById(R.id.tvUserAgreement));
        Intent next = nextStarted(login);
        assertEquals(AppConstants.USER_AGREEMENT_URL, next.getStringExtra("url"));
        signedIn("13800000001");
        AgentWebActivity web = launch(AgentWebActivity.class, next);
        assertEquals(login.getString(R.string.user_agreement), web.titleView.getText().toString());
        WebView view = web.agentWeb.getWebCreator().getWebView();
        assertEquals(AppConstants.USER_AGREEMENT_URL, Shadows.shadowOf(view).getLastLoadedUrl());
        AgentWebActivity.JsBridge bridge = (AgentWebActivity.JsBridge) Shadows.shadowOf(view).getJavascriptInterface("android");
        bridge.invokeFun("project", "1");
        Intent brand = nextStarted(web);
        assertEquals(BrandDetailActivity.class.getName(), cls(brand));
        assertEquals("1", brand.getStringExtra("brand_id"));
        bridge.invokeFun("activity", "1");
        assertEquals("1", waitStarted(SingNewActivity.class).getStringExtra("activityId"));
    }

    /** J6: the main page refreshes the cached user and permissions and syncs the session. */
    @Test
    public void sessionRefreshOnStart() {
        signedIn("13800000001");
        user("13800000001").addProperty("nick_name", "林小雨2");
        launch(MainActivity.class);
        waitUntil("profile refreshed", () -> "林小雨2".equals(UserInfoManager.getUserInfo().nick_name));
        waitUntil("permissions", () -> UserInfoManager.getPermission() != null);
        waitUntil("session synced", () -> user("13800000001").has("synced_at"));
    }

    /** J6: a server code 401 (session expired on the server) wipes the session and opens the login page. */
    @Test
    public void staleTokenForcesRelogin() {
        signedIn("13800000001");
        BackendServer.state().remove("tokens", t -> true);
        launch(MainActivity.class);
        Intent login = waitStarted(LoginActivity.class);
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", UserInfoManager.getToken());
    }

    /** J7: a newer version on the server → update dialog at start; Settings shows it and opens the download. */
    @Test
    public void checkForUpdates() {
        MainActivity main = launch(MainActivity.class);
        waitUntil("update dialog", () -> dialogWith(R.id.tv_confirm) != null);
        assertEquals(main.getString(R.string.find_new_version) + " 2.1.0",
                ((TextView) dialogWith(R.id.tv_confirm).findViewById(R.id.tv_title)).getText().toString());
        SettingActivity s = settings("13800000001");
        waitUntil("label", () -> s.getString(R.string.checkUpdate).equals(s.viewBinding.labelText14.getText().toString()));
        click(s.viewBinding.rowLayout13);
        waitUntil("update dialog", () -> dialogWith(R.id.tv_confirm) != null);
        click(dialogWith(R.id.tv_confirm).findViewById(R.id.tv_confirm));
        Intent download = nextStarted(s);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString().endsWith("media/app-release.apk"));
    }

    /** J7: when the installed version is the latest, the label and the manual check say so. */
    @Test
    public void upToDateVersion() {
        BackendServer.state().root.getAsJsonObject("version").addProperty("app_ver", "1.0.0");
        SettingActivity s = settings("13800000001");
        waitUntil("label", () -> s.getString(R.string.lastestVersion).equals(s.viewBinding.labelText14.getText().toString()));
        click(s.viewBinding.rowLayout13);
        waitToast(s.getString(R.string.lastestVersionNow));
    }

    /** J8: a tab change (here the main page opening on the Msg tab, as a push does) shows the pending system
     * notice and marks it read; its link opens the song. */
    @Test
    public void systemNotificationPopup() {
        BackendServer.state().root.getAsJsonObject("version").addProperty("app_ver", "1.0.0");
        signedIn("13800000001");
        launch(MainActivity.class, new Intent().putExtra("mainTab", "tabMsg"));
        waitUntil("notice", () -> dialogWith(R.id.tv_link) != null);
        Dialog notice = dialogWith(R.id.tv_link);
        assertEquals("欢迎使用", ((TextView) notice.findViewById(R.id.tv_title)).getText().toString());
        waitUntil("marked read", () -> BackendServer.state().count("notification_reads", r -> r.get("notification_id").getAsLong() == 1) == 1);
        click(notice.findViewById(R.id.tv_link));
        assertFalse(notice.isShowing());
        assertEquals("1", waitStarted(SingNewActivity.class).getStringExtra("activityId"));
    }

    /** JPush's broadcast of a tapped notification carrying the message's extra JSON. */
    private static void tapPush(Context app, String extra) {
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, extra));
        idle();
    }

    /** J9: a push tap opens its target screen; login-gated targets ask a guest to sign in. */
    @Test
    public void openFromPush() {
        Context app = RuntimeEnvironment.getApplication();
        tapPush(app, "{\"type\":\"ToMysing\",\"value\":\"\"}");
        waitStarted(LoginActivity.class);
        signedIn("13800000001");
        JpushJumpDispatcher.dispatch(app, "{\"type\":\"ToMysing\",\"value\":\"\"}");
        waitStarted(MyAuditionActivity.class);
        JpushJumpDispatcher.dispatch(app, "{\"type\":\"ToSystemMsg\",\"value\":\"\"}");
        assertEquals("tabMsg", waitStarted(MainActivity.class).getStringExtra("mainTab"));
    }

    /** J9 rules: the audit screen is for platform staff only (others land on home); a bad message opens nothing. */
    @Test
    public void pushRules() {
        Context app = RuntimeEnvironment.getApplication();
        signedIn("13800000001");
        JpushJumpDispatcher.dispatch(app, "{\"type\":\"ToExamine\",\"value\":\"\"}");
        waitStarted(MainActivity.class);
        signedIn("13800000002");
        JpushJumpDispatcher.dispatch(app, "{\"type\":\"ToExamine\",\"value\":\"\"}");
        waitStarted(CertificationAuditActivity.class);
        JpushJumpDispatcher.dispatch(app, "{\"type\":\"ToActivity\"}");
        idle();
        assertNull(appStarted());
    }

    /** J10: Settings → log out → signed out, main page on Home as a guest. */
    @Test
    public void signOut() {
        SettingActivity s = settings("13800000001");
        assertEquals(s.getString(R.string.logout), s.viewBinding.labelText6.getText().toString());
        click(s.viewBinding.labelText6);
        assertEquals("tabHome", waitStarted(MainActivity.class).getStringExtra("mainTab"));
        assertEquals("", UserInfoManager.getToken());
        assertNull(UserInfoManager.getUserInfo());
    }

    /** J11: Settings → delete account → confirm → "cancelled" notice → signed out; the server marks it deleted. */
    @Test
    public void deleteAccount() {
        SettingActivity s = settings("13800000001");
        assertEquals(s.getString(R.string.account_logout), s.viewBinding.labelText11.getText().toString());
        click(s.viewBinding.labelText11);
        click(dialogView(R.id.tv_confirm));
        waitUntil("deleted", () -> user("13800000001").has("deleted"));
        waitUntil("notice", () -> s.getString(R.string.cancelAccountNotice).equals(
                ((TextView) dialogView(R.id.tv_title)).getText().toString()));
        click(dialogView(R.id.tv_confirm));
        waitStarted(MainActivity.class);
        assertEquals("", UserInfoManager.getToken());
    }

    /** The progress dialog over Settings closes when it reaches 100%, also when no one waits for its end. */
    @Test
    public void progressDialogClosesAtEnd() {
        SettingActivity s = settings("13800000001");
        DialogHelper.showProgressDialog(s, null);
        Dialog progress = dialogWith(R.id.clear_progress);
        waitUntil("progress dialog closed", () -> !progress.isShowing());
    }

    /** J12: Settings → phone row → new number + SMS code → changed on the server; a taken number is refused. */
    @Test
    public void changePhone() {
        SettingActivity s = settings("13800000001");
        assertEquals(s.getString(R.string.phone_number), title(s.viewBinding.rowLayout3));
        assertEquals("138****0001", ((TextView) s.viewBinding.rowLayout3.findViewById(R.id.labelText7)).getText().toString());
        click(s.viewBinding.rowLayout3);
        ChangePhoneActivity c = launch(ChangePhoneActivity.class, nextStarted(s));
        assertEquals("更换手机号", c.titleView.getText().toString());
        c.viewBinding.codeEdit.setText("13800000002");
        click(c.viewBinding.sendCodeText);
        waitToast("该手机号已注册");
        c.viewBinding.codeEdit.setText("13900000020");
        click(c.viewBinding.sendCodeText);
        c.viewBinding.phoneEdit.setText(smsCode("13900000020"));
        click(c.viewBinding.submitText);
        waitUntil("closed", c::isFinishing);
        assertEquals(c.getString(R.string.modify_phone_success), ShadowToast.getTextOfLatestToast());
        assertEquals("13900000020", user("13900000020").get("phone").getAsString());
        assertEquals(1L, user("13900000020").get("id").getAsLong());
    }

    /** J13: bind WeChat (auth goes to the absent WeChat app; its code binds), then unbind after confirming. */
    @Test
    public void bindAndUnbindWeChat() {
        SettingActivity s = settings("13800000001");
        waitUntil("label", () -> "未绑定".equals(s.viewBinding.labelText8.getText().toString()));
        assertEquals(s.getString(R.string.bind_weixin), title(s.viewBinding.rowLayout5));
        click(s.viewBinding.rowLayout5);
        assertEquals("com.tencent.mm", nextStarted(s).getComponent().getPackageName());
        wechatAnswers(BaseResp.ErrCode.ERR_OK, "wx-7");
        waitUntil("bound", () -> s.getString(R.string.cancelBind).equals(s.viewBinding.labelText8.getText().toString()));
        assertEquals("wx-7", user("13800000001").get("wechat_code").getAsString());
        click(s.viewBinding.rowLayout5);
        click(dialogView(R.id.tv_confirm));
        waitUntil("unbound", () -> s.getString(R.string.unbind).equals(s.viewBinding.labelText8.getText().toString()));
        assertFalse(user("13800000001").get("is_band").getAsBoolean());
    }

    /** J14: Settings → cache row → progress → cache folder emptied, label "cleared". */
    @Test
    public void clearCache() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File junk = new File(app.getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[2048]);
        }
        SettingActivity s = settings("13800000001");
        assertEquals(s.getString(R.string.clear_cache), title(s.viewBinding.rowLayout4));
        assertTrue(s.viewBinding.labelText2.getText().toString().endsWith("KB"));
        click(s.viewBinding.rowLayout4);
        waitUntil("cleared", () -> s.getString(R.string.cacheClearlySuccess).equals(s.viewBinding.labelText2.getText().toString()));
        assertFalse(junk.exists());
    }

    /** J15: Settings → feedback → the feedback form in a web page. */
    @Test
    public void feedback() {
        SettingActivity s = settings("13800000001");
        assertEquals(s.getString(R.string.feedback), title(s.viewBinding.rowLayout9));
        click(s.viewBinding.rowLayout9);
        Intent next = waitStarted(WebViewActivity.class);
        WebViewActivity web = launch(WebViewActivity.class, next);
        assertEquals(s.getString(R.string.contactUs), web.titleView.getText().toString());
        assertEquals("https://forms.example/feedback", Shadows.shadowOf(web.webView).getLastLoadedUrl());
    }

    /** J16: the Home bar and the Settings row (not subscribed) offer the official account; "copy" puts its name on
     * the clipboard. */
    @Test
    public void wechatOfficialAccountPrompt() {
        BackendServer.state().root.getAsJsonObject("version").addProperty("app_ver", "1.0.0");
        signedIn("13800000001");
        MainActivity main = launch(MainActivity.class);
        settle();
        View bar = main.findViewById(R.id.goWechatLayout);
        assertEquals(View.VISIBLE, bar.getVisibility());
        tapText(bar, main.getString(R.string.focus_wechat_tip));
        click(dialogView(R.id.tv_confirm));
        assertEquals(main.getString(R.string.app_name_platform), clip());
        assertEquals(main.getString(R.string.copy_success_to_weixin), ShadowToast.getTextOfLatestToast());
        SettingActivity s = settings("13800000001");
        assertEquals(s.getString(R.string.weChatNotice), title(s.viewBinding.rowLayout1));
        click(s.viewBinding.rowLayout1);
        assertEquals("未订阅", s.viewBinding.labelText5.getText().toString());
        click(dialogWith(R.id.confirmText).findViewById(R.id.confirmText));
        assertEquals(s.getString(R.string.app_name_platform), clip());
    }
}
