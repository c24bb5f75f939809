/*
 * These tests drive the app's picker wheels, year popup, QR scan screens and brand cover cropper
 * through Robolectric, then check both the views and the rows stored by BackendServer. Most tests
 * first call start() to sign in user 1 and open the main page, launch the screen under test and
 * poll with waitUntil until asynchronous loads settle. wheels() and tapRowBelow() together step an
 * options picker by synthetic taps. scan() turns a text into a camera frame holding a QR code and
 * hands it to the CaptureFragment, and Received catches what the upload scan posts on EventBus.
 */
package com.valsavia.hising.jobs;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import androidx.fragment.app.Fragment;
import com.valsavia.hising.ui.activity.brand.EditBrandCoverActivity;
import com.yalantis.ucrop.UCropActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.robolectric.Robolectric;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import backend.BackendServer;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.valsavia.baselibrary.bean.UploadResultJson;
import com.valsavia.hising.AppTest;
import com.valsavia.hising.MainApplication;
import com.valsavia.hising.R;
import com.valsavia.hising.ui.activity.FreeOfferActivity;
import com.valsavia.hising.ui.activity.MainActivity;
import com.valsavia.hising.ui.activity.SingSaveOrSubmitActivity;
import com.valsavia.hising.ui.activity.UploadScanActivity;
import com.valsavia.hising.ui.activity.UserAuthActivity;
import com.valsavia.hising.ui.activity.homepage.EditPersonalInfoActivity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import unnamed.UserInfoManager;

/** The pickers and the QR scan stand-ins, driven from the screens that use them. */
public class PickersTest extends AppTest {

