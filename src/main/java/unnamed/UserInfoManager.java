package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valsavia.baselibrary.bean.AppUserTagBean;
import com.valsavia.baselibrary.bean.CustomerServiceBean;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.bean.UserPermissionBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's data kept in one SharedPreferences file: token, profile, permissions,
 * customer-service account, the privacy flag, search history and per-screen settings. Objects are
 * stored as Gson JSON. init must run (after AppContextHolder.init) before any other call.
 */
public class UserInfoManager {
    private static final String PREFS_NAME = "user_info";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_PERMISSION = "user_permission";
    private static final String KEY_CUSTOMER_SERVICE = "customer_service";
    private static final String KEY_PRIVACY_AGREED = "privacy_agreed";
    private static final String KEY_SEARCH_HISTORY = "search_history_";
    private static final String KEY_APP_USER_TAGS = "app_user_tags";

    private static final Gson gson = new Gson();
    private static SharedPreferences prefs;

    public static void init() {
        prefs = AppContextHolder.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs(Context context) {
        if (prefs == null) {
            prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        return prefs;
    }

    /**
     * The access token sent with every request; "" when signed out.
     */
    public static String getToken() {
        return prefs.getString(KEY_TOKEN, "");
    }

    public static void saveToken(String token) {
        prefs.edit().putString(KEY_TOKEN, token).apply();
    }

    /**
     * The cached profile of the signed-in user, or null when none is stored.
     */
    public static UserInfoData getUserInfo() {
        return getObject(KEY_USER_INFO, UserInfoData.class);
    }

    public static void saveUserInfo(UserInfoData userInfo) {
        putObject(KEY_USER_INFO, userInfo);
    }

    public static UserPermissionBean getPermission() {
        return getObject(KEY_PERMISSION, UserPermissionBean.class);
    }

    public static void savePermission(UserPermissionBean permission) {
        putObject(KEY_PERMISSION, permission);
    }

    public static CustomerServiceBean getCustomerService() {
        return getObject(KEY_CUSTOMER_SERVICE, CustomerServiceBean.class);
    }

    public static void setCustomerService(CustomerServiceBean customerService) {
        putObject(KEY_CUSTOMER_SERVICE, customerService);
    }

    public static boolean isPrivacyAgreed() {
        return prefs.getBoolean(KEY_PRIVACY_AGREED, false);
    }

    public static void setPrivacyAgreed(boolean agreed) {
        prefs.edit().putBoolean(KEY_PRIVACY_AGREED, agreed).apply();
    }

    /**
     * The search history of one user, newest first; null when none was saved.
     */
    public static List<String> getSearchHistory(String userId) {
        String json = prefs.getString(KEY_SEARCH_HISTORY + userId, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Type type = new TypeToken<List<String>>() {}.getType();
        return gson.fromJson(json, type);
    }

    public static void saveSearchHistory(String userId, List<String> history) {
        prefs.edit().putString(KEY_SEARCH_HISTORY + userId, gson.toJson(history)).apply();
    }

    /**
     * The stored list of app user tags, or null when none is stored.
     */
    public static ArrayList<AppUserTagBean> getAppUserTags() {
        String json = prefs.getString(KEY_APP_USER_TAGS, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Type type = new TypeToken<ArrayList<AppUserTagBean>>() {}.getType();
        return gson.fromJson(json, type);
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /**
     * The object stored under key, read back from JSON, or null when nothing is stored.
     */
    public static <T> T getObject(String key, Class<T> clazz) {
        String json = prefs.getString(key, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return gson.fromJson(json, clazz);
    }

    /**
     * Stores value as JSON; null removes the key.
     */
    public static void putObject(String key, Object value) {
        if (value == null) {
            prefs.edit().remove(key).apply();
        } else {
            prefs.edit().putString(key, gson.toJson(value)).apply();
        }
    }

    /**
     * Removes the signed-in user's token, profile, permissions and customer-service account.
     */
    public static void clearUser() {
        prefs.edit().remove(KEY_TOKEN).remove(KEY_USER_INFO).remove(KEY_PERMISSION)
                .remove(KEY_CUSTOMER_SERVICE).apply();
    }
}
