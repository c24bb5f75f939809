package com.valsavia.hising;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * "Runs" the app: starts the manifest's launcher activity (the backend stand-in runs beside it), accepts the privacy
 * dialog as a user would, then follows each screen that is started in turn, and saves a PNG of every screen and
 * dialog reached under target/screens/. Not a *Test class, so `mvn test` skips it; RunApp runs it.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchScreens {
    private File dir;
    private int n;

    @Test
    public void launchAndScreenshot() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no launcher activity in the manifest", info);
        intent.setClassName(pkg, info.activityInfo.name);
        dir = new File(System.getProperty("screenshots", "target/screens")).getAbsoluteFile();
        dir.mkdirs();
        while (intent != null && n < 8) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            save(activity.getWindow().getDecorView(), cls.getSimpleName(), true);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                save(dialog.getWindow().getDecorView(), cls.getSimpleName() + "-dialog", false);
                View confirm = dialog.findViewById(R.id.tv_confirm);
                if (confirm != null && cls.getName().equals(info.activityInfo.name)) {
                    // the privacy terms on first launch: agree, as a user would
                    confirm.performClick();
                    ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
                }
            }
            intent = Shadows.shadowOf(activity).getNextStartedActivity();
            while (intent != null && intent.getComponent() == null) {
                intent = Shadows.shadowOf(activity).getNextStartedActivity();
            }
        }
    }

    /** Draws a window's decor view: an activity fills the screen, a dialog takes its own height on a grey backdrop. */
    private void save(View root, String name, boolean fill) throws Exception {
        int w = root.getResources().getDisplayMetrics().widthPixels;
        int h = root.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, fill ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, Math.max(1, root.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(fill ? Color.WHITE : Color.GRAY);
        root.draw(canvas);
        File out = new File(dir, ++n + "-" + name + ".png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screen " + n + ": " + name + " -> " + out);
    }
}
