/*
 * Takes a radius from one field typed on an in-app KeyboardView and shows a hemisphere's volume,
 * curved surface area and base area in three result views. onCreate loads the ad, looks up the
 * field and result views and binds the keyboard. displayCalculatedResult, the base activity's
 * hook, checks the field and computes all three values from the same radius. Pi is taken as 3.14
 * in every formula.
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

public class HemisphereCalculatorActivity extends BasePercentActivity {

    private EditText radiusValue;
    private TextView firstResult;
    private TextView secondResult;
    private TextView thirdResult;

    private Keyboard keyboard;
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        radiusValue = (EditText) findViewById(R.id.input_value_one);
        firstResult = (TextView) findViewById(R.id.result_one);
        secondResult = (TextView) findViewById(R.id.result_two);
        thirdResult = (TextView) findViewById(R.id.result_three);

        keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        keyboard = new Keyboard(this, R.xml.comma_keyboard);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);

        // attach the custom keyboard to the input field
        registerEditText(R.id.input_value_one);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected int getLayoutResourceId(){
        return R.layout.activity_hemisphere_calculator;
    }

    @Override
    protected void displayCalculatedResult() {
        // An empty field shows the base error message and leaves the previous results on screen.
        if (isFieldEmpty(radiusValue)){
            displayErrorMessage();
        } else {
            //proceed for computation
            double inputRadiusValue = Double.parseDouble(radiusValue.getText().toString());
            // Volume is 2/3 * pi * r^3: a radius of 3 gives 2 * 3.14 * 27 / 3 = 56.52.
            double finalVolumeResult = (2*3.14*inputRadiusValue*inputRadiusValue*inputRadiusValue)/3;
            // Curved area is 2 * pi * r^2, which is also 56.52 for a radius of 3; the base area
            // below is half of it, 28.26.
            double finalCurvedSurfaceAreaResult = 2*3.14*inputRadiusValue*inputRadiusValue;
            double finalBaseAreaResult = 3.14*inputRadiusValue*inputRadiusValue;

            // String.format rounds each value to two decimals in the default locale before
            // removeTrailingZero; the String.valueOf around it returns the same string.
            firstResult.setText(removeTrailingZero(String.valueOf(String.format("%.2f",finalVolumeResult))));
            secondResult.setText(removeTrailingZero(String.valueOf(String.format("%.2f",finalCurvedSurfaceAreaResult))));
            thirdResult.setText(removeTrailingZero(String.valueOf(String.format("%.2f",finalBaseAreaResult))));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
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
