/*
 * Plays one path at a time on a MediaPlayer, and getInstance lazily creates a shared instance. The
 * phase is kept in state: -1 error or nothing loaded, 0 preparing, 1 prepared or paused, 2
 * playing, 3 complete. Pause, stop, release and new-path requests that arrive while preparing are
 * only recorded in flags and pendingPath, and the prepared listener acts on them on a worker
 * thread. play(String) restarts, queues or reloads depending on state, and caught failures report
 * through PlaybackListener.onPause.
 */
package unnamed;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.text.TextUtils;
import android.util.Log;

import com.valsavia.baselibrary.bean.ActivityData;

import java.io.IOException;

public class MusicPlayer {
	/**
	 * onPause fires on user pause or stop and on each caught failure; onReload fires after an
	 * error-driven reload.
	 */
	public interface PlaybackListener {
		/**
		 * 播放结束(暂停播放)
		 */
        public void onPause();

		/**
		 * 播放重置
		 */
        default void onReload() {
        }
	}

	public static MusicPlayer instance;
	public PlaybackListener listener;

    public static MusicPlayer getInstance() {
		if (instance == null) {
			instance = new MusicPlayer();
		}
		return instance;
	}

	public ActivityData activityData;

	private static final int PLAYER_STATE_COMPLETE = 3;

	private static final int PLAYER_STATE_ERROR = -1;
	private static final int PLAYER_STATE_IDLE = 0;
	private static final int PLAYER_STATE_PREPARED = 1;
	private static final int PLAYER_STATE_PREVIEW = 2;
	public MediaPlayer player;
	public boolean active;
	/**
	 * Starts at the error value, so the first play(String) goes through playInner.
	 */
	public int state = -1;
	public int duration = -1;
	/**
	 * 是否已经释放
	 */
	public boolean released;

	/**
	 * Set by stop() while preparing, so the prepared listener stops the player instead of starting
	 * it.
	 */
	public boolean stopped;

	/**
	 * Set by pause() while preparing, so the prepared listener holds playback and reports onPause.
	 */
	public boolean paused;

	public boolean clipPreview;

    public OnCompletionListener completionListener;

    public OnPreparedListener preparedListener;

	public String currentPath;

	/**
	 * A different path requested while preparing; the prepared listener plays it in place of the
	 * one it just prepared.
	 */
	public String pendingPath;

