/*
 * Two fields typed on an in-app comma keyboard are parsed as doubles; the increase is computed
 * once and added back to the value, and both are rounded to two decimals. An empty field is the
 * only input stopped with an error message, and onCreate only wires the views, keyboard and ad.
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
 * A value raised by a percent: the increase and the new value.
 */
public class PercentIncreaseActivity extends BasePercentActivity {

    private EditText value;
    private EditText percent;
    private TextView increase;
    private TextView newValue;
    private Keyboard keyboard;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_percent_increase;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view lookups rely on the layout set within super.onCreate; nothing here sets one.
        super.onCreate(savedInstanceState);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        value = (EditText) findViewById(R.id.first_input);
        percent = (EditText) findViewById(R.id.second_input);
        increase = (TextView) findViewById(R.id.result_one);
        newValue = (TextView) findViewById(R.id.result_two);
        // keyboardView and keyboardActionListener are inherited; the key preview pop-up is off.
        keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        keyboard = new Keyboard(this, R.xml.comma_keyboard);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);
        registerEditText(R.id.first_input);
        registerEditText(R.id.second_input);
        // Hides the system keyboard so the in-layout one handles entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected void displayCalculatedResult() {
        if (isFieldEmpty(value) || isFieldEmpty(percent)) {
            displayErrorMessage();
        } else {
            double v = Double.parseDouble(value.getText().toString());
            double p = Double.parseDouble(percent.getText().toString());
            // 80 raised by 25 % gives an increase of 20.
            double up = v * p / 100;
            increase.setText(removeTrailingZero(String.format("%.2f", up)));
            // The new value adds the unrounded increase: 80 becomes 100, and a percent of -25
            // would lower it to 60.
            newValue.setText(removeTrailingZero(String.format("%.2f", v + up)));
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
            // Settings is taken as handled; other items go to the superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
