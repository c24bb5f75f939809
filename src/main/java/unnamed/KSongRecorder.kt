/*
 * Drives a karaoke recording session through a bound KaraRecordService and relays the service's
 * events to one SingListener. prepare stores the audio info, deletes any old record file, takes
 * audio focus and binds the service; onServiceConnected then configures the service, calls
 * initSing and reports onPrepared. start registers the progress, record and PCM callbacks and
 * starts the engine and the decoder, while pause, resume, seek, pitch and volume calls go straight
 * to the service. Settings and timings collect in reportData, which stop uploads before stopping
 * the service, and release unbinds and gives up audio focus. Events fired before setEffect stores
 * a listener are dropped.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.media.AudioManager
import android.os.IBinder
import android.text.TextUtils
import android.util.Log
import com.tencent.karaoke.audiobasesdk.audiofx.PitchShiftImplement
import com.tencent.karaoke.decodesdk.M4AInformation
import com.tencent.karaoke.recordsdk.media.KaraRecordService
import com.tencent.karaoke.recordsdk.media.OnProgressListener
import com.tencent.karaoke.recordsdk.media.RecordServiceFromType
import com.lordaren.karaoke.lib_earback.EarBackScene
import com.lordaren.karaoke.lib_earback.EarBackState
import com.lordaren.sona.SonaRegister
import com.lordaren.sona.data.EarBackType
import com.lordaren.sona.data.KSKitAudioInfo
import com.lordaren.sona.data.MusicChannel
import com.lordaren.sona.data.ProductChannel
import java.io.File
import java.nio.ByteBuffer
import org.json.JSONObject

class KSongRecorder : EarBackAudioPlayer {

    // Prepares the recording environment before any callback is created
    init {
        RecordEnvironment.prepare()
    }

    /**
     * Set by onServiceConnected and cleared on disconnect; most control methods do nothing while
     * it is null.
     */
    private var recordService: KaraRecordService? = null
    /**
     * Set only by prepare and never cleared, so a reconnect configures the service again from the
     * same info.
     */
    private var audioInfo: KSKitAudioInfo? = null
    private var pitch: Int = 0
    /**
     * Filled through m4aInfoCallback, which initSing receives; getDuration returns 0 until it
     * arrives.
     */
    private var m4aInfo: M4AInformation? = null
    private val m4aInfoCallback = M4AInformationListener { m4aInformation: M4AInformation? ->
        m4aInfo = m4aInformation
    }
    /**
     * Passed to initSing as its error listener; each code is forwarded to the listener's onError,
     * beside the -1 and -2 that start reports itself.
     */
    private val pitchCallback = OnWriteErrorListener { code: Int ->
        listener?.onError(code)
    }
    private var listener: SingListener? = null
    private var audioManager: AudioManager? = null
    /**
     * Collects settings and timings as JSON. start replaces it with a new object tagged with type
     * 0, so values put in before start are lost, and stop uploads it.
     */
    private var reportData = JSONObject()
    /**
     * Stays -1 until start runs, and stop leaves out event_interval while it is negative.
     * Intervals are whole seconds: a gap of 125400 ms gives 125.
     */
    private var startTime: Long = -1L

    /**
     * start adds this to the engine only when the mode state and the record state are the same
     * object; it relays frames, seek results and the end of recording.
     */
    private val recordCallback =
        object : RecordCallback {
            override fun onAudioFrame(length: Int, position: Int, data: ByteArray?) {
                listener?.onEncodedData(data, length, position.toLong())
            }

            override fun onSeek(errorCode: Int, positionMs: Int, timeMs: Int) {
                listener?.onSeek(errorCode, positionMs, timeMs)
            }

            override fun onDuration(duration: Int) {
                Log.i(
                    "KSongRecord",
                    "duration = $duration"
                )
                // Reports the service's own play position rather than the callback argument, and
                // 0 while no service is bound.
                listener?.onRecordComplete(recordService?.getPlayPosition()?.toLong() ?: 0L)
            }
        }
    /**
     * Passed to audioEngine.start. Each engine callback is forwarded to one listener method, and
     * onStart is ignored.
     */
    private val pcmCallback: SuperCallbacks = object : SuperCallbacks {
        override fun onStart() {
        }

        override fun onPcmFrame(sampleRateInHz: Int, bitsPerSample: Int, samples: IntArray?, data: ByteArray?, sampleCountPerChannel: Int) {
            listener?.onAudioData(0, sampleRateInHz, bitsPerSample, samples, data, sampleCountPerChannel)
        }

        override fun onRect(channelMask: Int, sampleRateInHz: Int, bitsPerSample: Int, sampleCountPerChannel: Int) {
            listener?.onAudioFormat(channelMask, sampleRateInHz, bitsPerSample, sampleCountPerChannel)
        }

        override fun onTick(samplePosition: Int, result: Boolean, timeStamp: Long) {
            listener?.onSampleResult(samplePosition, result, timeStamp)
        }

        override fun onValues(volumes: Array<FloatArray>?, max: Float) {
            listener?.onVolume(volumes, max)
        }

        override fun onCode(progress: Int) {
            listener?.onLoadProgress(progress)
        }

        override fun onFlags(volumeTrimLimiting: Boolean, voiceTrimLimiting: Boolean, reverbTrimLimiting: Boolean) {
            listener?.onTrimLimiting(volumeTrimLimiting, voiceTrimLimiting, reverbTrimLimiting)
        }
    }

    /**
     * Given to the decoder's startSource, so the listener hears onStarted only once singing has
     * begun.
     */
    private val singStartCallback: SingStartCallback = SingStartCallback {
        Log.i("KSongRecord", "onSingStartListener:")
        listener?.onStarted()
    }
    /**
     * start adds this to the decoder's progress listeners, and its contains check keeps repeated
     * starts from adding it twice.
     */
    private val progressCallback: OnProgressListener = object : OnProgressListener {
        override fun onComplete() {
            Log.i("KSongRecord", "onComplete: ")
            listener?.onComplete()
            // stop writes both of these keys again before it uploads reportData.
            reportData.put("record_duration", recordService?.getPlayPosition() ?: 0L)
            reportData.put(
                "event_interval",
                (System.currentTimeMillis() - startTime) / 1000
            )
        }

        override fun onProgressUpdate(progress: Int, duration: Int) {
            Log.i("KSongRecord", "onProgressUpdate: progress = $progress, duration = $duration")
            listener?.onProgress(progress.toLong(), duration.toLong())
        }
    }

    /**
     * Bound with the application context in prepare and unbound in release.
     */
    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder) {
            Log.i("KSongRecord", "onServiceConnected begin.")
            // Only a KaraRecordService.LocalBinder is used. Setup and onPrepared run only when
            // prepare has already stored audioInfo.
            if (iBinder is KaraRecordService.LocalBinder) {
                recordService = iBinder.service
                audioInfo?.let { kitAudioInfo ->
                    recordService?.run {
                        // Both objects are built from the same stored KSKitAudioInfo, and the
                        // local audioInfo shadows the field.
                        val songInfo = SingInfoFactory.createSingInfo(kitAudioInfo)
                        val audioInfo = SingInfoFactory.createRecordRequest(kitAudioInfo)
                        val m4aListener = m4aInfoCallback
                        val errorListener = pitchCallback
                        Log.i(
                            "KaraRecordService",
                            String.format("initSing,singInfo=%s", songInfo.toString())
                        )
                        // The flags and singInfo are reset before the mode checks, so a reconnect
                        // does not keep the previous session's values.
                        useFakePlayer = false
                        isFreeMode = false
                        singInfo = null
                        val fromType = songInfo.fromType
                        // In AV and acapella modes an empty accompaniment path sets useFakePlayer
                        // and blanks both paths. isFreeMode is set in either case.
                        if (fromType == RecordServiceFromType.AVRecordMode || fromType == RecordServiceFromType.AcapellaRecordMode) {
                            if (TextUtils.isEmpty(songInfo.accompanyPath)) {
                                useFakePlayer = true
                                songInfo.accompanyPath = ""
                                songInfo.originalPath = ""
                            }
                            isFreeMode = true
                        } else {
                            val singMode = songInfo.singMode
                            // Other modes set useFakePlayer and maxDuration only when singMode is
                            // 30 or 31.
                            if (singMode == 30 || singMode == 31) {
                                useFakePlayer = true
                                maxDuration = 600000
                            }
                        }
                        Log.i(
                            "KaraRecordService",
                            "initSing: mCurSingModeState=" + modeState.toString()
                        )
                        this.initSing(songInfo, audioInfo, m4aListener, errorListener)
                    }
                    // Each connection, including a reconnect after onServiceDisconnected, runs
                    // initSing again and fires onPrepared again.
                    listener?.onPrepared()
                }
            } else {
                Log.i("KSongRecord", "has not bind service success")
            }
        }

        override fun onServiceDisconnected(componentName: ComponentName?) {
            Log.i("KSongRecord", "onServiceDisconnected")
            // Only the reference is dropped and the listener is not told, so later calls do
            // nothing until the service reconnects.
            recordService = null
        }
    }

    /**
     * Maps the ear back monitor state to an EarBackType and records it in reportData as 1, 0 or
     * -1, with UnKnow returned as UnSupport. Before registration it returns UnSupport and records
     * nothing.
     */
    override fun getEarBackType(): EarBackType {
        if (!SonaRegister.verifySona()) {
            AppLog.info("KSongRecord", "first register app")
            return EarBackType.UnSupport
        }
        return when (AudioEffectHub.instance.earBackMonitor().currentState()) {
            EarBackState.Off -> {
                reportData.put("ear_back", 0)
                EarBackType.Off
            }
            EarBackState.On -> {
                reportData.put("ear_back", 1)
                EarBackType.On
            }
            EarBackState.UnKnow -> {
                reportData.put("ear_back", -1)
                EarBackType.UnSupport
            }
        }
    }

    override fun getVolume(): Int {
        // Returns the pitch shift last accepted by isEarBackEnabled, which prepare resets to 0.
        return pitch
    }

    /**
     * Counts as playing when the mode state's main state is 1 and the record state's sub state is
     * 4; returns false when no service is bound.
     */
    override fun isPlaying(): Boolean {
        return recordService?.run {
            modeState.mainState == 1 && recordState.subState == 4
        } ?: false
    }

    /**
     * Returns 0 when no service is bound; stop then records a record_duration of 0.
     */
    override fun getPosition(): Long {
        return recordService?.getPlayPosition()?.toLong() ?: 0L
    }

    override fun resume() {
        recordService?.run {
            Log.i("KaraRecordService", "resume sing: 0")
            Log.i("KaraRecordService", "resume sing: 0")
            // updateModeState runs before the state check, so it takes effect even when the
            // resume is rejected.
            updateModeState(recordState)
            // Sub state 4 is the same value that isPlaying checks on recordState.
            if (modeState.subState != 4) {
                Log.i(
                    "KaraRecordService",
                    "resumeSing: state is not correct"
                )
                return
            }
            // The decoder resumes before the engine, each under its own lock. notifyResume fires
            // only when the engine exists.
            audioDecoder?.run {
                synchronized(this) {
                    audioDecoder.resume()
                }
                audioEngine?.run {
                    synchronized(this) {
                        audioEngine.resume()
                    }
                    FeedbackController.notifyResume()
                }
            }
        }
    }

    /**
     * Music goes to the service's accompaniment volume, so it needs a bound service. Voice goes to
     * the shared effect hub and works without one. Both values are recorded in reportData.
     */
    override fun setChannelVolume(f: Float, productChannel: ProductChannel) {
        when (productChannel) {
            ProductChannel.Music -> {
                recordService?.setAccompanyVolume(f)
                reportData.put("music_volume", f)
            }
            ProductChannel.Voice -> {
                AudioEffectHub.instance.setVoiceVolume(f)
                reportData.put("voice_volume", f)
            }
        }
    }

    /**
     * Each channel maps to a vocal switch byte: Accompany 0, Original 1, Smart 2. Any other
     * channel is ignored.
     */
    override fun setChannel(musicChannel: MusicChannel) {
        when (musicChannel) {
            MusicChannel.Accompany -> recordService?.switchVocal(0.toByte())
            MusicChannel.Original -> recordService?.switchVocal(1.toByte())
            MusicChannel.Smart -> recordService?.switchVocal(2.toByte())
            else -> {
            }
        }
    }

    /**
     * Stores the single SingListener that every callback reports to; a later call replaces the
     * earlier listener.
     */
    override fun setEffect(listener: SingListener) {
        this.listener = listener
    }

    override fun pause() {
        recordService?.run {
            Log.i("KaraRecordService", "pause sing")
            Log.i("KaraRecordService", "pause sing")
            // Acts only when pauseModeState returns false. Ear back is switched off before the
            // decoder and the engine pause.
            if (!pauseModeState(recordState)) {
                DeviceCapability.updateEarBack(false, EarBackScene.NormalRecord)
                audioDecoder?.run {
                    synchronized(this) {
                        audioDecoder.pause()
                    }
                    audioEngine?.run {
                        synchronized(this) {
                            audioEngine.pause()
                        }
                        FeedbackController.notifyPause()
                    }
                }
            }
        }
    }

    /**
     * lTime is narrowed with toInt, which keeps only the low 32 bits of values outside the Int
     * range. The listener fires from the service's seek completion.
     */
    override fun seekWithFade(
        lTime: Long,
        recordDelay: Int,
        onSeekCompleteListener: OnSeekCompleteListener
    ) {
        recordService?.seekTo(lTime.toInt(), recordDelay) {
            onSeekCompleteListener.onSeekComplete()
        }
    }

    override fun start() {
        // Error -1 means no service is bound and -2 means prepare has not supplied audioInfo.
        // reportData and startTime are reset even when these checks fail.
        if (!SonaRegister.verifySona()) {
            Log.i("KSongRecord", "first register app")
            return
        }
        reportData = JSONObject().apply {
            put("type", "0")
        }
        startTime = System.currentTimeMillis()
        if (recordService == null) {
            listener?.onError(-1)
            return
        }
        if (audioInfo == null) {
            listener?.onError(-2)
            return
        }

        recordService?.run {
            // Frames and seeks are forwarded only when modeState and recordState are the same
            // instance. Otherwise only a warning is logged.
            if (modeState !== recordState) {
                Log.w(
                    "KaraRecordService",
                    "expected mode: ${KaraRecordService.RecordState.toModeString(recordState.mainState)}, actual mode: ${KaraRecordService.RecordState.toModeString(modeState.mainState)}"
                )
            } else {
                audioEngine?.addOnRecordListener(recordCallback)
            }
            Log.i("KaraRecordService", "startSing: 0")
            Log.i("KaraRecordService", "startSing: 0")
            // The mode state is started before the progress listeners are attached and before the
            // engine runs.
            startModeState(recordState)
            synchronized(audioDecoder.progressListeners) {
                if (!audioDecoder.progressListeners.contains(progressCallback)) {
                    audioDecoder.progressListeners.add(progressCallback)
                }
            }
            val karaProgressListener = KaraProgressListener(this)
            synchronized(audioDecoder.progressListeners) {
                if (!audioDecoder.progressListeners.contains(karaProgressListener)) {
                    audioDecoder.progressListeners.add(karaProgressListener)
                }
            }
            // The engine starts first with pcmCallback. The decoder's startSource then reports
            // through singStartCallback once singing begins.
            audioEngine.start(pcmCallback)
            audioDecoder.startSource(null, singStartCallback, 0)
            audioEngine?.let { recorder ->
                // The decoder (a RecordCallback) receives the recorded frames.
                recorder.addOnRecordListener(audioDecoder)
            }
        }
    }

    /**
     * Applies the reverb type's value to the shared effect hub and records the same value; no
     * bound service is needed.
     */
    override fun setReverb(item: ReverbItem) {
        AudioEffectHub.instance.setReverb(item.reverbType().getValue())
        reportData.put("reverb", item.reverbType().getValue())
    }

    /**
     * Applies a pitch shift of i and returns whether it was accepted. pitch changes only when the
     * shift is accepted, but reportData records i either way. Returns false before registration or
     * when no service is bound.
     */
    override fun isEarBackEnabled(i: Int): Boolean {
        if (!SonaRegister.verifySona()) {
            Log.i("KSongRecord", "first register app")
            return false
        }
        val shifted = recordService?.run {
            var result: Boolean
            synchronized(this) {
                Log.i("KaraRecordService", "shiftPitch: $i")
                // When neither isState(1) nor isState(7) holds, the shift counts as accepted. Only
                // main state 1 applies it; main state 2 logs that it is unsupported and still
                // returns true.
                if (!modeState.isState(1) && !modeState.isState(7)) {
                    result = true
                    when (modeState.mainState) {
                        1 -> {
                            audioDecoder?.run {
                                synchronized(this) {
                                    // The decoder's shifter is created on the first non-zero
                                    // shift, so a shift of 0 with no shifter leaves the decoder
                                    // alone. Later shifts, including 0, update the existing
                                    // shifter.
                                    if (pitchShifter == null) {
                                        if (i != 0) {
                                            val pitchShiftImplement = PitchShiftImplement()
                                            // If init fails, no shifter or buffer is kept, and the
                                            // next call tries again.
                                            if (pitchShiftImplement.init(44100, 2, 0)) {
                                                pitchShiftImplement.setPitchShift(i)
                                                outputBuffer = ByteBuffer.allocate(16384)
                                                pitchShifter = pitchShiftImplement
                                            }
                                        }
                                    } else {
                                        pitchShifter?.setPitchShift(i)
                                    }
                                }
                            }
                            audioEngine?.run {
                                // The engine is shifted whether or not a decoder shifter exists.
                                audioEngine.shiftPitch(i)
                            }
                        }
                        2 -> {
                            Log.w(
                                "KaraRecordService",
                                "shiftPitch -> not support"
                            )
                        }
                    }
                } else {
                    Log.w(
                        "KaraRecordService",
                        "now state is ${KaraRecordService.RecordState.toStateString(modeState.subState)}, it's not expected"
                    )
                    result = false
                }

            }
            result
        } ?: false
        if (shifted) {
            pitch = i
        }
        reportData.put("shift", i)
        return shifted
    }

    /**
     * Switches ear back through the shared effect hub and records the hub's result as 1 or 0, not
     * the requested value.
     */
    override fun setEarBackEnabled(z: Boolean): Boolean {
        if (!SonaRegister.verifySona()) {
            Log.i("KSongRecord", "first register app")
            return false
        }
        val result = AudioEffectHub.instance.setEarBack(z, EarBackScene.NormalRecord)
        reportData.put("ear_back", if (result) 1 else 0)
        return result
    }

    override fun getDuration(): Long {
        return m4aInfo?.duration ?: 0L
    }

    override fun release(context: Context) {
        // Uses the application context, matching the context used by bindService in prepare.
        context.applicationContext.unbindService(serviceConnection)
        // Audio focus is given up only if prepare has already created audioManager.
        audioManager?.abandonAudioFocus(audioFocusListener)
    }

    /**
     * Adds the play position and, after a start, the seconds since start to reportData, uploads
     * it, then stops singing. The upload happens even when no service is bound.
     */
    override fun stop() {
        reportData.put("record_duration", recordService?.getPlayPosition() ?: 0L)
        if (startTime >= 0) {
            reportData.put(
                "event_interval",
                (System.currentTimeMillis() - startTime) / 1000
            )
        }
        ReportUploader.upload(reportData.toString())
        recordService?.stopSing()
    }

    override fun prepare(audioInfo: KSKitAudioInfo, context: Context) {
        // Before registration it returns without storing audioInfo, so any later connection skips
        // setup.
        if (!SonaRegister.verifySona()) {
            AppLog.info(
                "KSongRecord",
                "first register app"
            )
            return
        }

        this.audioInfo = audioInfo
        // Removes any existing file at audioInfo.recordFilePath before the new session binds.
        File(audioInfo.recordFilePath).delete()
        pitch = 0
        MediaInit.initialize(context.getApplicationContext())

        try {
            // The AudioManager is fetched once and reused by later prepares.
            if (audioManager == null) {
                audioManager =
                    context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            }
            audioManager?.requestAudioFocus(
                audioFocusListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            )
        } catch (e: java.lang.Exception) {
            Log.i(
                "KSongRecord",
                "exception happen when request audio focus"
            )
        }

        val intent = Intent(context.applicationContext, KaraRecordService::class.java)
        // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if needed; the setup
        // continues asynchronously in onServiceConnected.
        context.applicationContext.bindService(intent, serviceConnection, 1)
    }

    /**
     * Only a full loss does more than log, by giving up focus. Transient losses and ducking pause
     * nothing.
     */
    private val audioFocusListener: AudioManager.OnAudioFocusChangeListener =
        AudioManager.OnAudioFocusChangeListener { i ->
            when (i) {
                AudioManager.AUDIOFOCUS_GAIN -> {
                    Log.i(
                        "KSongRecord",
                        "OnAudioFocusChangeListener -> gain audio focus"
                    )
                }
                AudioManager.AUDIOFOCUS_LOSS -> {
                    Log.i(
                        "KSongRecord",
                        "OnAudioFocusChangeListener -> loss audio focus"
                    )
                    audioManager?.abandonAudioFocus(audioFocusListener)
                }
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    Log.i(
                        "KSongRecord",
                        "OnAudioFocusChangeListener -> loss audio focus transient"
                    )
                }
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                    Log.i(
                        "KSongRecord",
                        "OnAudioFocusChangeListener -> loss audio focus and can duck"
                    )
                }
            }
        }
}
