/*
 * Computes the volume, total surface area and slant height of a conical frustum from its bottom
 * radius, top radius and height. onCreate binds three inputs and three result views and routes the
 * inputs to the inherited KeyboardView with the comma_keyboard layout. displayCalculatedResult
 * checks that no input is empty, then derives all three values and writes each one rounded to two
 * decimals.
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

public class FrustumCalculatorActivity extends BasePercentActivity {
    AdView mAdView;
    private EditText bottomRadiusValue;
    private EditText topRadiusValue;
    private EditText heightValue;

    private TextView firstResult;
    private TextView secondResult;
    private TextView thirdResult;

    private Keyboard keyboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Banner Ad implementation

        mAdView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        //initialize required view
        bottomRadiusValue = (EditText)findViewById(R.id.input_value_one);
        topRadiusValue = (EditText)findViewById(R.id.input_value_two);
        heightValue = (EditText)findViewById(R.id.input_value_three);

        firstResult = (TextView)findViewById(R.id.result_one);
        secondResult = (TextView)findViewById(R.id.result_two);
        thirdResult = (TextView)findViewById(R.id.result_three);

        keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        keyboard = new Keyboard(this, R.xml.comma_keyboard);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);
        registerEditText(R.id.input_value_one);
        registerEditText(R.id.input_value_two);
        registerEditText(R.id.input_value_three);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_frustum_calculator;
    }

    @Override
    protected void displayCalculatedResult() {
        // Any single empty field stops the calculation. Filled fields that are not numbers make
        // Double.parseDouble throw, and nothing here catches it.
        if (isFieldEmpty(bottomRadiusValue) || isFieldEmpty(topRadiusValue) || isFieldEmpty(heightValue)){
          displayErrorMessage();
        }else {
            double inputBottomRadiusValue = Double.parseDouble(bottomRadiusValue.getText().toString());
            double inputTopRadiusValue = Double.parseDouble(topRadiusValue.getText().toString());
            double inputHeightValue = Double.parseDouble(heightValue.getText().toString());

            // V = πh(R² + r² + Rr)/3, with π taken as 3.14. For R = 4, r = 1, h = 4 this gives
            // 3.14 × 4 × 21 / 3 = 87.92.
            double finalVolumeResult = (3.14 * inputHeightValue * ((inputBottomRadiusValue * inputBottomRadiusValue)+(inputTopRadiusValue * inputTopRadiusValue)+ (inputBottomRadiusValue * inputTopRadiusValue)) / 3);
            // Gets the side length from the radius difference and the height. It must be computed
            // before the surface area, which uses it. Same example: √(3² + 4²) = 5.
            double slantHeight = Math.sqrt(Math.pow(inputBottomRadiusValue - inputTopRadiusValue, 2) + Math.pow(inputHeightValue, 2));
            // Adds both circular ends to the side area π(R + r)s. Same example: 3.14 × (16 + 1 + 5
            // × 5) = 131.88.
            double finalSurfaceAreaResult = 3.14 * (Math.pow(inputBottomRadiusValue, 2) + Math.pow(inputTopRadiusValue, 2) + (inputBottomRadiusValue + inputTopRadiusValue) * slantHeight);
             // Results go to the three views in the order volume, surface area, slant height.
             firstResult.setText(removeTrailingZero(String.valueOf(String.format("%.2f", finalVolumeResult))));
             secondResult.setText(removeTrailingZero(String.valueOf(String.format("%.2f", finalSurfaceAreaResult))));
            thirdResult.setText(removeTrailingZero(String.valueOf(String.format("%.2f", slantHeight))));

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
