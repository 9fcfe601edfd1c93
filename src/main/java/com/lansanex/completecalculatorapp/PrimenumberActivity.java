/*
 * Prime-number quiz: each question shows five consecutive primes, and the player types the next
 * one on twelve on-screen buttons before a 30-second countdown runs out. returnedSixPrimeNumbers
 * builds the prompt and answer pair, and onClick edits the typed text and checks it on OK. A
 * correct answer adds 100 points, cancels the running timer and starts a fresh one with a new
 * question. Progress, score, question number and views sit in static fields that the inner
 * MyCountDownTimer also reads and updates. The game ends on GameScoreActivity after the twentieth
 * correct answer or when a countdown finishes.
 */
package com.lansanex.completecalculatorapp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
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
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.Random;

public class PrimenumberActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * These fields are static, so they outlive this instance; onCreate resets progressCount,
     * questionNumber and mScore for each new game.
     */
    private static ProgressBar mProgressBar;
    private static int progressCount;
    private final long startTime = 30*1000 ;// Total number of milliseconds in 30 seconds
    private final long interval = 1*1000; // Number of millisecs in every 1 seconds
    private MyCountDownTimer countTimer;
    private static int questionNumber, mScore;
    private static String[] mQuestion;
    private static TextView scoreText, typedAnswer, sequence;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature and flags are set before setContentView, which requestWindowFeature
        // requires; FLAG_FULLSCREEN hides the status bar and FLAG_KEEP_SCREEN_ON stops the display
        // sleeping mid-game.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_primenumber);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The application object has to be an AnalyticsApplication or this cast throws; one
        // screen-view hit is sent under the class's simple name each time onCreate runs.
        AnalyticsApplication application = (AnalyticsApplication) getApplication();
        Tracker mTracker = application.getTracker(AnalyticsApplication.TrackerName.APP_TRACKER);
        mTracker.setScreenName(this.getClass().getSimpleName());
        mTracker.send(new HitBuilders.AppViewBuilder().build());

        progressCount = 0; //Set Progress Bar to Zero
        questionNumber = 1; // Initialize the first question
        mScore = 0; // A new game starts at 0

        // startTime of 30000 ms and interval of 1000 ms give a tick about once a second, and each
        // tick and the finish add one to progressCount, so the bar follows elapsed seconds.
        countTimer = new MyCountDownTimer(startTime, interval);
        countTimer.start();

        returnedSixPrimeNumbers();
        scoreText = (TextView)findViewById(R.id.mscore);
        scoreText.setText("Score : " + String.valueOf(mScore));

        mProgressBar=(ProgressBar)findViewById(R.id.progressbar);
        typedAnswer = (TextView)findViewById(R.id.correct_answer);
        sequence = (TextView)findViewById(R.id.sequence);

        // mQuestion[0] is the prompt shown in sequence and mQuestion[1] is the expected prime
        // compared on OK.
        mQuestion = returnedSixPrimeNumbers();
        sequence.setText(mQuestion[0].toString());

        final Button one = (Button) findViewById(R.id.button1);
        final Button two = (Button) findViewById(R.id.button2);
        final Button three = (Button) findViewById(R.id.button3);
        final Button four = (Button) findViewById(R.id.button4);
        final Button five = (Button) findViewById(R.id.button5);
        final Button six = (Button) findViewById(R.id.button6);
        final Button seven = (Button) findViewById(R.id.button7);
        final Button eight = (Button) findViewById(R.id.button8);
        final Button nine = (Button) findViewById(R.id.button9);
        final Button zero = (Button) findViewById(R.id.button10);
        final Button del = (Button) findViewById(R.id.button11);
        final Button ok = (Button) findViewById(R.id.button12);


        // All twelve buttons share this listener, and onClick tells them apart only by their
        // displayed text, so the layout labels must stay "0" to "9", "Del" and "OK".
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
        getMenuInflater().inflate(R.menu.menu_primenumber, menu);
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
        // Every view registered with this listener is a Button, so the cast holds.
        Button pressedButton = (Button) view;


        String enterValue;
        // Button One

        if (pressedButton.getText().toString().equals("1")) {
            // The digit is appended to the end of the typed answer; no length limit is applied
            // while typing.
            enterValue = typedAnswer.getText().toString();
            enterValue = enterValue + "1";
            typedAnswer.setText(enterValue);
        }
        // Button Two
        if (pressedButton.getText().toString().equals("2")) {
            enterValue = typedAnswer.getText().toString();
            enterValue = enterValue + "2";
            typedAnswer.setText(enterValue);
        }
        // Button Three
        if (pressedButton.getText().toString().equals("3")) {
            enterValue = typedAnswer.getText().toString();
            enterValue = enterValue + "3";
            typedAnswer.setText(enterValue);
        }
        // Button Four
        if (pressedButton.getText().toString().equals("4")) {
            enterValue = typedAnswer.getText().toString();
            enterValue = enterValue + "4";
            typedAnswer.setText(enterValue);
        }
        // Button Five
        if (pressedButton.getText().toString().equals("5")) {
            enterValue = typedAnswer.getText().toString();
            enterValue = enterValue + "5";
            typedAnswer.setText(enterValue);
        }
        // Button Six
        if (pressedButton.getText().toString().equals("6")) {
            enterValue = typedAnswer.getText().toString();
            enterValue = enterValue + "6";
            typedAnswer.setText(enterValue);
        }
        // Button Seven
        if (pressedButton.getText().toString().equals("7")) {
            enterValue = typedAnswer.getText().toString();
            enterValue = enterValue + "7";
            typedAnswer.setText(enterValue);
        }
        // Button Eight
        if (pressedButton.getText().toString().equals("8")) {
            enterValue = typedAnswer.getText().toString();
            enterValue = enterValue + "8";
            typedAnswer.setText(enterValue);
        }
        // Button  Nine
        if (pressedButton.getText().toString().equals("9")) {
            enterValue = typedAnswer.getText().toString();
            enterValue = enterValue + "9";
            typedAnswer.setText(enterValue);
        }
        // Button Zero
        if (pressedButton.getText().toString().equals("0")) {
            enterValue = typedAnswer.getText().toString();
            enterValue = enterValue + "0";
            typedAnswer.setText(enterValue);
        }

        if (pressedButton.getText().toString().equals("Del")) {

            enterValue = typedAnswer.getText().toString();

            // An empty answer returns early, because substring(0, -1) would throw.
            if(enterValue.length() == 0)
            {
                return;
            }
            enterValue = enterValue.substring(0, enterValue.length() - 1);
            typedAnswer.setText(enterValue);
        }

        if (pressedButton.getText().toString().equals("OK")) {

            // A blank answer only shows a toast, and the timer and question are left as they are.
            if(typedAnswer.getText().toString().equals(""))
            {
                Toast.makeText(getApplicationContext(), "You must enter an answer", Toast.LENGTH_LONG).show();
            }
            else
            {
                String answerText = typedAnswer.getText().toString();

                //Converting string to Integer
                // More than nine digits can't be an answer and would overflow an int.
                int yourAnswer = answerText.length() > 9 ? -1 : Integer.parseInt(answerText);
                // parseInt ignores leading zeros, so a typed "043" matches an answer of 43.
                int realAnswer = Integer.parseInt(mQuestion[1]);

                if(yourAnswer == realAnswer){
                    mScore = mScore + 100;
                    scoreText.setText("Score : " + String.valueOf(mScore));

                    // The running timer is cancelled first so its onFinish cannot also open the
                    // score screen; after the last question it stays cancelled and mGameOver opens
                    // that screen instead.
                    countTimer.cancel();

                    // questionNumber starts at 1 and only rises here, so the twentieth correct
                    // answer makes it 21, the value mGameOver checks.
                    questionNumber++;
                    boolean gameOver = mGameOver();
                    if(!gameOver)
                    {
                        mQuestion = returnedSixPrimeNumbers();
                        sequence.setText(mQuestion[0]);

                        // The previous answer is cleared so the next one is typed from empty.
                        typedAnswer.setText("");
                        // Resetting progressCount restarts the progress bar count for the new
                        // 30-second countdown.
                        progressCount=0;
                        // Each question gets a new MyCountDownTimer, since the cancelled one is
                        // not restarted.
                        countTimer = new MyCountDownTimer(startTime, interval);
                        countTimer.start();

                    }
                }
                else{
                    // On a wrong answer only a toast is shown: the typed text stays for editing
                    // with Del and the countdown keeps running.
                    Toast.makeText(getApplicationContext(), "Incorrect prime number", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Picks a start in 20..100 and an exclusive upper bound in 128..1000, then splits the primes
     * found. The sixth prime from any start up to 100 is at most 127, so six are always found. Example: start 20 gives "23,29,31,37,41,43,", so the prompt is "23, 29, 31, 37, 41,
     * ?" and the answer is "43".
     */
    private String[] returnedSixPrimeNumbers(){
        int rangeStart = generateBasicMathsNumber(100,20);
        int rangeEnd = generateBasicMathsNumber(1000,128);

        String primeNumbers = generatePrimeNumber(rangeStart, rangeEnd );
        // Both the generated list and the answer are written to standard output.
        System.out.println("Prime Number " +primeNumbers);

        // Dropping the final character removes the trailing comma before the list is split on
        // commas.
        String[] primes = primeNumbers.substring(0, primeNumbers.length() -1).split(",");

        // primes[5] is the sixth prime, which the range above always holds.
        String answer =  primes[5];
        System.out.println("The answer is "+answer);

        String question = "";
        // The first five primes are each followed by ", ", so the prompt ends with a comma and a
        // space before " ?" is added.
        for(int i = 0; i < 5; i++){
            question = question  + primes[i] + ", ";
        }
        String[] questionAnswer = {question + " ?", answer.trim()};

        return questionAnswer;

    }

    /**
     * Tests each j from start to end - 1 by trial division with every i from 2 to j - 1 and
     * appends each prime followed by a comma. It returns as soon as six primes are found, so the
     * end bound only matters when fewer than six lie below it. Example: start 90 gives
     * "97,101,103,107,109,113,".
     */
    private String generatePrimeNumber(int start, int end){
        int count = 0;
        String container = "";
        for (int j = start; j < end; j++){

            boolean isPrimeNumber = true;
            for (int i= 2; i < j; i++) {
                if(j%i == 0){
                    isPrimeNumber = false;
                    break;
                }
            }
            if (isPrimeNumber){
                container = container + j + ",";
                count++;
            }
            if(count == 6)
                return container;

        }
        return container;
    }

    /**
     * nextInt(max - min + 1) returns 0 to max - min, so adding min gives min to max inclusive; for
     * (100, 20) that is nextInt(81) + 20, a value from 20 to 100. A new Random is made on every
     * call.
     */
    private static int generateBasicMathsNumber(int max, int min){
        Random r = new Random();
        return r.nextInt(max-min+1)+min;

    }

    /**
     * Only when questionNumber equals 21 does this start GameScoreActivity with the score under
     * "GAME SCORE" and return true, which tells onClick not to load another question.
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
        // Cancelling the timer here keeps its onFinish from opening the score screen after this
        // activity is destroyed.
        countTimer.cancel();
    }

    @Override
    public void onBackPressed(){
        // Back is intercepted, so instead of finishing, the activity asks for confirmation.
        PopUpAlertDialogBox();
    }

    public void PopUpAlertDialogBox() {
        AlertDialog.Builder alertBox = new AlertDialog.Builder(this);
        alertBox.setTitle("Maths Age Trick");
        String messagebox = "You are sure you want to quit game";
        alertBox.setMessage(messagebox);
        alertBox.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Quitting cancels the countdown first. If DashboardActivity is already in the
                // task, FLAG_ACTIVITY_CLEAR_TOP brings it forward and finishes the activities
                // above it.
                countTimer.cancel();
                Intent mIntent = new Intent(PrimenumberActivity.this, DashboardActivity.class);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mIntent);
            }
        });
        alertBox.setNegativeButton("Continue", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Continue only closes the dialog; the countdown kept running while it was shown.
                dialog.dismiss();
            }
        });
        alertBox.show();
    }

    /**
     * MyCountDownTimer is a non-static inner class, so it can call the enclosing activity's
     * getApplicationContext.
     */
    public class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval){
            // millisInFuture represents the total time of the countdown
            //  countDownInterval represents the time interval between ticks
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // onFinish adds the last step to the bar, then opens the score screen.
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
            // application context rather than from an activity.
            progressCount++;
            mProgressBar.setProgress(progressCount);
            Intent intent = new Intent(getApplicationContext(), GameScoreActivity.class);
            intent.putExtra("GAME SCORE", mScore);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getApplicationContext().startActivity(intent);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick advances the shared progressCount by one and pushes it to the bar.
            progressCount++;
            mProgressBar.setProgress(progressCount);
        }
    }
}
