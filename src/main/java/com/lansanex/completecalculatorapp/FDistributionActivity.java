/*
 * Computes the cumulative probability of an F distribution from typed numerator and denominator
 * degrees of freedom and an x value, using Apache Commons Math. onCreate binds the three inputs
 * and routes all of them to the inherited KeyboardView with the comma_keyboard layout. It also
 * hides the system keyboard and wires the calculate button. The click listener checks that no
 * field is empty, parses the three values, builds a fresh FDistribution and writes the probability
 * with three decimals. displayCalculatedResult is empty, so results come only from that button.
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

import org.apache.commons.math3.distribution.FDistribution;

public class FDistributionActivity extends BasePercentActivity {
    AdView mAdView;
    private EditText numeratorDegreesOfFreedom;
    private EditText denominatorDegreesOfFreedom;
    private TextView probabilityResult;

    private EditText xValue;
    private Keyboard keyboard;

    /**
     * Replaced on every click, so it always matches the degrees of freedom last entered.
     */
    private FDistribution fDistribution;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Banner Ad implementation

        mAdView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        numeratorDegreesOfFreedom = (EditText)findViewById(R.id.trial_value);
        denominatorDegreesOfFreedom = (EditText)findViewById(R.id.probability_value);
        xValue = (EditText)findViewById(R.id.successes_value);

        probabilityResult = (TextView)findViewById(R.id.binominal);
        keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        keyboard = new Keyboard(this, R.xml.comma_keyboard);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);
        registerEditText(R.id.trial_value);
        registerEditText(R.id.probability_value);
        registerEditText(R.id.successes_value);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        Button cumulativeProbabilityButton = (Button)findViewById(R.id.normal_distribution);
        cumulativeProbabilityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Any one empty field stops the calculation with a toast. Only exactly empty text
                // counts, so a blank space reaches the parser; its NumberFormatException is a
                // subclass of IllegalArgumentException and is caught below.
                if (numeratorDegreesOfFreedom.getText().toString().equals("") || denominatorDegreesOfFreedom.getText().toString().equals("")
                        || xValue.getText().toString().equals("")){
                    Toast.makeText(FDistributionActivity.this, "All the input field must be filled", Toast.LENGTH_LONG).show();
                }else{
                    try {
                        double numeratorDegrees = Double.parseDouble(numeratorDegreesOfFreedom.getText().toString());
                        double denominatorDegrees = Double.parseDouble(denominatorDegreesOfFreedom.getText().toString());
                        double enteredXValue = Double.parseDouble(xValue.getText().toString());
                        // Argument order matters: the first value is the numerator degrees of
                        // freedom, the second the denominator.
                        fDistribution = new FDistribution(numeratorDegrees, denominatorDegrees);
                        // With 1 and 1 degrees of freedom the distribution's median is 1, so an x
                        // of 1 gives 0.5, shown as "0.500". Any x of zero or below gives 0.
                        double resultProbability = fDistribution.cumulativeProbability(enteredXValue);
                        probabilityResult.setText(String.valueOf(String.format("%.3f", resultProbability)));
                    } catch (IllegalArgumentException e) {
                        // Text that is no number, or degrees of freedom of zero or below.
                        Helper.displayInvalidNumberMessage(FDistributionActivity.this);
                    }
                }

            }
        });
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_fdistribution;
    }

    @Override
    protected void displayCalculatedResult() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true with no inflated items leaves the options menu empty.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Claims the settings item as handled without doing anything else; other items go to
            // the superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
