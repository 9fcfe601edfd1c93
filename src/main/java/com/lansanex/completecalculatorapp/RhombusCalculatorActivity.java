/*
 * Computes a rhombus's area, perimeter and side from its two diagonals p and q once the base class
 * calls displayCalculatedResult. onCreate binds the two inputs and three outputs, hooks the
 * inherited keyboardView to the comma keyboard and the base class's listener, and registers both
 * input ids, so it must precede any calculation. The perimeter is derived from the side, so both
 * rest on the same square root.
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

public class RhombusCalculatorActivity extends BasePercentActivity {

    private EditText diagonalPValue;
    private EditText diagonalQValue;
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

        diagonalPValue = (EditText) findViewById(R.id.input_value_one);
        diagonalQValue = (EditText) findViewById(R.id.input_value_two);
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

        // Hides the system soft keyboard so input only comes through the KeyboardView.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_rhombus_calculator;
    }

    @Override
    protected void displayCalculatedResult() {
        // Both diagonals must have text because Double.parseDouble throws on an empty string; a
        // zero diagonal is accepted, so 0 and 8 give area 0 and side 4.
        if (!isFieldEmpty(diagonalPValue) && !isFieldEmpty(diagonalQValue)) {

            double inputDiagonalPValue = Double.parseDouble(diagonalPValue.getText().toString());
            double inputDiagonalQValue = Double.parseDouble(diagonalQValue.getText().toString());

            // The inputs enter as p × q / 2. Example: 6 and 8 give 24.
            double finalAreaResult = (inputDiagonalPValue * inputDiagonalQValue) / 2;
            // Half the hypotenuse of the two inputs, the side. Example: 6 and 8 give √(36 + 64) / 2 = 5.
            double finalSideResult = Math.sqrt((inputDiagonalPValue * inputDiagonalPValue) + (inputDiagonalQValue * inputDiagonalQValue)) / 2;
            // The perimeter is four sides: 20 for 6 and 8.
            double finalPerimeterResult = (4 * finalSideResult);

            // Output order differs from calculation order: result_two gets the perimeter and
            // result_three the side, each rounded to two decimals and passed through the inherited
            // removeTrailingZero.
            firstResult.setText(removeTrailingZero(String.valueOf(String.format("%.2f", finalAreaResult))));
            secondResult.setText(removeTrailingZero(String.valueOf(String.format("%.2f", finalPerimeterResult))));
            thirdResult.setText(removeTrailingZero(String.valueOf(String.format("%.2f", finalSideResult))));
        } else {
            // Inherited error message; earlier results stay on screen.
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
