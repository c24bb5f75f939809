/*
 * Binds this activity to the music service in initData and, once the connection reports success,
 * registers one broadcast receiver for seven play-state actions. Each broadcast goes through
 * ActionReceiver to the matching callback here, which forwards it to every non-null entry in
 * listeners. The receiverRegistered flag is shared by the connect, disconnect and destroy paths,
 * so the receiver is registered at most once and unregistered only while registered. onDestroy
 * unbinds, unregisters and empties the listener list before the superclass teardown runs.
 */
package com.valsavia.hising.ui.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import com.valsavia.hising.player.MusicPlayer;
import unnamed.LogUtils;
import unnamed.MusicStateListener;

/**
 * 绑定音乐服务，并把播放状态广播分发给已注册的监听器
 */
public abstract class MusicServiceActivity<V extends ViewBinding> extends BaseActivity<V> implements MusicStateListener {
    /**
     * Replaced with a new instance on each registration in onServiceConnected; it only receives
     * broadcasts while receiverRegistered is true.
     */
    public ActionReceiver receiver;
    /**
     * Handle returned by MusicPlayer.bind in initData and handed back to MusicPlayer.unbind in
     * onDestroy.
     */
    public MusicPlayer.BindingHandle serviceBinder;
    /**
     * Android throws IllegalArgumentException when unregisterReceiver gets a receiver that is not
     * registered, so every unregister call checks this flag first and resets it afterwards.
     */
    public boolean receiverRegistered;
    /**
     * Each callback walks this list with a for-each loop, so adding or removing entries from
     * inside a callback would throw ConcurrentModificationException; null entries are skipped
     * rather than removed.
     */
    public final ArrayList<MusicStateListener> listeners = new ArrayList<>();

    public void clearListeners() {
        listeners.clear();
    }

    @Override
    public void initData() {
        // The IBinder is not used here; both callbacks only log and delegate to this activity, so
        // the receiver is registered only after the service actually connects.
        serviceBinder = MusicPlayer.bind(this, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName className,
                                           IBinder service) {
                LogUtils.d(className + "connect success");
                MusicServiceActivity.this.onServiceConnected();
            }

            @Override
            public void onServiceDisconnected(ComponentName className) {
                LogUtils.d(className + "disconnect success");
                MusicServiceActivity.this.onServiceDisconnected();
            }
        });
    }

    @Override
    public void onRepeatModeChanged() {
        for (final MusicStateListener listener : listeners) {
            if (listener != null)
                listener.onRepeatModeChanged();
        }
    }

    @Override
    public void onServiceDisconnected() {
        // Broadcasts stop while the service is disconnected; because the flag is reset, a later
        // reconnect registers a fresh receiver.
        if (receiverRegistered) {
            unregisterReceiver(receiver);
            receiverRegistered = false;
        }
        for (final MusicStateListener listener : listeners) {
            if (listener != null)
                listener.onServiceDisconnected();
        }
    }

    @Override
    public void onPlayingMetaChanged() {
        for (final MusicStateListener listener : listeners) {
            if (listener != null)
                listener.onPlayingMetaChanged();
        }
    }

    @Override
    public void onShuffleModeChanged() {
        for (final MusicStateListener listener : listeners) {
            if (listener != null)
                listener.onShuffleModeChanged();
        }
    }

    @Override
    public void onServiceConnected() {
        // Skips registration when connect fires again without a disconnect in between, which would
        // otherwise register a second receiver for the same actions.
        if (!receiverRegistered) {
            receiver = new ActionReceiver(this);
            final IntentFilter filter = new IntentFilter();
            filter.addAction("com.ldt.musicr.playstatechanged");
            filter.addAction("com.ldt.musicr.shufflemodechanged");
            filter.addAction("com.ldt.musicr.repeatmodechanged");
            filter.addAction("com.ldt.musicr.metachanged");
            filter.addAction("com.ldt.musicr.queuechanged");
            filter.addAction("com.ldt.musicr.mediastorechanged");
            filter.addAction("com.ldt.musicr.trackended");
            // The seven actions added to the filter are the same seven strings handled by the
            // switch in ActionReceiver.onReceive.
            registerReceiver(receiver, filter);
            receiverRegistered = true;
        }
        for (final MusicStateListener listener : listeners) {
            if (listener != null)
                listener.onServiceConnected();
        }
    }

    @Override
    public void onPlayStateChanged() {
        for (final MusicStateListener listener : listeners) {
            if (listener != null)
                listener.onPlayStateChanged();
        }
    }

    @Override
    public void onTrackEnded() {
        for (final MusicStateListener listener : listeners) {
            if (listener != null)
                listener.onTrackEnded();
        }
    }

    @Override
    public void onQueueChanged() {
        for (final MusicStateListener listener : listeners) {
            if (listener != null)
                listener.onQueueChanged();
        }
    }

    @Override
    public void onMediaStoreChanged() {
        for (final MusicStateListener listener : listeners) {
            if (listener != null)
                listener.onMediaStoreChanged();
        }
    }

    @Override
    public void onDestroy() {
        MusicPlayer.unbind(serviceBinder);
        if (receiverRegistered) {
            unregisterReceiver(receiver);
            receiverRegistered = false;
        }
        // Emptying the list after unregistering means no listener is reached by a callback once
        // the activity is being destroyed.
        clearListeners();
        super.onDestroy();
    }

    /**
     * Static and holding only a weak reference, so the registered receiver does not keep the
     * activity alive; once the activity is collected, onReceive does nothing.
     */
    public static final class ActionReceiver extends BroadcastReceiver {
        public final WeakReference<MusicServiceActivity> activityRef;

        public ActionReceiver(final MusicServiceActivity activity) {
            super();
            activityRef = new WeakReference<>(
                    activity);
        }

        @Override
        public void onReceive(final Context context, @NonNull final Intent intent) {
            final String action = intent.getAction();
            final MusicServiceActivity activity = activityRef.get();
            // A switch on a null String throws NullPointerException, so a missing action returns
            // here along with a cleared reference.
            if (activity == null || action == null) {
                return;
            }
            // An action outside these seven cases matches nothing and is ignored.
            switch (action) {
                case "com.ldt.musicr.metachanged":
                    activity.onPlayingMetaChanged();
                    break;
                case "com.ldt.musicr.repeatmodechanged":
                    activity.onRepeatModeChanged();
                    break;
                case "com.ldt.musicr.shufflemodechanged":
                    activity.onShuffleModeChanged();
                    break;
                case "com.ldt.musicr.mediastorechanged":
                    activity.onMediaStoreChanged();
                    break;
                case "com.ldt.musicr.playstatechanged":
                    activity.onPlayStateChanged();
                    break;
                case "com.ldt.musicr.queuechanged":
                    activity.onQueueChanged();
                    break;
                case "com.ldt.musicr.trackended":
                    activity.onTrackEnded();
                    break;
            }
        }

    }
}
