/*
 * Each start command looks up a fresh Ringtone for the default alarm URI, gives it alarm usage
 * before play() and returns; no state is kept between starts.
 */
package com.lansanex.completecalculatorapp;

import android.app.Service;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.IBinder;

/**
 * Started by the countdown's repeating alarm: each start sounds the default alarm tone on the
 * alarm stream, so a silenced ringer doesn't mute it.
 */
public class AlarmReceiver extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Ringtone ringtone = RingtoneManager.getRingtone(this,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
        // getRingtone can return null when the URI can't be resolved, and that start is then
        // silent.
        if (ringtone != null) {
            ringtone.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ALARM).build());
            ringtone.play();
        }
        // If the process is killed, the system doesn't restart the service with a null intent, so
        // no extra tone plays.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so the service is only ever started.
        return null;
    }
}
