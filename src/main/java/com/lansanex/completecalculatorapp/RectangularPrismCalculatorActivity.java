/*
 * Runs as a BasePercentActivity screen. onCreate binds three inputs and three outputs, attaches
 * the inherited keyboard listener and registers each input id with the base class. After that, the
 * base class calls displayCalculatedResult, which parses the inputs and writes volume, surface
 * area and diagonal to result_one through result_three in that order. Results are only written
 * when all three fields have text; otherwise the inherited error message appears and the earlier
 * results stay.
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
 * Takes three edge lengths and computes the volume, the total surface area and the space diagonal.
 */
public class RectangularPrismCalculatorActivity extends BasePercentActivity {

    private EditText lengthValue;
    private EditText widthValue;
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

        // The layout ids are generic, so this order decides which field counts as length, width
        // and height; all three formulas are symmetric in the edges, so swapping fields does not
        // change the results.
        lengthValue = (EditText) findViewById(R.id.input_value_one);
        widthValue = (EditText) findViewById(R.id.input_value_two);
        heightValue = (EditText) findViewById(R.id.input_value_three);
        firstResult = (TextView) findViewById(R.id.result_one);
        secondResult = (TextView) findViewById(R.id.result_two);
        thirdResult = (TextView) findViewById(R.id.result_three);

        keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        keyboard = new Keyboard(this, R.xml.comma_keyboard);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);

        registerEditText(R.id.input_value_one);
        registerEditText(R.id.input_value_two);
        registerEditText(R.id.input_value_three);

        // Hides the system soft keyboard so input only comes through the KeyboardView.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_rectangular_prism_calculator;
    }

    @Override
    protected void displayCalculatedResult() {
        // All three fields must be non-empty because Double.parseDouble throws on an empty string.
        if (!isFieldEmpty(lengthValue) && !isFieldEmpty(widthValue) && !isFieldEmpty(heightValue)) {
            double inputLengthValue = Double.parseDouble(lengthValue.getText().toString());
            double inputWidthValue = Double.parseDouble(widthValue.getText().toString());
            double inputHeightValue = Double.parseDouble(heightValue.getText().toString());

            // Example: edges 2, 3 and 6 give volume 36, surface 2 × (6 + 12 + 18) = 72 and
            // diagonal √(4 + 9 + 36) = 7.
            double firstResultOutput = inputLengthValue * inputWidthValue * inputHeightValue;
            double secondResultOutput = 2 * ((inputWidthValue * inputLengthValue) + (inputHeightValue * inputLengthValue) + (inputHeightValue * inputWidthValue));
            double thirdResultOutput = Math.sqrt(Math.pow(inputLengthValue, 2) + Math.pow(inputWidthValue, 2) + Math.pow(inputHeightValue, 2));

            // Each value is rounded to two decimals, then trimmed by the inherited
            // removeTrailingZero.
            firstResult.setText(removeTrailingZero(String.valueOf(String.format("%.2f", firstResultOutput))));
            secondResult.setText(removeTrailingZero(String.valueOf(String.format("%.2f", secondResultOutput))));
            thirdResult.setText(removeTrailingZero(String.valueOf(String.format("%.2f", thirdResultOutput))));

        } else {
            // Inherited error handling; the result views keep their previous values.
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
