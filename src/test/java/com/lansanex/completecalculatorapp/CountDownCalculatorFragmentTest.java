/*
 * Robolectric tests of the countdown timer at dashboard position 10: digits are keyed in, start
 * and stop are pressed, and the main looper is advanced past the countdown's end. The radio group
 * picks the end action, vibrating or scheduling a repeating alarm through AlarmManager, and the
 * alarm leads to a started AlarmReceiver service. The second test then builds that service from
 * the captured intent and checks the player it creates, so the order of steps there must be kept.
 */
package com.lansanex.completecalculatorapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;
import android.view.View;
import android.widget.RadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CountDownCalculatorFragmentTest {

    /**
     * Clicks the given view ids in order, so a digit sequence is entered one key at a time.
     */
    private static void press(CalculatorActivity screen, int... buttons) {
        for (int button : buttons) {
            screen.findViewById(button).performClick();
        }
    }

    @Test
    public void digitsFillFromTheRightStartRunsAndClearStops() {
        CalculatorActivity timer = Screens.tile(10);
        press(timer, R.id.one_button, R.id.two_button);
        // Digits fill from the right: 1 then 2 reads as 12 seconds, not as one hour and two
        // minutes.
        assertEquals("00:00:12", Screens.text(timer, R.id.timer_display));
        press(timer, R.id.start_countdown);
        assertEquals(View.VISIBLE, timer.findViewById(R.id.countdown_timer).getVisibility());
        // While counting, the digit keys are disabled, so the time can't be edited mid-run.
        assertFalse(timer.findViewById(R.id.one_button).isEnabled());
        press(timer, R.id.stop_countdown);
        assertEquals(View.GONE, timer.findViewById(R.id.countdown_timer).getVisibility());
        // Stop hides the countdown, zeroes the display and enables the keys again.
        assertEquals("00:00:00", Screens.text(timer, R.id.timer_display));
        assertTrue(timer.findViewById(R.id.one_button).isEnabled());
    }

    @Test
    public void theEndVibratesOrStartsTheAlarmService() {
        CalculatorActivity timer = Screens.tile(10);
        ((RadioGroup) timer.findViewById(R.id.radio_group)).check(R.id.radio2);
        // radio2 chooses vibration, and the time is two seconds.
        press(timer, R.id.two_button, R.id.start_countdown);
        // Three seconds of looper time lets the two-second countdown reach its end.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(shadowOf((Vibrator) timer.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        // The display returns to zero once the countdown ends.
        assertEquals("00:00:00", Screens.text(timer, R.id.timer_display));

        ((RadioGroup) timer.findViewById(R.id.radio_group)).check(R.id.radio3);
        // radio3 chooses the alarm, which is set through AlarmManager rather than run directly.
        press(timer, R.id.two_button, R.id.start_countdown);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) timer.getSystemService(Context.ALARM_SERVICE));
        // Firing the first scheduled alarm should start the AlarmReceiver service, which is then
        // read from the started-service queue.
        alarms.fireAlarm(alarms.getScheduledAlarms().get(0));
        Intent started = shadowOf(timer.getApplication()).getNextStartedService();
        assertEquals(AlarmReceiver.class.getName(), started.getComponent().getClassName());

        // With the ringer silenced and the alarm volume up, the service's tone plays as an alarm.
        AudioManager audio = (AudioManager) timer.getSystemService(Context.AUDIO_SERVICE);
        // The ringer is set to 0 and the alarm stream raised, so a tone that plays here must be
        // using the alarm stream rather than the ringer.
        audio.setStreamVolume(AudioManager.STREAM_RING, 0, 0);
        audio.setStreamVolume(AudioManager.STREAM_ALARM, 5, 0);
        // A default alarm ringtone URI gives the service a source to open.
        RingtoneManager.setActualDefaultRingtoneUri(timer, RingtoneManager.TYPE_ALARM, Uri.parse("file:///alarm.ogg"));
        // Giving every source empty media info lets ShadowMediaPlayer accept the made-up file
        // instead of failing on it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every player created from here on is recorded, and the last one is the service's.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // The service is built from the very intent the alarm started, so it sees the same extras.
        Robolectric.buildService(AlarmReceiver.class, started).create().startCommand(0, 1);
        ShadowMediaPlayer playing = players.get(players.size() - 1);
        assertEquals(ShadowMediaPlayer.State.STARTED, playing.getState());
        // Playback has to be started and tagged as alarm usage, which is what lets it sound with
        // the ringer at zero.
        assertEquals(AudioAttributes.USAGE_ALARM, playing.getAudioAttributes().getUsage());

        // Clear stops the repeating alarm.
        assertFalse(alarms.getScheduledAlarms().isEmpty());
        press(timer, R.id.stop_countdown);
        // Stop has to cancel the scheduled alarm as well as the on-screen countdown.
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }
}
