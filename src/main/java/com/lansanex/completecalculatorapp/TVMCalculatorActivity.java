/*
 * Computes the future value of one present amount compounded once per period, as amount × (1 +
 * rate/100)^n. onCreate binds three inputs to the keyboard defined in R.xml.keyboards.
 * displayCalculatedResult, overriding BasePercentActivity, checks the fields and writes one
 * labelled result.
 */
package com.lansanex.completecalculatorapp;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lansanex.completecalculatorapp.helpers.Helper;

public class TVMCalculatorActivity extends BasePercentActivity {

    private EditText presentAmount;
    private EditText interestRate;
    private EditText numberOfPeriods;
    private TextView displayResult;
    private Keyboard keyboard;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_tvmcalculator;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        presentAmount = (EditText)findViewById(R.id.monthly_investment_input);
        interestRate = (EditText)findViewById(R.id.annual_interest_input);
        // The number of periods is read from the field with id present_value_input.
        numberOfPeriods = (EditText)findViewById(R.id.present_value_input);
        displayResult = (TextView) findViewById(R.id.display_result);
        keyboardView = (KeyboardView)findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        // This screen uses R.xml.keyboards rather than the comma keyboard the other calculators
        // load.
        keyboard = new Keyboard(this, R.xml.keyboards);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);
        registerEditText(R.id.monthly_investment_input);
        registerEditText(R.id.annual_interest_input);
        registerEditText(R.id.present_value_input);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


    }

    @Override
    protected void displayCalculatedResult() {
        // Any empty field stops the calculation with the inherited message. The amount check below
        // runs only once all three fields have text.
        if(isFieldEmpty(presentAmount) || isFieldEmpty(interestRate) || isFieldEmpty(numberOfPeriods)){
            displayErrorMessage();
        }else {
            // When Helper.isZero reports true for the amount, Helper's own error message is shown
            // with the application context and nothing is computed.
            if(Helper.isZero(presentAmount)){
                Helper.displayErrorMessage(getApplicationContext());
            }else {
                double amount = Double.parseDouble(presentAmount.getText().toString());
                double ratePercent = Double.parseDouble(interestRate.getText().toString());
                double n = Double.parseDouble(numberOfPeriods.getText().toString());

                // The rate is typed as a percent, so 5 becomes 0.05.
                double r = ratePercent / 100;
                // Example: amount 1000, rate 5 and 10 periods give 1000 × 1.05^10 = 1628.8946,
                // shown as 1628.89. n may be fractional. A rate below -100 makes the base
                // negative, and Math.pow then returns NaN for a non-integer n.
                double result = amount *  Math.pow((1 + r), n);
                // The text gets the "Future Value = " prefix and is rounded half up to two places
                // in the default locale.
                displayResult.setText("Future Value = " + removeTrailingZero(String.valueOf(String.format("%.2f", result))));
            }
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items, so this activity contributes no menu entries.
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
