/*
 * Present-value screen: three numeric inputs, typed on an in-app KeyboardView, give a future
 * amount, a percentage rate and a period count, and displayCalculatedResult discounts the amount
 * as future / (1 + rate/100)^periods. The layout id, keyboard listener, isFieldEmpty,
 * removeTrailingZero and displayErrorMessage are inherited from BasePercentActivity. onCreate has
 * to bind the fields before that hook can read them.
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

public class PresentValueCalculatorActivity extends BasePercentActivity {
    private EditText futureAmount;
    private EditText interestRate;
    private EditText numberOfPeriods;
    private TextView displayResult;
    private Keyboard keyboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The future amount is read from the view with id monthly_investment_input and the period
        // count from present_value_input, so a layout change has to keep this pairing or the
        // formula gets its inputs swapped.
        futureAmount = (EditText) findViewById(R.id.monthly_investment_input);
        interestRate = (EditText)findViewById(R.id.annual_interest_input);
        numberOfPeriods = (EditText)findViewById(R.id.present_value_input);
        displayResult = (TextView)findViewById(R.id.display_result);

        // keyboardView is an inherited field, not declared here; it gets the keyboard from
        // R.xml.keyboards and the shared listener, with key previews turned off.
        keyboardView = (KeyboardView)findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        keyboard = new Keyboard(this, R.xml.keyboards);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);

        // Each input id goes through registerEditText, so a new input would need its own call
        // here.
        registerEditText(R.id.monthly_investment_input);
        registerEditText(R.id.annual_interest_input);
        registerEditText(R.id.present_value_input);

        // SOFT_INPUT_STATE_ALWAYS_HIDDEN keeps the system soft keyboard hidden when the window
        // takes focus, leaving the KeyboardView as the visible input.
        getWindow().setSoftInputMode (WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_present_value_calculator;
    }

    @Override
    protected void displayCalculatedResult() {
        if (!isFieldEmpty(futureAmount) && !isFieldEmpty(interestRate) && !isFieldEmpty(numberOfPeriods)) {
            // The amount read from futureAmount is checked with Helper.isZero and rejected
            // before the calculation below.
            if (Helper.isZero(futureAmount)) {
                Helper.displayErrorMessage(getApplicationContext());
            }else {
                double future = Double.parseDouble(futureAmount.getText().toString());
                double ratePercent = Double.parseDouble(interestRate.getText().toString());
                double n = Double.parseDouble(numberOfPeriods.getText().toString());

                // Example: future 1000, rate 5 and periods 2 give r = 0.05 and (1.05)^2 = 1.1025,
                // and 1000 / 1.1025 = 907.029..., which String.format turns into "907.03". A rate
                // of 0 divides by 1 and returns the future amount unchanged.
                double r = ratePercent/100;
                double result = future/Math.pow(1+r,n);

                displayResult.setText("Present Value = " + removeTrailingZero(String.valueOf(String.format("%.2f", result))));
            }

        }else {
            displayErrorMessage();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so no menu items are added.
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
}
