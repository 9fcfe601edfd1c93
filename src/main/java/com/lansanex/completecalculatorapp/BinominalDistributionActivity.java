/*
 * Computes binomial probabilities from a number of trials, a success probability and a number of
 * successes, all typed on the in-app comma keyboard. Two buttons share the same parsing and checks
 * and pass a different alternative hypothesis to the one BinomialTest instance. One shows 1 minus
 * the two-sided p-value and the other shows the one-sided LESS_THAN p-value, each at three
 * decimals in the same result view. The system soft keyboard is kept hidden, so the three fields
 * get input only from the KeyboardView wired to the inherited listener.
 */
package com.lansanex.completecalculatorapp;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lansanex.completecalculatorapp.helpers.Helper;

import org.apache.commons.math3.stat.inference.AlternativeHypothesis;
import org.apache.commons.math3.stat.inference.BinomialTest;

public class BinominalDistributionActivity extends BasePercentActivity {

    private EditText numberOfTrials;
    private EditText probabilityOfSuccess;
    private EditText numberOfSuccess;
    private TextView binominalResult;

    private Keyboard keyboard;
    /**
     * Created once in onCreate and shared by both click handlers.
     */
    private BinomialTest binomialTest;

    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every findViewById below runs after super.onCreate; this class never sets a content view
        // itself.
        super.onCreate(savedInstanceState);

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad is requested with a default AdRequest, and nothing here waits for or checks the
        // load.
        mAdView.loadAd(adRequest);

        numberOfTrials = (EditText) findViewById(R.id.trial_value);
        probabilityOfSuccess = (EditText) findViewById(R.id.probability_value);
        numberOfSuccess = (EditText) findViewById(R.id.successes_value);
        binominalResult = (TextView) findViewById(R.id.binominal);

        // keyboardView and keyboardActionListener are inherited; one keyboard layout and one
        // listener serve all three fields registered below.
        keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        keyboard = new Keyboard(this, R.xml.comma_keyboard);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);
        registerEditText(R.id.trial_value);
        registerEditText(R.id.probability_value);
        registerEditText(R.id.successes_value);
        // Keeps the system soft keyboard from opening, so the registered fields are filled only
        // through the KeyboardView.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        binomialTest = new BinomialTest();

        final Button oneMinusPValueButton = (Button) findViewById(R.id.calculate_p);
        oneMinusPValueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int numTrail;
                double probability;
                int numSuccess;
                try {
                    numTrail = Integer.parseInt(numberOfTrials.getText().toString());
                    probability = Double.parseDouble(probabilityOfSuccess.getText().toString());
                    numSuccess = Integer.parseInt(numberOfSuccess.getText().toString());
                } catch (NumberFormatException e) {
                    // An empty field, or a decimal count of trials or successes.
                    Helper.displayInvalidNumberMessage(BinominalDistributionActivity.this);
                    return;
                }

                // Both counts must be at least 1; a 0 ends the click with a toast and leaves the
                // previous result on screen.
                if (numTrail < 1 || numSuccess < 1) {
                    Toast.makeText(BinominalDistributionActivity.this, "Number trails and success must be greater than 0", Toast.LENGTH_LONG).show();
                    return;
                }

                // Both 0 and 1 pass; only values outside [0, 1] are refused.
                if (probability > 1 || probability < 0) {
                    Toast.makeText(BinominalDistributionActivity.this, "Success Probability must be between 0 and 1", Toast.LENGTH_LONG).show();
                    return;
                }

                // With the checks above, the library call is reached only with 1 <= successes <=
                // trials and 0 <= p <= 1.
                if (numTrail < numSuccess) {
                    Toast.makeText(BinominalDistributionActivity.this, "Number of success must be less than or equal to number of trial", Toast.LENGTH_LONG).show();
                } else {
                    // The two-sided test counts a middle term twice and can return more than 1
                    // (1.5 for 2 trials, 1 success, p = 0.5); taken as at most 1, the screen
                    // shows 1 - 1 = "0.000" there.
                    double pValue = Math.min(1, binomialTest.binomialTest(numTrail, numSuccess, probability, AlternativeHypothesis.TWO_SIDED));
                    double compValue = 1 - pValue;
                    // %.3f rounds to three decimals in the default locale, so the decimal mark may
                    // show as a comma.
                    binominalResult.setText(String.valueOf(String.format("%.3f", compValue)));
                }
            }
        });

        // Same parsing and checks as the button above; only the hypothesis differs, and the
        // p-value is shown without the 1 - p step.
        final Button cumulativeProbability = (Button) findViewById(R.id.calculate_p_equal);
        cumulativeProbability.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int numTrail;
                double probability;
                int numSuccess;
                try {
                    numTrail = Integer.parseInt(numberOfTrials.getText().toString());
                    probability = Double.parseDouble(probabilityOfSuccess.getText().toString());
                    numSuccess = Integer.parseInt(numberOfSuccess.getText().toString());
                } catch (NumberFormatException e) {
                    // An empty field, or a decimal count of trials or successes.
                    Helper.displayInvalidNumberMessage(BinominalDistributionActivity.this);
                    return;
                }

                if (numTrail < 1 || numSuccess < 1) {
                    Toast.makeText(BinominalDistributionActivity.this, "Number trails and success must be greater than 0", Toast.LENGTH_LONG).show();
                    return;
                }

                if (probability > 1 || probability < 0) {
                    Toast.makeText(BinominalDistributionActivity.this, "Success Probability must be between 0 and 1", Toast.LENGTH_LONG).show();
                    return;
                }

                if (numTrail < numSuccess) {
                    Toast.makeText(BinominalDistributionActivity.this, "Number of success must be less than or equal to number of trial", Toast.LENGTH_LONG).show();
                } else {
                    // LESS_THAN gives P(X <= successes): for 2 trials, 1 success and p = 0.5 that
                    // is 0.25 + 0.5 = 0.75, shown as "0.750".
                    double pValue = binomialTest.binomialTest(numTrail, numSuccess, probability, AlternativeHypothesis.LESS_THAN);
                    binominalResult.setText(String.valueOf(String.format("%.3f", pValue)));
                }
            }
        });
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_binominal_distribution;
    }

    @Override
    protected void displayCalculatedResult() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without adding items leaves the options menu empty.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // action_settings is consumed without any action; every other item goes to the
            // superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
