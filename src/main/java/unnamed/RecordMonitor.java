package unnamed;

import android.util.Log;

/**
 * Statistics hook of the karaoke SDK; counts resumes after a resume-sing seek.
 */
public final class RecordMonitor {
    public static int resumeCount;

    private RecordMonitor() {
    }

    public static void onResumed() {
        resumeCount++;
        Log.i("RecordMonitor", "resumed: " + resumeCount);
    }
}
