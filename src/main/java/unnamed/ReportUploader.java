package unnamed;

import android.util.Log;

/**
 * The karaoke kit's usage report (settings and timings of a session as JSON). The SDK vendor's
 * report host is not known, so the report is written to the log.
 */
public final class ReportUploader {
    private ReportUploader() {
    }

    public static void upload(String report) {
        Log.i("ReportUploader", report);
    }
}
