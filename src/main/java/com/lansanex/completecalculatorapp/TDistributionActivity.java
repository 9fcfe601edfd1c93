/*
 * Evaluates the cumulative probability P(T ≤ x) of Student's t distribution for given degrees of
 * freedom and x. Unlike the other calculators, the work happens in the click listener of the
 * calculate_p_equal button set up in onCreate, not in displayCalculatedResult. The listener checks
 * both fields for text, parses them, builds a new Commons Math TDistribution and writes the result
 * to four decimals.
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

import org.apache.commons.math3.distribution.TDistribution;

public class TDistributionActivity extends BasePercentActivity {

    private EditText degreeOfFreedom;
    private EditText xValue;
    private TextView probabilityResult;
    private TDistribution tDistribution;
    private Keyboard keyboard;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_tdistribution;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Degrees of freedom come from the field with id enter_mean_value, and the result goes to
        // the view with id chi_square, whatever those ids suggest.
        degreeOfFreedom = (EditText)findViewById(R.id.enter_mean_value);
        xValue = (EditText)findViewById(R.id.enter_x_value);
        probabilityResult = (TextView)findViewById(R.id.chi_square);
        keyboardView = (KeyboardView)findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        keyboard = new Keyboard(this, R.xml.comma_keyboard);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);
        // Both input fields are registered, in the same way the single-input screens register
        // theirs.
        registerEditText(R.id.enter_mean_value);
        registerEditText(R.id.enter_x_value);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        Button cumulativeProbabilityButton = (Button)findViewById(R.id.calculate_p_equal);
        cumulativeProbabilityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only fully empty fields are rejected here, and any other bad text reaches the
                // parse and is caught below.
                if(degreeOfFreedom.getText().toString().equals("")  || xValue.getText().toString().equals("")){
                    Toast.makeText(TDistributionActivity.this, "All the input field must be filled", Toast.LENGTH_LONG).show();

                }else {
                    try {
                        double freedom = Double.parseDouble(degreeOfFreedom.getText().toString());
                        double xValues = Double.parseDouble(xValue.getText().toString());
                        // A new distribution is built on every click because the degrees of
                        // freedom can change between clicks. Fractional values such as 2.5 are
                        // accepted.
                        tDistribution = new TDistribution(freedom);
                        // Example: with 10 degrees of freedom and x = 0 the result is 0.5, shown
                        // as 0.5000, because the distribution is symmetric about 0.
                        double cumulativeProbability = tDistribution.cumulativeProbability(xValues);
                        // %.4f keeps four decimals and, unlike the other results, does not go
                        // through removeTrailingZero.
                        probabilityResult.setText(String.valueOf(String.format("%.4f", cumulativeProbability)));
                    } catch (IllegalArgumentException e) {
                        // Text that is no number, or degrees of freedom of zero or below.
                        Helper.displayInvalidNumberMessage(TDistributionActivity.this);
                    }
                }

            }
        });

    }

    /**
     * Results come only from the button listener set up in onCreate, so this override has no work
     * to do.
     */
    @Override
    protected void displayCalculatedResult() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items, so no menu entries come from this screen.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed with no action, and other items go to the superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
