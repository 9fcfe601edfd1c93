/*
 * Binds net amount and rate inputs and two outputs, registers both inputs with the on-screen
 * keyboard and hides the phone's keyboard. Calculate checks only for empty fields, since nothing
 * is divided. It then writes the tax and the gross, each formatted to two decimals.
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
 * VAT on a net amount and the gross amount it gives.
 */
public class VATCalculationActivity extends BasePercentActivity {

    private EditText netAmount;
    private EditText vatRate;
    private TextView vat;
    private TextView grossAmount;
    private Keyboard keyboard;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_vatcalculation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        netAmount = (EditText) findViewById(R.id.first_input);
        vatRate = (EditText) findViewById(R.id.second_input);
        vat = (TextView) findViewById(R.id.result_one);
        grossAmount = (TextView) findViewById(R.id.result_two);
        keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        // This screen uses the keyboard from R.xml.keyboards, not comma_keyboard.
        keyboard = new Keyboard(this, R.xml.keyboards);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);
        registerEditText(R.id.first_input);
        registerEditText(R.id.second_input);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected void displayCalculatedResult() {
        if (isFieldEmpty(netAmount) || isFieldEmpty(vatRate)) {
            displayErrorMessage();
        } else {
            double net = Double.parseDouble(netAmount.getText().toString());
            double rate = Double.parseDouble(vatRate.getText().toString());
            // The rate is a percent: net 100 at 20 gives a tax of 20 and a gross of 120, while a
            // rate of 0 gives a tax of 0 and a gross equal to the net.
            double tax = net * rate / 100;
            vat.setText(removeTrailingZero(String.format("%.2f", tax)));
            // The gross adds the unrounded tax to the net and is rounded only when formatted.
            grossAmount.setText(removeTrailingZero(String.format("%.2f", net + tax)));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The settings item is consumed with no action; all other items go to the superclass.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
