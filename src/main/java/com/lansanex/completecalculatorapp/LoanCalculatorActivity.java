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
 * Monthly payment, total paid and total interest of a loan repaid monthly over a number of years.
 */
public class LoanCalculatorActivity extends BasePercentActivity {

    private EditText loanAmount;
    private EditText annualInterest;
    private EditText loanYears;
    private TextView monthlyPayment;
    private TextView totalPayment;
    private TextView totalInterest;
    private Keyboard keyboard;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_loan_calculator;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The lookups below need the layout in place and nothing here sets it, so they must follow
        // super.onCreate.
        super.onCreate(savedInstanceState);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        loanAmount = (EditText) findViewById(R.id.first_input);
        annualInterest = (EditText) findViewById(R.id.second_input);
        loanYears = (EditText) findViewById(R.id.third_input);
        monthlyPayment = (TextView) findViewById(R.id.result_one);
        totalPayment = (TextView) findViewById(R.id.result_two);
        totalInterest = (TextView) findViewById(R.id.result_three);
        // keyboardView and keyboardActionListener are inherited; this screen loads the keyboards
        // layout rather than the comma one.
        keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        keyboard = new Keyboard(this, R.xml.keyboards);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);
        registerEditText(R.id.first_input);
        registerEditText(R.id.second_input);
        registerEditText(R.id.third_input);
        // Stops the system keyboard from opening over the in-layout one.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected void displayCalculatedResult() {
        if (isFieldEmpty(loanAmount) || isFieldEmpty(annualInterest) || isFieldEmpty(loanYears)) {
            displayErrorMessage();
        } else if (Helper.isZero(annualInterest) || Helper.isZero(loanYears)) {
            // The payment formula divides by the rate and by the number of months.
            Helper.displayErrorMessage(getApplicationContext());
        } else {
            // Three keyboard-typed fields are checked for emptiness and zero, parsed as doubles,
            // turned into a monthly rate and a month count, and fed to the amortisation formula.
            // The payment it gives is multiplied out for the totals, and each result is rounded to
            // two decimals before removeTrailingZero shapes the text. onCreate only wires the
            // views and keyboard; displayCalculatedResult, an override from BasePercentActivity,
            // does all the maths.
            double p = Double.parseDouble(loanAmount.getText().toString());
            double rate = Double.parseDouble(annualInterest.getText().toString());
            double years = Double.parseDouble(loanYears.getText().toString());
            // Monthly rate and number of months: 6 % over 5 years is 0.005 for 60 months.
            double r = rate / 1200.0;
            double n = years * 12;
            // Solves p * r / (1 - (1 + r)^-n): 10000 at 6 % over 5 years gives about 193.328 a
            // month.
            double payment = p * r / (1 - Math.pow(1 + r, -n));
            // "%.2f" rounds half-up to two places before removeTrailingZero sees the text, so
            // 193.328 shows as 193.33.
            monthlyPayment.setText(removeTrailingZero(String.format("%.2f", payment)));
            // Totals use the unrounded payment, so 193.328 * 60 gives 11599.68 paid and 1599.68
            // interest, not 11599.80.
            totalPayment.setText(removeTrailingZero(String.format("%.2f", payment * n)));
            totalInterest.setText(removeTrailingZero(String.format("%.2f", payment * n - p)));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Settings is consumed with no action; other items go to the superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
