/*
 * Two fields from an in-app comma keyboard are parsed as doubles, multiplied and divided by 100,
 * and the result is rounded to two decimals. An empty field gets the error message, and nothing
 * else is checked before parsing.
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

/**
 * A percent of a value: 15 % of 200 is 30.
 */
public class PercentageCalculatorActivity extends BasePercentActivity {

    private EditText percent;
    private EditText value;
    private TextView result;
    private Keyboard keyboard;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_percentage_calculator;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The lookups need the layout that super.onCreate must have set, since this method sets
        // none.
        super.onCreate(savedInstanceState);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        percent = (EditText) findViewById(R.id.first_input);
        value = (EditText) findViewById(R.id.second_input);
        result = (TextView) findViewById(R.id.result_one);
        // keyboardView and keyboardActionListener are inherited from the base class.
        keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        keyboard = new Keyboard(this, R.xml.comma_keyboard);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);
        registerEditText(R.id.first_input);
        registerEditText(R.id.second_input);
        // Keeps the system keyboard hidden so the comma keyboard handles entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected void displayCalculatedResult() {
        if (isFieldEmpty(percent) || isFieldEmpty(value)) {
            displayErrorMessage();
        } else {
            double p = Double.parseDouble(percent.getText().toString());
            double v = Double.parseDouble(value.getText().toString());
            // 12.5 % of 8 is 12.5 * 8 / 100 = 1; "%.2f" then rounds half-up to two places.
            result.setText(removeTrailingZero(String.format("%.2f", p * v / 100)));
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
