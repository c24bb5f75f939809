/*
 * Keeps a process-wide reference to MusicService while any caller is bound, and lets screens bind
 * and unbind through opaque handles. bind starts the service, then binds with a
 * ForwardingConnection that stores the service taken from the binder before passing the event to
 * the caller's callback. The connection is kept in connectionMap under a fresh ContextWrapper,
 * which the returned BindingHandle also holds. unbind looks that wrapper up, unbinds, and clears
 * the shared service once no bindings remain, so isPlaying then returns false and pause does
 * nothing.
 */
package com.valsavia.hising.player;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.WeakHashMap;

public class MusicPlayer {

    @Nullable
    public static MusicService service;
    public static final WeakHashMap<Context, ForwardingConnection> connectionMap = new WeakHashMap<>();

    public static BindingHandle bind(@NonNull Context context,
                                     ServiceConnection callback) {
        // The context must be an Activity, since it is cast; a child activity binds through its
        // parent instead.
        Activity realActivity = (Activity) context;
        Activity parent = realActivity.getParent();
        if (parent != null) {
            realActivity = parent;
        }

        // A new wrapper per call gives each binding its own map key, and the handle's strong
        // reference keeps the weak-keyed entry alive until unbind.
        ContextWrapper cw = new ContextWrapper(realActivity);
        cw.startService(new Intent(cw, MusicService.class));
        ForwardingConnection conn = new ForwardingConnection(callback);
        // When binding fails the connection is never stored and null is returned, which unbind
        // accepts and ignores.
        if (cw.bindService((new Intent()).setClass(cw, MusicService.class), conn, Context.BIND_AUTO_CREATE)) {
            connectionMap.put(cw, conn);
            return new BindingHandle(cw);
        }

        return null;
    }

    public static boolean isPlaying() {
        return service != null && service.isPlaying();
    }

    public static void pause() {
        if (service != null) {
            service.pause();
        }
    }

    public static void unbind(@Nullable BindingHandle token) {
        if (token == null) {
            return;
        }

        ContextWrapper cw = token.wrapper;
        ForwardingConnection conn = connectionMap.remove(cw);
        if (conn == null) {
            return;
        }
        cw.unbindService(conn);
        if (connectionMap.isEmpty()) {
            service = null;
        }
    }

    public static final class ForwardingConnection implements ServiceConnection {

        public final ServiceConnection delegate;

        public ForwardingConnection(ServiceConnection callback) {
            this.delegate = callback;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            MusicPlayer.service = ((MusicService.ServiceBinder) service).getService();
            if (delegate != null) {
                delegate.onServiceConnected(name, service);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            if (delegate != null) {
                delegate.onServiceDisconnected(name);
            }
            MusicPlayer.service = null;
        }
    }

    public static final class BindingHandle {

        public ContextWrapper wrapper;

        public BindingHandle(ContextWrapper wrapper) {
            this.wrapper = wrapper;
        }
    }
}
