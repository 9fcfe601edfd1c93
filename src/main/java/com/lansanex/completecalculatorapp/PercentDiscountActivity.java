/*
 * Two fields typed on an in-app comma keyboard are parsed as doubles; the saving is computed once
 * and reused for the price to pay, and both are rounded to two decimals. An empty field is the
 * only input that gets the error message, and onCreate only wires the views, keyboard and ad.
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
 * A price less a percent discount: the saving and the price to pay.
 */
public class PercentDiscountActivity extends BasePercentActivity {

    private EditText price;
    private EditText discount;
    private TextView saving;
    private TextView finalPrice;
    private Keyboard keyboard;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_percent_discount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Lookups follow super.onCreate, since nothing here sets the layout they search.
        super.onCreate(savedInstanceState);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        price = (EditText) findViewById(R.id.first_input);
        discount = (EditText) findViewById(R.id.second_input);
        saving = (TextView) findViewById(R.id.result_one);
        finalPrice = (TextView) findViewById(R.id.result_two);
        // keyboardView and keyboardActionListener come from the base class.
        keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        keyboard = new Keyboard(this, R.xml.comma_keyboard);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);
        registerEditText(R.id.first_input);
        registerEditText(R.id.second_input);
        // The system keyboard stays hidden while the in-layout one is used.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected void displayCalculatedResult() {
        if (isFieldEmpty(price) || isFieldEmpty(discount)) {
            displayErrorMessage();
        } else {
            double v = Double.parseDouble(price.getText().toString());
            double p = Double.parseDouble(discount.getText().toString());
            // The saving is a share of the price: 80 at 25 % gives 20 off.
            double off = v * p / 100;
            saving.setText(removeTrailingZero(String.format("%.2f", off)));
            // The price to pay subtracts the unrounded saving, so 80 at 25 % gives 60.
            finalPrice.setText(removeTrailingZero(String.format("%.2f", v - off)));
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
