package com.valsavia.hising.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.IBinder;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import com.valsavia.hising.AppTest;
import com.valsavia.hising.ui.activity.SingNewActivity;

import backend.BackendServer;

import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import unnamed.AudioPlayer4;
import unnamed.CacheFileUtils;

/** C. Song detail, recording and submitting. */
public class SongTest extends AppTest {

    private static void playable(String url) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(CacheFileUtils.getAudioCachePath(url)),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    /** Like waitUntil, with the main looper's clock moving on meanwhile (the downloader posts its callbacks delayed). */
    private static void waitTicking(String what, BooleanSupplier condition) {
        waitUntil(what, () -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    /** Robolectric binds no service by itself: the downloader's service is created here and handed to its binding. */
    private static void downloaderService() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), FileDownloadService.SeparateProcessService.class);
        IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, i).create().get().onBind(i);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(i.getComponent(), binder);
    }

    /**
     * Opens the song page with the backend held until the page is laid out (as the network's latency does on a
     * device): its pages of songs exist only after the first layout, and the material answer fills them.
     */
    private static SingNewActivity openSong(String id) {
        try {
            Field lock = BackendServer.class.getDeclaredField("LOCK");
            lock.setAccessible(true);
            synchronized (lock.get(null)) {
                return launch(SingNewActivity.class, new Intent().putExtra("activityId", id));
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** J25: the song's page loads its material, downloads the guide and plays the clip. */
    @Test
    public void opensSongAndPlaysGuideClip() {
        signIn("13800000001");
        String base = BackendServer.baseUrl();
        playable(base + "media/guide1-clip.wav");
        playable(base + "media/guide1.wav");
        downloaderService();
        SingNewActivity a = openSong("1");
        waitUntil("material", () -> a.material != null);
        assertEquals("夏夜晚风", a.material.song_name);
        waitTicking("download", () -> a.material.downloadFinish);
        assertTrue(AudioPlayer4.getInstance().isPlaying());
        assertEquals(CacheFileUtils.getAudioCachePath(a.material.guide_clip), AudioPlayer4.getInstance().currentUrl);
    }
}
