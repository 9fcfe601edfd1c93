/*
 * Three keyboard-typed fields are checked, parsed as doubles and put through the amortisation
 * formula solved for the number of months, which is shown rounded to two decimals. Empty fields
 * and a zero rate or payment go to error messages before any maths runs; onCreate only wires the
 * views and keyboard.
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
 * How many monthly payments of a given size repay a loan at an annual interest rate.
 */
public class PaymentCalculatorActivity extends BasePercentActivity {

    private EditText loanAmount;
    private EditText annualInterest;
    private EditText monthlyPayment;
    private TextView numberOfPayments;
    private Keyboard keyboard;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_payment_calculator;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The lookups below rely on the layout set during super.onCreate, since this method sets
        // none.
        super.onCreate(savedInstanceState);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        loanAmount = (EditText) findViewById(R.id.first_input);
        annualInterest = (EditText) findViewById(R.id.second_input);
        monthlyPayment = (EditText) findViewById(R.id.third_input);
        numberOfPayments = (TextView) findViewById(R.id.result_one);
        // keyboardView and keyboardActionListener are inherited; this screen loads the keyboards
        // layout.
        keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        keyboard = new Keyboard(this, R.xml.keyboards);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);
        registerEditText(R.id.first_input);
        registerEditText(R.id.second_input);
        registerEditText(R.id.third_input);
        // Keeps the system keyboard closed so it does not cover the in-layout one.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected void displayCalculatedResult() {
        if (isFieldEmpty(loanAmount) || isFieldEmpty(annualInterest) || isFieldEmpty(monthlyPayment)) {
            displayErrorMessage();
        } else if (Helper.isZero(annualInterest) || Helper.isZero(monthlyPayment)) {
            Helper.displayErrorMessage(getApplicationContext());
        } else {
            double p = Double.parseDouble(loanAmount.getText().toString());
            double rate = Double.parseDouble(annualInterest.getText().toString());
            double payment = Double.parseDouble(monthlyPayment.getText().toString());
            // Percent a year to a fraction a month: 12 becomes 0.01.
            double r = rate / 1200.0;
            // n = -ln(1 - p * r / payment) / ln(1 + r); 1000 at 12 % paid 100 a month takes 10.59.
            double n = -Math.log(1 - p * r / payment) / Math.log(1 + r);
            // The count is fractional; 10.59 means ten full payments and a smaller last one.
            numberOfPayments.setText(removeTrailingZero(String.format("%.2f", n)));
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
            // Settings is taken as handled with no action; other items go to the superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
