/*
 * Runs one save of a sung recording and reports how long it took. setListener and setAudioSaveInfo
 * store what the save needs, and startEncode hands SingSaveHelper a SaveRequest with an inner
 * SaveTarget. That target passes start and progress on to the listener; on completion it uploads
 * the JSON report with the elapsed time and then notifies the listener. setAudioSaveInfo must be
 * called first: without stored save info, startEncode only records the start time. Both methods
 * only log unless SonaRegister.verifySona() returns true.
 */
package unnamed;

import com.lordaren.sona.SonaRegister;

import org.json.JSONObject;

public final class KSongProduct implements ProductApi {

    /**
     * Read fresh on every callback, so a listener replaced during a save gets the later callbacks;
     * a null listener is skipped.
     */
    public SaveTarget listener;
    public AudioSaveInfo audioSaveInfo;
    /**
     * One report object per instance, reused across saves; each completion overwrites its
     * event_interval key.
     */
    public JSONObject reportData;
    /**
     * Stays -1 until startEncode passes the verifySona check.
     */
    public long startTime;

    public KSongProduct() {
        // JSONObject.put declares a checked JSONException, so it is rethrown unchecked through
        // sneakyThrow.
        try {
            JSONObject data = new JSONObject();
            data.put("type", 2);
            reportData = data;
            startTime = -1L;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final void setListener(SaveTarget listener) {
        this.listener = listener;
    }

    @Override
    public final void setAudioSaveInfo(AudioSaveInfo audioSaveInfo) {
        // Nothing is stored until SonaRegister.verifySona() returns true.
        if (!SonaRegister.verifySona()) {
            AppLog.w("KSongProduct", "first register app");
            return;
        }

        this.audioSaveInfo = audioSaveInfo;
    }

    @Override
    public final void startEncode(AudioEncodeProfile audioEncodeProfile) {
        if (!SonaRegister.verifySona()) {
            AppLog.w("KSongProduct", "first register app");
            return;
        }

        // Set before the null check on audioSaveInfo, so it is updated even when no save starts.
        startTime = System.currentTimeMillis();
        AudioSaveInfo saveInfo = audioSaveInfo;
        if (saveInfo != null) {
            AppLog.w("KSongProduct", "audioSaveInfo = " + saveInfo + ", audioEncodeProfile = " + audioEncodeProfile);

            SingSaveHelper saveHelper = SingSaveHelper.getInstance();
            String obbPath = saveInfo.obbPath;
            // For example, "song.tkm" gives true and "song.m4a" gives false.
            boolean isTkm = obbPath.endsWith(".tkm");
            String extraPath = saveInfo.extraPath;
            SaveTarget saveTarget = new SaveTarget() {
                @Override
                public final void onStart(int code) {
                    SaveTarget target = listener;
                    if (target != null) {
                        target.onStart(code);
                    }
                }

                @Override
                public final void onProgressUpdate(int cur, int total) {
                    SaveTarget target = listener;
                    if (target != null) {
                        target.onProgressUpdate(cur, total);
                    }
                }

                @Override
                public final void onComplete() {
                    try {
                        // Elapsed milliseconds since startEncode; e.g. starting at 10000 and
                        // completing at 12500 stores 2500.
                        reportData.put("event_interval", System.currentTimeMillis() - startTime);
                        String report = reportData.toString();
                        ReportUploader.upload(report);
                        SaveTarget target = listener;
                        if (target != null) {
                            target.onComplete();
                        }
                    } catch (Throwable t) {
                        throw sneakyThrow(t);
                    }
                }
            };
            saveHelper.save(new SaveRequest(true, obbPath, isTkm, extraPath, audioEncodeProfile, saveInfo, saveTarget, true));
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast checks nothing, so the original throwable propagates as is;
        // the RuntimeException return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
