package unnamed;

/**
 * App-wide constants. BASE_URL is a setting: the system property "hising.baseUrl" (ending in "/")
 * points the app at its backend; without it the backend on this machine is used.
 */
public final class AppConstants {
    public static final String BASE_URL = System.getProperty("hising.baseUrl", "http://127.0.0.1:8080/");

    public static final String USER_AGREEMENT_URL = "https://app.example/agreement.html";

    /** The computer-upload web page, shown and copied on the upload screen. */
    public static final String address = "https://upload.app.example";

    /** The instructions copied and shared on the add-demo screen. */
    public static final String DEMO_TEXT = "在电脑浏览器打开 " + address + " ，登录后即可上传Demo。";

    private AppConstants() {
    }
}
