/*
 * Reads side c, angle B and side a. When the base class calls displayCalculatedResult, it echoes
 * the three inputs and fills in the three missing values across six result views. onCreate binds
 * the inputs and outputs, attaches the inherited keyboard listener and registers the three input
 * ids, so it must run before any calculation. An empty field gets the base class's error message
 * and a zero value gets Helper's; either way the result views are left unchanged.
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
 * Solves a triangle from sides a and c and the included angle B in degrees. Side b comes from the
 * law of cosines, angle A from it too, and angle C from the 180° angle sum.
 */
public class SASActivity extends BasePercentActivity {

    private EditText sideC;
    private EditText angleB;
    private EditText sideA;
    private TextView sideAResult;
    private TextView sideBResult;
    private TextView sideCResult;
    private TextView angleAResult;
    private TextView angleBResult;
    private TextView angleCResult;
    private Keyboard keyboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The generic ids map in the order c, B, a, so the first input field is side c and the
        // third is side a.
        sideC = (EditText) findViewById(R.id.input_value_one);
        angleB = (EditText) findViewById(R.id.input_value_two);
        sideA = (EditText) findViewById(R.id.input_value_three);
        // Results run a, b, c and then A, B, C across result_one to result_six.
        sideAResult = (TextView) findViewById(R.id.result_one);
        sideBResult = (TextView) findViewById(R.id.result_two);
        sideCResult = (TextView) findViewById(R.id.result_three);
        angleAResult = (TextView) findViewById(R.id.result_four);
        angleBResult = (TextView) findViewById(R.id.result_five);
        angleCResult = (TextView) findViewById(R.id.result_six);

        keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        keyboard = new Keyboard(this, R.xml.comma_keyboard);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);

        registerEditText(R.id.input_value_one);
        registerEditText(R.id.input_value_two);
        registerEditText(R.id.input_value_three);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_sas;
    }

    @Override
    protected void displayCalculatedResult() {
        if (!isFieldEmpty(sideC) && !isFieldEmpty(sideA) && !isFieldEmpty(angleB)) {

            // The inputs are checked with Helper.isZero in the order c, B, a; the first match
            // shows Helper's error through the application context and nothing is computed.
            if (Helper.isZero(sideC)) {
                Helper.displayErrorMessage(getApplicationContext());
            } else if (Helper.isZero(angleB)) {
                Helper.displayErrorMessage(getApplicationContext());
            } else if (Helper.isZero(sideA)) {
                Helper.displayErrorMessage(getApplicationContext());
            } else {
                double sideCValue = Double.parseDouble(sideC.getText().toString());
                double angleBValue = Double.parseDouble(angleB.getText().toString());
                double sideAValue = Double.parseDouble(sideA.getText().toString());
                // Law of cosines b² = a² + c² − 2ac cos B, with B converted to radians first.
                // Example: a = 3, c = 4, B = 90° gives cos B ≈ 0, so b² ≈ 25 and b ≈ 5.
                double sideBValue = Math.pow(sideAValue, 2) + Math.pow(sideCValue, 2) - (2 * sideAValue * sideCValue * Math.cos(Math.toRadians(angleBValue)));
                sideBValue = Math.sqrt(sideBValue);
                // Applies cos A = (b² + c² − a²) / 2bc, which also gives an obtuse A. Continuing
                // the example, (25 + 16 − 9) / 40 = 0.8, so A ≈ 36.87°.
                double angleAValue = (Math.pow(sideBValue, 2) + Math.pow(sideCValue, 2) - Math.pow(sideAValue, 2)) / (2 * sideBValue * sideCValue);
                // Math.acos returns radians between 0 and π, converted here to degrees.
                angleAValue = Math.toDegrees(Math.acos(angleAValue));
                // Continuing the example, C = 180 − (36.87 + 90) ≈ 53.13°.
                double angleCValue = 180 - (angleAValue + angleBValue);

                // The inputs are echoed through the same two-decimal formatting and
                // removeTrailingZero as the computed values.
                sideAResult.setText(removeTrailingZero(String.valueOf(String.format("%.2f", sideAValue))));
                sideBResult.setText(removeTrailingZero(String.valueOf(String.format("%.2f", sideBValue))));
                sideCResult.setText(removeTrailingZero(String.valueOf(String.format("%.2f", sideCValue))));
                angleAResult.setText(removeTrailingZero(String.valueOf(String.format("%.2f", angleAValue))));
                angleBResult.setText(removeTrailingZero(String.valueOf(String.format("%.2f", angleBValue))));
                angleCResult.setText(removeTrailingZero(String.valueOf(String.format("%.2f", angleCValue))));
            }
        } else {
            // Empty fields use the inherited displayErrorMessage, not Helper's.
            displayErrorMessage();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * The settings item is consumed with no action; other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