	public OnErrorListener errorListener = new OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            // Returning true keeps MediaPlayer from also calling the completion listener. The
            // player is reset, the state becomes error, and currentPath is reloaded on a new
            // thread.
            mp.reset();
            state = PLAYER_STATE_ERROR;
            stopPlayback();
            reload();
            Log.e("MusicPlayer", "onError  release" + what);
            return true;
        }
    };
	/**
	 * Set true alongside every onPause call in this class; cleared when resume() starts the player
	 * and after the four-argument play.
	 */
	public boolean pausedByError = false;
	/**
	 * Registered before each prepare; its work runs on a new thread, so the MediaPlayer callback
	 * returns at once.
	 */
	public OnPreparedListener internalPreparedListener = new OnPreparedListener() {
		@Override
		public void onPrepared(final MediaPlayer mp) {
            Log.e("MusicPlayer", "onPrepared  release");
			(new Thread(new Runnable() {
				@Override
				public void run() {
					String path = null;
					synchronized (MusicPlayer.this) {
					// The state change and the released check share the monitor release() takes.
					// If release ran first while preparing, this block frees the player; if it
					// runs later, release() frees it.
					state = PLAYER_STATE_PREPARED;
					if (released) {
						Log.e("MusicPlayer", "onPrepared  release");
						player.stop();
						player.release();
						player = null;
						return;
					}
					if (stopped) {
						Log.e("MusicPlayer", "onPrepared  stop");
						stopped = false;
						player.stop();
						state = PLAYER_STATE_ERROR;
						if (listener != null) {
							pausedByError = true;
							listener.onPause();
						}
						return;
					}
					if (paused) {
						Log.e("MusicPlayer", "onPrepared  pause");
						paused = false;
						if (listener != null) {
							pausedByError = true;
							listener.onPause();
						}
						return;
					}
					if (TextUtils.isEmpty(pendingPath)) {
						state = PLAYER_STATE_PREVIEW;
						player.start();
						if (preparedListener != null) {
							preparedListener.onPrepared(mp);
						}
					} else {
						// With currentPath cleared, the play(path) below takes its reload branch
						// even when path matches what was just prepared.
						path = pendingPath;
						currentPath = null;
						pendingPath = null;
					}
					}
					// Runs after the monitor is let go, so the blocking prepare inside playInner
					// does not hold it.
					if (path != null) {
						play(path);
					}
				}
			})).start();
		}
	};

	/**
	 * Marks the track complete and releases the player. A fresh player takes its place in the
	 * error state, so the next play() loads the source again.
	 */
	public OnCompletionListener internalCompletionListener = new OnCompletionListener() {
		@Override
		public void onCompletion(MediaPlayer mp) {
			active = false;
			state = PLAYER_STATE_COMPLETE;
			player.reset();
			player.release();
			player = new MediaPlayer();
			player.setOnErrorListener(errorListener);
			state = PLAYER_STATE_ERROR;

			if (completionListener != null) {
				// Receives the player that just finished, which is already released by this point.
				completionListener.onCompletion(mp);
			}
		}
	};

	public MusicPlayer() {
		player = new MediaPlayer();
		player.setOnErrorListener(errorListener);
	}

	public void play(boolean clipPreview,
					   ActivityData activityData,
					   OnCompletionListener completionListener,
					   PlaybackListener listener) {
		this.internalCompletionListener = completionListener;
		this.activityData = activityData;
		this.listener = listener;
		this.clipPreview = clipPreview;
		play(activityData.playPath);
		pausedByError = false;
	}

    /**
     * Loads path synchronously: it resets the player, registers the listeners, sets the source and
     * blocks in prepare(). The state stays at preparing until the prepared listener runs, and
     * caught failures set the error state and report onPause.
     */
    public final void playInner(String path) {
        active = true;
        resetPlayer();
        duration = -1;
        state = PLAYER_STATE_IDLE;
        player.setOnPreparedListener(internalPreparedListener);
        player.setOnCompletionListener(internalCompletionListener);
        try {
            if (path.startsWith("http")) {
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            }
            player.setDataSource(path);
            player.prepare();
            duration = player.getDuration();
            // Example: a 30000 ms track with clipPreview starts at 5000 ms; a 4000 ms track starts
            // at 0.
            if ((duration > 5000 && clipPreview)) {
                player.seekTo(5000);
            }
        } catch (IllegalArgumentException e) {
            Log.e("MusicPlayer", "playInner  IllegalArgumentException");
            state = PLAYER_STATE_ERROR;
            if (listener != null) {
                pausedByError = true;
                listener.onPause();
            }
            e.printStackTrace();
        } catch (IllegalStateException e) {
            Log.e("MusicPlayer", "playInner  IllegalStateException");
            state = PLAYER_STATE_ERROR;
            if (listener != null) {
                pausedByError = true;
                listener.onPause();
            }
            e.printStackTrace();
        } catch (IOException e) {
            Log.e("MusicPlayer", "playInner  IOException");
            state = PLAYER_STATE_ERROR;
            if (listener != null) {
                pausedByError = true;
                listener.onPause();
            }
            e.printStackTrace();
        }
    }

    public final void resetPlayer() {
		if (player != null) {
			if (player.isPlaying()) {
				player.stop();
			}
			player.reset();
		}

	}

	public void seekTo(int ms) {
		if (null == player)
			return;
		if (state == PLAYER_STATE_PREPARED
				|| state == PLAYER_STATE_PREVIEW
				|| state == PLAYER_STATE_COMPLETE) {
			player.seekTo(ms);
		}
	}

	public void resume() {
		active = true;
		if (player == null) {
			if (listener != null) {
				pausedByError = true;
				listener.onPause();
			}
			return;
		}
		// While preparing, clearing paused lets the prepared listener carry on as if no pause had
		// been asked. From prepared or complete, the player starts directly.
		if (state == PLAYER_STATE_ERROR || state == PLAYER_STATE_PREVIEW) {
			paused = false;
		} else if (state == PLAYER_STATE_PREPARED || state == PLAYER_STATE_COMPLETE) {
			state = PLAYER_STATE_PREVIEW;
			pausedByError = false;
			player.start();
		} else if (state == PLAYER_STATE_IDLE) {
			paused = false;
		}
	}

	public void stop() {
		active = false;
		// onPause is reported before the state check, even when there is no player.
		if (listener != null) {
			pausedByError = true;
			listener.onPause();
		}
		if (null == player)
			return;
		if (state == PLAYER_STATE_ERROR) {
			stopped = false;
		} else if (state == PLAYER_STATE_IDLE) {
			// Recorded for the prepared listener, which stops the player and sets the error state
			// once preparation ends.
			stopped = true;
			paused = false;
		} else if (state == PLAYER_STATE_PREPARED
				|| state == PLAYER_STATE_PREVIEW
				|| state == PLAYER_STATE_COMPLETE) {
			stopped = false;
			player.stop();
			state = PLAYER_STATE_ERROR;
			currentPath = null;
			pendingPath = null;
		}
	}

	/**
	 * 重播
	 */
	public final void reload() {
		(new Thread(new Runnable() {
			@Override
			public void run() {
                // On a new thread, so the blocking prepare in playInner stays off the caller's
                // thread; a null or empty currentPath ends in onPause.
                play(currentPath);
                if (listener != null) {
                    listener.onReload();
                }
			}
		})).start();
	}

	/**
	 * Releases the player; the next getInstance() builds a fresh one.
	 */
	public void release() {
		active = false;
		synchronized (this) {
			released = true;
			// While preparing (idle), the prepared listener sees released and frees the player.
			if (player != null && state != PLAYER_STATE_IDLE) {
				player.release();
				player = null;
			}
		}
		// The singleton is cleared only when it is this object, so releasing a separately
		// constructed player leaves getInstance() alone.
		if (instance == this) {
			instance = null;
		}
	}

	public ActivityData getActivityData() {
		return activityData;
	}

	public int getCurrentPosition() {
		if (player == null)
			return 0;
		return player.getCurrentPosition();
	}

	public boolean isActive() {
		return active;
	}

	/**
	 * (暂停播放)
	 */
	public void pause() {
		active = false;
		if (listener != null) {
			pausedByError = true;
			listener.onPause();
		}
		if (null == player)
			return;
		if (state == PLAYER_STATE_ERROR
				|| state == PLAYER_STATE_PREPARED
				|| state == PLAYER_STATE_COMPLETE) {
			paused = false;
		} else if (state == PLAYER_STATE_IDLE) {
			// While preparing, a pause is recorded for the prepared listener unless a stop is
			// already pending.
			if (!stopped) {
				paused = true;
			}
		} else if (state == PLAYER_STATE_PREVIEW) {
			paused = false;
			// Paused playback returns to the prepared state, which both resume() and seekTo()
			// accept.
			player.pause();
			state = PLAYER_STATE_PREPARED;
		}
	}

	/**
	 * 结束播放
	 */
	public void stopPlayback() {
		if (null == player) {
			return;
		}
		if (state == PLAYER_STATE_ERROR
				|| state == PLAYER_STATE_PREPARED
				|| state == PLAYER_STATE_COMPLETE) {
			paused = false;
		} else if (state == PLAYER_STATE_IDLE) {
			if (!stopped) {
				paused = true;
			}
		} else if (state == PLAYER_STATE_PREVIEW) {
			paused = false;
			player.pause();
			state = PLAYER_STATE_PREPARED;
		}
		// stop() is called in every state except error once player is non-null.
		if (state != PLAYER_STATE_ERROR) {
			player.stop();
		}
	}

	/**
	 * 开始播放
	 */
	public void play(String path) {
		active = true;
		if (TextUtils.isEmpty(path) || released || player == null) {
			if (listener != null) {
				pausedByError = true;
				listener.onPause();
			}
			return;
		}

		paused = false;
		stopped = false;

		if (state == PLAYER_STATE_ERROR) {
			currentPath = path;
			pendingPath = null;
			playInner(path);
		} else if (state == PLAYER_STATE_IDLE) {
			// While preparing, a different path is queued and the same path is ignored, since it
			// is already loading.
			if (!currentPath.equals(path)) {
				pendingPath = path;
			}
		} else if (state == PLAYER_STATE_PREPARED
				|| state == PLAYER_STATE_PREVIEW
				|| state == PLAYER_STATE_COMPLETE) {
			// The same path restarts from zero without reloading. A different path loads anew:
			// after a plays, play(b) runs playInner on b.
			if (path.equals(currentPath)) {
				state = PLAYER_STATE_PREVIEW;
				player.seekTo(0);
				player.start();
			} else {
				currentPath = path;
				pendingPath = null;
				playInner(path);
			}
		}
	}
}
