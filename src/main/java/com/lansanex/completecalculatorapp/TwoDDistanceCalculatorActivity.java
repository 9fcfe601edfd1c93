/*
 * Computes the straight-line distance between two points (x1, y1) and (x2, y2) entered in four
 * fields through the custom comma keyboard. onCreate binds the fields and the keyboard.
 * displayCalculatedResult, the base-class hook, checks all four fields, parses them and writes the
 * rounded distance to one text view.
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

public class TwoDDistanceCalculatorActivity extends BasePercentActivity {

    private EditText xOneValue, yOneValue, xTwoValue, yTwoValue;
    private TextView distanceResult;
    private Keyboard keyboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final AdView mAdView = (AdView) findViewById(R.id.adView);
        final AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The four input ids map in order to x1, y1, x2 and y2; each one is also registered below
        // so the custom keyboard serves it.
        xOneValue = (EditText) findViewById(R.id.input_value);
        yOneValue = (EditText) findViewById(R.id.input_value_one);
        xTwoValue = (EditText) findViewById(R.id.input_value_two);
        yTwoValue = (EditText) findViewById(R.id.input_value_three);
        distanceResult = (TextView) findViewById(R.id.distance_result);


        keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        keyboard = new Keyboard(this, R.xml.comma_keyboard);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);
        registerEditText(R.id.input_value);
        registerEditText(R.id.input_value_one);
        registerEditText(R.id.input_value_two);
        registerEditText(R.id.input_value_three);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_two_ddistance_calculator;
    }

    @Override
    protected void displayCalculatedResult() {

        // If any one field is empty, the calculation stops and the inherited error message is
        // shown; the previous result stays on screen.
        if (isFieldEmpty(xOneValue) || isFieldEmpty(yOneValue) || isFieldEmpty(xTwoValue) || isFieldEmpty(yTwoValue)) {
            displayErrorMessage();
        } else {

            double xOne = Double.parseDouble(xOneValue.getText().toString());
            double yOne = Double.parseDouble(yOneValue.getText().toString());
            double xTwo = Double.parseDouble(xTwoValue.getText().toString());
            double yTwo = Double.parseDouble(yTwoValue.getText().toString());

            double xDifference = xTwo - xOne;
            double yDifference = yTwo - yOne;
            // This is the Euclidean distance sqrt(dx² + dy²): from (1, 2) to (4, 6), dx is 3 and
            // dy is 4, giving sqrt(25) = 5. Differences beyond about 1.3e154 square to Infinity,
            // so the result is then Infinity.
            double finalResult = Math.sqrt((xDifference * xDifference) + (yDifference * yDifference));

            // The distance is formatted to two decimals in the default locale, so 5 becomes 5.00
            // before removeTrailingZero; unlike the trigonometry screen, the inputs are not
            // cleared afterwards.
            distanceResult.setText(removeTrailingZero(String.valueOf(String.format("%.2f", finalResult))));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true with no menu inflated, so no items are added.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
