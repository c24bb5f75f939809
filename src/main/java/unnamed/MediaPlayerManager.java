/*
 * Wraps one MediaPlayer in a small state machine held in state: unknown, buffering, ready, playing
 * and ended. play() starts a new path through prepareAndPlay, which resets the player and prepares
 * it synchronously. While the player is buffering, stop, pause and play only record stopRequested,
 * pauseRequested or pendingPath. internalPreparedListener applies these once preparation finishes:
 * it releases, stops, stays paused, moves on to the pending path, or starts playing and calls
 * preparedListener. Completion sets the ended state and forwards to completionListener, and errors
 * reset the player to the unknown state. getInstance creates a shared instance the first time it
 * is called.
 */
package unnamed;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;

/**
 * 播放器管理实现类
 */
public class MediaPlayerManager {
    public MediaPlayer player;
    private static final int STATE_UNKNOWN = -1;
    private static final int STATE_BUFFERING = 0;
    private static final int STATE_READY = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_ENDED = 3;
    /**
     * Requests recorded while buffering; internalPreparedListener reads them and clears stop and
     * pause once it has applied them.
     */
    public boolean stopRequested, pauseRequested, releaseRequested;

    public MediaPlayer.OnPreparedListener preparedListener, internalPreparedListener;
    public MediaPlayer.OnCompletionListener completionListener, internalCompletionListener;
    public MediaPlayer.OnErrorListener errorListener;
    /**
     * currentPath is the path being prepared or played; pendingPath is a different path asked for
     * while currentPath was still buffering.
     */
    public String pendingPath, currentPath;

    /**
     * duration stays -1 until a prepare succeeds.
     */
    public int state = STATE_UNKNOWN, duration = -1;

    public static MediaPlayerManager instance;

    public static MediaPlayerManager getInstance() {
        if (instance == null) {
            instance = new MediaPlayerManager();
        }
        return instance;
    }

