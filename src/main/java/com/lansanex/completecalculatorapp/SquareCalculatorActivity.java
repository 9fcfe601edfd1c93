/*
 * Derives a square's area, perimeter and diagonal from one side length typed on the in-app comma
 * keyboard. onCreate binds the first input field and the three result views, then attaches the
 * keyboard. displayCalculatedResult, overriding BasePercentActivity, reads only that input and
 * writes all three results to two decimals.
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

public class SquareCalculatorActivity extends BasePercentActivity {

    private EditText baseValue;
    private EditText heightValue;
    private TextView firstResult;
    private TextView secondResult;
    private TextView thirdResult;
    private Keyboard keyboard;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_square_calculator;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        baseValue = (EditText)findViewById(R.id.input_value_one);
        firstResult = (TextView)findViewById(R.id.result_one);
        secondResult = (TextView)findViewById(R.id.result_two);
        thirdResult = (TextView)findViewById(R.id.result_three);
        keyboardView = (KeyboardView)findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        // Uses the same comma keyboard layout as the sphere screen, and only input_value_one is
        // registered with it.
        keyboard = new Keyboard(this, R.xml.comma_keyboard);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);
        registerEditText(R.id.input_value_one);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }

    @Override
    protected void displayCalculatedResult() {
        // With an empty side the inherited error message shows, and the earlier results stay.
        if(isFieldEmpty(baseValue)){
            displayErrorMessage();
        }else {
            // Double.parseDouble takes Java number syntax only, so a value that uses a comma as
            // its decimal mark throws NumberFormatException.
            double inputBaseValue = Double.parseDouble(baseValue.getText().toString());
            double finalAreaResult = inputBaseValue * inputBaseValue;
            double finalPerimeterResult = 4.0 * inputBaseValue;
            // Example with side 3: area 9, perimeter 12, and diagonal 1.41421 × 3 = 4.2426,
            // printed as 4.24.
            double finalDiagonalResult = Math.sqrt(2.0) * inputBaseValue;

            // %.2f rounds each value half up to two places in the default locale before
            // removeTrailingZero receives it.
            firstResult.setText(removeTrailingZero(String.valueOf(String.format("%.2f", finalAreaResult))));
            secondResult.setText(removeTrailingZero(String.valueOf(String.format("%.2f", finalPerimeterResult))));
            thirdResult.setText(removeTrailingZero(String.valueOf(String.format("%.2f", finalDiagonalResult))));
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items, so this activity adds no menu entries.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed with no action, and other items fall through to the
            // superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
