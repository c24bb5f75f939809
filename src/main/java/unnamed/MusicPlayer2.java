/*
 * Plays one audio path at a time through a single shared MediaPlayer, tracking progress in the
 * integer state field. Calls that arrive while state is 0 (preparing) do not touch the player.
 * Instead they are recorded in stopRequested, pauseRequested or nextPath, and
 * internalPreparedListener acts on them once preparation ends. play, pause, resume, seekTo and
 * stop each branch on state, and most public methods return early once player has been released to
 * null.
 */
package unnamed;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;

public class MusicPlayer2 {

    public static MusicPlayer2 instance;

    public MediaPlayer player;
    public String currentPath;
    /**
     * Stays -1 until prepare succeeds in prepareAndPlay.
     */
    public int duration = -1;

    // -1 idle, 0 preparing, 1 prepared or paused, 2 playing, 3 completed
    public int state = -1;
    /**
     * While true, play ignores every call, and the next onPrepared stops and releases the player
     * and sets it to null.
     */
    public boolean releaseRequested;
    public boolean stopRequested;
    public boolean pauseRequested;
    /**
     * A different path requested during preparation; onPrepared plays it in place of currentPath.
     */
    public String nextPath;

    /**
     * Called only after playback actually starts in onPrepared, not when a deferred stop, pause or
     * path change intervenes.
     */
    public MediaPlayer.OnPreparedListener preparedListener;
    public MediaPlayer.OnCompletionListener completionListener;

    public MusicPlayer2() {
        player = new MediaPlayer();
        // errorHandler is already assigned here, even though it is declared later, because field
        // initializers run before the constructor body.
        player.setOnErrorListener(errorHandler);
    }

    public static MusicPlayer2 getInstance() {
        if (instance == null) {
            instance = new MusicPlayer2();
        }
        return instance;
    }




    public String getCurrentPath() {
        return currentPath;
    }

    /**
     * Returns 0 once the player is released. Otherwise it returns the cached value, which is -1
     * until preparation succeeds.
     */
    public int getDuration() {
        if (player == null) {
            return 0;
        }
        return duration;
    }

    public int getCurrentPosition() {
        if (player == null) {
            return 0;
        }
        return player.getCurrentPosition();
    }

    public boolean isPlaying() {
        if (player == null) {
            return false;
        }
        return player.isPlaying();
    }

    public void pause() {
        if (player == null) {
            return;
        }
        if (state == -1 || state == 1 || state == 3) {
            pauseRequested = false;
        } else if (state == 0) {
            // While preparing, the pause is only recorded, unless a stop is already pending, so
            // that onPrepared leaves the player paused instead of starting it.
            if (!stopRequested) {
                pauseRequested = true;
            }
        } else if (state == 2) {
            pauseRequested = false;
            player.pause();
            state = 1;
        }
    }

    public void play(String audioPath) {
        if (TextUtils.isEmpty(audioPath)) {
            return;
        }
        if (releaseRequested) {
            return;
        }
        if (player == null) {
            return;
        }
        // A new play request cancels any stop or pause still pending from the preparing phase.
        pauseRequested = false;
        stopRequested = false;
        if (state == -1) {
            currentPath = audioPath;
            nextPath = null;
            prepareAndPlay(audioPath);
        } else if (state == 0) {
            // If the same path is already being prepared, nothing changes. A different path is
            // queued and replaces any earlier queued one.
            if (!currentPath.equals(audioPath)) {
                nextPath = audioPath;
            }
        } else if (state == 1 || state == 2 || state == 3) {
            // Replaying the current path restarts it from 0 without preparing again. For example,
            // a call made in state 3 after completion plays the same file from the start.
            if (audioPath.equals(currentPath)) {
                state = 2;
                player.seekTo(0);
                player.start();
            } else {
                currentPath = audioPath;
                nextPath = null;
                prepareAndPlay(audioPath);
            }
        }
    }

    public void playWithListener(String audioPath, MediaPlayer.OnCompletionListener completionListener) {
        // Sets the public completionListener, which internalCompletionListener calls after it
        // sets state to 3.
        this.completionListener = completionListener;
        play(audioPath);
    }


