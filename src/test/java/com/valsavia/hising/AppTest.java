package com.valsavia.hising;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import com.valsavia.baselibrary.bean.UserInfoData;

import unnamed.UserInfoManager;

/**
 * Base of the job tests: the app (MainApplication) runs under Robolectric against the backend stand-in, which
 * AppTestRunner starts and each test resets to its seed data.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTest {

    @Before
    public void resetBackend() {
        BackendServer.reset();
    }

    /**
     * A test's backend calls end within it, so no late answer reaches the next test's screens; and its screens, which
     * stay open (Robolectric destroys none), drop off the event bus so that they don't see later tests' events.
     */
    @After
    public void endBackendCalls() throws ReflectiveOperationException {
        try {
            settle();
        } catch (AssertionError stillBusy) {
            // a long download may outlive the test; it is left to finish
        }
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Signs a seed user in the way the login screen leaves the app: the token from provider/login is stored. */
    protected static String signIn(String phone) {
        post("provider/sms", "{\"phone\":\"" + phone + "\",\"type\":\"login\",\"platform\":\"android\"}");
        String code = BackendServer.lastSmsCode(phone);
        JsonObject r = post("provider/login", "{\"phone\":\"" + phone + "\",\"code\":\"" + code + "\"}");
        String token = r.getAsJsonObject("data").get("access_token").getAsString();
        UserInfoManager.saveToken(token);
        UserInfoManager.saveUserInfo(new Gson().fromJson(get("app/auth", token).get("data"), UserInfoData.class));
        return token;
    }

    protected static JsonObject get(String path, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.baseUrl() + path).openConnection();
            c.setRequestProperty("Authorization", token);
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    protected static JsonObject post(String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent());
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        intent.setClassName("com.valsavia.hising", cls.getName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** Runs what is due on the main thread (backend answers arrive there from OkHttp's threads). */
    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Idles the main thread until the condition holds (backend calls are asynchronous); fails after 10 s. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until none of the app's backend calls is under way any more and their answers have been handled. */
    protected static void settle() {
        int[] quiet = {0};
        waitUntil("backend calls to end", () -> {
            okhttp3.Dispatcher d = client() == null ? null : client().dispatcher();
            quiet[0] = d == null || d.runningCallsCount() + d.queuedCallsCount() == 0 ? quiet[0] + 1 : 0;
            return quiet[0] >= 3;
        });
    }

    private static okhttp3.OkHttpClient client() {
        try {
            java.lang.reflect.Field f = Class.forName("com.valsavia.baselibrary.net.RetrofitManager").getDeclaredField("mOkHttpClient");
            f.setAccessible(true);
            return (okhttp3.OkHttpClient) f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The activity that the given one started last (null if none). */
    protected static Intent nextStarted(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** Taps the shown word as a user does: the tap goes to the innermost view around it that listens for taps. */
    protected static void tapText(View root, String text) {
        View view = textView(root, text);
        if (view == null) throw new AssertionError("no view shows " + text);
        while (!view.hasOnClickListeners()) {
            if (view == root || !(view.getParent() instanceof View)) throw new AssertionError("nothing around " + text + " listens for taps");
            view = (View) view.getParent();
        }
        click(view);
    }

    /** The first shown TextView under the given view that reads the text (null if none). */
    protected static View textView(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = textView(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
