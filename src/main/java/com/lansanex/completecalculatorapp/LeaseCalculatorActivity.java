/*
 * Computes a monthly lease payment from four fields typed on an in-app KeyboardView and shows it
 * with two decimals. onCreate loads the ad, looks up the inputs and the result view, and registers
 * the inputs with the keyboard. displayCalculatedResult, the base activity's hook, requires all
 * four fields and a non-zero first value. It turns the fifth field into a monthly rate and applies
 * an annuity formula that leaves the second value outstanding after the last payment.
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

public class LeaseCalculatorActivity extends BasePercentActivity {

    private EditText firstInput;
    private EditText secondInput;
    private EditText thirdInput;
    private EditText fourInput;
    private EditText fifthInput;
    private TextView displayResult;

    private Keyboard keyboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        firstInput = (EditText) findViewById(R.id.first_input);
        secondInput = (EditText) findViewById(R.id.second_input);
        fourInput = (EditText) findViewById(R.id.fourth_input);
        fifthInput = (EditText) findViewById(R.id.fifth_input);

        displayResult = (TextView) findViewById(R.id.display_result);

        keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        keyboard = new Keyboard(this, R.xml.keyboards);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);

        // attach the custom keyboard to the input fields
        registerEditText(R.id.first_input);
        registerEditText(R.id.second_input);
        registerEditText(R.id.fourth_input);
        registerEditText(R.id.fifth_input);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected int getLayoutResourceId(){
        return R.layout.activity_lease_calculator;
    }

    @Override
    protected void displayCalculatedResult() {
        // If any of the four fields is empty, the base error is shown and nothing is parsed.
        if (isFieldEmpty(firstInput) || isFieldEmpty(secondInput) ||
                isFieldEmpty(fourInput) || isFieldEmpty(fifthInput)){
            displayErrorMessage();
        } else {
            // A first value that Helper.isZero flags is rejected with the shared error, shown
            // through the application context.
            if (Helper.isZero(firstInput)){
                Helper.displayErrorMessage(getApplicationContext());
            } else {
                //proceed for computation

                double c = Double.parseDouble(firstInput.getText().toString());
                double f = Double.parseDouble(secondInput.getText().toString());
                double n = Double.parseDouble(fourInput.getText().toString());
                // The fifth field is read as a yearly percentage: dividing by 1200 is /100 for the
                // fraction and /12 for months, so 12 becomes 0.01.
                double r = (Double.parseDouble(fifthInput.getText().toString()))/1200.0;

                // Worked case: with c 12000, f 0, n 12 and r 0.01, (1.01)^12 is 1.126825, the
                // numerator is 135.22, the denominator is 0.126825 and the payment is 1066.19.
                double numerator = c*r*(Math.pow((1+r),n)) - f*r;
                // A zero rate makes both this and the numerator zero, so that rate pays the
                // difference off in equal parts, (c - f) / n.
                double denominator = (Math.pow((1 + r),n)) - 1;
                double monthlyPayment = r == 0 ? (c - f) / n : numerator/denominator;

                // Rounded to two decimals by String.format in the default locale, then passed
                // through removeTrailingZero.
                displayResult.setText("Lease Monthly Value = " + removeTrailingZero(String.valueOf(String.format("%.2f",monthlyPayment))));

            }
        }
    }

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