    /**
     * prepare() blocks the calling thread. On any caught exception, state returns to -1 and
     * duration stays -1.
     */
    public final void prepareAndPlay(String audioPath) {
        // Resetting returns the MediaPlayer to its idle state, which setDataSource requires,
        // whatever state the previous track left it in.
        resetPlayer();
        duration = -1;
        // State is set to 0 before prepare, so calls arriving during preparation are deferred
        // rather than applied to a player that is not ready.
        state = 0;
        player.setOnPreparedListener(internalPreparedListener);
        player.setOnCompletionListener(internalCompletionListener);
        try {
            player.setDataSource(audioPath);
            player.prepare();
            duration = player.getDuration();
        } catch (IllegalArgumentException e) {
            Log.e("lugx", "playInner  IllegalArgumentException");
            e.printStackTrace();
            state = -1;
        } catch (IllegalStateException e) {
            Log.e("lugx", "playInner  IllegalStateException");
            e.printStackTrace();
            state = -1;
        } catch (IOException e) {
            Log.e("lugx", "playInner  IOException");
            e.printStackTrace();
            state = -1;
        }
    }

    public final void resetPlayer() {
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            player.stop();
        }
        // Called before every new data source, and also clears the previous track from the player.
        player.reset();
    }


    public MediaPlayer.OnErrorListener errorHandler = new MediaPlayer.OnErrorListener() {

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener. State -1 makes the next play prepare from scratch.
            mp.reset();
            state = -1;
            return true;
        }
    };

    public MediaPlayer.OnPreparedListener internalPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // Checks run in order: release, then stop, then pause, then a queued path. A pause
            // leaves state at 1, so a later resume or play can start playback.
            state = 1;
            if (releaseRequested) {
                Log.e("lugx", "onPrepared  release");
                player.stop();
                player.release();
                player = null;
                return;
            }
            if (stopRequested) {
                Log.e("lugx", "onPrepared  stop");
                stopRequested = false;
                player.stop();
                state = -1;
                return;
            }
            if (pauseRequested) {
                Log.e("lugx", "onPrepared  pause");
                pauseRequested = false;
                return;
            }
            if (TextUtils.isEmpty(nextPath)) {
                state = 2;
                player.start();
                if (preparedListener != null) {
                    preparedListener.onPrepared(mp);
                }
            } else {
                // currentPath is cleared first so that play, now seeing state 1, treats pathToPlay
                // as new and prepares it instead of restarting the just-prepared track.
                String pathToPlay = nextPath;
                currentPath = null;
                nextPath = null;
                play(pathToPlay);
            }
        }
    };

    public void seekTo(int position) {
        if (player == null) {
            return;
        }
        // Seeking is ignored when idle or while preparing.
        if (state == 1 || state == 2 || state == 3) {
            player.seekTo(position);
        }
    }

    public void resume() {
        if (player == null) {
            return;
        }
        if (state == -1 || state == 2) {
            pauseRequested = false;
        } else if (state == 1 || state == 3) {
            state = 2;
            player.start();
        } else if (state == 0) {
            pauseRequested = false;
        }
    }

    public MediaPlayer.OnCompletionListener internalCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // State 3 lets play on the same path restart via seekTo(0), and lets resume start
            // again.
            state = 3;
            if (completionListener != null) {
                completionListener.onCompletion(mp);
            }
        }
    };

    public void stop() {
        if (player == null) {
            return;
        }
        if (state == -1) {
            stopRequested = false;
        } else if (state == 0) {
            // Deferred stop: onPrepared will stop the player and return to state -1 instead of
            // starting it.
            stopRequested = true;
            pauseRequested = false;
        } else if (state == 1 || state == 2 || state == 3) {
            stopRequested = false;
            // After stop, the player must be prepared again; state -1 sends the next play through
            // prepareAndPlay, which resets it.
            player.stop();
            state = -1;
            currentPath = null;
            nextPath = null;
        }
    }


}
