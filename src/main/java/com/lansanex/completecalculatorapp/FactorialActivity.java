/*
 * Reads one whole number from a keyboard-fed field and, on the calculate key, multiplies 2 through
 * n into a BigInteger and prints every digit. Integer.parseInt rejects text with a decimal point,
 * such as 5.0. BasePercentActivity catches the resulting NumberFormatException and shows its
 * invalid number message.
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

import java.math.BigInteger;

/**
 * n! in full, however many digits it has: 25 gives 15511210043330985984000000.
 */
public class FactorialActivity extends BasePercentActivity {

    private EditText numberValue;
    private TextView factorialResult;
    private Keyboard keyboard;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_factorial;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs first so that the layout from getLayoutResourceId() is in place for the lookups
        // below.
        super.onCreate(savedInstanceState);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        numberValue = (EditText) findViewById(R.id.factorial_value);
        factorialResult = (TextView) findViewById(R.id.factorial_result);
        keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        keyboard = new Keyboard(this, R.xml.comma_keyboard);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);
        registerEditText(R.id.factorial_value);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected void displayCalculatedResult() {
        if (isFieldEmpty(numberValue)) {
            displayErrorMessage();
        } else {
            int n = Integer.parseInt(numberValue.getText().toString());
            // BigInteger keeps every digit; 0! and 1! stay 1.
            BigInteger factorial = BigInteger.ONE;
            // Starting at 2 skips the multiplication by 1: 5 runs i = 2..5, giving 2, 6, 24 and
            // 120.
            for (int i = 2; i <= n; i++) {
                // BigInteger is immutable, so each step assigns the new product back. 20! is the
                // largest factorial that fits in a long; from 21 on, only BigInteger holds the
                // value.
                factorial = factorial.multiply(BigInteger.valueOf(i));
            }
            factorialResult.setText(factorial.toString());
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
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
