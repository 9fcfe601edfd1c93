/*
 * Gives Poisson probabilities for an entered mean and count x, formatted to four decimals. One
 * button computes P(X = x) and the other P(X ≤ x). Each click handler validates both fields,
 * builds a fresh Commons Math PoissonDistribution and writes to the same result view.
 * displayCalculatedResult is left empty because the buttons do the work directly.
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

import org.apache.commons.math3.distribution.PoissonDistribution;

public class PoissonDistributionActivity extends BasePercentActivity {
    private Keyboard keyboard;
    /**
     * Replaced on every click, so it only ever holds the distribution for the latest inputs.
     */
    private PoissonDistribution poissonDistribution;
    private EditText meanValue, xValue;
    private TextView poissonResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Get and load adview
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        meanValue = (EditText) findViewById(R.id.enter_mean_value);
        xValue = (EditText) findViewById(R.id.enter_x_value);
        poissonResult = (TextView) findViewById(R.id.poisson);

        //Initialise our keyboard
        keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        keyboard = new Keyboard(this, R.xml.comma_keyboard);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);

        registerEditText(R.id.enter_mean_value);
        registerEditText(R.id.enter_x_value);

        // Hides the system keyboard so the custom KeyboardView supplies the digits.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        Button probabilityButton = (Button) findViewById(R.id.calculate_p);
        Button cumulativeProbabilityButton = (Button) findViewById(R.id.calculate_p_equal);

        probabilityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fields must be non-empty; otherwise a toast is shown and nothing is parsed.
                if(meanValue.getText().toString().equals("") || xValue.getText().toString().equals("")){
                    Toast.makeText(PoissonDistributionActivity.this, "All the input field must be filled", Toast.LENGTH_LONG).show();
                } else {
                    // NumberFormatException is a subclass of IllegalArgumentException, so this one
                    // catch covers unparsable text as well as the library rejecting the mean.
                    try {
                        double enteredMeanValue = Double.parseDouble(meanValue.getText().toString());
                        // x must be whole, because the distribution is over integer counts.
                        int enteredXValue = Integer.parseInt(xValue.getText().toString());

                        poissonDistribution = new PoissonDistribution(enteredMeanValue);
                        // probability gives P(X = x). With mean 2, x = 0 gives e^−2 ≈ 0.1353 and x
                        // = 1 gives 0.2707.
                        double poissionValue = poissonDistribution.probability(enteredXValue);
                        poissonResult.setText(String.valueOf(String.format("%.4f",poissionValue)));
                    } catch (IllegalArgumentException e) {
                        // Text that is no number, a decimal x, or a mean of zero or below.
                        Helper.displayInvalidNumberMessage(PoissonDistributionActivity.this);
                    }
                }
            }
        });

        cumulativeProbabilityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same empty-field check as the other button, repeated in each handler.
                if(meanValue.getText().toString().equals("") || xValue.getText().toString().equals("")){
                    Toast.makeText(PoissonDistributionActivity.this, "All the input field must be filled", Toast.LENGTH_LONG).show();
                } else {
                    try {
                        double enteredMeanValue = Double.parseDouble(meanValue.getText().toString());
                        int enteredXValue = Integer.parseInt(xValue.getText().toString());

                        poissonDistribution = new PoissonDistribution(enteredMeanValue);
                        // cumulativeProbability gives P(X ≤ x), so mean 2 and x = 1 give 0.1353 +
                        // 0.2707 ≈ 0.4060.
                        double poissionValue = poissonDistribution.cumulativeProbability(enteredXValue);
                        poissonResult.setText(String.valueOf(String.format("%.4f",poissionValue)));
                    } catch (IllegalArgumentException e) {
                        // Text that is no number, a decimal x, or a mean of zero or below.
                        Helper.displayInvalidNumberMessage(PoissonDistributionActivity.this);
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_poisson_distribution;
    }

    /**
     * The two button listeners compute the results, so this inherited hook does nothing here.
     */
    @Override
    protected void displayCalculatedResult() {}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding menu items.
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
            // The settings item is consumed with no action; other items reach the superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
