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

/**
 * Drives one karaoke recording through a bound KaraRecordService and forwards every service
 * callback to the current SingListener. Settings changed during a session are collected in
 * reportData, which stop() uploads.
 */
class KSongRecorder : EarBackAudioPlayer {

    // Prepares the recording environment before any callback is created
    init {
        RecordEnvironment.prepare()
    }

    private var recordService: KaraRecordService? = null
    private var audioInfo: KSKitAudioInfo? = null
    private var pitch: Int = 0
    private var m4aInfo: M4AInformation? = null
    /**
     * Filled by the service once it reads the media info. getDuration() returns 0 until then.
     */
    private val m4aInfoCallback = M4AInformationListener { m4aInformation: M4AInformation? ->
        m4aInfo = m4aInformation
    }
    private val pitchCallback = OnWriteErrorListener { i: Int ->
        listener?.onError(i)
    }
    private var listener: SingListener? = null
    private var audioManager: AudioManager? = null
    /**
     * Replaced with a fresh object on every start(), so values recorded before start() are
     * dropped.
     */
    private var reportData = JSONObject()
    /**
     * Stays -1 until start(). event_interval is whole seconds, e.g. start at 10000 ms and stop at
     * 75500 ms gives 65.
     */
    private var startTime: Long = -1L

    private val recordCallback =
        object : RecordCallback {
            override fun onAudioFrame(i: Int, i2: Int, bArr: ByteArray?) {
                listener?.onEncodedData(bArr, i, i2.toLong())
            }

            override fun onSeek(i: Int, i2: Int, i3: Int) {
                listener?.onSeek(i, i2, i3)
            }

            override fun onDuration(i: Int) {
                Log.i(
                    "KSongRecord",
                    "duration = $i"
                )
                // Reports the service's own a() value rather than the callback argument, and 0
                // while no service is bound.
                listener?.onRecordComplete(recordService?.a()?.toLong() ?: 0L)
            }
        }
    private val pcmCallback: SuperCallbacks = object : SuperCallbacks {
        override fun onIdle() {
        }

        override fun onPcm(j: Int, i: Int, iArr: IntArray?, bArr: ByteArray?, i2: Int) {
            listener?.onAudioData(0, j, i, iArr, bArr, i2)
        }

        override fun onScore(i: Int, i2: Int, i3: Int, i4: Int) {
            listener?.onAudioFormat(i, i2, i3, i4)
        }

        override fun onEvent(i: Int, z: Boolean, j: Long) {
            listener?.onSampleResult(i, z, j)
        }

        override fun onVolume(arr: Array<FloatArray>?, f: Float) {
            listener?.onVolume(arr, f)
        }

        override fun onLevel(i: Int) {
            listener?.onLoadProgress(i)
        }

        override fun onFlags(z: Boolean, z2: Boolean, z3: Boolean) {
            listener?.onTrimLimiting(z, z2, z3)
        }
    }

