/*
 * Computes the cumulative probability of an exponential distribution from a typed mean and x
 * value, using Apache Commons Math. onCreate binds the two inputs and the result view, routes both
 * inputs to the KeyboardView inherited from BasePercentActivity with the comma_keyboard layout,
 * and wires the calculate button. The click listener does all the work. It checks for blank
 * fields, parses both values, builds a new ExponentialDistribution and writes the result with four
 * decimals. displayCalculatedResult is left empty, so the button is the only path to a result.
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

import org.apache.commons.math3.distribution.ExponentialDistribution;

public class ExponentialDistributionActivity extends BasePercentActivity {
    AdView mAdView;
    private EditText meanValue;
    private EditText xValue;
    private TextView probabilityResult;
    /**
     * Rebuilt on every click from the current mean, so no earlier mean carries over between
     * calculations.
     */
    private ExponentialDistribution exponentialDistribution;
    private Keyboard keyboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Banner Ad implementation

        mAdView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        meanValue = (EditText)findViewById(R.id.enter_mean_value);
        xValue = (EditText)findViewById(R.id.enter_x_value);

        probabilityResult = (TextView)findViewById(R.id.chi_square);
        keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        keyboard = new Keyboard(this, R.xml.comma_keyboard);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);
        registerEditText(R.id.enter_mean_value);
        registerEditText(R.id.enter_x_value);
        // Keeps the system soft keyboard hidden, so text goes in through the KeyboardView set up
        // above.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        Button cumulativeProbabilityButton = (Button)findViewById(R.id.calculate_p_equal);
        cumulativeProbabilityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only exactly empty text is caught here. Whitespace-only text passes on, fails in
                // Double.parseDouble and lands in the catch below.
                if (meanValue.getText().toString().equals("") || xValue.getText().toString().equals("")){
                    Toast.makeText(ExponentialDistributionActivity.this, "All the input field must be filled", Toast.LENGTH_LONG).show();
                }else{
                    try {
                        double enteredMeanValue = Double.parseDouble(meanValue.getText().toString());
                        double xValues = Double.parseDouble(xValue.getText().toString());
                        exponentialDistribution = new ExponentialDistribution(enteredMeanValue);
                        // For x above zero this is 1 − e^(−x/mean). A mean of 2 and an x of 2 give
                        // 1 − e^(−1) ≈ 0.6321, shown as "0.6321". An x of zero or below gives 0.
                        double cumulativeProbability = exponentialDistribution.cumulativeProbability(xValues);
                        probabilityResult.setText(String.valueOf(String.format("%.4f", cumulativeProbability)));
                    } catch (IllegalArgumentException e) {
                        // Text that is no number, or a mean of zero or below.
                        Helper.displayInvalidNumberMessage(ExponentialDistributionActivity.this);
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_exponential_distribution;
    }

    @Override
    protected void displayCalculatedResult() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the options menu has no items of its own.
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
