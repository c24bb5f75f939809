/*
 * Wraps one shared MediaPlayer in an integer state machine so callers can play, pause, resume,
 * seek and stop audio by file path. play sends an idle or different-path request into playInner,
 * which resets the player, sets state 0 and prepares the source. The prepared listener then starts
 * playback, or acts on a release, stop or pause request or a queued next path recorded while state
 * was 0. The error listener returns the player to idle, and the completion listener sets state 3
 * before forwarding. All fields are public mutable state with no synchronization.
 */
package unnamed;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;

public class AudioPlayer2 {

    /**
     * Set by getInstance on its first call and reused after that.
     */
    public static AudioPlayer2 instance;

    public MediaPlayer player;
    public int state = -1;//-1空闲,0-准备,1-暂停,2-播放,3-播放结束
    public String currentPath;//当前路径
    public String nextPath;//下一首的路径

    /**
     * Nothing shown sets this true; if it is set, play ignores every call and onPrepared releases
     * the player and nulls it, after which most methods return early.
     */
    public boolean releaseRequested;
    /**
     * Set by stop and pause only while state is 0, because preparation cannot be interrupted;
     * onPrepared reads and clears them.
     */
    public boolean stopRequested;
    public boolean pauseRequested;

    public MediaPlayer.OnCompletionListener userCompletionListener;
    /**
     * Stays -1 until prepare succeeds in playInner, and again if preparing fails.
     */
    public int duration = -1;
    public MediaPlayer.OnPreparedListener userPreparedListener;

    /**
     * Returning true marks the error as handled, so MediaPlayer does not also call the completion
     * listener; reset puts it back into its idle state, which matches state -1.
     */
    public MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            mp.reset();
            state = -1;
            return true;
        }
    };

    public MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // Set to 1 first so that a pending pause leaves the player prepared but not started;
            // the branches below overwrite it when needed. Release is checked before stop, and
            // stop before pause.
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
            // A different path passed to play during preparation waits in nextPath. currentPath is
            // cleared so play sees no match and takes its playInner branch, preparing the queued
            // path instead of restarting the one just prepared.
            if (TextUtils.isEmpty(nextPath)) {
                state = 2;
                player.start();
                if (userPreparedListener != null) {
                    userPreparedListener.onPrepared(mp);
                }
            } else {
                String temp = nextPath;
                currentPath = null;
                nextPath = null;
                play(temp);
            }
        }
    };

    public MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            state = 3;
            if (userCompletionListener != null) {
                userCompletionListener.onCompletion(mp);
            }
        }
    };

    public AudioPlayer2() {
        // Only the error listener is attached here; playInner attaches the prepared and completion
        // listeners each time it runs.
        player = new MediaPlayer();
        player.setOnErrorListener(errorListener);
    }

    public static AudioPlayer2 getInstance() {
        if (instance == null) {
            instance = new AudioPlayer2();
        }
        return instance;
    }

    /**
     * In state 0 the stop is deferred to onPrepared and any pause request is dropped; in states 1
     * to 3 the player stops at once and both paths are forgotten, so the next play prepares again
     * through playInner.
     */
    public void stop() {
        if (player == null) {
            return;
        }
        if (state == -1) {
            stopRequested = false;
        } else if (state == 0) {
            stopRequested = true;
            pauseRequested = false;
        } else if (state == 1 || state == 2 || state == 3) {
            stopRequested = false;
            player.stop();
            state = -1;
            currentPath = null;
            nextPath = null;
        }
    }

    public String getCurrentPath() {
        return currentPath;
    }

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

    public boolean isIdle() {
        return state == -1;
    }

    /**
     * Only state 2 actually pauses the player. In state 0 a request is recorded unless a stop is
     * already pending, because onPrepared acts on stop first.
     */
    public void pause() {
        if (player == null) {
            return;
        }
        if (state == -1) {
            pauseRequested = false;
        } else if (state == 0) {
            if (!stopRequested) {
                pauseRequested = true;
            }
        } else if (state == 1) {
            pauseRequested = false;
        } else if (state == 2) {
            pauseRequested = false;
            player.pause();
            state = 1;
        } else if (state == 3) {
            pauseRequested = false;
        }
    }

    /**
     * Clearing both flags lets a new play override any earlier pause or stop still waiting on
     * preparation.
     */
    public void play(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        if (releaseRequested) {
            return;
        }

        if (player == null) {
            return;
        }

        pauseRequested = false;
        stopRequested = false;

        if (state == -1) {
            currentPath = path;
            nextPath = null;
            playInner(currentPath);
        } else if (state == 0) {
            if (!currentPath.equals(path)) {
                nextPath = path;
            }
        } else if (state == 1 || state == 2 || state == 3) {
            // The same path restarts from position 0 without preparing again, whether it was
            // paused, playing or finished.
            if (path.equals(currentPath)) {
                state = 2;
                player.seekTo(0);
                player.start();
            } else {
                currentPath = path;
                nextPath = null;
                playInner(currentPath);
            }
        }
    }

    public void playWithListener(String path, MediaPlayer.OnCompletionListener userCompletionListener2) {
        // Sets the user completion listener, which the internal completion listener calls.
        userCompletionListener = userCompletionListener2;
        play(path);
    }

    /**
     * State becomes 0 before prepare. Exceptions are logged and return state to -1, leaving duration
     * at -1.
     */
    public final void playInner(String path) {
        // setDataSource is only accepted on a player in its idle state, so the previous source
        // must be reset away first.
        resetPlayer();

        duration = -1;
        state = 0;

        player.setOnPreparedListener(preparedListener);
        player.setOnCompletionListener(completionListener);
        try {
            player.setDataSource(path);
            // prepare blocks until the source is ready, so duration can be read right after it.
            player.prepare();
            duration = player.getDuration();
        } catch (IllegalArgumentException e) {
            Log.e("lugx", "playInner  IllegalArgumentException");
            state = -1;
            e.printStackTrace();
        } catch (IllegalStateException e) {
            Log.e("lugx", "playInner  IllegalStateException");
            state = -1;
            e.printStackTrace();
        } catch (IOException e) {
            Log.e("lugx", "playInner  IOException");
            state = -1;
            e.printStackTrace();
        }
    }

    /**
     * stop is called only while playing, then reset returns the player to idle.
     */
    public final void resetPlayer() {
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.reset();
        }
    }

    public void seekTo(int mesc) {
        if (player == null) {
            return;
        }
        // Seeking is skipped while idle or preparing, when the player has no prepared source.
        if (state == 1 || state == 2 || state == 3) {
            player.seekTo(mesc);
        }
    }

    /**
     * States 1 and 3 call start; from state 3 MediaPlayer starts again from the beginning. Other
     * states only clear a pause request.
     */
    public void resume() {
        if (player == null) {
            return;
        }
        if (state == -1) {
            pauseRequested = false;
        } else if (state == 0) {
            pauseRequested = false;
        } else if (state == 1) {
            state = 2;
            player.start();
        } else if (state == 2) {
            pauseRequested = false;
        } else if (state == 3) {
            state = 2;
            player.start();
        }
    }
}
