/*
 * Turns one radius typed on the in-app keyboard into three figures: 12.56·r³/3, 12.56·r² and 2·r,
 * each shown to two decimals. onCreate binds the radius field, the three result views and the
 * keyboard. displayCalculatedResult, an override from BasePercentActivity, reads only the radius
 * field and writes all three results.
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

public class SphereCalculatorActivity extends BasePercentActivity {

    private EditText radiusValue;
    private TextView firstResult;
    private TextView secondResult;
    private TextView thirdResult;
    private Keyboard keyboard;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_sphere_calculator;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lookups come after super.onCreate, which Android requires to run before anything else in
        // onCreate.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        radiusValue = (EditText)findViewById(R.id.input_value_one);
        firstResult = (TextView)findViewById(R.id.result_one);
        secondResult = (TextView)findViewById(R.id.result_two);
        thirdResult = (TextView)findViewById(R.id.result_three);
        keyboardView = (KeyboardView)findViewById(R.id.keyboard_view);
        // Turns off the key preview popup. SOFT_INPUT_STATE_ALWAYS_HIDDEN below keeps the system
        // keyboard hidden, so this KeyboardView is what takes input.
        keyboardView.setPreviewEnabled(false);
        keyboard = new Keyboard(this, R.xml.comma_keyboard);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);
        registerEditText(R.id.input_value_one);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }

    @Override
    protected void displayCalculatedResult() {
        // An empty radius stops here with the inherited error message, and the earlier results
        // stay on screen.
        if(isFieldEmpty(radiusValue)){
            displayErrorMessage();
        }else {
            double inputRadiusValue = Double.parseDouble(radiusValue.getText().toString());
            // Example with radius 2: 12.56 × 8 / 3 = 33.4933, shown as 33.49. The second result is
            // 50.24, and the third is 4.00 before removeTrailingZero.
            double firstResultOutput = 12.56 * inputRadiusValue * inputRadiusValue*inputRadiusValue/3.0;
            double secondResultOutput = 12.56 * inputRadiusValue * inputRadiusValue;
            double thirdResultOutput = 2.0 * inputRadiusValue;

            // %.2f rounds half up and follows the device's default locale, so the decimal
            // separator can be a comma.
            firstResult.setText(removeTrailingZero(String.valueOf(String.format("%.2f", firstResultOutput))));
            secondResult.setText(removeTrailingZero(String.valueOf(String.format("%.2f", secondResultOutput))));
            thirdResult.setText(removeTrailingZero(String.valueOf(String.format("%.2f", thirdResultOutput))));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items, so this activity puts no entries into the options
        // menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed with no action, and any other item goes to the
            // superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);


    }
}
