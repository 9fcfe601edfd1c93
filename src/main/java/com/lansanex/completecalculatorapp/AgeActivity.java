/*
 * Runs a timed quiz of twenty questions. Each question asks how many months remain until a
 * randomly chosen age, and the player types the answer on an on-screen digit pad. onCreate resets
 * the shared static score, question counter and progress count, builds the first question with
 * getAgeQuestions and starts a 30-second MyCountDownTimer. Digit keys append to the typed answer,
 * Del trims it, and OK compares it with the stored answer. A correct answer adds 100 points,
 * cancels the timer and, unless mGameOver ends the game, loads a new question and restarts the
 * timer. If the timer runs out first, its onFinish opens GameScoreActivity with the current score.
 */
package com.lansanex.completecalculatorapp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;

/**
 * The activity is the click listener for all twelve keypad buttons, so every key press goes
 * through onClick.
 */
public class AgeActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Timer for the current question; it is cancelled and replaced with a new instance on each
     * correct answer, and cancelled on destroy and on quit.
     */
    private MyCountDownTimer countTimer;
    /**
     * Static, so the inner timer class reads and writes these directly; progressCount is reset to
     * 0 for each new question and raised on every tick and at finish.
     */
    private static ProgressBar mProgressBar;
    private static int progressCount;

    /**
     * 30 s per question at one tick per second, so progressCount climbs by about one each second.
     */
    private final long startTime = 30 * 1000;
    private final long interval = 1000;

    /**
     * Static game state shared across instances; onCreate resets both, and questionNumber starts
     * at 1 and rises only on a correct answer.
     */
    private static int mScore;
    private static int questionNumber;

    private static TextView scoreText;
    private static TextView typedAnswer;
    private static TextView sequencen;

    AdView mAdView;

    /**
     * Pair built by getAgeQuestions: index 0 is the HTML question text, index 1 the expected
     * answer as a decimal string.
     */
    private static String[] mQuestion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Window features can only be requested before content is added, so this runs ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Keeps the display awake while a question's countdown runs, since there may be no touches
        // for up to 30 seconds.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_age);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        mAdView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Reset before the timer starts, so the first tick sets the bar to 1.
        progressCount=0;

        questionNumber = 1;
        // The score is static, so a new game sets it back to 0.
        mScore = 0;
        // The timer starts before mProgressBar is looked up; this works because its first onTick
        // is delivered later through the main thread's message queue, after onCreate has returned.
        countTimer = new MyCountDownTimer(startTime, interval);
        countTimer.start();

        scoreText = (TextView) findViewById(R.id.mscore);
        scoreText.setText("Score : "+ String.valueOf(mScore));

        typedAnswer = (TextView) findViewById(R.id.correct_answer);
        sequencen = (TextView) findViewById(R.id.sequence);
        mQuestion = getAgeQuestions();

        // Html.fromHtml renders the <b> tags in the question text.
        sequencen.setText(Html.fromHtml(mQuestion[0]));
        mProgressBar = (ProgressBar) findViewById(R.id.progressbar);

        Button one = (Button) findViewById(R.id.button1);
        Button two = (Button) findViewById(R.id.button2);
        Button three = (Button) findViewById(R.id.button3);
        Button four = (Button) findViewById(R.id.button4);
        Button five = (Button) findViewById(R.id.button5);
        Button six = (Button) findViewById(R.id.button6);
        Button seven = (Button) findViewById(R.id.button7);
        Button eight = (Button) findViewById(R.id.button8);
        Button nine = (Button) findViewById(R.id.button9);
        Button zero = (Button) findViewById(R.id.button10);
        Button del = (Button) findViewById(R.id.button11);
        Button ok = (Button) findViewById(R.id.button12);

        one.setOnClickListener(this);
        two.setOnClickListener(this);
        three.setOnClickListener(this);
        four.setOnClickListener(this);
        five.setOnClickListener(this);
        six.setOnClickListener(this);
        seven.setOnClickListener(this);
        eight.setOnClickListener(this);
        nine.setOnClickListener(this);
        zero.setOnClickListener(this);
        del.setOnClickListener(this);
        ok.setOnClickListener(this);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_age, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onClick(View view) {

        String enterValue;

        // Only Buttons are registered, so this cast holds. Keys are told apart by their label
        // text, so the layout's buttons must read exactly 0 to 9, Del and OK; any other label does
        // nothing.
        Button pressedButton = (Button) view;

        // Each digit branch appends its digit to the typed answer with no length limit, which is
        // why the OK branch guards long input.
        if(pressedButton.getText().toString().equals("1")){
            enterValue = typedAnswer.getText().toString();
            enterValue = enterValue + "1";
            typedAnswer.setText(enterValue);
        }

        if(pressedButton.getText().toString().equals("2")){
            enterValue = typedAnswer.getText().toString();
            enterValue = enterValue + "2";
            typedAnswer.setText(enterValue);
        }

        if(pressedButton.getText().toString().equals("3")){
            enterValue = typedAnswer.getText().toString();
            enterValue = enterValue + "3";
            typedAnswer.setText(enterValue);
        }

        if(pressedButton.getText().toString().equals("4")){
            enterValue = typedAnswer.getText().toString();
            enterValue = enterValue + "4";
            typedAnswer.setText(enterValue);
        }

        if(pressedButton.getText().toString().equals("5")){
            enterValue = typedAnswer.getText().toString();
            enterValue = enterValue + "5";
            typedAnswer.setText(enterValue);
        }

        if(pressedButton.getText().toString().equals("6")){
            enterValue = typedAnswer.getText().toString();
            enterValue = enterValue + "6";
            typedAnswer.setText(enterValue);
        }

        if(pressedButton.getText().toString().equals("7")){
            enterValue = typedAnswer.getText().toString();
            enterValue = enterValue + "7";
            typedAnswer.setText(enterValue);
        }

        if(pressedButton.getText().toString().equals("8")){
            enterValue = typedAnswer.getText().toString();
            enterValue = enterValue + "8";
            typedAnswer.setText(enterValue);
        }

        if(pressedButton.getText().toString().equals("9")){
            enterValue = typedAnswer.getText().toString();
            enterValue = enterValue + "9";
            typedAnswer.setText(enterValue);
        }

        if(pressedButton.getText().toString().equals("0")){
            enterValue = typedAnswer.getText().toString();
            enterValue = enterValue + "0";
            typedAnswer.setText(enterValue);
        }

        // Del drops the last character; on an empty answer it returns early, since substring(0,
        // -1) would throw.
        if(pressedButton.getText().toString().equals("Del")){
            enterValue = typedAnswer.getText().toString();
            if(enterValue.length() == 0){
                return;
            }
            enterValue = enterValue.substring(0,enterValue.length() - 1);
            typedAnswer.setText(enterValue);
        }

        // OK checks the typed answer; an empty answer only shows a toast and changes nothing else.
        if(pressedButton.getText().toString().equals("OK")){

            if(typedAnswer.getText().toString().equals("")){
                Toast.makeText(getApplicationContext(), "You must enter an answer", Toast.LENGTH_LONG).show();
            }else{

                String answerText = typedAnswer.getText().toString();
                // More than nine digits can't be an answer and would overflow an int.
                int yourAnswer = answerText.length() > 9 ? -1 : Integer.parseInt(answerText);
                // The stored answer was built with String.valueOf from an int, so it parses back
                // without error.
                int realAnswer = Integer.parseInt(mQuestion[1]);

                // On a wrong answer the typed digits stay and the timer keeps running, so the
                // player can edit and try again within the same 30 seconds.
                if(yourAnswer == realAnswer){
                    // Each correct answer is worth 100 points, so the twenty questions give at
                    // most 2000.
                    mScore += 100;
                    scoreText.setText("Score : "+ String.valueOf(mScore));
                    // The old timer is cancelled before mGameOver is checked, so its onFinish
                    // can't also open the score screen.
                    countTimer.cancel();
                    questionNumber++;
                    // After the 20th correct answer questionNumber is 21, mGameOver has already
                    // started the score screen, and no new question or timer is set up.
                    if (!mGameOver()) {
                        mQuestion = getAgeQuestions();
                        sequencen.setText(Html.fromHtml(mQuestion[0]));
                        typedAnswer.setText("");
                        progressCount=0;
                        countTimer = new MyCountDownTimer(startTime, interval);
                        countTimer.start();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Incorrect sequence answer", Toast.LENGTH_LONG).show();
                }

            }

        }
    }

    protected String[] getAgeQuestions(){

        // The target age is drawn from 30 to 120 inclusive.
        int age = generateBasicMathsNumber(120, 30);
        String ageQuestion = "How many more <b>MONTHS</b> will you live to get to <b>"+ age +"</b> years";

        // The answer assumes the player is 20 now: for age 45 it is (45 - 20) * 12 = 300 months.
        // The 30..120 range keeps the answer between 120 and 1200, well within int range.
        int differentInAge = (age - 20) * 12;
        System.out.println("Months will equal to "+differentInAge);

        String[] questionAnswer = {ageQuestion, String.valueOf(differentInAge)};

        return questionAnswer;

    }

    protected static int generateBasicMathsNumber(int max, int min) {
        Random r = new Random();
        // nextInt(max - min + 1) gives 0..max-min, so the result spans min..max inclusive. For 120
        // and 30 that is nextInt(91) + 30, giving 30..120. Requires max >= min.
        return r.nextInt(max - min + 1) + min;
    }

    /**
     * Returns true, after opening GameScoreActivity with the score under the "GAME SCORE" extra,
     * only when questionNumber has reached 21, which is after twenty correct answers.
     */
    private boolean mGameOver(){
        boolean gameOver = false;
        if(questionNumber == 21){
            Intent intent = new Intent(this, GameScoreActivity.class);
            intent.putExtra("GAME SCORE", mScore);
            startActivity(intent);
            gameOver = true;
        }
        return gameOver;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending onFinish from opening the score screen after this activity is
        // gone.
        countTimer.cancel();
        if (mAdView != null) {
            mAdView.destroy();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never closes the quiz directly; the dialog decides, and the timer keeps counting
        // while it is shown.
        PopUpAlertDialogBox();
    }

    public void PopUpAlertDialogBox() {
        AlertDialog.Builder alertBox = new AlertDialog.Builder(this);
        alertBox.setTitle("Maths Age Trick");
        String messagebox = "You are sure you want to quit game";
        alertBox.setMessage(messagebox);
        alertBox.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The timer is cancelled first so it can't open the score screen after the player
                // has quit.
                countTimer.cancel();
                Intent mIntent = new Intent(AgeActivity.this, DashboardActivity.class);
                // If DashboardActivity is already in the task, CLEAR_TOP closes the activities
                // above it, including this one.
                mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mIntent);
            }
        });
        alertBox.setNegativeButton("Continue", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertBox.show();
    }

    /**
     * An inner, non-static class, so onFinish can call the activity's getApplicationContext; the
     * progress and score fields are static and read directly.
     */
    public class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        @Override
        public void onFinish() {

            // Counts one more step for the final interval before the quiz is left.
            progressCount++;
            mProgressBar.setProgress(progressCount);

            Intent intent = new Intent(getApplicationContext(), GameScoreActivity.class);
            intent.putExtra("GAME SCORE", mScore);
            // Starting an activity from the application context instead of an activity context
            // requires FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getApplicationContext().startActivity(intent);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Only progress is updated here; running out of time is handled solely in onFinish.
            progressCount++;
            mProgressBar.setProgress(progressCount);
        }
    }

}
