package unnamed;

import android.util.Log;

import com.tencent.karaoke.audiobasesdk.AudiobaseContext;

/**
 * Loads the karaoke SDK's native audio library before a recorder is built; without it the
 * native effects stay off.
 */
public final class RecordEnvironment {
    public static boolean nativeLoaded;

    private RecordEnvironment() {
    }

    public static void prepare() {
        nativeLoaded = AudiobaseContext.loadLibrary();
        Log.i("RecordEnvironment", "audiobase loaded: " + nativeLoaded);
    }
}
