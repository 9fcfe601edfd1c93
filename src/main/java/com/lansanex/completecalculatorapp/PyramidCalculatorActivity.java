/*
 * Reads length, width and height from fields typed on the in-app keyboard. When all three are
 * filled, it computes volume as length * width * height / 3 and base area as length * width.
 * Surface area is the base plus two pairs of triangular faces, each pair with its own slant
 * height. Each value is formatted to two decimals and passed through the inherited
 * removeTrailingZero before display. Any empty field shows the inherited error message instead.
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
 * Rectangular pyramid from its base length, base width and vertical height. Outputs are volume,
 * total surface area and base area.
 */
public class PyramidCalculatorActivity extends BasePercentActivity {
    private EditText lengthValue;
    private EditText widthValue;
    private EditText heightValue;
    private TextView firstResult;
    private TextView secondResult;
    private TextView thirdResult;
    private Keyboard keyboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Inputs input_value_one, two and three hold length, width and height, and outputs
        // result_one, two and three receive volume, surface area and base area.
        lengthValue =(EditText)findViewById(R.id.input_value_one);
        widthValue =(EditText)findViewById(R.id.input_value_two);
        heightValue =(EditText)findViewById(R.id.input_value_three);
        firstResult = (TextView)findViewById(R.id.result_one);
        secondResult = (TextView)findViewById(R.id.result_two);
        thirdResult = (TextView)findViewById(R.id.result_three);

        keyboardView = (KeyboardView)findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        keyboard = new Keyboard(this, R.xml.comma_keyboard);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);

        registerEditText(R.id.input_value_one);
        registerEditText(R.id.input_value_two);
        registerEditText(R.id.input_value_three);

        getWindow().setSoftInputMode (WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_pyramid_calculator;
    }

    @Override
    protected void displayCalculatedResult() {
        if (!isFieldEmpty(lengthValue) && !isFieldEmpty(widthValue) && !isFieldEmpty(heightValue)) {
           double inputLengthValue = Double.parseDouble(lengthValue.getText().toString());
            double  inputWidthValue = Double.parseDouble(widthValue.getText().toString());
            double  inputHeightValue = Double.parseDouble(heightValue.getText().toString());

            // Example: length 6, width 8 and height 4 give 6 * 8 * 4 / 3 = 64.
            double firstResultOutput = (inputLengthValue * inputWidthValue * inputHeightValue)/3d;

            // The two faces on the length edges each have slant height sqrt((width/2)^2 +
            // height^2) and together cover length times that slant; for 6, 8, 4 this adds 6 *
            // sqrt(32), about 33.94, to the base of 48.
            double firstPartOfEquation = (inputLengthValue * inputWidthValue) + (Math.sqrt((Math.pow((inputWidthValue/2d), 2d)) + (Math.pow(inputHeightValue, 2d)))) * inputLengthValue;
            // The faces on the width edges use slant height sqrt((length/2)^2 + height^2), here 8
            // * sqrt(9 + 16) = 8 * 5 = 40, for a total of about 121.94.
            double secondPartOfEquation = inputWidthValue * Math.sqrt((Math.pow(inputLengthValue/2d, 2d) + (Math.pow(inputHeightValue, 2d))));
            double secondResultOutput = firstPartOfEquation + secondPartOfEquation;

            double thirdResultOutput = inputLengthValue * inputWidthValue;

            // String.format("%.2f") rounds each value to two decimals before removeTrailingZero
            // sees it, so 121.941... becomes "121.94".
            firstResult.setText(removeTrailingZero(String.valueOf(String.format("%.2f", firstResultOutput))));
            secondResult.setText(removeTrailingZero(String.valueOf(String.format("%.2f", secondResultOutput))));
            thirdResult.setText(removeTrailingZero(String.valueOf(String.format("%.2f", thirdResultOutput))));

        }else {
            displayErrorMessage();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so no menu items are added.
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
