/*
 * Takes a rectangle's base and height and, when the base class calls displayCalculatedResult,
 * shows the area, perimeter and diagonal in three result views. onCreate binds the fields,
 * attaches the inherited keyboard listener and registers both input ids, and this must happen
 * before any calculation. A missing value leads to the inherited error message instead of a
 * result.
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

public class RectangleCalculatorActivity extends BasePercentActivity {

    private EditText baseValue;
    private EditText heightValue;
    private Keyboard keyboard;
    private TextView firstResult;
    private TextView secondResult;
    private TextView thirdResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        baseValue = (EditText) findViewById(R.id.input_value_one);
        heightValue = (EditText) findViewById(R.id.input_value_two);
        firstResult = (TextView) findViewById(R.id.result_one);
        secondResult = (TextView) findViewById(R.id.result_two);
        thirdResult = (TextView) findViewById(R.id.result_three);

        // The inherited keyboardView takes the comma keyboard and the base class's listener; the
        // system keyboard is kept hidden below.
        keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        keyboard = new Keyboard(this, R.xml.comma_keyboard);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);

        registerEditText(R.id.input_value_one);
        registerEditText(R.id.input_value_two);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_rectangle_calculator;
    }

    @Override
    protected void displayCalculatedResult() {
        // Both fields must be non-empty before parsing, since Double.parseDouble throws on an
        // empty string.
        if (!isFieldEmpty(baseValue) && !isFieldEmpty(heightValue)) {
            double inputBaseValue = Double.parseDouble(baseValue.getText().toString());
            double inputHeightValue = Double.parseDouble(heightValue.getText().toString());

            // Example: base 3 and height 4 give area 12, perimeter 2 × 7 = 14 and diagonal √(9 +
            // 16) = 5.
            double finalAreaResult = inputBaseValue * inputHeightValue;
            double finalPerimeterResult = 2 * (inputBaseValue + inputHeightValue);
            double finalDiagonalResult = Math.sqrt((inputBaseValue * inputBaseValue) + (inputHeightValue * inputHeightValue));

            // Each value is rounded to two decimals and then passed to the inherited
            // removeTrailingZero before display.
            firstResult.setText(removeTrailingZero(String.valueOf(String.format("%.2f", finalAreaResult))));
            secondResult.setText(removeTrailingZero(String.valueOf(String.format("%.2f", finalPerimeterResult))));
            thirdResult.setText(removeTrailingZero(String.valueOf(String.format("%.2f", finalDiagonalResult))));

        } else {
            // Handled by the inherited displayErrorMessage; the result views keep their previous
            // text.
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
