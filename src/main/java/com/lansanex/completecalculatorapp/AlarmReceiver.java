package com.lansanex.completecalculatorapp;

import android.app.Service;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.IBinder;

/**
 * Started by the countdown's repeating alarm: each start sounds the default alarm tone.
 */
public class AlarmReceiver extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Ringtone ringtone = RingtoneManager.getRingtone(this,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
        if (ringtone != null) {
            ringtone.play();
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