    /** The region row opens the options picker; picking 浙江省/杭州市 shows it and the backend keeps it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void areaPickerSetsProvinceAndCity() {
        start();
        EditPersonalInfoActivity a = launch(EditPersonalInfoActivity.class);
        // The picker is built from the loaded provinces, so the row is tapped only once they and
        // the current region have arrived.
        waitUntil("areas", () -> !a.provinces.isEmpty() && a.viewBinding.textTwelve.length() > 0);
        click(a.viewBinding.containerEight);
        List<WheelView> wheels = new ArrayList<>();
        // Wheels are collected depth-first in view-tree order, so index 0 is the first visible
        // wheel of the open picker.
        wheels(a.findViewById(android.R.id.content), wheels);
        // Two taps move the first wheel on two rows while the second wheel stays on its first row,
        // which the test expects to give 浙江省 and 杭州市.
        tapRowBelow(wheels.get(0));
        tapRowBelow(wheels.get(0));
        click(a.findViewById(R.id.tv_finish));
        // The row joins province and city with a dot, while the stored user keeps them as separate
        // province and city fields.
        waitUntil("shown", () -> a.viewBinding.textTwelve.getText().toString().equals("浙江省.杭州市"));
        // The first users row is read as the signed-in user whose profile was edited.
        JsonObject me = BackendServer.state().all("users").get(0);
        assertEquals("浙江省", me.get("province").getAsString());
        assertEquals("杭州市", me.get("city").getAsString());
    }

    /** The offer form's city picker (options picker) and copyright-year popup set their values, which the offer sends. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void offerFormPicksCityAndYear() {
        start();
        // The extras describe the draft for activity 2, with its image served from the backend's
        // media path.
        SingSaveOrSubmitActivity draft = launch(SingSaveOrSubmitActivity.class, new Intent().putExtra("activityId", "2")
                .putExtra("hasId", 2).putExtra("sing_type", "Part").putExtra("imageUrl", BackendServer.baseUrl() + "media/song2.png"));
        click(draft.viewBinding.publishButton);
        FreeOfferActivity form = launch(FreeOfferActivity.class, nextStarted(draft));
        // Both the address from the IP lookup (it contains a dash) and the year list must have
        // loaded before the picker and popup are opened.
        waitUntil("address from IP", () -> form.viewBinding.textThirteen.getText().toString().contains("-") && !form.yearList.isEmpty());
        click(form.viewBinding.textSix);
        List<WheelView> wheels = new ArrayList<>();
        wheels(form.findViewById(android.R.id.content), wheels);
        // Two taps on the first wheel and one on the second select 浙江省-宁波市, which the stored offer
        // later carries as address_id 302.
        tapRowBelow(wheels.get(0));
        tapRowBelow(wheels.get(0));
        tapRowBelow(wheels.get(1));
        click(form.findViewById(R.id.tv_finish));
        assertEquals("浙江省-宁波市", form.viewBinding.textThirteen.getText().toString());
        click(form.viewBinding.textSixteen);
        // The popup's list has no parent laid out by a window, so it is measured and laid out by
        // hand to create its row views.
        RecyclerView years = Shadows.shadowOf(form.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.season_recyclerView);
        years.measure(0, 0);
        years.layout(0, 0, 400, 400);
        // Child 1 is the second row, whose year the field then shows as 3.
        click(years.getChildAt(1));
        assertEquals("3", form.viewBinding.textSixteen.getText().toString());
        click(form.viewBinding.rowLayoutOne);
        form.viewBinding.codeEditText.setText("10");
        click(form.viewBinding.iconFour);
        click(form.viewBinding.iconThree);
        click(form.viewBinding.iconOne);
        click(form.viewBinding.textFourteen);
        click(latestDialog().findViewById(R.id.tv_confirm));
        waitUntil("submitted", form::isFinishing);
        // get(0) fails the test if no price row for activity 2 and user 1 was stored.
        JsonObject price = BackendServer.state().where("prices", p -> p.get("activity_id").getAsLong() == 2 && p.get("user_id").getAsLong() == 1).get(0);
        assertEquals(302, price.get("address_id").getAsInt());
        assertEquals("3", price.getAsJsonObject("value").get("year").getAsString());
    }

    /** J31: a scanned upload code (Base64 JSON of type uploadFile) closes the screen; any other code is refused. */
    @Test
    public void uploadScanAcceptsUploadCode() {
        start();
        // The camera permission is granted before launch so the capture fragment can open the
        // camera.
        Shadows.shadowOf(MainApplication.getApplicationInstance()).grantPermissions(Manifest.permission.CAMERA);
        UploadScanActivity a = launch(UploadScanActivity.class);
        click(a.viewBinding.tvPreviewHint);
        CaptureFragment capture = (CaptureFragment) a.getSupportFragmentManager().findFragmentById(com.uuzuche.lib_zxing.R.id.fl_zxing_container);
        // The hint is disabled while a scan is running and enabled again once a result is handled.
        assertTrue(!a.viewBinding.tvPreviewHint.isEnabled());
        scan(capture, "not an upload code");
        // Plain text is not Base64 JSON, so the scan is refused with this toast.
        assertEquals("二维码解析失败", ShadowToast.getTextOfLatestToast());
        assertTrue(a.viewBinding.tvPreviewHint.isEnabled());
        click(a.viewBinding.tvPreviewHint);
        capture = (CaptureFragment) a.getSupportFragmentManager().findFragmentById(com.uuzuche.lib_zxing.R.id.fl_zxing_container);
        Received received = new Received();
        // The subscriber is registered only around the second scan, so it catches just the upload
        // result that scan posts.
        EventBus.getDefault().register(received);
        String json = "{\"type\":\"uploadFile\",\"data\":{\"url\":\"http://localhost/a.mp3\",\"name\":\"a.mp3\"}}";
        // NO_WRAP keeps the Base64 text on one line, so the QR code holds exactly the encoded
        // JSON.
        scan(capture, Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        EventBus.getDefault().unregister(received);
        assertEquals("http://localhost/a.mp3", received.upload.data.url);
        assertTrue(a.isFinishing());
    }

    /** J31: the scan screen's image opens the authorisation scanner; a web page's login code is authorised for me. */
    @Test
    public void userAuthAuthorisesWebLogin() {
        start();
        Shadows.shadowOf(MainApplication.getApplicationInstance()).grantPermissions(Manifest.permission.CAMERA);
        UploadScanActivity scan = launch(UploadScanActivity.class);
        click(scan.viewBinding.ivScanPreview);
        UserAuthActivity a = launch(UserAuthActivity.class, nextStarted(scan));
        assertEquals("用户授权", a.titleView.getText().toString());
        // The title's text colour must differ from the header's background colour.
        assertNotEquals(((ColorDrawable) a.viewBinding.llHeader.getBackground()).getColor(), a.titleView.getCurrentTextColor());
        CaptureFragment capture = (CaptureFragment) a.getSupportFragmentManager().findFragmentById(com.uuzuche.lib_zxing.R.id.fl_zxing_container);
        String json = "{\"type\":\"loginCode\",\"data\":\"web-42\"}";
        scan(capture, Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        // The dialog with this button appears only after the login code has been sent for
        // authorisation.
        waitUntil("authorised", () -> latestDialog() != null && latestDialog().findViewById(R.id.delete_magnet_edit_bt) != null);
        // Exactly one qr_logins row must link code web-42 to user 1.
        assertEquals(1, BackendServer.state().count("qr_logins", q -> "web-42".equals(q.get("code").getAsString()) && q.get("user_id").getAsLong() == 1));
        click(latestDialog().findViewById(R.id.delete_magnet_edit_bt));
        assertTrue(a.isFinishing());
    }

    /** Takes what the scan screen posts, as the upload screens that opened it do. */
    public static class Received {
        /**
         * Stays null until an UploadResultJson is posted while this object is registered.
         */
        UploadResultJson upload;

        @Subscribe
        public void onUpload(UploadResultJson json) {
            upload = json;
        }
    }

    /** As after the privacy dialog and the login screen: user 1 is signed in and the main page has started. */
    private static void start() {
        // Privacy consent is set before storage is initialised and the user is signed in, and
        // settle lets the main page's startup work finish.
        UserInfoManager.setPrivacyAgreed(true);
        MainApplication.getApplicationInstance().initStorage();
        signIn("13800000001");
        launch(MainActivity.class);
        settle();
    }

    /** Feeds the fragment one camera frame whose Y plane holds a QR code of the text. */
    private static void scan(CaptureFragment capture, String text) {
        Camera camera = Camera.open();
        // The frame is sized from the preview size that the opened camera reports.
        Camera.Size size = camera.getParameters().getPreviewSize();
        // NV21 holds a full Y plane and a quarter-resolution interleaved chroma plane, so 640×480
        // would give 307200 + 153600 = 460800 bytes.
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        try {
            // The code is drawn in a square of the shorter edge so it fits the frame; at 640×480
            // the square is 480×480.
            int side = Math.min(size.width, size.height);
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
            for (int y = 0; y < size.height; y++) {
                for (int x = 0; x < size.width; x++) {
                    // Only the Y plane is written: dark modules become 0 and light modules, as
                    // well as everything outside the square, become 255; the chroma bytes stay 0.
                    nv21[y * size.width + x] = (byte) (x < side && y < side && m.get(x, y) ? 0 : 255);
                }
            }
        } catch (Exception e) {
            // An encoding failure becomes a test failure, not a checked exception.
            throw new AssertionError(e);
        }
        // The frame is handed over as a preview callback would, and idle() then runs whatever the
        // decoder posts back.
        capture.onPreviewFrame(nv21, camera);
        camera.release();
        idle();
    }

    private static void wheels(View v, List<WheelView> found) {
        // Hidden wheels are skipped so the indexes count only shown ones, and a wheel's own
        // children are not searched.
        if (v instanceof WheelView && v.getVisibility() == View.VISIBLE) {
            found.add((WheelView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                wheels(((ViewGroup) v).getChildAt(i), found);
            }
        }
    }

    /** A tap one row below the wheel's centre moves it on by one row. */
    private static void tapRowBelow(WheelView wheel) {
        // The tap point is one item height below the centre; for example, a 300 px wheel with 50
        // px items is tapped at y = 200.
        float y = wheel.getHeight() / 2f + wheel.getItemHeight();
        long t = SystemClock.uptimeMillis();
        // Down and up share one timestamp and position, so the wheel sees a tap rather than a drag
        // or fling.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, wheel.getWidth() / 2f, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, wheel.getWidth() / 2f, y, 0));
        idle();
    }

    /** A cover picked for a brand is cropped by the screen's crop engine to the cover's 343:226 frame. */
    @Test
    public void brandCoverCropReturnsCroppedImage() throws Exception {
        // This test signs in user 4 directly and does not open the main page first.
        signIn("13800000004");
        EditBrandCoverActivity a = launch(EditBrandCoverActivity.class, new Intent().putExtra("id", 1L));
        File src = new File(a.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(src)) {
            // The source image is a blank 686×686 square PNG.
            Bitmap.createBitmap(686, 686, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File dst = new File(a.getCacheDir(), "crop.jpg");
        Fragment picker = new Fragment();
        // commitNow attaches the fragment at once, so the crop engine can start the crop screen
        // from it.
        a.getSupportFragmentManager().beginTransaction().add(picker, "picker").commitNow();
        a.new UCropFileEngine().onStartCrop(picker, Uri.fromFile(src), Uri.fromFile(dst), new ArrayList<>(), 69);
        // The crop screen is built from the intent the engine started, then confirmed by tapping
        // its 确定 button.
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, nextStarted(a)).setup().get();
        click(textView(crop.getWindow().getDecorView(), "确定"));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(crop).getResultCode());
        Bitmap out = BitmapFactory.decodeFile(dst.getPath());
        assertEquals(686, out.getWidth());
        // At width 686 the 343:226 frame gives a height of 686 × 226 / 343 = 452.
        assertEquals(452, out.getHeight());
    }
}
