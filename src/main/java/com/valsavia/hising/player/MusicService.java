package com.valsavia.hising.player;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Bound service behind player.MusicPlayer: it answers for the app's shared player
 * (unnamed.MusicPlayer), so a screen can ask whether music plays and pause it.
 */
public class MusicService extends Service {

    public final ServiceBinder binder = new ServiceBinder();

    public final class ServiceBinder extends Binder {
        public MusicService getService() {
            return MusicService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public boolean isPlaying() {
        return unnamed.MusicPlayer.getInstance().isActive();
    }

    public void pause() {
        unnamed.MusicPlayer.getInstance().pause();
    }
}
