/*
 * Plays one audio URL at a time through a single shared MediaPlayer, tracking its progress in a
 * hand-kept state field. play() decides by state whether to rewind and restart the same URL, load
 * a new one through prepareAndPlay, or keep it in pendingUrl while a source is still preparing.
 * Pause and stop calls that arrive during preparation (STATE_NORMAL) are stored as flags. The
 * internal prepared listener applies those flags, or the pending URL, once preparation ends. On a
 * player error the player is reset and play(currentUrl) is posted to the main thread.
 */
package unnamed;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;

public class AudioPlayer4 {
    /**
     * Set to null only in the prepared listener after a release, and most public methods return
     * early once it is null.
     */
    public MediaPlayer mediaPlayer;
    /**
     * STATE_ERROR also serves as the idle state: it is the starting value and the value after
     * stop(), so the next play() reloads its URL.
     */
    private static final int STATE_ERROR = -1;
    /**
     * STATE_NORMAL means a source is being prepared; calls made in this state are queued for the
     * prepared listener.
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_PREPARED = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_COMPLETED = 3;
    public int state = STATE_ERROR;

    public static AudioPlayer4 instance;

    /**
     * Stays -1 until prepare() succeeds; getDuration() returns this cached value and does not
     * query the player.
     */
    public int duration = -1;

    /**
     * Creates the shared instance on the first call and returns that same object afterwards.
     */
    public static AudioPlayer4 getInstance() {
        if(instance==null){
            instance = new AudioPlayer4();
        }
        return instance;
    }
    /**
     * Seeks only once a source is prepared; in STATE_ERROR and STATE_NORMAL the call is ignored.
     */
    public void seek(int msec){
        if(mediaPlayer==null)return;
        if(state==STATE_PREPARED||state==STATE_PLAYING||state==STATE_COMPLETED){
            mediaPlayer.seekTo(msec);
        }
    }

    /**
     * Starts playback only from STATE_PREPARED (including paused) or STATE_COMPLETED, without
     * rewinding. In STATE_NORMAL it clears a queued pause, so playback starts when preparation
     * ends.
     */
    public void resume(){
        if(mediaPlayer==null)return;
        if(state==STATE_ERROR){
            pauseRequested = false;
        }else if(state==STATE_NORMAL){
            pauseRequested = false;
        }else if(state==STATE_PREPARED){
            state = STATE_PLAYING;
            mediaPlayer.start();
        }else if(state==STATE_PLAYING){
            pauseRequested = false;
        }else if(state==STATE_COMPLETED){
            state = STATE_PLAYING;
            mediaPlayer.start();
        }

    }