    public MediaPlayerManager() {
        player = new MediaPlayer();
        errorListener = new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // the completion listener.
                mp.reset();
                state = STATE_UNKNOWN;
                return true;
            }
        };
        player.setOnErrorListener(errorListener);
        internalPreparedListener = new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                state = STATE_READY;
                // A release request takes priority over stop and pause. Nulling player makes the
                // guarded public methods return early from then on.
                if (releaseRequested) {
                    Log.e("lugx","onPrepared  release");
                    player.stop();
                    player.release();
                    player = null;
                } else if (stopRequested) {
                    Log.e("lugx","onPrepared  stop");
                    stopRequested = false;
                    player.stop();
                    state = STATE_UNKNOWN;
                } else if (pauseRequested) {
                    Log.e("lugx","onPrepared  pause");
                    // Stays in READY without starting, so a later start() begins playback from
                    // there.
                    pauseRequested = false;
                } else {
                    if (TextUtils.isEmpty(pendingPath)) {
                        state = STATE_PLAYING;
                        player.start();
                        if (preparedListener != null) {
                            preparedListener.onPrepared(mp);
                        }
                    } else {
                        // Example: play("a") and then play("b") while a is buffering. When a is
                        // prepared, currentPath is nulled and play("b") runs in READY state. "b"
                        // does not equal null, so it goes to prepareAndPlay("b").
                        String path = pendingPath;
                        currentPath = pendingPath = null;
                        play(path);
                    }
                }
            }
        };

        internalCompletionListener = new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                state = STATE_ENDED;
                if (completionListener != null) {
                    completionListener.onCompletion(mp);
                }
            }
        };
    }

    /**
     * 获取当前播放的歌曲总时长，未准备时为-1
     */
    public int getDuration() {
        if (player == null) {
            return 0;
        }
        return duration;
    }

    /**
     * 获取当前播放的歌曲当前播放的位置
     */
    public int getCurrentPosition() {
        if (player == null) {
            return 0;
        }
        return player.getCurrentPosition();
    }

    /**
     * 当前音频文件是否正在播放
     */
    public boolean isPlaying() {
        if (player == null) {
            return false;
        }
        return player.isPlaying();
    }

    /**
     * 当前播放器是否处于空闲状态
     */
    public boolean isIdle() {
        return state == STATE_UNKNOWN;
    }

    /**
     * 开始播放音频文件
     */
    public void start() {
        if (player == null) {
            return;
        }
        switch (state) {
            case STATE_UNKNOWN:
            case STATE_PLAYING:
                pauseRequested = false;
                break;
            // Clearing the pause request lets internalPreparedListener start playback once
            // preparation ends.
            case STATE_BUFFERING:
                pauseRequested = false;
                break;
            case STATE_READY:
            case STATE_ENDED:
                state = STATE_PLAYING;
                player.start();
                break;
        }
    }

    public void pause() {
        if (player == null) {
            return;
        }
        switch (state) {
            case STATE_BUFFERING:
                // A pending stop wins over a pause.
                if (!stopRequested)
                    pauseRequested = true;
                break;
            case STATE_UNKNOWN:
            case STATE_READY:
            case STATE_ENDED:
                pauseRequested = false;
                break;
            case STATE_PLAYING:
                pauseRequested = false;
                player.pause();
                // Moving to READY lets start() resume from the paused position.
                state = STATE_READY;
                break;
        }
    }

    /**
     * 停止播放器播放音频文件
     */
    public void stop() {
        if (player == null) {
            return;
        }
        switch (state) {
            case STATE_UNKNOWN:
                stopRequested = false;
                break;
            case STATE_BUFFERING:
                // Stopping is deferred until preparation ends; it also cancels any pending pause.
                stopRequested = true;
                pauseRequested = false;
                break;
            case STATE_READY:
            case STATE_PLAYING:
            case STATE_ENDED:
                stopRequested = false;
                Log.e("akjhdfkajhsdss","======11111==========");
                player.stop();
                state = STATE_UNKNOWN;
                // Paths are cleared so that a later play of the same path prepares again instead
                // of seeking to 0.
                currentPath = pendingPath = null;
                break;
        }

    }

    /**
     * 将播放进度调整到时长位置
     *
     * @param msec 播放进度时长
     */
    public void seekTo(int msec) {
        if (player == null) {
            return;
        }
        // Seeking works only on a prepared player; in UNKNOWN and BUFFERING it is ignored.
        switch (state) {
            case STATE_READY:
            case STATE_ENDED:
            case STATE_PLAYING:
                player.seekTo(msec);
                break;
        }
    }

    /**
     * 播放路径对应的音频文件
     */
    public void play(String path) {
        // A null or empty path, or a pending release, makes play do nothing.
        if (TextUtils.isEmpty(path) || releaseRequested || player == null) {
            return;
        }
        pauseRequested = false;
        stopRequested = false;
        switch (state) {
            case STATE_UNKNOWN:
                currentPath = path;
                pendingPath = null;
                prepareAndPlay(path);
                break;
            case STATE_BUFFERING:
                // Asking again for the path being buffered changes nothing. A different path
                // replaces pendingPath, so only the last request made during buffering is kept.
                if (!currentPath.equals(path)) {
                    pendingPath = path;
                }
                break;
            case STATE_READY:
            case STATE_PLAYING:
            case STATE_ENDED:
                if (path.equals(currentPath)) {
                    //重复播放同一首歌
                    state = STATE_PLAYING;
                    // Replaying the current path rewinds and restarts it without preparing again.
                    player.seekTo(0);
                    player.start();
                } else {
                    currentPath = path;
                    pendingPath = null;
                    prepareAndPlay(path);
                }
                break;
        }

    }

    public void play(String path, MediaPlayer.OnCompletionListener listener) {
        // The listener replaces completionListener and stays in place for later play(path) calls.
        this.completionListener = listener;
        play(path);
    }

    public final void prepareAndPlay(String path) {
        // Reset returns the player to the idle state, where MediaPlayer accepts setDataSource.
        resetPlayer();
        duration = -1;
        state = STATE_BUFFERING;
        // state stays BUFFERING until internalPreparedListener runs or the prepare fails.
        player.setOnPreparedListener(internalPreparedListener);
        player.setOnCompletionListener(internalCompletionListener);
        try {
            player.setDataSource(path);
            player.prepare();
            // The duration is read only after prepare returns without throwing.
            duration = player.getDuration();
        } catch (IllegalArgumentException e) {
            Log.e("lugx","playInner  IllegalArgumentException");
            e.printStackTrace();
            // Each failure resets the player and returns to UNKNOWN, so the next play() prepares
            // from scratch.
            player.reset();
            state = STATE_UNKNOWN;
        } catch (IllegalStateException e) {
            Log.e("lugx","playInner  IllegalStateException");
            e.printStackTrace();
            player.reset();
            state = STATE_UNKNOWN;
        } catch (IOException e) {
            Log.e("lugx","playInner  IOException");
            e.printStackTrace();
            player.reset();
            state = STATE_UNKNOWN;
        }
    }

    public final void resetPlayer() {
        if (player != null) {
            // A playing player is stopped before reset.
            if (player.isPlaying()) {
                player.stop();
            }
            player.reset();
        }
    }
}
