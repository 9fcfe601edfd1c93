/*
 * Parses the field as an int, builds the terms with BigInteger in one loop, and writes the joined
 * list and the last term to two text views. onCreate wires the views and keyboard, and
 * displayCalculatedResult, an override from BasePercentActivity, holds the maths; they share only
 * the fields below. Empty and zero inputs go to error messages instead of the loop.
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

import java.math.BigInteger;

/**
 * Lists the first n Fibonacci numbers and shows the nth.
 */
public class FibonacciSequenceActivity extends BasePercentActivity {

    private EditText inputValue;
    private TextView sequenceResult;
    private TextView termResult;
    private Keyboard keyboard;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_fibonacci_sequence;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view lookups below need the layout in place, and nothing here calls setContentView,
        // so they must stay after super.onCreate.
        super.onCreate(savedInstanceState);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        inputValue = (EditText) findViewById(R.id.input_value_one);
        sequenceResult = (TextView) findViewById(R.id.result_one);
        termResult = (TextView) findViewById(R.id.result_two);
        // keyboardView is not declared here, so it and keyboardActionListener come from the base
        // class; the pop-up key preview is turned off.
        keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        keyboard = new Keyboard(this, R.xml.comma_keyboard);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);
        registerEditText(R.id.input_value_one);
        // Keeps the system keyboard from opening over the in-layout one.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected void displayCalculatedResult() {
        if (isFieldEmpty(inputValue)) {
            displayErrorMessage();
        } else if (Helper.isZero(inputValue)) {
            Helper.displayErrorMessage(this);
        } else {
            int nTerm = Integer.parseInt(inputValue.getText().toString());
            // Each term is the sum of the two before it: 7 gives 1, 1, 2, 3, 5, 8, 13. BigInteger
            // keeps every digit.
            StringBuilder sequence = new StringBuilder("1");
            // Starting from 0 and 1 makes the first pass produce the second 1; the loop runs n - 1
            // times, so 1 gives just "1" and 4 gives "1, 1, 2, 3" with term 3.
            BigInteger previous = BigInteger.ZERO;
            BigInteger current = BigInteger.ONE;
            for (int i = 1; i < nTerm; i++) {
                BigInteger next = previous.add(current);
                previous = current;
                current = next;
                sequence.append(", ").append(current);
            }
            sequenceResult.setText(sequence.toString());
            // After the loop current holds the nth term, the same value the list ends with.
            termResult.setText(String.valueOf(current));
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
            // The settings item is taken as handled with no action; any other item goes to the
            // superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
