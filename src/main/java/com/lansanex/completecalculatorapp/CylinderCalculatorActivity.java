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
 * Cylinder screen: radius in radiusValue and height in heightValue. 3.14 and 6.28 stand in for pi
 * and 2 * pi, so results drift from Math.PI-based values after about three significant digits.
 */
public class CylinderCalculatorActivity extends BasePercentActivity {

    /**
     * Adding Google AdMob
     */
    AdView mAdView;

    /**
     * Input Field
     */
    private EditText radiusValue, heightValue;

    /**
     * TextView Fields that displays the calculated result
     */
    private TextView firstResult, secondResult, thirdResult;

    /**
     * An object of the Keyboard
     */
    private Keyboard keyboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        //Setting the input field
        radiusValue = (EditText) findViewById(R.id.input_value_one);
        heightValue = (EditText) findViewById(R.id.input_value_two);

        //Finding the TextView result holders
        firstResult = (TextView) findViewById(R.id.result_one);
        secondResult = (TextView) findViewById(R.id.result_two);
        thirdResult = (TextView) findViewById(R.id.result_three);

        keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        //Initializing the keyboard class with its respective elements.
        keyboard = new Keyboard(this, R.xml.comma_keyboard);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);
        //Registering the enabled input field
        registerEditText(R.id.input_value_one);
        // Both inputs are registered, so the comma keyboard serves whichever field has focus.
        registerEditText(R.id.input_value_two);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_cylinder_calculator;
    }


    /**
     * Display the calculated values of the cylinder from its radius and height.
     */
    @Override
    protected void displayCalculatedResult() {
        // Both fields must hold text. If either is empty, the error is shown and the previous
        // results stay on screen.
        if (isFieldEmpty(radiusValue) || isFieldEmpty(heightValue)) {
            displayErrorMessage();
        } else {
            double inputRadiusValue = Double.parseDouble(radiusValue.getText().toString());
            double inputHeightValue = Double.parseDouble(heightValue.getText().toString());

            // For radius 2 and height 3, finalVolumeResult is 3.14 * 4 * 3 = 37.68 (volume).
            // finalSurfaceAreaResult is 6.28 * 2 * (3 + 2) = 62.8 (total surface 2πr(h + r)).
            // finalBaseAreaResult is 3.14 * 4 = 12.56 (base area).
            double finalVolumeResult = (3.14 * inputRadiusValue * inputRadiusValue * inputHeightValue);
            double finalSurfaceAreaResult = (6.28 * inputRadiusValue * (inputHeightValue + inputRadiusValue));
            double finalBaseAreaResult = (3.14 * inputRadiusValue * inputRadiusValue);



            // "%.2f" always gives two decimals, for example "12.56" or "37.68", before
            // removeTrailingZero is applied.
            firstResult.setText(removeTrailingZero(String.valueOf(String.format("%.2f", finalVolumeResult))));
            secondResult.setText(removeTrailingZero(String.valueOf(String.format("%.2f", finalSurfaceAreaResult))));
            thirdResult.setText(removeTrailingZero(String.valueOf(String.format("%.2f", finalBaseAreaResult))));
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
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
