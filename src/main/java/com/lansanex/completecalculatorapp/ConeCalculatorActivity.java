/*
 * Calculates a cone's volume, total surface area and slant height from a radius and a height. Both
 * values are typed on a custom keyboard provided through BasePercentActivity. onCreate binds the
 * two inputs and three result views and hides the system soft keyboard. displayCalculatedResult
 * parses both inputs, applies the cone formulas with pi taken as 3.14, and writes each result
 * rounded to two decimals.
 */
package com.lansanex.completecalculatorapp;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ConeCalculatorActivity extends BasePercentActivity {
    private TextView firstResult;
    private TextView secondResult;
    private TextView thirdResult;

    private EditText radiusValue;
    private EditText heightValue;

    private Keyboard keyboard;

    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Google AdMob
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //Input Field
        radiusValue = (EditText) findViewById(R.id.input_value_one);
        heightValue = (EditText) findViewById(R.id.input_value_two);

        firstResult = (TextView) findViewById(R.id.result_one);
        secondResult = (TextView) findViewById(R.id.result_two);
        thirdResult = (TextView) findViewById(R.id.result_three);

        keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        // Loads the comma_keyboard key layout, not the R.xml.keyboards layout used by the compound
        // interest screen.
        keyboard = new Keyboard(this, R.xml.comma_keyboard);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);
        registerEditText(R.id.input_value_one);
        registerEditText(R.id.input_value_two);

        // Keeps the system soft keyboard hidden, so only the custom KeyboardView can enter values.
        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }


    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_cone_calculator;
    }

    @Override
    protected void displayCalculatedResult() {

        // Both fields must be non-empty before parsing, since Double.parseDouble throws on an
        // empty string.
        if (isFieldEmpty(radiusValue) || isFieldEmpty(heightValue)) {

            displayErrorMessage();
        } else {

            // Pi is taken as 3.14 in both formulas below, so r = 3 and h = 4 give a volume of 3.14
            // * 9 * 4 / 3 = 37.68.
            double inputRadiusValue = Double.parseDouble(radiusValue.getText().toString());
            double inputHeightValue = Double.parseDouble(heightValue.getText().toString());

            //Calculate the equation
            //volume = 1/3*pi*r2*h
            double finalVolumeResult = (3.14 * inputRadiusValue * inputRadiusValue * inputHeightValue) / 3;

            //base area + lateral area
            //base area = pi*r2
            //lateral area = pi*r*(sqrt(r2+h2)+r))

            double finalSurfaceAreaResult = (3.14 * inputRadiusValue * (Math.sqrt((inputRadiusValue * inputRadiusValue) + (inputHeightValue * inputHeightValue)) + inputRadiusValue));

            // Slant height is sqrt(r^2 + h^2); r = 3 and h = 4 give 5, which also makes the
            // surface area above 3.14 * 3 * (5 + 3) = 75.36.
            double finalSlantHeightResult = Math.sqrt((inputRadiusValue * inputRadiusValue) + (inputHeightValue * inputHeightValue));

            //Set the text to the TextView
            firstResult.setText(removeTrailingZero(String.valueOf(String.format("%.2f", finalVolumeResult))));
            // Each value is formatted to two decimals and then trimmed by removeTrailingZero, so
            // 5.00 may show as 5.
            secondResult.setText(removeTrailingZero(String.valueOf(String.format("%.2f", finalSurfaceAreaResult))));
            thirdResult.setText(removeTrailingZero(String.valueOf(String.format("%.2f", finalSlantHeightResult))));

        }
    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any menu resource, so no option items are added.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
