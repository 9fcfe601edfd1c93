/*
 * Computes compound interest on a screen built on BasePercentActivity. No setContentView is called
 * here, so views are looked up only after super.onCreate, and the layout comes from
 * getLayoutResourceId. onCreate wires three input fields to a custom KeyboardView and keeps the
 * system soft keyboard hidden. displayCalculatedResult validates those fields, applies the
 * compound interest formula with one compounding per period, and writes the rounded value to
 * displayResult.
 */
package com.lansanex.completecalculatorapp;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lansanex.completecalculatorapp.helpers.Helper;

public class CompoundInterestCalculatorActivity extends BasePercentActivity {
    private EditText firstInput;
    private EditText fourInput;
    private EditText fifthInput;

    private TextView displayResult;
    private Keyboard keyboard;

    AdView mAdView;

    private EditText secondInput;
    private EditText thirdInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Google AdMob
        mAdView = (AdView) findViewById(R.id.adView);
        // An ad request with no extra options is built and loaded into the ad view from the
        // layout.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        firstInput = (EditText) findViewById(R.id.first_input);
        fourInput = (EditText) findViewById(R.id.fourth_input);
        fifthInput = (EditText) findViewById(R.id.fifth_input);

        displayResult = (TextView) findViewById(R.id.display_result);
        // keyboardView and keyboardActionListener are not declared here, so they come from
        // BasePercentActivity; the key layout in R.xml.keyboards is attached to them.
        keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        keyboard = new Keyboard(this, R.xml.keyboards);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);
        // Each field that should receive keys from the custom keyboard is registered by its view
        // id.
        registerEditText(R.id.first_input);
        registerEditText(R.id.fourth_input);
        registerEditText(R.id.fifth_input);


        Window window = getWindow();
        // Keeps the system soft keyboard hidden, so the custom KeyboardView is the only input
        // surface.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }


    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_compound_interest_calculator;
    }

    @Override
    protected void displayCalculatedResult() {

        // Any empty field stops the calculation here, before Double.parseDouble would throw on an
        // empty string.
        if (isFieldEmpty(firstInput) || isFieldEmpty(fourInput) || isFieldEmpty(fifthInput)){

            displayErrorMessage();
        }

        else if (Helper.isZero(firstInput)){
            // A principal that Helper.isZero reports as zero is rejected with Helper's own error
            // message instead of the base class one.
            Helper.displayErrorMessage(getApplicationContext());
        }

        else {
            double p = Double.parseDouble(firstInput.getText().toString());
            double ratePercent = Double.parseDouble(fourInput.getText().toString());
            double t = Double.parseDouble(fifthInput.getText().toString());

            //Calculate the equation

            double r = ratePercent / 100;
            // With n = 1 the formula reduces to p * (1 + r)^t; for example p = 1000, rate 5 and t
            // = 2 give 1000 * 1.05^2 = 1102.5.
            double n = 1;
            double results = p * Math.pow((1 + r / n), (n * t));


            //Set the text to the TextView
            displayResult.setText("Compound Interest Value = " + removeTrailingZero(String.valueOf(String.format("%.2f", results))));
        }

    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any menu resource, so no option items are added.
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
