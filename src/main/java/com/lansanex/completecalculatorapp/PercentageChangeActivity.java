/*
 * Old and new values from an in-app comma keyboard are parsed as doubles and their difference is
 * divided by the old one, giving a positive figure for a rise and a negative one for a fall,
 * rounded to two decimals. Empty fields and a zero old value go to error messages before the
 * values are parsed here.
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
 * Change from an old value to a new one, in percent of the old value.
 */
public class PercentageChangeActivity extends BasePercentActivity {

    private EditText oldValue;
    private EditText newValue;
    private TextView change;
    private Keyboard keyboard;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_percentage_change;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Lookups depend on the layout that super.onCreate must have set, since none is set here.
        super.onCreate(savedInstanceState);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        oldValue = (EditText) findViewById(R.id.first_input);
        newValue = (EditText) findViewById(R.id.second_input);
        change = (TextView) findViewById(R.id.result_one);
        // keyboardView and keyboardActionListener come from the base class.
        keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        keyboard = new Keyboard(this, R.xml.comma_keyboard);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);
        registerEditText(R.id.first_input);
        registerEditText(R.id.second_input);
        // The system keyboard stays hidden in favour of the in-layout one.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected void displayCalculatedResult() {
        if (isFieldEmpty(oldValue) || isFieldEmpty(newValue)) {
            displayErrorMessage();
        } else if (Helper.isZero(oldValue)) {
            Helper.displayErrorMessage(getApplicationContext());
        } else {
            double o = Double.parseDouble(oldValue.getText().toString());
            double n = Double.parseDouble(newValue.getText().toString());
            // 50 to 65 gives 15 / 50 * 100 = 30, and 80 to 60 gives -25.
            change.setText(removeTrailingZero(String.format("%.2f", (n - o) / o * 100)));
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
