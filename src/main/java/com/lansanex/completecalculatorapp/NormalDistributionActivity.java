/*
 * Gives the cumulative probability P(X <= x) of a normal distribution from a mean, a standard
 * deviation and a value, using the Apache Commons Math NormalDistribution class. onCreate wires
 * the ad, the three fields and the in-app KeyboardView, then installs a click listener on its own
 * button. That listener checks the fields, builds a new distribution on each click and writes the
 * probability with three decimals. displayCalculatedResult is left empty, so the calculation runs
 * only from that button.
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

import org.apache.commons.math3.distribution.NormalDistribution;

public class NormalDistributionActivity extends BasePercentActivity {

    private EditText meanValue;
    private EditText stdValue;
    private EditText distributionValue;
    private TextView normalDistributionResult;

    private Keyboard keyboard;
    /**
     * Rebuilt on every click from the current fields, so no distribution carries over between
     * calculations.
     */
    private NormalDistribution normalDistribution;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Mean, standard deviation and value sit in the views with ids trial_value,
        // probability_value and successes_value; the result goes to the view with id binominal.
        meanValue = (EditText)findViewById(R.id.trial_value);
        stdValue = (EditText)findViewById(R.id.probability_value);
        distributionValue = (EditText)findViewById(R.id.successes_value);
        normalDistributionResult = (TextView)findViewById(R.id.binominal);

        keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        keyboard = new Keyboard(this, R.xml.comma_keyboard);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);

        // attach the custom keyboard to the input fields
        registerEditText(R.id.trial_value);
        registerEditText(R.id.probability_value);
        registerEditText(R.id.successes_value);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        Button normalDistributionButton = (Button)findViewById(R.id.normal_distribution);

        normalDistributionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exact empty string fails this check; any other text, including text that
                // is not a number, reaches the try block.
                if (!meanValue.getText().toString().equals("") && !stdValue.getText().toString().equals("") && !distributionValue.getText().toString().equals("")){
                    try {
                        //proceed for computation

                        double meanValueEntered = Double.parseDouble(meanValue.getText().toString());
                        double stdValueEntered = Double.parseDouble(stdValue.getText().toString());
                        double normalValue = Double.parseDouble(distributionValue.getText().toString());

                        // The constructor takes the mean, then the standard deviation.
                        // cumulativeProbability gives P(X <= x), so mean 0, standard deviation 1
                        // and value 1.96 show 0.975.
                        normalDistribution = new NormalDistribution(meanValueEntered, stdValueEntered);
                        double resultProbability = normalDistribution.cumulativeProbability(normalValue);
                        // %.3f rounds to three decimals in the default locale with no
                        // removeTrailingZero, so zeros stay: a value equal to the mean shows
                        // 0.500.
                        normalDistributionResult.setText(String.valueOf(String.format("%.3f",  resultProbability)));
                    } catch (IllegalArgumentException e) {
                        // Text that is no number, or a standard deviation of zero or below.
                        Helper.displayInvalidNumberMessage(NormalDistributionActivity.this);
                    }
                } else {
                    //input fields not filled
                    Toast.makeText(NormalDistributionActivity.this, "All the input field must be filled", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    @Override
    protected int getLayoutResourceId(){
        return R.layout.activity_normal_distribution;
    }

    /**
     * Empty body; this activity computes from its button's click listener instead.
     */
    @Override
    protected void displayCalculatedResult() {}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
