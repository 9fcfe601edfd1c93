/*
 * Binds the invested and returned inputs and two outputs, registers both inputs with the on-screen
 * keyboard, and hides the phone's keyboard. On calculate it rejects empty fields with the
 * inherited message and a zero investment with Helper's message. Otherwise it writes the gain, and
 * the gain as a percent of the investment, each formatted to two decimals.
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

/**
 * Gain and return on investment, in percent of the amount invested.
 */
public class ROICalculatorActivity extends BasePercentActivity {

    private EditText invested;
    private EditText returned;
    private TextView gain;
    private TextView returnOnInvestment;
    private Keyboard keyboard;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_roicalculator;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The banner request is built and sent on every creation of the screen.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        invested = (EditText) findViewById(R.id.first_input);
        returned = (EditText) findViewById(R.id.second_input);
        gain = (TextView) findViewById(R.id.result_one);
        returnOnInvestment = (TextView) findViewById(R.id.result_two);
        keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        keyboard = new Keyboard(this, R.xml.keyboards);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);
        registerEditText(R.id.first_input);
        registerEditText(R.id.second_input);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected void displayCalculatedResult() {
        if (isFieldEmpty(invested) || isFieldEmpty(returned)) {
            displayErrorMessage();
        } else if (Helper.isZero(invested)) {
            Helper.displayErrorMessage(getApplicationContext());
        } else {
            double cost = Double.parseDouble(invested.getText().toString());
            double value = Double.parseDouble(returned.getText().toString());
            // Invested 200 and returned 250 give a gain of 50 and a return of 50 / 200 × 100 = 25.
            double profit = value - cost;
            gain.setText(removeTrailingZero(String.format("%.2f", profit)));
            // A negative investment flips the sign: -200 invested and 250 returned give a gain of
            // 450 and a return of -225.
            returnOnInvestment.setText(removeTrailingZero(String.format("%.2f", profit / cost * 100)));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The settings item is consumed with no action; every other item goes to the superclass.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
