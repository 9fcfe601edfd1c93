/*
 * Runs a countdown timer entered as up to six digits on an on-screen keypad. When the countdown
 * ends it can vibrate or start a repeating alarm, depending on the chosen radio button. onClick
 * serves every keypad button plus Start and Clear, telling them apart by button text. Digits shift
 * into timerArray, which convertInputArrayToString and removeLastColon render as HH:MM:SS in
 * timerDisplay. Start converts the displayed text to milliseconds and locks the keypad until the
 * end listener or Clear restores it. The end listener, Clear and onDestroy share pendingIntent,
 * which lets the repeating alarm be cancelled.
 */
package com.lansanex.completecalculatorapp;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.iwgang.countdownview.CountdownView;

public class CountDownCalculatorFragment extends Fragment
        implements View.OnClickListener{
    private TextView timerDisplay;

    private Button button0;
    private Button button1;
    private Button button2;
    private Button button3;
    private Button button4;
    private Button button5;
    private Button button6;
    private Button button7;
    private Button button8;
    private Button button9;

    private Button startButton;
    private Button clearButton;
    private RadioGroup radioGroup;

    /**
     * Counts every press since the last reset, Start and Clear included; only while it is at most
     * 6 does a press shift a digit into the buffer.
     */
    private int countButtonClick = 0;
    private String screenDisplay = "";
    private CountdownView mCountDownView;
    /**
     * Six single-character digit strings for hours, minutes and seconds, filled from the right.
     */
    private String[] timerArray;

    private boolean isTimerOn = false;
    /**
     * Stays 0 until a radio button is checked; 2 makes the end listener vibrate, 3 starts the
     * repeating alarm, and 1 adds nothing.
     */
    private int selectedRadioButton = 0;

    private PendingIntent pendingIntent;
    private AlarmManager manager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_count_down_calculator, container, false);
        ((AppCompatActivity)getActivity()).getSupportActionBar().show();

        timerArray = new String[]{"0", "0", "0", "0", "0","0"};

        manager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);

        mCountDownView = (CountdownView) view.findViewById(R.id.countdown_timer);
        mCountDownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                // On finish the countdown view is swapped back for the digit display, the buffer
                // is reset and the keypad is enabled again.
                isTimerOn = false;
                mCountDownView.setVisibility(View.GONE);
                timerDisplay.setVisibility(View.VISIBLE);
                clearScreenInput();
                if (!isTimerOn){
                    enableButtons();
                }

                if (selectedRadioButton == 2){
                    //Vibrate
                    Vibrator v = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                    // Vibrates once for 4000 milliseconds.
                    v.vibrate(4000);
                }

                if (selectedRadioButton == 3){
                    //Repeating alarm that starts AlarmReceiver
                    Intent mIntent = new Intent(getActivity(), AlarmReceiver.class);
                    // Request code and flags are 0, and getService starts AlarmReceiver as a
                    // service. The alarm fires about every 1000 ms from now, until Clear or the
                    // screen's end cancels it.
                    pendingIntent = PendingIntent.getService(getActivity(), 0, mIntent, 0);
                    manager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
                            1000, pendingIntent);
                }


            }
        });

        timerDisplay = (TextView) view.findViewById(R.id.timer_display);

        radioGroup = (RadioGroup) view.findViewById(R.id.radio_group);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Separate checks map each radio id to a mode number; an id matching none of them
                // leaves the previous mode unchanged.
                if(checkedId == R.id.radio1) {
                    selectedRadioButton = 1;
                }
                if(checkedId == R.id.radio2) {
                    selectedRadioButton = 2;
                }
                if(checkedId == R.id.radio3) {
                    selectedRadioButton = 3;
                }
            }
        });

        button0 = (Button) view.findViewById(R.id.zero_button);
        button1 = (Button) view.findViewById(R.id.one_button);
        button2 = (Button) view.findViewById(R.id.two_button);
        button3 = (Button) view.findViewById(R.id.three_button);
        button4 = (Button) view.findViewById(R.id.four_button);
        button5 = (Button) view.findViewById(R.id.five_button);
        button6 = (Button) view.findViewById(R.id.six_button);
        button7 = (Button) view.findViewById(R.id.seven_button);
        button8 = (Button) view.findViewById(R.id.eight_button);
        button9 = (Button) view.findViewById(R.id.nine_button);
        clearButton = (Button) view.findViewById(R.id.stop_countdown);
        startButton = (Button) view.findViewById(R.id.start_countdown);

        // The fragment is the listener for every button, so onClick can only tell them apart by
        // their visible text.
        button0.setOnClickListener(this);
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
        button4.setOnClickListener(this);
        button5.setOnClickListener(this);
        button6.setOnClickListener(this);
        button7.setOnClickListener(this);
        button8.setOnClickListener(this);
        button9.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        startButton.setOnClickListener(this);


        return view;
    }

    @Override
    public void onClick(View v) {
        ++countButtonClick;

        Button buttonClick = (Button) v;
        String data = buttonClick.getText().toString();

        // Matching is by label, so any label other than Start or Clear is handled as a digit.
        if (data.equals("Start")){
            isTimerOn = true;
            // The duration is read from the displayed text, so 01:02:03 gives 3 * 1000 + 2 * 60000
            // + 1 * 3600000 = 3723000 ms.
            int milli = convertInputToMilliSeconds();
            timerDisplay.setVisibility(View.GONE);

            mCountDownView.setVisibility(View.VISIBLE);
            mCountDownView.start(milli);

            if (isTimerOn){
                disableButtons();
            }

        } else if (data.equals("Clear")){
            // Clear also stops the repeating alarm that a finished countdown set.
            if (pendingIntent != null) {
                manager.cancel(pendingIntent);
            }

            // While idle, Clear only resets the input; during a countdown it also stops the
            // countdown view and re-enables the keypad.
            if (!isTimerOn){

                clearScreenInput();
            }

            else {
                isTimerOn = false;

                mCountDownView.stop();
                mCountDownView.setVisibility(View.GONE);
                timerDisplay.setVisibility(View.VISIBLE);
                clearScreenInput();
                if (!isTimerOn){
                    enableButtons();
                }
            }

        }

        else {

            // Each press moves the digits one slot left and fills the last slot, so pressing 1
            // then 2 shows "00:00:12". From the seventh count on, presses leave the buffer
            // unchanged.
            if (countButtonClick <= 6) {
                System.arraycopy(timerArray, 1, timerArray, 0, timerArray.length - 1);
                timerArray[5] = data;
            }

            // After pressing 1 then 2 the buffer renders as 00:00:12: and removeLastColon drops
            // the final colon.
            screenDisplay = convertInputArrayToString(timerArray);
            timerDisplay.setText(removeLastColon(screenDisplay));
        }

    }

    private void clearScreenInput(){
        timerDisplay.setText(getResources().getString(R.string.timer_display));
        screenDisplay = "";
        timerArray = new String[]{"0", "0", "0", "0", "0","0"};
        countButtonClick = 0;
    }

    private int convertInputToMilliSeconds(){
        // Expects at least three colon-separated numeric parts, which the rendered HH:MM:SS text
        // provides; any other text makes parsing fail.
        String[] diffTime = timerDisplay.getText().toString().split(":");

        int hours   = Integer.parseInt(diffTime[0]);
        int minutes = Integer.parseInt(diffTime[1]);
        int seconds = Integer.parseInt(diffTime[2]);

        // Two digits per part cap the input at 99:99:99, which is 356400000 + 5940000 + 99000 =
        // 362439000 ms and fits in an int.
        int milliseconds = (seconds*1000) + (minutes*60*1000) + (hours*60*60*1000);
        return milliseconds;
    }

    private String removeLastColon(String manipulateString){
        // Drops the last character, which for the rendered six-digit buffer is the trailing colon;
        // an empty string would throw StringIndexOutOfBoundsException.
        String newString = manipulateString.substring(0, manipulateString.length() - 1);
        return newString;
    }

    private String convertInputArrayToString(String[] array){
        int counter = 0;
        String outputResult = "";

        for (int i = 0; i < array.length; i++){
            outputResult += array[i];
            ++counter;

            // A colon follows every second digit, so six digits produce three colons, the last of
            // them trailing.
            if (counter > 0 && counter % 2 == 0){
                outputResult += ":";
            }
        }

        return outputResult;
    }

    /**
     * Clear stays enabled so a running countdown can still be stopped.
     */
    private void disableButtons(){
        button0.setEnabled(false);
        button1.setEnabled(false);
        button2.setEnabled(false);
        button3.setEnabled(false);
        button4.setEnabled(false);
        button5.setEnabled(false);
        button6.setEnabled(false);
        button7.setEnabled(false);
        button8.setEnabled(false);
        button9.setEnabled(false);
        startButton.setEnabled(false);
    }

    private void enableButtons(){
        button0.setEnabled(true);
        button1.setEnabled(true);
        button2.setEnabled(true);
        button3.setEnabled(true);
        button4.setEnabled(true);
        button5.setEnabled(true);
        button6.setEnabled(true);
        button7.setEnabled(true);
        button8.setEnabled(true);
        button9.setEnabled(true);
        startButton.setEnabled(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The repeating alarm ends with the screen.
        if (pendingIntent != null) {
            manager.cancel(pendingIntent);
        }
    }

    public void start(PendingIntent pendingIntent) {
        // The interval is in milliseconds, so this alarm repeats about every five seconds; it uses
        // a locally fetched AlarmManager, not the manager field.
        int interval = 5000;
        AlarmManager manager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
        manager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), interval, pendingIntent);
        Toast.makeText(getActivity(), "Alarm does not work ", Toast.LENGTH_LONG).show();
    }
}
