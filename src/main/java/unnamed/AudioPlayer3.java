/*
 * Wraps one MediaPlayer, reached through a lazily created shared instance, and tracks it with an
 * integer state: -1 idle, 0 preparing, 1 prepared or paused, 2 playing, 3 completed. Calls made
 * while state is 0 are only recorded, as the pending flags or nextPath, and onPreparedListener
 * applies them once preparation ends. It handles a pending release first, then stop, then pause;
 * otherwise it starts playback or switches to the queued path. play either loads a new path
 * through playInner or restarts the current one from zero. An error resets the player and returns
 * the state to -1.
 */
package unnamed;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;

public class AudioPlayer3 {
    public MediaPlayer player;

    /**
     * Every public method branches on this value; only -1 sends play through a full reload.
     */
    public int state = -1;
    public int duration = -1;
    /**
     * Requests made during preparation; onPreparedListener consumes them, and play clears stop and
     * pause again.
     */
    public boolean stopPending;
    public boolean pausePending;
    public boolean releasePending;

    public String currentPath;
    /**
     * The last different path requested during preparation; it replaces the prepared one when
     * preparation ends.
     */
    public String nextPath;

    public MediaPlayer.OnPreparedListener externalPreparedListener;
    public MediaPlayer.OnCompletionListener externalCompletionListener;

    public static AudioPlayer3 instance;

    public static AudioPlayer3 getInstance() {
        if (instance == null) {
            instance = new AudioPlayer3();
        }
        return instance;
    }

    public AudioPlayer3() {
        player = new MediaPlayer();
        player.setOnErrorListener(onErrorListener);
    }

    /**
     * Returning true marks the error as handled, so MediaPlayer does not also call the completion
     * listener; reset returns the player to its idle state, which matches state -1.
     */
    public MediaPlayer.OnErrorListener onErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            mp.reset();
            state = -1;
            return true;
        }
    };


    public MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            state = 1;
            // Checked in priority order, so a pending release outranks stop, and stop outranks
            // pause.
            if (releasePending) {
                Log.e("lugx", "onPrepared  release");
                player.stop();
                player.release();
                // With player null, every public method returns at its null check.
                player = null;
            } else if (stopPending) {
                Log.e("lugx", "onPrepared  stop");
                stopPending = false;
                player.stop();
                state = -1;
            } else if (pausePending) {
                Log.e("lugx", "onPrepared  pause");
                // The player stays prepared in state 1 without starting, and resume starts it
                // later.
                pausePending = false;
            } else {
                if (TextUtils.isEmpty(nextPath)) {
                    state = 2;
                    player.start();
                    if (externalPreparedListener != null) {
                        externalPreparedListener.onPrepared(mp);
                    }
                } else {
                    // currentPath is cleared so that play cannot take this path for a replay: with
                    // state 1 and currentPath null, path.equals(null) is false and playInner loads
                    // the new path.
                    String path = nextPath;
                    currentPath = null;
                    nextPath = null;
                    play(path);
                }
            }
        }
    };

    public MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // From 3, resume calls start, and MediaPlayer restarts a completed track from the
            // beginning.
            state = 3;
            if (externalCompletionListener != null) {
                externalCompletionListener.onCompletion(mp);
            }
        }
    };

    public int getDuration() {
        if (player == null) return 0;
        // Cached by playInner after prepare, so it stays -1 until a prepare succeeds.
        return duration;
    }

    public int getCurrentPosition() {
        if (player == null) return 0;
        return player.getCurrentPosition();
    }

    public boolean isPlaying() {
        if (player == null) return false;
        return player.isPlaying();
    }

    public boolean isIdle() {
        return state == -1;
    }

    public void pause() {
        if (player == null) return;
        if (state == -1) {
            pausePending = false;
        } else if (state == 0) {
            // An earlier stop request wins, so pause does not override it.
            if (!stopPending) {
                pausePending = true;
            }
        } else if (state == 1 || state == 3) {
            pausePending = false;
        } else if (state == 2) {
            pausePending = false;
            player.pause();
            state = 1;
        }
    }

    public void play(String path) {
        if (TextUtils.isEmpty(path) || releasePending) return;
        if (player == null) return;
        // A new play cancels any stop or pause requested earlier.
        pausePending = false;
        stopPending = false;
        if (state == -1) {
            this.currentPath = path;
            nextPath = null;
            playInner(path);
        } else if (state == 0) {
            // During preparation the same path is ignored; for a different one only the latest
            // request is kept.
            if (!currentPath.equals(path)) {
                nextPath = path;
            }
        } else if (state == 1 || state == 2 || state == 3) {
            // Playing "a" twice replays from position 0 without reloading the source.
            if (path.equals(currentPath)) {
                state = 2;
                player.seekTo(0);
                player.start();
            } else {
                this.currentPath = path;
                nextPath = null;
                playInner(path);
            }
        }
    }

    public void playWithCompletion(String path, MediaPlayer.OnCompletionListener complectionNotify) {
        // The listener is read when playback completes, so it also applies when the current path
        // is replayed.
        this.externalCompletionListener = complectionNotify;
        play(path);
    }

    private void playInner(String path) {
        resetPlayer();
        // If prepare throws, duration stays -1 and state returns to -1.
        duration = -1;
        state = 0;
        // Both listeners are set before prepare so the prepared and completion events reach this
        // class.
        player.setOnPreparedListener(onPreparedListener);
        player.setOnCompletionListener(onCompletionListener);
        try {
            player.setDataSource(path);
            player.prepare();
            duration = player.getDuration();
        }catch (IllegalArgumentException e){
            Log.e("lugx", "playInner  IllegalArgumentException");
            state = -1;
            e.printStackTrace();
        }catch (IllegalStateException e){
            Log.e("lugx", "playInner  IllegalStateException");
            state = -1;
            e.printStackTrace();
        }catch (IOException e){
            Log.e("lugx", "playInner  IOException");
            state = -1;
            e.printStackTrace();
        }
    }

    private void resetPlayer() {
        if (player != null) {
            // Stops only when playing, then reset lets the player take a new data source.
            if (player.isPlaying()) {
                player.stop();
            }
            player.reset();
        }
    }

    public void seekTo(int progress) {
        if (player == null) return;
        // Ignored while idle or preparing.
        if (state == 1 || state == 2 || state == 3) {
            player.seekTo(progress);
        }
    }

    public void resume() {
        if (player == null) return;
        if (state == -1) {
            pausePending = false;
        } else if (state == 0) {
            // Clearing the request lets preparation end in playback.
            pausePending = false;
        } else if (state == 1 || state == 3) {
            state = 2;
            player.start();
        } else if (state == 2) {
            pausePending = false;
        }
    }

    public void stop() {
        if (player == null) return;
        if (state == -1) {
            stopPending = false;
        } else if (state == 0) {
            // Recorded for onPreparedListener, and any pending pause is dropped since stop
            // outranks it.
            stopPending = true;
            pausePending = false;
        } else if (state == 1 || state == 3 || state == 2) {
            stopPending = false;
            player.stop();
            state = -1;
            // Clearing both paths means a later play of the same path loads it again.
            currentPath = null;
            nextPath = null;
        }
    }
}