    /**
     * During preparation the stop is deferred through stopRequested. From prepared, playing or
     * completed, the player stops and both URLs are dropped, so replaying the same URL prepares it
     * again.
     */
    public void stop(){
        if(mediaPlayer==null)return;
        if(state==STATE_ERROR){
            stopRequested = false;
        }else if(state==STATE_NORMAL){
            stopRequested = true;
            pauseRequested = false;
        }else if(state==STATE_PREPARED){
            stopRequested = false;
            mediaPlayer.stop();
            state = STATE_ERROR;
            currentUrl = null;
            pendingUrl = null;
        }else if(state==STATE_PLAYING){
            stopRequested = false;
            mediaPlayer.stop();
            state = STATE_ERROR;
            currentUrl = null;
            pendingUrl = null;
        }else if(state==STATE_COMPLETED){
            stopRequested = false;
            mediaPlayer.stop();
            state = STATE_ERROR;
            currentUrl = null;
            pendingUrl = null;
        }
    }
    public AudioPlayer4(){
        mediaPlayer = new MediaPlayer();
        // Field initializers run before the constructor body, so errorListener is already set
        // here. The prepared and completion listeners are installed per source in prepareAndPlay.
        mediaPlayer.setOnErrorListener(errorListener);
    }
    public MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {

        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener. Playback of currentUrl is then retried on the main thread.
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            mp.reset();
            // Setting STATE_ERROR first makes pauseAndStop only clear pauseRequested, so no stop()
            // reaches the reset player.
            state = STATE_ERROR;
            pauseAndStop();
            // The retry goes through play(), which returns at once if currentUrl is null or empty.
            reloadOnMainThread();
            return true;
        }
    };

    /**
     * play is posted to the main thread, where the callers and the player's callbacks also change
     * the state, the URLs and the player.
     */
    public final void reloadOnMainThread() {
        // Posting defers play() until after the error callback has returned, rather than calling
        // it from inside it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                play(currentUrl);
            }
        });
    }

    public int getDuration(){
        if(mediaPlayer==null)return 0;
        return duration;
    }

    public int getCurrentPosition(){
        if(mediaPlayer==null)return 0;
        return mediaPlayer.getCurrentPosition();
    }

    public boolean isPlaying() {
        if(mediaPlayer==null)return false;
        return  mediaPlayer.isPlaying();
    }

    //试图暂停播放，
    //如果尚未准备，则只记下暂停请求，由onPrepared回调处理
    public void pause() {
        if(mediaPlayer==null)return;
        if(state==STATE_ERROR){
            pauseRequested = false;
        }else if(state==STATE_NORMAL){
            // A queued stop takes precedence in the prepared listener, so no pause is recorded on
            // top of it.
            if(!stopRequested){
                pauseRequested = true;
            }
        }else if(state==STATE_PREPARED){
            pauseRequested = false;
        }else if(state==STATE_PLAYING){
            pauseRequested = false;
            mediaPlayer.pause();
            // STATE_PREPARED doubles as "paused"; resume() and play() of the same URL start it
            // again from here.
            state = STATE_PREPARED;
        }else if(state==STATE_COMPLETED){
            pauseRequested = false;
        }
    }

    /**
     * Applies the same rules as pause(), then calls stop() on the player unless state is
     * STATE_ERROR. A prepared, playing or completed source then moves to STATE_ERROR.
     */
    public void pauseAndStop() {
        if(mediaPlayer==null)return;
        if(state==STATE_ERROR){
            pauseRequested = false;
        }else if(state==STATE_NORMAL){
            if(!stopRequested){
                pauseRequested = true;
            }
        }else if(state==STATE_PREPARED){
            pauseRequested = false;
        }else if(state==STATE_PLAYING){
            pauseRequested = false;
            mediaPlayer.pause();
            state = STATE_PREPARED;
        }else if(state==STATE_COMPLETED){
            pauseRequested = false;
        }
        // After the pause step the state is never STATE_PLAYING. In STATE_NORMAL the player is
        // stopped but the state stays STATE_NORMAL.
        if(state==STATE_NORMAL){
            mediaPlayer.stop();
        }else if(state!=STATE_ERROR){
            mediaPlayer.stop();
            state = STATE_ERROR;
        }
    }


    /**
     * currentUrl is the source being prepared or played; pendingUrl is a different URL requested
     * while currentUrl was still preparing.
     */
    public String currentUrl;
    public String pendingUrl;
    public MediaPlayer.OnPreparedListener preparedListener;
    public MediaPlayer.OnCompletionListener completionListener;
    /**
     * These flags are read by the prepared listener, in the order release, stop, pause.
     */
    public boolean pauseRequested;
    public boolean releaseRequested;
    public boolean stopRequested;
    /**
     * The checks run in priority order: a release beats a stop, a stop beats a pause, and a pause
     * beats a pending URL. A pause leaves the state at STATE_PREPARED so resume() can start it.
     */
    public MediaPlayer.OnPreparedListener internalPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(final MediaPlayer mp) {
            state = STATE_PREPARED;
            if(releaseRequested){
                Log.e("lugx","onPrepared  release");
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                return;
            }
            if(stopRequested){
                Log.e("lugx","onPrepared  stop");
                stopRequested = false;
                mediaPlayer.stop();
                state = STATE_ERROR;
                return;
            }
            if(pauseRequested){
                Log.e("lugx","onPrepared  pause");
                pauseRequested = false;
                return;
            }
            if(TextUtils.isEmpty(pendingUrl)){
                state = STATE_PLAYING;
                mediaPlayer.start();
                // The caller's prepared listener is notified only when playback actually starts
                // here, not after a queued release, stop, pause or a switch to a pending URL.
                if(preparedListener!=null){
                    preparedListener.onPrepared(mp);
                }
            }else{
                String usePendingUrl = pendingUrl;
                // Clearing currentUrl makes play(), now in STATE_PREPARED, take its "different
                // URL" branch and prepare the pending source.
                currentUrl = null;
                pendingUrl = null;
                play(usePendingUrl);
            }
        }
    };
    public MediaPlayer.OnCompletionListener internalCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(final MediaPlayer mp) {

            // STATE_COMPLETED lets resume() start again from the current position and play() of
            // the same URL restart from 0.
            state = STATE_COMPLETED;
            if(completionListener!=null){
                completionListener.onCompletion(mp);
            }
        }
    };

    public void playWithListener(String urlStr,
                                 MediaPlayer.OnCompletionListener playCompletedListener) {
        // Sets completionListener, which the internal completion listener calls after it sets
        // STATE_COMPLETED.
        completionListener = playCompletedListener;
        play(urlStr);
    }

    public void play(String urlStr){
        // Ignores empty URLs, a requested release and a released player. Otherwise any queued
        // pause or stop is cancelled, because the new request replaces it.
        if(TextUtils.isEmpty(urlStr)||releaseRequested||mediaPlayer==null)return;
        pauseRequested = false;
        stopRequested = false;
        if(state==STATE_ERROR){
            currentUrl = urlStr;
            pendingUrl = null;
            prepareAndPlay(urlStr);
        }else if(state==STATE_NORMAL){
            // While preparing, the same URL is ignored and a different one becomes pending; only
            // the latest wins. Example: play(A), then play(B) and play(C) before A is prepared:
            // pendingUrl ends as C and B is never played.
            if(!currentUrl.equals(urlStr)){
                pendingUrl = urlStr;
            }
        }else if(state==STATE_PREPARED){
            // The same URL after preparation is rewound to 0 and restarted without reloading; a
            // different URL is loaded from scratch.
            if(urlStr.equals(currentUrl)){
                state = STATE_PLAYING;
                mediaPlayer.seekTo(0);
                mediaPlayer.start();
            }else{
                currentUrl = urlStr;
                pendingUrl = null;
                prepareAndPlay(urlStr);
            }
        }else if(state==STATE_PLAYING){
            if(urlStr.equals(currentUrl)){
                state = STATE_PLAYING;
                mediaPlayer.seekTo(0);
                mediaPlayer.start();
            }else{
                currentUrl = urlStr;
                pendingUrl = null;
                prepareAndPlay(urlStr);
            }
        }else if(state==STATE_COMPLETED){
            if(urlStr.equals(currentUrl)){
                state = STATE_PLAYING;
                mediaPlayer.seekTo(0);
                mediaPlayer.start();
            }else{
                currentUrl = urlStr;
                pendingUrl = null;
                prepareAndPlay(urlStr);
            }
        }
    }

    /**
     * If setDataSource or prepare throws, the exception is logged. State then returns to
     * STATE_ERROR and duration stays -1.
     */
    public final void prepareAndPlay(String url) {
        // Reset returns the player to its idle state, where setDataSource accepts a new URL.
        resetPlayer();

        duration = -1;
        // STATE_NORMAL from here on makes calls that arrive before the prepared listener get
        // queued.
        state = STATE_NORMAL;
        mediaPlayer.setOnPreparedListener(internalPreparedListener);
        mediaPlayer.setOnCompletionListener(internalCompletionListener);
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepare();
            // Read only after prepare() returns, so a failed load leaves duration at -1.
            duration = mediaPlayer.getDuration();
        } catch (IllegalArgumentException e) {
            Log.e("lugx","playInner  IllegalArgumentException");
            state = STATE_ERROR;
            e.printStackTrace();
        } catch (IllegalStateException e) {
            Log.e("lugx","playInner  IllegalStateException");
            state = STATE_ERROR;
            e.printStackTrace();
        } catch (IOException e) {
            Log.e("lugx","playInner  IOException");
            state = STATE_ERROR;
            e.printStackTrace();
        }
    }

    public final void resetPlayer() {
        if(mediaPlayer!=null){
            // Playback is stopped before the reset, and only if it is running.
            if(mediaPlayer.isPlaying()){
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
        }
    }

}