    private val singStartCallback: SingStartCallback = SingStartCallback {
        Log.i("KSongRecord", "onSingStartListener:")
        listener?.onStarted()
    }
    private val progressCallback: OnProgressListener = object : OnProgressListener {
        override fun onComplete() {
            Log.i("KSongRecord", "onComplete: ")
            listener?.onComplete()
            // stop() writes these same keys again, so its values are the ones uploaded.
            reportData.put("record_duration", recordService?.a() ?: 0L)
            reportData.put(
                "event_interval",
                (System.currentTimeMillis() - startTime) / 1000
            )
        }

        override fun onProgressUpdate(i: Int, i2: Int) {
            Log.i("KSongRecord", "onProgressUpdate: progress = $i, duration = $i2")
            listener?.onProgress(i.toLong(), i2.toLong())
        }
    }

    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder) {
            Log.i("KSongRecord", "onServiceConnected begin.")
            // Only a KaraRecordService.b binder is used. Setup and onPrepared run only when prepare
            // has already stored audioInfo.
            if (iBinder is KaraRecordService.b) {
                recordService = iBinder.`this$0`
                audioInfo?.let { kitAudioInfo ->
                    recordService?.run {
                        val songInfo = SingInfoFactory.createSingInfo(kitAudioInfo)
                        val audioInfo = SingInfoFactory.createRecordConfig(kitAudioInfo)
                        val m4aListener = m4aInfoCallback
                        val errorListener = pitchCallback
                        Log.i(
                            "KaraRecordService",
                            String.format("initSing,singInfo=%s", songInfo.toString())
                        )
                        // Cleared before each init so flags from a previous song do not carry
                        // over.
                        j = false
                        k = false
                        f = null
                        val n = songInfo.n
                        // In AV and acapella modes an empty b sets j and blanks both b and c. k is
                        // set in either case.
                        if (n == RecordServiceFromType.AVRecordMode || n == RecordServiceFromType.AcapellaRecordMode) {
                            if (TextUtils.isEmpty(songInfo.b)) {
                                j = true
                                songInfo.b = ""
                                songInfo.c = ""
                            }
                            k = true
                        } else {
                            val i = songInfo.a
                            // Other modes set j and h only when a is 30 or 31.
                            if (i == 30 || i == 31) {
                                j = true
                                h = 600000
                            }
                        }
                        Log.i(
                            "KaraRecordService",
                            "initSing: mCurSingModeState=" + p.toString()
                        )
                        this.a(songInfo, audioInfo, m4aListener, errorListener)
                    }
                    listener?.onPrepared()
                }
            } else {
                Log.i("KSongRecord", "has not bind service success")
            }
        }

        override fun onServiceDisconnected(componentName: ComponentName?) {
            Log.i("KSongRecord", "onServiceDisconnected")
            recordService = null
        }
    }

    /**
     * Reports UnSupport before registration and also for an unknown monitor state. It records
     * ear_back as -1, 0 or 1.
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

    override fun isPlaying(): Boolean {
        return recordService?.run {
            p.a == 1 && n.b == 4
        } ?: false
    }

    override fun getPosition(): Long {
        return recordService?.a()?.toLong() ?: 0L
    }

    override fun resume() {
        recordService?.run {
            Log.i("KaraRecordService", "resume sing: 0")
            Log.i("KaraRecordService", "resume sing: 0")
            // c(n) runs before the state check, so it takes effect even when the resume is
            // rejected.
            c(n)
            if (p.b != 4) {
                Log.i(
                    "KaraRecordService",
                    "resumeSing: state is not correct"
                )
                return
            }
            // d resumes before c_3, each under its own lock. notifyResume fires only when c_3
            // exists.
            d?.run {
                synchronized(this) {
                    d.c()
                }
                c_3?.run {
                    synchronized(this) {
                        c_3.resume()
                    }
                    FeedbackController.notifyResume()
                }
            }
        }
    }

    override fun setChannelVolume(f: Float, productChannel: ProductChannel) {
        when (productChannel) {
            // Music volume goes to the service and voice volume goes to AudioEffectHub. Both are
            // recorded for the report.
            ProductChannel.Music -> {
                recordService?.a(f)
                reportData.put("music_volume", f)
            }
            ProductChannel.Voice -> {
                AudioEffectHub.instance.setVoiceVolume(f)
                reportData.put("voice_volume", f)
            }
        }
    }

    override fun setChannel(musicChannel: MusicChannel) {
        when (musicChannel) {
            // Channels map to byte codes 0, 1 and 2. Any other channel is ignored.
            MusicChannel.Accompany -> recordService?.a(0.toByte())
            MusicChannel.Original -> recordService?.a(1.toByte())
            MusicChannel.Smart -> recordService?.a(2.toByte())
            else -> {
            }
        }
    }

    /**
     * Only stores the listener. With a null listener, every forwarded event is dropped.
     */
    override fun setEffect(listener: SingListener) {
        this.listener = listener
    }

    override fun pause() {
        recordService?.run {
            Log.i("KaraRecordService", "pause sing")
            Log.i("KaraRecordService", "pause sing")
            // Acts only when b(n) returns false. Ear back is switched off before d and c_3 pause.
            if (!b(n)) {
                DeviceCapability.updateEarBack(false, EarBackScene.NormalRecord)
                d?.run {
                    synchronized(this) {
                        d.b()
                    }
                    c_3?.run {
                        synchronized(this) {
                            c_3.pause()
                        }
                        q.b
                    }
                }
            }
        }
    }

    override fun seekWithFade(
        lTime: Long,
        i2: Int,
        onSeekCompleteListener: OnSeekCompleteListener
    ) {
        // The position is narrowed with toInt(), so values outside the Int range wrap.
        recordService?.a(lTime.toInt(), i2) {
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
            // Frames and seeks are forwarded only when p and n are the same instance. Otherwise
            // only a warning is logged.
            if (p !== n) {
                Log.w(
                    "KaraRecordService",
                    "expected mode: ${KaraRecordService.c.a(n.a)}, actual mode: ${KaraRecordService.c.a(p.a)}"
                )
            } else {
                c_3?.addOnRecordListener(recordCallback)
            }
            Log.i("KaraRecordService", "startSing: 0")
            Log.i("KaraRecordService", "startSing: 0")
            d(n)
            // The contains check under the list lock keeps a repeated start() from registering
            // progressCallback twice.
            synchronized(d.a_3) {
                if (!d.a_3.contains(progressCallback)) {
                    d.a_3.add(progressCallback)
                }
            }
            val karaProgressListener = KaraProgressListener(this)
            synchronized(d.a_3) {
                if (!d.a_3.contains(karaProgressListener)) {
                    d.a_3.add(karaProgressListener)
                }
            }
            c_3.start(pcmCallback)
            d.b(null, singStartCallback, 0)
            c_3?.let { recorder ->
                synchronized(b_3.a_3) {
                    if (!b_3.a_3.contains(recorder)) {
                        b_3.a_3.add(recorder)
                    }
                }
            }
        }
    }

    override fun setReverb(item: ReverbItem) {
        AudioEffectHub.instance.setReverb(item.reverbType().getValue())
        reportData.put("reverb", item.reverbType().getValue())
    }

    /**
     * Applies a pitch shift of i and returns whether the current state accepted it. Mode 2 only
     * logs, yet still returns true.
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
                if (!p.c(1) && !p.c(7)) {
                    result = true
                    when (p.a) {
                        1 -> {
                            d?.run {
                                synchronized(this) {
                                    // The shifter is created on the first non-zero shift (44100, 2
                                    // channels, 16384-byte buffer). If init fails nothing is
                                    // stored, so the next call tries again.
                                    if (r == null) {
                                        if (i != 0) {
                                            val pitchShiftImplement = PitchShiftImplement()
                                            if (pitchShiftImplement.init(44100, 2, 0)) {
                                                pitchShiftImplement.setPitchShift(i)
                                                s_2 = ByteBuffer.allocate(16384)
                                                r = pitchShiftImplement
                                            }
                                        }
                                    } else {
                                        r?.setPitchShift(i)
                                    }
                                }
                            }
                            c_3?.run {
                                c_3.shiftPitch(i)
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
                        "now state is ${KaraRecordService.c.b(p.b)}, it's not expected"
                    )
                    result = false
                }

            }
            result
        } ?: false
        // pitch changes only on success, but the requested shift is reported either way.
        if (shifted) {
            pitch = i
        }
        reportData.put("shift", i)
        return shifted
    }

    override fun setEarBackEnabled(z: Boolean): Boolean {
        if (!SonaRegister.verifySona()) {
            Log.i("KSongRecord", "first register app")
            return false
        }
        val result = AudioEffectHub.instance.setEarBack(z, EarBackScene.NormalRecord)
        // Records 1 or 0 from the result actually returned, not from the requested value.
        reportData.put("ear_back", if (result) 1 else 0)
        return result
    }

    override fun getDuration(): Long {
        return m4aInfo?.duration ?: 0L
    }

    override fun release(context: Context) {
        // Uses the application context, matching the context used by bindService in prepare.
        context.applicationContext.unbindService(serviceConnection)
    }

    override fun stop() {
        // Totals are written and uploaded before the service is told to stop.
        reportData.put("record_duration", recordService?.a() ?: 0L)
        reportData.put(
            "event_interval",
            (System.currentTimeMillis() - startTime) / 1000
        )
        ReportUploader.upload(reportData.toString())
        recordService?.g()
    }

    override fun prepare(audioInfo: KSKitAudioInfo, context: Context) {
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

        // A focus request failure is only logged, and binding still goes ahead.
        try {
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
        // Flag 1 is Context.BIND_AUTO_CREATE, so binding creates the service if needed.
        context.applicationContext.bindService(intent, serviceConnection, 1)
    }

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
                    // Only a permanent loss gives up focus. Transient losses are logged and
                    // recording continues.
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
