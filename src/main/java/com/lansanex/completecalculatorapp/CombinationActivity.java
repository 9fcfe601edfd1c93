/*
 * Reads n and r as integers from fields driven by the on-screen keyboard and, on the calculate
 * key, shows nCr computed with BigInteger, so no result size overflows. Input with a decimal
 * point, or other text that isn't an integer, throws NumberFormatException out of
 * displayCalculatedResult. BasePercentActivity catches it and shows its invalid number message.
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
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.math.BigInteger;

/**
 * Computes the number of unordered selections of r items out of n, written nCr.
 */
public class CombinationActivity extends BasePercentActivity {
    private Keyboard keyboard;
    private EditText setSize, subsetSize;
    private TextView combinationResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first, because the base onCreate sets the layout from getLayoutResourceId(),
        // which is declared below but needed before any lookup.
        super.onCreate(savedInstanceState);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        setSize = (EditText) findViewById(R.id.set_size);
        subsetSize = (EditText) findViewById(R.id.subset_value);
        combinationResult = (TextView) findViewById(R.id.combination_result);
        keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        keyboard = new Keyboard(this, R.xml.comma_keyboard);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);
        registerEditText(R.id.set_size);
        registerEditText(R.id.subset_value);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_combination;
    }

    @Override
    protected void displayCalculatedResult() {
        if (isFieldEmpty(setSize) || isFieldEmpty(subsetSize)) {
            displayErrorMessage();
        } else {
            int n = Integer.parseInt(setSize.getText().toString());
            int r = Integer.parseInt(subsetSize.getText().toString());
            // Equal values pass this check: 5 and 5 runs 5, 10, 10, 5 and ends at 1.
            if (n < r) {
                Toast.makeText(this, "Subset value must be less than the set value", Toast.LENGTH_LONG).show();
            } else {
                // nCr = n (n-1) ... (n-r+1) / r!; after step i the value is C(n, i + 1), a whole
                // number, so each division is exact: 5, 2 gives 5 then 5 * 4 / 2 = 10.
                BigInteger result = BigInteger.ONE;
                for (int i = 0; i < r; i++) {
                    // Multiplying before dividing keeps each division exact. Dividing first would
                    // turn 5 / 2 into 2 and end at 8 instead of 10.
                    result = result.multiply(BigInteger.valueOf(n - i)).divide(BigInteger.valueOf(i + 1));
                }
                combinationResult.setText(result.toString());
            }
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
